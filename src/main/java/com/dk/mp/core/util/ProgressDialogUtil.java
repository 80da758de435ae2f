/*
 * Keeps one progress dialog helper per Context in a WeakHashMap, so repeated getIntence calls with
 * the same Context reuse the instance and its dialog. Both showing and dismissing go to the main
 * thread: they run at once there and are posted from any other thread.
 */
package com.dk.mp.core.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载提示框。每个Context共用一个实例，后取得的实例可关闭先前显示的提示框；可在子线程调用
 */
public class ProgressDialogUtil {
	/**
	 * Weak keys let an entry drop out once its Context is no longer reachable elsewhere.
	 */
	private static Map<Context, ProgressDialogUtil> instances = new WeakHashMap<Context, ProgressDialogUtil>();
	/** 弱引用，实例不拖住界面 */
	private WeakReference<Context> context;
	private ProgressDialog dialog;
	private Handler handler = new Handler(Looper.getMainLooper());

	protected ProgressDialogUtil(Context context) {
		this.context = new WeakReference<Context>(context);
	}

	public static synchronized ProgressDialogUtil getIntence(Context context) {
		ProgressDialogUtil util = instances.get(context);
		if (util == null) {
			util = new ProgressDialogUtil(context);
			instances.put(context, util);
		}
		return util;
	}

	/**
	 * 显示提示框，msg为空时显示"正在加载..."
	 */
	public void onLoading(final String msg) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (dialog == null) {
					dialog = new ProgressDialog(context.get());
				}
				// A repeat call while the dialog is showing only updates the message.
				dialog.setMessage(StringUtils.isNotEmpty(msg) ? msg : "正在加载...");
				if (!dialog.isShowing()) {
					dialog.show();
				}
			}
		});
	}

	/**
	 * 关闭提示框
	 */
	public void dismissDialog() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					// Dropping the reference means the next onLoading builds a fresh dialog.
					dialog = null;
				}
			}
		});
	}

	private void runOnMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			handler.post(r);
		}
	}
}
