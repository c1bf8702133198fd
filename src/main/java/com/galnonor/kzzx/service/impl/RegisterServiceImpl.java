/*
 * Handles license registration through one of two RegService beans. LicenseService's mode picks
 * the bean on each call: the database-backed one in DataBase mode, the file-backed one otherwise.
 * Registration, loading, refreshing and saving all go through regService(). loadRegFile merges the
 * stored license with Yyzj rows that YyzjDao returns for a register query of true.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.Constants;
import com.galnonor.common.base.service.impl.BaseServiceImpl;
import com.galnonor.common.license.LicenseInfo;
import com.galnonor.common.license.LicenseMode;
import com.galnonor.common.license.LicenseService;
import com.galnonor.common.license.LicenseUtils;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.YyzjDao;
import com.galnonor.kzzx.persistent.Reg;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.service.RegService;
import com.galnonor.kzzx.service.RegisterService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("registerService")
public class RegisterServiceImpl extends BaseServiceImpl implements RegisterService {
	
	@Autowired
	@Qualifier("regDbService")
	private RegService regDbService;
	@Autowired
	@Qualifier("regFileService")
	private RegService regFileService;
	@Autowired
	private YyzjDao yyzjDao;
	@Autowired
	LicenseService licenseService;

	/**
	 * The delegate is picked on each call and never cached, so a mode change in LicenseService
	 * applies to the next call. Every mode other than DataBase uses the file service.
	 */
	public RegService regService() {
		if (licenseService.getLicenseMode() == LicenseMode.DataBase) {
			return regDbService;
		} else {
			return regFileService;
		}
	}

	@Override
	public void register(LicenseInfo reginfo) {
		regService().register(reginfo);
		// Success is judged by LicenseUtils' global registration state after the delegate runs,
		// not by the delegate itself. A failed check becomes a RuntimeException with LicenseUtils'
		// error text.
		if (!LicenseUtils.isRegistered()) {
			throw new RuntimeException(LicenseUtils.registerErrorMessage());
		}
	}

	@Override
	public List<Yyzj> loadRegyyzj() {
		return yyzjDao.queryForRegister(true);
	}

	@Override
	public List<Yyzj> loadUnRegyyzj() {
		return yyzjDao.queryForRegister(false);
	}

	@Override
	public Reg loadLicense() {
		return regService().loadLicense();
	}

	@Override
	public void refresh() {
		try {
			regService().refresh();
		} catch (Exception e) {
			// Delegate failures are printed and not rethrown, so the caller always sees a normal
			// return.
			e.printStackTrace();
		}
	}

	@Override
	public String loadRegFile() {
		Reg reg = regService().loadLicense();
		List<Yyzj> list = yyzjDao.queryForRegister(true);
		// Lines are added in this order, each ending in CRLF: the name (or the fallback literal
		// when empty), the license count (5 when null), the date in LicenseUtils.DATE_FORMAT
		// (today when null), and the serial number. In DataBase mode one zjid follows per row. For
		// example, two rows give six lines.
		StringBuilder sb = new StringBuilder();
		sb.append(StringUtils.isEmpty(reg.getName()) ? "示例公司" : reg.getName()).append(Constants.C_CRLF);
		sb.append(reg.getLicense() == null ? 5 : reg.getLicense().intValue()).append(Constants.C_CRLF);
		Date date = reg.getDate() == null? DateUtils.getDate():reg.getDate();
		sb.append(DateUtils.formatDate(date, LicenseUtils.DATE_FORMAT)).append(Constants.C_CRLF);
		sb.append(reg.getSerialno()).append(Constants.C_CRLF);
		if (licenseService.getLicenseMode() == LicenseMode.DataBase) {
			for (Yyzj yyzj : list) {
				sb.append(yyzj.getZjid()).append(Constants.C_CRLF);
			}
		}
		return sb.toString();
	}

	@Override
	public void save(LicenseInfo licenseInfo) {
		regService().save(licenseInfo);
	}

	@Override
	public LicenseInfo newSerialno(LicenseInfo licenseInfo) {
		// Only serialno and hardno are copied from the new license, and the caller's other fields
		// are kept. The same instance is saved through the current delegate and returned.
		LicenseInfo newLiceseInfo = licenseService.newSerialNo();
		licenseInfo.setSerialno(newLiceseInfo.getSerialno());
		licenseInfo.setHardno(newLiceseInfo.getHardno());
		regService().save(licenseInfo);
		return licenseInfo;
	}
	
}
