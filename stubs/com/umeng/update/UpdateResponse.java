/*
 * Stand-in for Umeng update (com.umeng.update.UpdateResponse).
 * This is a stand-in: the update check never finds an update, so no response carries data.
 */
package com.umeng.update;

/**
 * 更新信息
 */
public class UpdateResponse {
}
