/*
 * Subclass that adds nothing to the core ProgressDialogUtil; its constructor is protected, so only
 * subclasses or this package can create one.
 */
package com.dk.mp.apps.teacherarchives.util;

import android.content.Context;

/**
 * 加载提示框，即核心的 {@link com.dk.mp.core.util.ProgressDialogUtil}
 */
public class ProgressDialogUtil extends com.dk.mp.core.util.ProgressDialogUtil {

	protected ProgressDialogUtil(Context context) {
		super(context);
	}
}
