/*
 * STAND-IN for the maker's licence component (see LicenseUtils): the Spring bean that keeps the
 * licence state. The mode (database or file) is the setting license.mode.
 */
package com.galnonor.common.license;

import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class LicenseService {

	@Value("${license.mode:DataBase}")
	private LicenseMode licenseMode = LicenseMode.DataBase;

	public LicenseMode getLicenseMode() {
		return licenseMode;
	}

	/** the serial and hardware numbers of this machine */
	public LicenseInfo newSerialNo() {
		LicenseInfo info = new LicenseInfo();
		info.setHardno(LicenseUtils.hardno());
		info.setSerialno(LicenseUtils.serialno());
		return info;
	}

	/**
	 * Loads the licence into memory. A clock set back before the last action time is reported; the
	 * action time is to be stored anew otherwise.
	 */
	public void refresh(LicenseInfo info) {
		Date now = new Date();
		boolean clockBack = info.getActiontime() != null && info.getActiontime().after(now);
		info.setNeedUpdateDB(!clockBack);
		LicenseUtils.load(info, clockBack);
	}
}
