/*
 * Base class offering checkNet, which delegates to DeviceUtil.checkNet.
 */
package com.dk.mp.core.util;

import android.content.Context;

/**
 * 各业务Manager的父类
 */
public class Manager {

	/**
	 * 检查网络是否可用
	 */
	public static boolean checkNet(Context context) {
		return DeviceUtil.checkNet(context);
	}
}
