/*
 * Holds one YYMK row (captioned as the application module relation table) as a bean whose fields
 * FieldMeta binds to YYMK_-prefixed columns. Each row has its own key mkid and a parent module
 * number fmkid, so rows can be linked into a parent-child hierarchy. The zjid field matches the
 * component key of YYZJ in caption and length 10. The accessors only read or replace fields.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 应用模块关系表实体类
 */
@TableMeta(id = "YYMK", name = "YYMK")
public class Yymk  extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * mkid is the only primaryKey here, and it declares no length, unlike the length-10 parent
	 * number fmkid.
	 */
	@FieldMeta(caption="模块号", fieldName="YYMK_MKID", primaryKey = true)
	private String mkid;
	
	@FieldMeta(caption="组件编码", fieldName="YYMK_ZJID", length=10)
	private String zjid;
	
	/**
	 * fmkid, mkmc and flid are the three fields marked notEmpty; the setters do not check this, so
	 * the rule rests on whatever reads the annotation.
	 */
	@FieldMeta(caption="父模块号", fieldName="YYMK_FMKID", length=10, notEmpty=true)
	private String fmkid;
	
	@FieldMeta(caption="模块名称", fieldName="YYMK_MKMC", length=100, notEmpty=true)
	private String mkmc;
	
	/**
	 * flid, page, tybz, zdy and gnlx are each declared with length 1, so each holds a
	 * single-character code.
	 */
	@FieldMeta(caption="模块分类", fieldName="YYMK_FLID", length=1, notEmpty=true)
	private String flid;
	
	@FieldMeta(caption="页面类型", fieldName="YYMK_PAGE", length=1)
	private String page;
	
	@FieldMeta(caption="助记码", fieldName="YYMK_ZJM", length=10)
	private String zjm;
	
	@FieldMeta(caption="统一资源定位符", fieldName="YYMK_URL", length=60)
	private String url;
	
	/**
	 * The stop flag and the stop date are separate columns, so setting one does not change the
	 * other.
	 */
	@FieldMeta(caption="停用标志", fieldName="YYMK_TYBZ", length=1)
	private String tybz;
	
	@FieldMeta(caption="停用日期", fieldName="YYMK_TYRQ")
	private Date tyrq;
	
	@FieldMeta(caption="自定义模块", fieldName="YYMK_ZDY", length=1)
	private String zdy;
	
	@FieldMeta(caption="维护人编码", fieldName="YYMK_WHRID")
	private String whrid;
	
	@FieldMeta(caption="维护人", fieldName="YYMK_WHR")
	private String whr;
	
	@FieldMeta(caption="维护时间", fieldName="YYMK_WHSJ")
	private Date whsj;
	
	@FieldMeta(caption="功能类型", fieldName="YYMK_GNLX", length=1)
	private String gnlx;
	
	/**
	 * position is the only field with a defaultValue, given as the text "1000" in the annotation;
	 * the Integer field itself starts as null on a new instance.
	 */
	@FieldMeta(caption="菜单位置", fieldName="YYMK_POSITION", defaultValue="1000")
	private Integer position;
	
	@FieldMeta(caption="创建人编码", fieldName="YYMK_CJRID")
	private String cjrid;
	
	@FieldMeta(caption="创建人", fieldName="YYMK_CJR")
	private String cjr;
	
	@FieldMeta(caption="创建时间", fieldName="YYMK_CJSJ")
	private Date cjsj;
	
	@FieldMeta(caption="版本", fieldName="YYMK_SYSVERSION")
	private Integer sysversion;

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getZjid() {
		return zjid;
	}

	public void setZjid(String zjid) {
		this.zjid = zjid;
	}

	public String getFmkid() {
		return fmkid;
	}

	public void setFmkid(String fmkid) {
		this.fmkid = fmkid;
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

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getZjm() {
		return zjm;
	}

	public void setZjm(String zjm) {
		this.zjm = zjm;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTybz() {
		return tybz;
	}

	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	public Date getTyrq() {
		return tyrq;
	}

	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
	}

	public String getZdy() {
		return zdy;
	}

	public void setZdy(String zdy) {
		this.zdy = zdy;
	}

	public String getWhrid() {
		return whrid;
	}

	public void setWhrid(String whrid) {
		this.whrid = whrid;
	}

	public String getWhr() {
		return whr;
	}

	public void setWhr(String whr) {
		this.whr = whr;
	}

	public Date getWhsj() {
		return whsj;
	}

	public void setWhsj(Date whsj) {
		this.whsj = whsj;
	}

	public String getGnlx() {
		return gnlx;
	}

	public void setGnlx(String gnlx) {
		this.gnlx = gnlx;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getCjrid() {
		return cjrid;
	}

	public void setCjrid(String cjrid) {
		this.cjrid = cjrid;
	}

	public String getCjr() {
		return cjr;
	}

	public void setCjr(String cjr) {
		this.cjr = cjr;
	}

	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}
	
	
}
