/*
 * Shows one category's scenery images as a pull-to-refresh staggered list and opens a photo
 * browser when a row is tapped. The category id and title come from the launching intent's idType
 * and nameType extras. Database and network work runs on worker threads, and handler applies every
 * result on the main thread, which is the only place list and mAdapter change.
 */
package com.dk.mp.apps.schoolscenery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dk.mp.apps.schoolscenery.db.SchSceneryDBHelper;
import com.dk.mp.apps.schoolscenery.entity.Image;
import com.dk.mp.apps.schoolscenery.http.SchSceneryHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.image.browse.Photo;
import com.dk.mp.core.activity.image.browse.PhotoExpolorActivity;
import com.dk.mp.framework.R;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak", "NewApi" })
public class SchSceneryActivity extends MyActivity implements
		XListView.IXListViewListener {

	private XListView xListView = null;
	private StaggeredAdapter mAdapter = null;
	// The tap handler builds the browser's photos from this list, so it must stay in step with the
	// adapter's rows.
	private List<Image> list = new ArrayList<Image>();
	private Context context = this;
	private ImageFetcher mImageFetcher;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pull_to_refresh_sample);

		mImageFetcher = new ImageFetcher(this, 240);
		mImageFetcher.setLoadingImage(R.drawable.empty_photo);	

		xListView = (XListView) this.findViewById(R.id.list);
		xListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		xListView.setPullLoadEnable(true);
		xListView.hideFooter();
		xListView.setXListViewListener(this);
		xListView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,
						PhotoExpolorActivity.class);
				// Position is shifted down by one before it serves as the photo index, so the
				// first data row is counted at position 1.
				intent.putExtra("index", position - 1);
				List<Photo> photos = new ArrayList<Photo>();
				for (int i = 0; i < list.size(); i++) {
					Photo photo = new Photo();
					// The browser gets the image address with &w=320, while the grid requests
					// &w=200.
					photo.setImage(list.get(i).getImage() + "&w=320");
					photo.setName(list.get(i).getName());
					photo.setLats(list.get(i).getLatitude());
					photo.setLons(list.get(i).getLongitude());
					photos.add(photo);
				}
				intent.putExtra("photos", photos.toArray());
				startActivity(intent);
			}
		});

		setTitle(getIntent().getStringExtra("nameType"));
		// The cache load posts message 0 and then starts the network load, which posts message 1.
		// Both replace list.
		getLocal();
	}	

	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void getLocal() {
		// The dialog stays up until a non-empty cache result or the network result arrives.
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				SchSceneryDBHelper helper = new SchSceneryDBHelper(context);
				List<Image> local = helper.getImageList(getIntent().getStringExtra("idType"));
				handler.obtainMessage(0, local).sendToTarget();
				// Called on this worker thread, so the network fetch starts only after the cache
				// read has been posted.
				onRefresh();
			}
		}).start();
	}

	@Override
	public void onLoadMore() {
	}
	@Override
	public void onRefresh() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Image> fetched = SchSceneryHttpUtil.getList(context, getIntent().getStringExtra("idType"), null,
						100);
				SchSceneryDBHelper helper = new SchSceneryDBHelper(context);
				// Results are cached before being shown, and ids already stored are skipped.
				helper.insertImg(fetched);
				handler.obtainMessage(1, fetched).sendToTarget();
			}
		}).start();
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("unchecked")
			List<Image> received = (List<Image>) msg.obj;
			switch (msg.what) {
			case 0:
				// An empty cache result changes nothing and leaves the dialog up for the network
				// result.
				if (received.size() > 0) {
					list = received;
					if (mAdapter == null) {
						mAdapter = new StaggeredAdapter(context, list);
						xListView.setAdapter(mAdapter);
					} else {
						mAdapter.clean();
						mAdapter.addItemLast(list);
						mAdapter.notifyDataSetChanged();
					}
					hideProgressDialog();
				}
				break;
			case 1:
				if (received.size() > 0) {
					list = received;
					if (mAdapter == null) {
						mAdapter = new StaggeredAdapter(context, list);
						xListView.setAdapter(mAdapter);
					} else {
						mAdapter.clean();
						mAdapter.addItemLast(list);
						mAdapter.notifyDataSetChanged();
					}
				} else {
					showMessage("没有数据");
				}
				// Runs for every network result, ending both the pull gesture and the initial
				// load.
				xListView.stopRefresh();
				hideProgressDialog();
				break;
			default:
				break;
			}
		}
	};
}
