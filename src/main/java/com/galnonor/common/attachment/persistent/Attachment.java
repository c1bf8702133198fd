/*
 * Immutable value that pairs a saved attachment's generated ID with its original file name, as
 * returned by AttachmentService.upload.
 */
package com.galnonor.common.attachment.persistent;

/**
 * 已保存的附件：ID与原文件名
 */
public class Attachment {

	private final String id;
	private final String name;

	public Attachment(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
