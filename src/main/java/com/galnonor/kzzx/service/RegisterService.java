/*
 * Declares license registration outside BaseEditService: saving and registering a LicenseInfo,
 * loading the Reg license and the registration file, refreshing, issuing a new serial number, and
 * listing registered and unregistered Yyzj entries.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.license.LicenseInfo;
import com.galnonor.kzzx.persistent.Reg;
import com.galnonor.kzzx.persistent.Yyzj;

import java.util.List;

public interface RegisterService {
	/**
     * 保存注册信息
     * @param vo
     */
	public  void save(final LicenseInfo vo);
	/**
	 * 注册
	 * @param vo
	 */
	public void register(final LicenseInfo vo);

	public  List<Yyzj> loadRegyyzj();
	
	/**
    *  获取授权码信息
    * @return
    */
	public  Reg loadLicense();
	public void refresh();
	
	public LicenseInfo newSerialno(final LicenseInfo vo);
	public String loadRegFile();
	public List<Yyzj> loadUnRegyyzj();

}
