/*
 * Loads the image whose address is in an ImageView's tag on a background thread, clips it to
 * rounded corners and sets it on the view on the UI thread. The tag is read in doInBackground and
 * compared again in onPostExecute, so it must be set before execute. If the tag changed in the
 * meantime, the bitmap is dropped.
 */
package com.dk.mp.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * 后台加载ImageView的tag里的图片地址，画成圆角图片后显示
 */
public class CanvasImageTask extends AsyncTask<ImageView, Void, Bitmap> {
	private ImageView view;
	private String url;

	@Override
	protected Bitmap doInBackground(ImageView... views) {
		view = views[0];
		url = (String) view.getTag();
		try {
			Bitmap bm = ImageUtil.getBitmap(ImageUtil.getUrl(view.getContext(), url));
			if (bm != null) {
				// The corner radius scales with the image: a 400 px wide bitmap gets 50 px
				// corners.
				return toRoundCorner(bm, bm.getWidth() / 8);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// 列表中的ImageView可能已被复用显示其他人，tag不同时不再设置
		if (bitmap != null && url.equals(view.getTag())) {
			view.setImageBitmap(bitmap);
		}
	}

	private static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		// SRC_IN keeps source pixels only where the rounded rectangle was drawn, which makes the
		// corners transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
