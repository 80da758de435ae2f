/*
 * Lists the campus scenery categories and opens the picture screen for the category that is
 * tapped. onCreate wires the list click, shows a progress dialog and starts a worker thread. That
 * thread fetches the categories through SchSceneryManager.getTypeList and posts them as message 0
 * to handler. The handler runs on the main thread: it replaces list, sets a TypeAdapter or shows a
 * message when the list is empty, and then hides the dialog. The click listener, the handler and
 * the adapter all read list, so only handleMessage replaces it, on the main thread.
 */
package com.dk.mp.apps.schoolscenery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schoolscenery.entity.Type;
import com.dk.mp.apps.schoolscenery.manager.SchSceneryManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园风光分类列表，点击分类查看该分类的图片
 */
public class SchSceneryTypeActivity extends MyActivity {
	/**
	 * Kept as a field so the anonymous listener and the worker thread can use the activity as
	 * their context.
	 */
	private Context context = this;
	private ListView listView;
	private List<Type> list = new ArrayList<Type>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_schscenery_type);
		setTitle(getIntent().getStringExtra("title"));
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped category's id and name go out as the idType and nameType extras.
				// position indexes list directly because TypeAdapter draws list in the same order.
				Intent intent = new Intent(context, SchSceneryActivity.class);
				intent.putExtra("idType", list.get(position).getId());
				intent.putExtra("nameType", list.get(position).getName());
				startActivity(intent);
			}
		});
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 联网时先更新本地分类，再从本地取
				List<Type> types = SchSceneryManager.getTypeList(context);
				handler.obtainMessage(0, types).sendToTarget();
			}
		}).start();
	}

	/**
	 * Created by the field initializer during construction on the main thread, so its messages are
	 * handled on the UI thread, where views may be touched.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			list = (List<Type>) msg.obj;
			if (list.size() > 0) {
				listView.setAdapter(new TypeAdapter());
			} else {
				showMessage("没有数据");
			}
			hideProgressDialog();
		}
	};

	/**
	 * 分类列表：图片和名称
	 */
	private class TypeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Type getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when none is offered for reuse, so the name and image below
			// are set on every call to overwrite a recycled row's content.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.app_schscenery_type_item, parent, false);
			}
			Type type = list.get(position);
			((TextView) convertView.findViewById(R.id.name)).setText(type.getName());
			// ImageLoader loads the picture asynchronously into the row's image view from the
			// category's image address.
			ImageLoader.getInstance().displayImage(type.getImage(), (ImageView) convertView.findViewById(R.id.img));
			return convertView;
		}
	}
}
