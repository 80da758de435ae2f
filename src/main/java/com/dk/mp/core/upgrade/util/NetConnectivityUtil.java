/*
 * Reports whether the device has a connected mobile or Wi-Fi network, using the Context passed to
 * the constructor.
 */
package com.dk.mp.core.upgrade.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络有没有连接
 */
public class NetConnectivityUtil {
	Context context;
	
	public NetConnectivityUtil(Context context){
		this.context = context;
	}
	
	public boolean checkNetState(){
		boolean netstate = false;
		ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 设备可能没有移动或无线网络模块，此时对应信息为null
		if((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())){
		}else{
			// True when at least one of the two is connected; other network types are never
			// queried, so Ethernet alone gives false.
			netstate = true;
		}
		return netstate;
	}
}
