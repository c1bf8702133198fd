/*
 * Keeps the license registration in a database Reg record and passes it to LicenseService.
 * loadLicense reads the stored Reg found by an empty Reg query, or starts an unsaved one. When the
 * serial number is missing, it fills the serial and hardware numbers from newSerialNo. toRegInfo
 * turns a Reg into the LicenseInfo that licenseService.refresh takes, adding defaults and the zjid
 * of each Yyzj row from queryForRegister(true). register checks and stores the caller's data, then
 * refreshes. refresh rebuilds from storage plus the valid user count. save stores without checking
 * or refreshing.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.license.LicenseInfo;
import com.galnonor.common.license.LicenseService;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.RegDao;
import com.galnonor.kzzx.dao.UserDao;
import com.galnonor.kzzx.dao.YyzjDao;
import com.galnonor.kzzx.persistent.Reg;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.service.RegService;

import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("regDbService")
public class RegDbServiceImpl extends BaseEditServiceImpl implements RegService {

	@Autowired
	private RegDao regDao;
	@Autowired
	private YyzjDao yyzjDao;
	@Autowired
	private UserDao userDao;
	@Autowired
	private LicenseService licenseService;

	public void initService() {
		this.addMaster(Reg.class);
	}

	/**
	 * A null Reg gives an empty LicenseInfo without querying Yyzj rows. Otherwise a missing
	 * license becomes 0, a missing expiry becomes today plus three months, and a missing action
	 * time becomes one day before today.
	 */
	private LicenseInfo toRegInfo(Reg reg){
		LicenseInfo licenseInfo = new LicenseInfo();
		if(reg == null) return new LicenseInfo();
		licenseInfo.setName(reg.getName());
		licenseInfo.setSerialno(reg.getSerialno());
		licenseInfo.setLicense(reg.getLicense() == null ?0: reg.getLicense());
		licenseInfo.setDate(reg.getDate() == null ? DateUtils.plus(DateUtils.getDate(),Calendar.MONTH,3) : reg.getDate());
		licenseInfo.setRegno(reg.getRegno());
		licenseInfo.setHardno(reg.getHardno());
		licenseInfo.setActiontime(reg.getActiontime() == null ? DateUtils.minus(DateUtils.getDate(),Calendar.DATE,1) : reg.getActiontime());
		// Each returned Yyzj contributes its zjid to zjList; a null list leaves zjList as created.
		List<Yyzj> yyzjs = yyzjDao.queryForRegister(true);
		if(yyzjs != null){
			for(Yyzj yyzj : yyzjs){
				licenseInfo.getZjList().add(yyzj.getZjid());
			}
		}
		return licenseInfo;
	}

	@Override
	public Reg loadLicense() {
		// An empty Reg is the query condition, and whatever single record comes back is treated as
		// the registration.
		Reg reg = regDao.queryByEntity(new Reg());
		if(reg == null){
			reg = new Reg();
		}
		// A generated serial is not stored here; only register or save writes it to the database.
		if(StringUtils.isEmpty(reg.getSerialno())){
			LicenseInfo licenseInfo = licenseService.newSerialNo();
			reg.setSerialno(licenseInfo.getSerialno());
			reg.setHardno(licenseInfo.getHardno());
		}
		return reg;
	}

	@Override
	public void register(LicenseInfo licenseInfo) {
		Yyzj params = new Yyzj();
		params.setReg("Y");
		// The expiry must lie after the current moment, so a null date or a past date is rejected
		// before anything is read or written.
		if(licenseInfo.getDate() == null || Calendar.getInstance().getTime().after(licenseInfo.getDate())){
			throw new RuntimeException("到期时间应该大于今天");
		}

		if(StringUtils.isEmpty(licenseInfo.getRegno())){
			throw new RuntimeException("注册码不能为空");
		}

		Reg reg = regDao.queryByEntity(new Reg());
		if(reg == null){
			reg = new Reg();
		}
		reg.setName(licenseInfo.getName());
		reg.setDate(licenseInfo.getDate());
		reg.setLicense(licenseInfo.getLicense());
		reg.setSerialno(licenseInfo.getSerialno());
		reg.setRegno(licenseInfo.getRegno());
		reg.setHardno(licenseInfo.getHardno());
		// The action time is always the current time, whatever the caller's LicenseInfo holds.
		reg.setActiontime(DateUtils.getDateTime());
		// An empty id means no record has been stored yet, so the record is inserted; otherwise
		// the existing row is updated.
		if(StringUtils.isEmpty(reg.getId())){
			regDao.insert(reg);
		}else{
			regDao.update(reg);
		}
		// refresh receives info rebuilt from the saved Reg, so its defaults and zjList come from
		// toRegInfo, not from the caller's object.
		licenseService.refresh(toRegInfo(reg));
	}

	@Override
	public void refresh() {
		// The user count is added after toRegInfo and before refresh, so LicenseService sees it.
		LicenseInfo licenseInfo = toRegInfo(loadLicense());
		licenseInfo.setUserCount(userDao.queryValidUserCount());
		licenseService.refresh(licenseInfo);
		// The Boolean is null-checked before unboxing. The record is read again because
		// loadLicense may have returned an unsaved Reg, and without a stored row nothing is
		// updated.
		if(licenseInfo.getNeedUpdateDB() != null && licenseInfo.getNeedUpdateDB()) {
			Reg reg = regDao.queryByEntity(new Reg());
			if (reg == null) {
				return;
			}
			reg.setActiontime(DateUtils.getDateTime());
			regDao.update(reg);
		}
	}

	@Override
	public void save(LicenseInfo licenseInfo) {
		// Starts from the stored record or a new one, and copies the caller's action time as
		// given, unlike register.
		Reg reg= loadLicense();
		reg.setName(licenseInfo.getName());
		reg.setLicense(licenseInfo.getLicense());
		reg.setDate(licenseInfo.getDate());
		reg.setSerialno(licenseInfo.getSerialno());
		reg.setRegno(licenseInfo.getRegno());
		reg.setActiontime(licenseInfo.getActiontime());
		reg.setHardno(licenseInfo.getHardno());
		if(StringUtils.isEmpty(reg.getId())){
			regDao.insert(reg);
		}else{
			regDao.update(reg);
		}
	}
}
