/*
 * Carries the filter values for the module list query: an expert id, a module id, a name, a
 * category and a description. Each is a string held as given by plain accessors, with no
 * validation.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;

/**
 * 用于模块列表查询的条件
 */
public class YymkCondition extends BaseEntity {
	
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;
	// 专家编号
	private String zjid;
	// 模块编号
	private String mkid;
	// 模块名称 
	private String mkmc;	
	// 模块分类
	private String flid;
	// 模块说明
	private String info;
	public String getZjid() {
		return zjid;
	}
	public void setZjid(String zjid) {
		this.zjid = zjid;
	}
	public String getMkid() {
		return mkid;
	}
	public void setMkid(String mkid) {
		this.mkid = mkid;
	}
	public String getMkmc() {
		return mkmc;
	}
	public void setMkmc(String mkmc) {
		this.mkmc = mkmc;
	}
	public String getFlid() {
		return flid;
	}
	public void setFlid(String flid) {
		this.flid = flid;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
}
