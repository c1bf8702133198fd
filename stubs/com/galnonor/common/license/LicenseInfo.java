/*
 * STAND-IN for the maker's licence component (see LicenseUtils): the licence details.
 */
package com.galnonor.common.license;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LicenseInfo {

	private String name;
	private String serialno;
	private Integer license;
	private Date date;
	private String regno;
	private String hardno;
	private Date actiontime;
	private int userCount;
	private Boolean needUpdateDB;
	private List<String> zjList = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public Integer getLicense() {
		return license;
	}

	public void setLicense(Integer license) {
		this.license = license;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getRegno() {
		return regno;
	}

	public void setRegno(String regno) {
		this.regno = regno;
	}

	public String getHardno() {
		return hardno;
	}

	public void setHardno(String hardno) {
		this.hardno = hardno;
	}

	public Date getActiontime() {
		return actiontime;
	}

	public void setActiontime(Date actiontime) {
		this.actiontime = actiontime;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	public Boolean getNeedUpdateDB() {
		return needUpdateDB;
	}

	public void setNeedUpdateDB(Boolean needUpdateDB) {
		this.needUpdateDB = needUpdateDB;
	}

	/** ids of the registered components; never null */
	public List<String> getZjList() {
		return zjList;
	}

	public void setZjList(List<String> zjList) {
		this.zjList = zjList;
	}
}
