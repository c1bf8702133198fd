/*
 * Describes one PRINTSTYLE row: a uuid id with declared length 40, the mkid it belongs to, an
 * Integer xh, mc, tool, type, the tybz/tyrq pair, defaultStyle and the whrid/whr/whsj,
 * cjrid/cjr/cjsj and sysversion fields. Only single-field getters and setters appear. The notEmpty
 * flag on mkid and the one-letter markers for tool and defaultStyle are therefore not enforced in
 * this class.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 打印方案
 */
@TableMeta(id = "PRINTSTYLE", name = "PRINTSTYLE")
public class PrintStyle extends BaseEntity {

	/**
	 * Fixed serialVersionUID for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_ID", caption = "ID", primaryKey = true, length = 40, codeStrategy = "uuid")
	private String id;

	/**
	 * 模块号
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_MKID", caption = "模块号", notEmpty = true, length = 10)
	private String mkid;

	/**
	 * 序号
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_XH", caption = "序号")
	private Integer xh;

	/**
	 * 名称
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_MC", caption = "名称", length = 100)
	private String mc;

	/**
	 * 常用：B 常用
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_TOOL", caption = "常用", length = 1)
	private String tool;

	/**
	 * 类型
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_TYPE", caption = "类型", length = 10)
	private String type;

	/**
	 * 停用标志
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_TYBZ", caption = "停用标志", length = 1)
	private String tybz;

	/**
	 * 停用日期
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_TYRQ", caption = "停用日期")
	private Date tyrq;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_SYSVERSION", caption = "版本")
	private Integer sysversion;

	/**
	 * 默认方案：Y 默认
	 */
	@FieldMeta(fieldName = "PRINTSTYLE_DEFAULT", caption = "默认", length = 1)
	private String defaultStyle;

	public String getId() {
		return id;
	}

	/**
	 * id is declared with length 40 rather than the 32 used by the other uuid keys here; the
	 * setter itself checks no length.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getMkid() {
		return mkid;
	}

	/**
	 * mkid is flagged notEmpty, yet null or an empty string is stored here without complaint.
	 */
	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public Integer getXh() {
		return xh;
	}

	/**
	 * xh is an Integer, so it is null until set.
	 */
	public void setXh(Integer xh) {
		this.xh = xh;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getTool() {
		return tool;
	}

	/**
	 * Any string is kept; the single-letter marker named in the field comment is not checked.
	 */
	public void setTool(String tool) {
		this.tool = tool;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	/**
	 * tyrq keeps the passed Date object, not a copy.
	 */
	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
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

	/**
	 * sysversion is stored as given; this class never changes it on its own.
	 */
	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}

	public String getDefaultStyle() {
		return defaultStyle;
	}

	/**
	 * The field is named defaultStyle, not default, because default is a reserved word in Java;
	 * the annotation still maps it to PRINTSTYLE_DEFAULT.
	 */
	public void setDefaultStyle(String defaultStyle) {
		this.defaultStyle = defaultStyle;
	}

}
