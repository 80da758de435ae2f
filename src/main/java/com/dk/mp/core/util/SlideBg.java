/*
 * Runs a 200 ms translate animation on a view, used to slide a tab indicator from one position to
 * another.
 */
package com.dk.mp.core.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * 选项卡底部滑块动画
 */
public class SlideBg {

	/**
	 * 把滑块从(fromX,fromY)移到(toX,toY)，并停在终点
	 */
	public static void moveFrontBg(View v, int fromX, int toX, int fromY, int toY) {
		TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
		anim.setDuration(200);
		// The view stays drawn at the end point, but its layout position does not change.
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}
}
