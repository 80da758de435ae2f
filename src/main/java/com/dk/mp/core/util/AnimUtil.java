/*
 * Picks the enter/exit animation pair for a screen change: type 1 gives the push-left pair, and
 * any other value gives the push-right pair.
 */
package com.dk.mp.core.util;

import com.dk.mp.core.R;

/**
 * 界面切换动画
 */
public class AnimUtil {

	/**
	 * 返回 {进入动画, 退出动画}，供overridePendingTransition使用
	 * 
	 * @param type 1 打开新界面（从右侧进入），其他 关闭返回（向右退出）
	 */
	public static int[] startAnim(int type) {
		int[] anim = new int[2];
		if (type == 1) {
			anim[0] = R.anim.push_left_in;
			anim[1] = R.anim.push_left_out;
		} else {
			anim[0] = R.anim.push_right_in;
			anim[1] = R.anim.push_right_out;
		}
		return anim;
	}
}
