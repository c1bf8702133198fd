/*
 * Maps one MENUS row to a bean whose fields mirror its columns: the uuid id, the fmkid and mkid
 * module numbers, position, name, type, envitype, icon, the tybz/tyrq pair, zdy, and the usual
 * whrid/whr/whsj, cjrid/cjr/cjsj and sysversion fields. Each method reads or writes a single field
 * with no checks. The lengths, the default position and the allowed type and zdy letters are
 * therefore rules of the annotations and the callers, not of this class.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 菜单
 */
@TableMeta(id = "MENUS", name = "MENUS")
public class Menus extends BaseEntity {

	/**
	 * Fixed serialVersionUID; changing it stops previously serialized copies of this class from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "MENUS_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 父模块号
	 */
	@FieldMeta(fieldName = "MENUS_FMKID", caption = "父模块号", length = 10)
	private String fmkid;

	/**
	 * 模块号
	 */
	@FieldMeta(fieldName = "MENUS_MKID", caption = "模块号", length = 10)
	private String mkid;

	/**
	 * 菜单位置；新增时为空则取1000，与YYMK_POSITION一致
	 */
	@FieldMeta(fieldName = "MENUS_POSITION", caption = "菜单位置", defaultValue = "1000")
	private Integer position;

	/**
	 * 菜单名称
	 */
	@FieldMeta(fieldName = "MENUS_NAME", caption = "菜单名称", length = 100)
	private String name;

	/**
	 * 菜单类型：C 目录，F 功能
	 */
	@FieldMeta(fieldName = "MENUS_TYPE", caption = "菜单类型", length = 1)
	private String type;

	/**
	 * 功能类型
	 */
	@FieldMeta(fieldName = "MENUS_ENVITYPE", caption = "功能类型")
	private String envitype;

	/**
	 * 图标
	 */
	@FieldMeta(fieldName = "MENUS_ICON", caption = "图标", length = 200)
	private String icon;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "MENUS_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "MENUS_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "MENUS_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MENUS_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MENUS_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MENUS_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "MENUS_SYSVERSION", caption = "版本")
	private Integer sysversion;

	/**
	 * 停用标志
	 */
	@FieldMeta(fieldName = "MENUS_TYBZ", caption = "停用标志", length = 1)
	private String tybz;

	/**
	 * 停用日期
	 */
	@FieldMeta(fieldName = "MENUS_TYRQ", caption = "停用日期")
	private Date tyrq;

	/**
	 * 自定义：Y 自定义，N 系统
	 */
	@FieldMeta(fieldName = "MENUS_ZDY", caption = "自定义", length = 1)
	private String zdy;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFmkid() {
		return fmkid;
	}

	public void setFmkid(String fmkid) {
		this.fmkid = fmkid;
	}

	public String getMkid() {
		return mkid;
	}

	/**
	 * mkid and fmkid share the 10-character limit declared in their annotations, which this setter
	 * does not enforce.
	 */
	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	/**
	 * Returns null until a position is set; this getter does not apply the 1000 default declared
	 * in the annotation.
	 */
	public Integer getPosition() {
		return position;
	}

	/**
	 * Accepts null and any int value as is; nothing here bounds the position or supplies a
	 * default.
	 */
	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	/**
	 * Does not check that the value is one of the letters the field comment lists, nor that it
	 * fits the one-character column.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getEnvitype() {
		return envitype;
	}

	public void setEnvitype(String envitype) {
		this.envitype = envitype;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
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

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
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
	 * Keeps the caller's Date object itself rather than a copy, so later changes to that object
	 * show through getTyrq.
	 */
	public void setTyrq(Date tyrq) {
		this.tyrq = tyrq;
	}

	public String getZdy() {
		return zdy;
	}

	/**
	 * Like setTybz and setType, this stores any string; the one-character length declared for zdy
	 * is not checked here.
	 */
	public void setZdy(String zdy) {
		this.zdy = zdy;
	}

}
