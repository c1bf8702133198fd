/*
 * Lists the system parameters the program reads, each holding its parameter code.
 */
package com.galnonor.kzzx.utils;

/**
 * 程序使用的系统参数
 */
public enum Param {

	/** 打印数据服务地址；为空时取本应用 */
	HUIZHI_ART_SERVERS("HUIZHI_ART_SERVERS");

	private final String id;

	Param(String id) {
		this.id = id;
	}

	/** 参数编码（XTCS_CSID） */
	public String getId() {
		return id;
	}
}
