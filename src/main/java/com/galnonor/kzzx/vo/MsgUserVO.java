/*
 * Extends MsgUser with four user strings, each mapped to a USERS_ column: email account, the
 * account captioned 微信号, phone number, and the tybz flag captioned 停用.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.MsgUser;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * MsgUserVO
 * 
 * 
 */  
public class MsgUserVO extends MsgUser{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each field is public and also has a getter and setter, so code can read or write it without
	 * going through the accessors.
	 */
	@FieldMeta(fieldName="USERS_EMAIL",caption = "邮箱帐号")
	public String emailAccount;
	@FieldMeta(fieldName="USERS_WECHART",caption = "微信号")
	public String wechatAccount;
	@FieldMeta(fieldName="USERS_PHONE",caption = "电话号")
	public String phone;
	@FieldMeta(fieldName="USERS_TYBZ",caption = "停用")
	public String tybz;
	
	public String getEmailAccount() {
		return emailAccount;
	}
	public void setEmailAccount(String emailAccount) {
		this.emailAccount = emailAccount;
	}
	public String getWechatAccount() {
		return wechatAccount;
	}
	public void setWechatAccount(String wechatAccount) {
		this.wechatAccount = wechatAccount;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getTybz() {
		return tybz;
	}
	public void setTybz(String tybz) {
		this.tybz = tybz;
	}	
}
