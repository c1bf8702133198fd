/*
 * Carries criteria for querying system users. Single-value filters cover id, user code, user name,
 * source, attribute, department code, tybz and phone. Two array filters complete the set: bmArray,
 * a String array, and notInUsers, captioned as the list of users to exclude. Only notInUsers has a
 * @FieldMeta annotation, and the rest are plain properties.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>系统用户查询条件</p>
 * 
 */
@TableMeta(name = "")
public class UserCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;

	private String id;

	/** 用户编码 */
	private String userid;

	/** 用户姓名 */
	private String username;

	/** 用户来源 */
	private String sourceuserid;

	/** 用户属性 */
	private String usercx;

	/** 部门编码 */
	private String bmid;
	
	private String tybz;
	
	private String phone;
	
	/**
	 * The array setters and getters store and return the caller's array itself, so changing that
	 * array afterward changes this condition too.
	 */
	private String[] bmArray;
	
	/**
	 * Typed Object[] rather than String[], so elements of any type can be placed in it.
	 */
	@FieldMeta(caption="排除用户列表")
	private Object[] notInUsers; 

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSourceuserid() {
		return sourceuserid;
	}

	public void setSourceuserid(String sourceuserid) {
		this.sourceuserid = sourceuserid;
	}

	public String getUsercx() {
		return usercx;
	}

	public void setUsercx(String usercx) {
		this.usercx = usercx;
	}

	public String getBmid() {
		return bmid;
	}

	public void setBmid(String bmid) {
		this.bmid = bmid;
	}

	public Object[] getNotInUsers() {
		return notInUsers;
	}

	public void setNotInUsers(Object[] notInUsers) {
		this.notInUsers = notInUsers;
	}

	public String getTybz() {
		return tybz;
	}

	public void setTybz(String tybz) {
		this.tybz = tybz;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String[] getBmArray() {
		return bmArray;
	}

	public void setBmArray(String[] bmArray) {
		this.bmArray = bmArray;
	}
}
