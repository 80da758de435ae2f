/*
 * Feeds the staggered image grid from its own LinkedList of Image items, binding each row's
 * picture through Universal Image Loader and its caption. Each picture gets a randomly varied
 * height so the columns end unevenly. Callers replace the contents with clean, then addItemLast,
 * then notifyDataSetChanged.
 */
package com.dk.mp.apps.schoolscenery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schoolscenery.entity.Image;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;
import com.dodowaterfall.widget.ScaleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class StaggeredAdapter extends BaseAdapter {

	private LinkedList<Image> mInfos;
	private Context mContext;

	private DisplayImageOptions options;

	public StaggeredAdapter(Context context, List<Image> temp) {

		// Items of temp are copied into a fresh list, so later changes to the caller's list do not
		// alter the rows.
		mInfos = new LinkedList<Image>();
		mContext = context;

		// Pending and empty addresses both show image_downloading. Bitmaps are cached in memory
		// and on disk, and a radius of 0 leaves corners square.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.image_downloading).showImageForEmptyUri(R.drawable.image_downloading).cacheInMemory()
				.cacheOnDisc().displayer(new RoundedBitmapDisplayer(0))
				.build();

		for (Image info : temp) {
			mInfos.add(info);
		}

	}

	public LinkedList<Image> getmInfos() {
		return mInfos;
	}

	public void setmInfos(LinkedList<Image> mInfos) {
		this.mInfos = mInfos;
	}

	/**
	 * Only swaps in an empty list and does not notify, so the view changes when
	 * notifyDataSetChanged is called after refilling.
	 */
	public void clean() {
		this.mInfos = new LinkedList<Image>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Image duitangInfo = mInfos.get(position);
		ViewHolder holder;

		// A row is inflated only when none is recycled; the ViewHolder kept in the tag avoids
		// repeating findViewById.
		if (convertView == null) {
			LayoutInflater layoutInflator = LayoutInflater.from(parent
					.getContext());
			convertView = layoutInflator.inflate(
					R.layout.activities_image_item, null);
			holder = new ViewHolder();
			holder.imageView = (ScaleImageView) convertView
					.findViewById(R.id.img_pic);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		int width = 320, height = 300;

		holder.imageView.setImageWidth(width);

		// 随机高度，形成瀑布流效果
		int rand = Math.abs(new Random().nextInt()) % 150;
		
		
		holder.imageView.setImageHeight(height + rand);

		// The caption is hidden for an empty name, leaving only the picture.
		if (StringUtils.isNotEmpty(duitangInfo.getName())) {
			holder.desc.setVisibility(View.VISIBLE);
			holder.desc.setText(duitangInfo.getName());
		} else {
			holder.desc.setVisibility(View.GONE);
		}

		ImageLoader.getInstance().displayImage(
				duitangInfo.getImage() + "&w=200", holder.imageView, options);

		return convertView;

	}

	@Override
	public int getCount() {
		return mInfos.size();
	}

	@Override
	public void notifyDataSetChanged() {
		Logger.info("notifyDataSetChanged===============" + getCount());
		super.notifyDataSetChanged();
	}

	@Override
	public Image getItem(int position) {
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0;
	}

	class ViewHolder {
		ScaleImageView imageView;
		TextView desc;
	}

	public void addItemLast(List<Image> datas) {
		mInfos.addAll(datas);
		Logger.info("mInfos.addAll(datas)=====");
	}

	public void addItemTop(List<Image> datas) {
		// Adding each item at the front reverses the batch, so [a, b] ends up as b, a ahead of the
		// older items.
		for (Image info : datas) {
			mInfos.addFirst(info);
		}
	}

}
