/*
 * Stand-in for JPush's Android client (cn.jpush.android.api.TagAliasCallback).
 * This is a stand-in written from the app's callers only.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置别名和标签的结果回调，code 为 0 表示成功
 */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
