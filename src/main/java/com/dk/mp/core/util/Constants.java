package com.dk.mp.core.util;

import com.dk.mp.core.R;

/**
 * 核心常量
 */
public class Constants {
	/** 打开新界面：新界面从右侧进入 */
	public static final int ANIM_TO_IN = R.anim.push_left_in;
	/** 打开新界面：当前界面向左退出 */
	public static final int ANIM_TO_OUT = R.anim.push_left_out;
}
