/*
 * Keeps the license in a text file named .license inside the .config directory of the user's home
 * and passes it to LicenseService. The file's lines, separated by Constants.C_CRLF, hold the name,
 * license count, expiry in LicenseUtils.DATE_FORMAT, serial number and an optional registration
 * number. parseSerial reads this layout and updateLicense writes it. loadLicenseInfo creates and
 * stores a fresh serial with LicenseUtils.createSerial when the file has none, then fills
 * defaults; the public methods build on it.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.Constants;
import com.galnonor.common.base.service.impl.BaseServiceImpl;
import com.galnonor.common.license.LicenseInfo;
import com.galnonor.common.license.LicenseService;
import com.galnonor.common.license.LicenseUtils;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.persistent.Reg;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.service.RegService;
import com.google.common.base.Charsets;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("regFileService")
public class RegFileServiceImpl extends BaseServiceImpl implements
		RegService {

	@Autowired
	LicenseService licenseService;
	/**
	 * Returns null for null or blank content or for fewer than four lines. With five lines "A",
	 * "10", a date, "S1", "R1", the count 10 and regno "R1" are set. Every line from the fifth on
	 * is treated as regno, so the last one wins. A non-numeric count makes Integer.parseInt throw.
	 */
	private LicenseInfo parseSerial(String content){
		LicenseInfo regInfo = null;
		if (content == null || content.trim().length() == 0)
			return regInfo;
		String _content = content.trim();
		if (_content.length() < 0)
			return regInfo;
		String[] fields = _content.split(Constants.C_CRLF);
		if (fields == null || fields.length < 4)
			return regInfo;
		regInfo = new LicenseInfo();
		for( int i=0;i<fields.length;i++){
			switch(i){
				case 0:
					regInfo.setName(fields[i].trim());
					break;
				case 1:
					regInfo.setLicense(Integer.parseInt(fields[i].trim()));
					break;
				case 2:
					regInfo.setDate(DateUtils.parseDate(fields[i].trim(), LicenseUtils.DATE_FORMAT));
					break;
				case 3:
					regInfo.setSerialno(fields[i].trim());
					break;
				default:
					regInfo.setRegno(fields[i].trim());
			}


		}

		return regInfo;
	}

	private void updateLicense(LicenseInfo regInfo) {
		StringBuilder builder = new StringBuilder();
		// Written in the order parseSerial reads. A null regno leaves only the separator after the
		// serial, which still parses as four lines because split drops trailing empty strings.
		builder.append(regInfo.getName()).append(Constants.C_CRLF);
		builder.append(regInfo.getLicense()).append(Constants.C_CRLF);
		builder.append(DateUtils.formatDate(regInfo.getDate(),LicenseUtils.DATE_FORMAT)).append(Constants.C_CRLF);
		builder.append(regInfo.getSerialno()).append(Constants.C_CRLF);
		if (regInfo.getRegno() != null) {
			builder.append(regInfo.getRegno().trim());
		}
		try {
			// Overwrites the whole file in UTF-8; an IOException is rethrown as a RuntimeException
			// carrying only its message.
			FileUtils.write(this.loadLicenseFile(),builder.toString(), Charset.forName("UTF8"));
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Creates the .config directory when absent, but not the file itself.
	 */
	private File loadLicenseFile() throws IOException {
		String home = System.getProperty("user.home");
		File config_dir = new File(home + File.separator + ".config");
		if (!config_dir.exists()) {
			config_dir.mkdir();
		}
		File file = new File(config_dir, ".license");
		return file;
	}

	private LicenseInfo loadLicenseInfo() {
		String content;
		LicenseInfo licenseInfo = null;
		File file;
		try {
			file = loadLicenseFile();
			if (file != null && file.exists()) {
				content = FileUtils.readFileToString(file, Charsets.UTF_8);
				licenseInfo = parseSerial(content);
			}
			// A missing file, fewer than four lines or an empty serial are all replaced by a newly
			// created serial, which is written back so later loads reuse it.
			if(licenseInfo == null || StringUtils.isEmpty(licenseInfo.getSerialno())){
				licenseInfo = LicenseUtils.createSerial();
				updateLicense(licenseInfo);
			}
		} catch (IOException e) {
			// An IOException only prints its stack trace, leaving licenseInfo as parsed so far or
			// null.
			e.printStackTrace();
		}
		if(licenseInfo != null){
			// The user count is set to -1 here. The file stores no action time, so a parsed
			// license always gets one day before today, and a missing expiry becomes three months
			// ahead.
			licenseInfo.setUserCount(-1);
			licenseInfo.setDate(licenseInfo.getDate() == null ? DateUtils.plus(DateUtils.getDate(),Calendar.MONTH,3) : licenseInfo.getDate());
			licenseInfo.setActiontime(licenseInfo.getActiontime() == null ? DateUtils.minus(DateUtils.getDate(),Calendar.DATE,1) : licenseInfo.getActiontime());
		}
		return licenseInfo;
	}

	@Override
	public Reg loadLicense() {
		// The hardware number is not copied from the file; it is set only when the serial is
		// missing and a new one is requested.
		LicenseInfo licenseInfo = loadLicenseInfo();
		Reg reg = new Reg();
		if(licenseInfo != null){
			reg.setName(licenseInfo.getName());
			reg.setLicense(licenseInfo.getLicense());
			reg.setSerialno(licenseInfo.getSerialno());
			reg.setDate(licenseInfo.getDate());
			reg.setRegno(licenseInfo.getRegno());
		}
		if (StringUtils.isEmpty(reg.getSerialno())) {
			LicenseInfo newlicenseInfo = licenseService.newSerialNo();
			reg.setSerialno(newlicenseInfo.getSerialno());
			reg.setHardno(newlicenseInfo.getHardno());
		}
		return reg;
	}

	@Override
	public void register(LicenseInfo regInfo) {
		Yyzj params  = new Yyzj();
		params.setReg("Y");
		
		// Same checks as the database-backed register: the expiry must be after now and the
		// registration number must be present.
		if(regInfo.getDate() == null || Calendar.getInstance().getTime().after(regInfo.getDate())){
			throw new RuntimeException("到期时间应该大于今天");
		}

		if(StringUtils.isEmpty(regInfo.getRegno())){
			throw new RuntimeException("注册码不能为空");
		}
		// The file is written before refresh, and refresh receives the caller's object without the
		// defaults that loadLicenseInfo adds.
		this.updateLicense(regInfo);
		licenseService.refresh(regInfo);
	}

	@Override
	public void refresh() {
		// The current time is set as the action time on each refresh but is never written to the
		// file.
		LicenseInfo licenseInfo = loadLicenseInfo();
		licenseInfo.setActiontime(DateUtils.getDateTime());
		licenseService.refresh(licenseInfo);
	}
	@Override
	public void save(LicenseInfo licenseInfo) {
		// Writes the caller's data straight to the file, with no checks and no refresh.
		this.updateLicense(licenseInfo);
	}
}
