/*
 * Lists a notice's attachments and handles downloading and opening them. Each row shows the
 * attachment's name and size. fileName maps an attachment to a local name under
 * ImageUtil.DOWNLOADPATH, and isFileExits checks that file to decide whether the download icon
 * shows. Tapping the icon, when there is a network, shows the progress bar and runs
 * FileUtil.downFile on a worker thread, which reports to mHandler. mHandler shows the result and
 * calls notifyDataSetChanged, so getView checks the file again. Tapping a row whose file exists
 * opens it.
 */
package com.dk.mp.apps.oanotice.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.apps.oanotice.entity.FuJian;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.FileUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 附件的Adapter
 * 
 */
public class OAFuJianAdapter extends BaseAdapter {

	private Context context;

	private List<FuJian> list;

	public OAFuJianAdapter(Context c, List<FuJian> list) {
		this.context = c;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are read from list by position inside getView, so no item object is handed out.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView view = null;
		if (null == convertView) {
			view = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_oanotice_fujian_item, null);
		} else {
			view = (MyView) convertView.getTag();
		}
		view.name = (TextView) convertView.findViewById(R.id.attachment_title);
		view.icon = (ImageView) convertView.findViewById(R.id.attachment_img);
		view.attachment_progress = (ProgressBar) convertView.findViewById(R.id.attachment_progress);

		view.name.setText(StringUtils.checkEmpty(list.get(position).getName()) + "[" + StringUtils.checkEmpty(list.get(position).getSize()) + "]");
		// The progress bar is hidden on every bind; it shows only from the icon click until
		// mHandler's notifyDataSetChanged rebinds the row. A downloaded file's icon uses
		// INVISIBLE, so the row keeps its layout.
		if (isFileExits(list.get(position).getId(), list.get(position).getName())) {
			view.attachment_progress.setVisibility(View.GONE);
			view.icon.setVisibility(View.INVISIBLE);
		} else {
			view.attachment_progress.setVisibility(View.GONE);
			view.icon.setVisibility(View.VISIBLE);
		}
		// The anonymous listener can capture only a final variable, so the holder is copied.
		final MyView view2 = view;
		view.icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DeviceUtil.checkNet(context)) {
					view2.attachment_progress.setVisibility(View.VISIBLE);
					view2.icon.setVisibility(View.INVISIBLE);
					try {
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// The download target uses the same fileName as isFileExits,
									// so once the file lands the row counts as downloaded.
									FileUtil.downFile(list.get(position).getUrl(), fileName(list.get(position).getId(), list.get(position).getName()),
											mHandler);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}).start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the file is not on disk yet, tapping the row does nothing; the icon is the
				// way to fetch it.
				if (isFileExits(list.get(position).getId(), list.get(position).getName())) {
					MsgDialog.show(context, "打開文件");
					context.startActivity(FileUtil.openFile(ImageUtil.DOWNLOADPATH + fileName(list.get(position).getId(), list.get(position).getName())));
				}
			}
		});
		convertView.setTag(view);
		return convertView;
	}

	private LayoutInflater lif;

	public boolean isFileExits(String id, String title) {
		boolean isE = true;
		if (!new File(ImageUtil.DOWNLOADPATH + fileName(id, title)).exists()) {
			isE = false;
		}
		return isE;
	}

	/**
	 * For example, id "42" with title "report.pdf" gives index 6 and "42.pdf"; a title without a
	 * dot, such as "readme", gives just "42".
	 */
	public String fileName(String id, String title) {
		int index = title.lastIndexOf(".");
		// 本地文件名：附件id加上原文件扩展名
		String fileN = index >= 0 ? id + title.substring(index) : id;
		// Only the last path segment is kept, so the file stays directly in DOWNLOADPATH: id
		// "sub/7" with ".pdf" becomes "7.pdf".
		fileN = new File(fileN).getName();
		// The names "." and ".." would refer to directories, so their dots become underscores, for
		// example "." becomes "_".
		if (".".equals(fileN) || "..".equals(fileN)) {
			fileN = fileN.replace('.', '_');
		}
		return fileN;
	}

	private static class MyView {
		private TextView name;
		private ImageView icon;
		ProgressBar attachment_progress;
	}

	/**
	 * Message 0 reports success and 1 reports failure; any message rebinds all rows.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				MsgDialog.show(context, "下载成功");
				break;
			case 1:
				MsgDialog.show(context, "下载失败");
				break;
			}
			// Rebinding hides the finished row's progress bar and hides its icon if the file now
			// exists.
			notifyDataSetChanged();
		}
	};
}
