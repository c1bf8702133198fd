/*
 * Maps one row of the USERS table. Each field's FieldMeta gives its column, caption, length and
 * whether it appears in list or edit views. The class only holds state, and every accessor simply
 * reads or writes its field. DataLoaderInit reads all users and builds one permission subject per
 * user code. The request interceptor checks the USERS_SUPERUSER value of the signed-in user map
 * for "Y" or "D".
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 系统用户（USERS）
 */
@TableMeta(id = "USERS", name = "USERS")
public class User extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "USERS_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid", showList = false, showEdit = false)
	private String id;

	/**
	 * 用户编码
	 */
	@FieldMeta(fieldName = "USERS_USERID", caption = "用户编码", notEmpty = true, length = 32)
	private String userid;

	/**
	 * 助记码
	 */
	@FieldMeta(fieldName = "USERS_ZJM", caption = "助记码", length = 50)
	private String zjm;

	/**
	 * 用户姓名
	 */
	@FieldMeta(fieldName = "USERS_USERNAME", caption = "用户姓名", notEmpty = true, length = 50)
	private String username;

	/**
	 * 手机号码
	 */
	@FieldMeta(fieldName = "USERS_PHONE", caption = "手机号码", length = 20)
	private String phone;

	/**
	 * 邮箱
	 */
	@FieldMeta(fieldName = "USERS_EMAIL", caption = "邮箱", length = 100)
	private String email;

	/**
	 * 停用标志
	 */
	@FieldMeta(fieldName = "USERS_TYBZ", caption = "状态", length = 1, controlType = "tyzt")
	private String tybz;

	/**
	 * 停用日期
	 */
	@FieldMeta(fieldName = "USERS_TYRQ", caption = "停用日期", controlType = "date", showEdit = false)
	private Date tyrq;

	/**
	 * 备注
	 */
	@FieldMeta(fieldName = "USERS_BZ", caption = "备注", length = 255)
	private String bz;

	/**
	 * 密码（MD5）
	 */
	@FieldMeta(fieldName = "USERS_PASSWORD", caption = "密码", length = 64, showList = false, showEdit = false)
	private String password;

	/**
	 * 超级用户标志
	 */
	@FieldMeta(fieldName = "USERS_SUPERUSER", caption = "超级用户", length = 1, showList = false)
	private String superuser;

	/**
	 * 部门ID（BM_ID）
	 */
	@FieldMeta(fieldName = "USERS_BMID", caption = "部门ID", length = 32, showList = false)
	private String bmid;

	/**
	 * 微信OpenID
	 */
	@FieldMeta(fieldName = "USERS_WX_OPENID", caption = "微信OpenID", length = 64, showList = false, showEdit = false)
	private String wxOpenid;

	/**
	 * 维护人ID
	 */
	@FieldMeta(fieldName = "USERS_WHRID", caption = "维护人ID", autoUserId = true, showList = false, showEdit = false)
	private String whrid;

	/**
	 * 维护人
	 */
	@FieldMeta(fieldName = "USERS_WHR", caption = "维护人", autoUserName = true, showEdit = false)
	private String whr;

	/**
	 * 维护时间
	 */
	@FieldMeta(fieldName = "USERS_WHSJ", caption = "维护时间", autoDateTime = true, showEdit = false)
	private Date whsj;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "USERS_CJRID", caption = "创建人ID", showList = false, showEdit = false)
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "USERS_CJR", caption = "创建人", showList = false, showEdit = false)
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "USERS_CJSJ", caption = "创建时间", showList = false, showEdit = false)
	private Date cjsj;

	/**
	 * 版本
	 */
	@FieldMeta(fieldName = "USERS_SYSVERSION", caption = "版本", showList = false, showEdit = false)
	private Integer sysversion;

	/**
	 * USERS_ID is the 32-character key, with codeStrategy "uuid" in its FieldMeta, and it is
	 * hidden from both list and edit views.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * userid is the code that other data keys on: UserRole stores it as USERROLES_USERID, and
	 * DataLoaderInit passes it to the rights query for each user. It is marked notEmpty.
	 */
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getZjm() {
		return zjm;
	}

	public void setZjm(String zjm) {
		this.zjm = zjm;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * tybz is one character wide and uses control type "tyzt". Its companion stop date tyrq is
	 * hidden from the edit view.
	 */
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

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	/**
	 * The setter stores the value exactly as given and does no hashing. The field is 64 characters
	 * and hidden from list and edit views.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The request interceptor treats a user as superuser when this value is "Y" or "D". Any other
	 * value, including null, gives a normal user.
	 */
	public String getSuperuser() {
		return superuser;
	}

	public void setSuperuser(String superuser) {
		this.superuser = superuser;
	}

	public String getBmid() {
		return bmid;
	}

	public void setBmid(String bmid) {
		this.bmid = bmid;
	}

	public String getWxOpenid() {
		return wxOpenid;
	}

	public void setWxOpenid(String wxOpenid) {
		this.wxOpenid = wxOpenid;
	}

	/**
	 * whrid, whr and whsj are flagged autoUserId, autoUserName and autoDateTime. The creation
	 * fields cjrid, cjr and cjsj carry no such flags.
	 */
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

	/**
	 * sysversion is an Integer rather than an int, so it can be null on an entity whose version
	 * was never set.
	 */
	public Integer getSysversion() {
		return sysversion;
	}

	public void setSysversion(Integer sysversion) {
		this.sysversion = sysversion;
	}
}
