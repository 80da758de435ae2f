/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.ImageMessageBody).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob.chat;

import java.io.File;

/**
 * 图片消息内容
 */
public class ImageMessageBody extends MessageBody {
	private String fileName;

	public ImageMessageBody(File file) {
		// Keeps only the file name here, not a local path.
		this.fileName = file.getName();
	}

	public String getFileName() {
		return fileName;
	}
}
