/*
 * Maps the FZSR table of auxiliary inputs, one row per input; its detail rows in FZSRSZ refer back
 * to this row's id through FZSRSZ_MID. Each field maps to one column through FieldMeta. Only code
 * is marked notEmpty, and the key is a 32-character id using the uuid strategy. Unlike Bm, no
 * field here sets showList, showEdit, controlType or index. The getters and setters are plain, so
 * every field starts as null.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 辅助输入
 */
@TableMeta(id = "FZSR", name = "FZSR")
public class Fzsr extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "FZSR_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 编码
	 */
	@FieldMeta(fieldName = "FZSR_CODE", caption = "编码", notEmpty = true, length = 50)
	private String code;

	/**
	 * 名称
	 */
	@FieldMeta(fieldName = "FZSR_NAME", caption = "名称", length = 100)
	private String name;

	/**
	 * 引用编码：分类为B（别名）时，所引用辅助输入的编码
	 */
	@FieldMeta(fieldName = "FZSR_YYID", caption = "引用编码", length = 50)
	private String yyid;

	/**
	 * 模块号
	 */
	@FieldMeta(fieldName = "FZSR_MKID", caption = "模块号", length = 10)
	private String mkid;

	/**
	 * SQL语句
	 */
	@FieldMeta(fieldName = "FZSR_SQL", caption = "SQL语句")
	private String sql;

	/**
	 * 分类：B 为别名
	 */
	@FieldMeta(fieldName = "FZSR_FLID", caption = "分类", length = 32)
	private String flid;

	/**
	 * 单选/多选
	 */
	@FieldMeta(fieldName = "FZSR_MUTSEL", caption = "单选/多选", length = 1)
	private String mutsel;

	/**
	 * 备注
	 */
	@FieldMeta(fieldName = "FZSR_BZ", caption = "备注", length = 200)
	private String bz;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "FZSR_WHRID", caption = "维护人ID")
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "FZSR_WHR", caption = "维护人")
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "FZSR_WHSJ", caption = "维护时间")
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "FZSR_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "FZSR_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "FZSR_CJSJ", caption = "创建时间")
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "FZSR_SYSVERSION", caption = "版本")
	private Integer sysversion;

	/**
	 * Fzsrsz.mid stores this id, and both columns are declared 32 characters long.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * yyid has length 50, the same as FZSR_CODE, so it can hold any stored code.
	 */
	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	/**
	 * FZSR_SQL declares no length, as do the maintainer and creator columns.
	 */
	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getFlid() {
		return flid;
	}

	public void setFlid(String flid) {
		this.flid = flid;
	}

	public String getMutsel() {
		return mutsel;
	}

	public void setMutsel(String mutsel) {
		this.mutsel = mutsel;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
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

}
