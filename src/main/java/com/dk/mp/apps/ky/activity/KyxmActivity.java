/*
 * Sets up a two-tab screen where both tabs open KyjfListActivity, told apart by the int extra
 * "type": 1 for the 纵向 tab at index 0 and 2 for the 横向 tab at index 1; tab widths are set only
 * after both tabs exist.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dk.mp.core.view.tabhost.AnimTabActivityForKy;

/**
 * 科研项目
 */
public class KyxmActivity extends AnimTabActivityForKy {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("项目查询");
		Intent zxIntent = new Intent(this, KyjfListActivity.class);	//纵向
		zxIntent.putExtra("type", 1);
		setIndicator("纵向", 0, zxIntent);
		
		Intent hxIntent = new Intent(this, KyjfListActivity.class);	//横向
		hxIntent.putExtra("type", 2);
		setIndicator("横向", 1, hxIntent);
		
		initTabWidth();
	}
	
}
