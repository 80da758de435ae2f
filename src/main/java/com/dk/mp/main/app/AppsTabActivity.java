/*
 * Builds the Apps screen as an AnimTabActivity with one tab per app category, each showing
 * AppsListActivity for that category. After all tabs are added, their widths are set once.
 */
package com.dk.mp.main.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dk.mp.core.app.AppCat;
import com.dk.mp.core.app.AppCatManager;
import com.dk.mp.core.view.tabhost.AnimTabActivity;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 应用：按应用分类分TAB，每个TAB为该分类的应用列表（最后一个为全部）
 */
public class AppsTabActivity extends AnimTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("应用");
		//底部栏的TAB页，无返回按钮
		findViewById(R.id.back).setVisibility(View.GONE);
		List<AppCat> cats = AppCatManager.getAppCat(this);
		for (int i = 0; i < cats.size(); i++) {
			Intent intent = new Intent(this, AppsListActivity.class);
			// The category id is passed under "id", and AppsListActivity reads it from the intent.
			intent.putExtra("id", cats.get(i).getId());
			// The loop counter is the tab index, which matches the order setIndicator expects.
			setIndicator(cats.get(i).getName(), i, intent);
		}
		// Runs after the loop so the screen width is shared out among the final number of tabs.
		initTabWidth();
	}
}
