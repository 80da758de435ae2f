/*
 * Lists a document's attachments as rows showing name and size, each with a download or open icon.
 * Tapping a row opens the local copy when the attachment is flagged downloaded. Otherwise, if the
 * device has a network, it swaps the icon for a progress bar and downloads on a background thread
 * through FileUtil.downFile. The local file name comes from fileName, which combines the document
 * id with the attachment name, so opening and downloading resolve to the same path.
 */
package com.dk.mp.apps.oa.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.entity.Attachment;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.FileUtil;
import com.dk.mp.core.util.ImageUtil;

import java.io.IOException;
import java.util.List;

public class AttachAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	private List<Attachment> list;
	/**
	 * Prefix for every local file name built by fileName; handler is only passed through to
	 * FileUtil.downFile.
	 */
	private String docId;
	private Handler handler;
	public AttachAdapter(Context context,List<Attachment> list,String docId,Handler handler){
		this.context = context;
		this.list = list;
		this.docId = docId;
		this.handler = handler;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_attach_item,parent, false);
			holder.mAttachName = (TextView) convertView.findViewById(R.id.id_attach_name);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressBar);
			holder.mDownloadButton = (ImageView) convertView.findViewById(R.id.id_attach_download);
			holder.item = (LinearLayout)convertView.findViewById(R.id.item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Attachment attachment = list.get(position);
		holder.mAttachName.setText(buildAttachText(attachment));
		// Level 1 of the icon's drawable marks a downloaded attachment, level 0 one still to
		// fetch.
		if(attachment.isDownloaded()){
			holder.mDownloadButton.setImageLevel(1);
		}else{
			holder.mDownloadButton.setImageLevel(0);
		}
		// Reset on every bind, because a recycled row may still show the progress bar left by a
		// download started on another item.
		holder.mDownloadButton.setVisibility(View.VISIBLE);
		holder.progressBar.setVisibility(View.GONE);
		// Final copy so the click listener below can reach this row's views.
		final ViewHolder itemHolder = holder;
		holder.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(attachment.isDownloaded()){
					Log.i("addy", "file name "+attachment.getName());
					context.startActivity(FileUtil.openFile(ImageUtil.DOWNLOADPATH + fileName(docId, attachment.getName())));
				}else{
					Log.i("addy", "file url "+attachment.getUrl());
					if(DeviceUtil.checkNet(context)){
						try{
							itemHolder.mDownloadButton.setVisibility(View.GONE);
							itemHolder.progressBar.setVisibility(View.VISIBLE);
							new Thread(new Runnable() {
								@Override
								public void run() {
									// Starts non-zero so a thrown IOException leaves the
									// attachment unflagged; only a return of 0 marks it
									// downloaded.
									int res=1;
									try {
										res = FileUtil.downFile(attachment.getUrl(),fileName(docId, attachment.getName()),handler);
									}
									catch (IOException e) {
										e.printStackTrace();
									}
									if(res==0){
										attachment.setDownloaded(true);
									}
								}
							}).start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				}
			}
		});
		return convertView;
	}
	
	//获取附件文本
	public static String buildAttachText(Attachment attachment){
		// Yields the name followed by the size in parentheses, e.g. name "plan.pdf" and size "2MB"
		// give "plan.pdf(2MB)".
		StringBuilder attach = new StringBuilder();
		attach.append(attachment.getName());
		attach.append("(").append(attachment.getSize()).append(")");
		return attach.toString();
	}
	
	private static class ViewHolder {
		public TextView mAttachName;
		public ImageView mDownloadButton;
		public ProgressBar progressBar;
		LinearLayout item;
	}
	
	/**
	 * Joins id and title, then turns every slash or backslash into an underscore so the result
	 * stays one path segment, e.g. "12" and "a/b.doc" give "12a_b.doc".
	 */
	public String fileName(String id,String title){
		String fileN=new StringBuilder().append(id).append(title).toString();
		return fileN.replace('/', '_').replace('\\', '_');
	}
	
}
