/*
 * Extends Fzsr with two values whose fieldName points at YYMK columns, so they come from the YYMK
 * table rather than from Fzsr's own columns.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Fzsr;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>Description: 辅助输入/VO/p>
 * 
 */
public class FzsrVO extends Fzsr {
	private static final long serialVersionUID = 1L;

	/**
	 * 模块名称（列表查询联接YYMK取得）
	 */
	@FieldMeta(caption = "模块名称", fieldName = "YYMK_MKMC", length = 100)
	private String mkmc;

	/**
	 * 模块URL（按编码取辅助输入时联接YYMK取得）
	 */
	@FieldMeta(caption = "模块URL", fieldName = "YYMK_URL", length = 60)
	private String url;

	public String getMkmc() {
		return mkmc;
	}

	public void setMkmc(String mkmc) {
		this.mkmc = mkmc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
