package com.dk.mp.apps.statics;

import android.graphics.Color;

/**
 * 离校统计的公用值
 */
public class Utils {
	/** 柱状图各柱的颜色，按行依次取用 */
	public static int[] AllColors = new int[] {
			Color.rgb(125, 165, 215), Color.rgb(243, 184, 0), Color.rgb(19, 181, 177),
			Color.rgb(231, 105, 97), Color.rgb(142, 110, 190), Color.rgb(96, 179, 89),
			Color.rgb(240, 134, 60), Color.rgb(74, 124, 190), Color.rgb(204, 93, 152),
			Color.rgb(160, 160, 60), Color.rgb(90, 150, 160), Color.rgb(190, 130, 100),
			Color.rgb(110, 110, 110), Color.rgb(60, 170, 220), Color.rgb(220, 80, 60),
			Color.rgb(150, 190, 80), Color.rgb(180, 100, 200), Color.rgb(250, 200, 90),
			Color.rgb(70, 100, 150), Color.rgb(200, 160, 140) };
}
