/*
 * Shows an app-update prompt with the version, description and tip text taken from intent extras,
 * then downloads and installs the APK on request. A tap on OK starts downFile on a worker thread,
 * which writes to a timestamped file under ImageUtil.DOWNLOADPATH. The worker reports to the
 * UI-thread handler through sendMsg codes: 0 sets the maximum, 1 updates progress, 2 launches the
 * installer and finishes, and -1 shows the failure and re-enables downloading. Cancel and Back
 * both call exitApp when from is "1" and otherwise just finish.
 */
package com.dk.mp.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.view.progressbar.RoundProgress;
import com.dk.mp.framework.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import org.apache.http.client.ClientProtocolException;

public class UpGradeActivity extends MyActivity {

	private String url;
	/**
	 * fileSize and downLoadFileSize are written by the download thread and read by the handler on
	 * the UI thread.
	 */
	private int fileSize;
	private int downLoadFileSize;
	private Button ok, cancel;
	// 下载进度
	private RoundProgress pb = null;
	private String versionNum;
	private String path;
	
	/** 是否可以下载 **/
	private boolean candowload = true;
	/**
	 * Replaced in onCreate by the "from" extra. If that extra is missing it becomes null, so
	 * cancel just finishes.
	 */
	private String from = "1";
	private String type = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_upgrade);
		String desc = getIntent().getStringExtra("tips");
		url = getIntent().getStringExtra("url");
		versionNum = getIntent().getStringExtra("versionNum");
		from = getIntent().getStringExtra("from");

		TextView text = (TextView) findViewById(R.id.desc);
		TextView newVersion = (TextView) findViewById(R.id.newVersion);
		newVersion.setText(versionNum);

		TextView tip = (TextView) findViewById(R.id.tip);
		type = getIntent().getStringExtra("type");
		if ("1".equals(type)) {
			tip.setText(getReString(R.string.upgrade_new));
		} else {
			tip.setText(getReString(R.string.upgrade_force));
		}
		ok = (Button) findViewById(R.id.ok);
		cancel = (Button) findViewById(R.id.cancel);
		pb = (RoundProgress) findViewById(R.id.progress_horizontal);

		text.setText(desc);
		// The path is fixed once per activity instance. After a completed download, a later OK tap
		// finds the file and goes straight to install with code 2.
		path = ImageUtil.DOWNLOADPATH + new Date().getTime() + ".apk";
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (new File(path).exists()) {
					handler.sendEmptyMessage(2);
				} else {
					// downFile clears this flag when it starts, and only code -1 sets it again, so
					// repeated taps during a download start no second thread.
					if (candowload) {
						pb.setVisibility(View.VISIBLE);
						Thread downLoadThread = new Thread() {
							@Override
							public void run() {
								try {
									downFile(url);
								} catch (ClientProtocolException e) {
									e.printStackTrace();
									// The partial file is deleted so the exists check above never
									// treats a failed download as complete.
									new File(path).delete();
									sendMsg(-1);
								} catch (IOException e) {
									e.printStackTrace();
									new File(path).delete();
									sendMsg(-1);
								}
							}
						};
						downLoadThread.start();// 开始下载文件
					}
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if ("1".equals(from)) {
					AlertDialog alertDialog = new AlertDialog(UpGradeActivity.this);
					alertDialog.exitApp();
				} else {
					finish();
				}
			}
		});
	}

	/**
	 * The handler is built during activity construction on the main thread, so handleMessage runs
	 * there and can update views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 0:
					pb.setMax(fileSize);
					pb.setProgress(downLoadFileSize);
					break;
				case 1:
					pb.setProgress(downLoadFileSize);
					break;
				case 2:
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setDataAndType(
							Uri.fromFile(new File(path)),
							"application/vnd.android.package-archive");
					startActivity(i);
					finish();
					break;
				case -1:
					candowload = true;
					ok.setText(getReString(R.string.upgrade_redownload));
					showMessage(R.string.upgrade_faildownload);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Throws when the content length is unknown (-1) or zero, so the progress maximum is always
	 * positive. For example, a 3000-byte file whose reads return 1024, 1024 and 952 bytes sets max
	 * 3000 and then progress 1024, 2048 and 3000.
	 */
	public void downFile(String url) throws IOException {
		candowload =false;
		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		this.fileSize = conn.getContentLength();
		if (this.fileSize <= 0)
			throw new IOException("无法获知文件大小 ");
		if (is == null)
			throw new RuntimeException("stream is null");
		new File(ImageUtil.DOWNLOADPATH).mkdirs();
		FileOutputStream fos = new FileOutputStream(path);
		byte buf[] = new byte[1024];
		downLoadFileSize = 0;
		sendMsg(0);
		do {
			int numread = is.read(buf);
			if (numread == -1) {
				break;
			}
			fos.write(buf, 0, numread);
			downLoadFileSize += numread;
			sendMsg(1);// 更新进度
		} while (true);
		try {
			fos.close();
		} catch (Exception ex) {
			Log.e("tag", "error: " + ex.getMessage(), ex);
		}
		// Sent only after the output stream is closed, so the installer opens the complete file.
		sendMsg(2);// 通知下载完成
		try {
			is.close();
		} catch (Exception ex) {
			Log.e("tag", "error: " + ex.getMessage(), ex);
		}
	}

	/**
	 * Only the code is sent. The handler reads downLoadFileSize when it processes the message, so
	 * the progress shown may be newer than at send time.
	 */
	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back behaves like the cancel button and returns true, so the system does not also handle
		// the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ("1".equals(from)) {
				AlertDialog alertDialog = new AlertDialog(this);
				alertDialog.exitApp();
			} else {
				finish();
			}
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
}
