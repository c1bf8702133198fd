package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseService;
import com.galnonor.common.license.LicenseInfo;
import com.galnonor.kzzx.persistent.Reg;

/**
 * Extends BaseService rather than BaseEditService, while RegisterService declares overlapping
 * methods with no parent interface.
 */
public interface RegService extends BaseService{
    /**
     * 注册
     * @param vo
     */
	void register(final LicenseInfo vo);

    /**
     * 激活
     * @return
     */
	Reg loadLicense();

	/**
	 * 刷新系统时间
	 */
	void refresh();

	/**
	 * 保存注册信息
	 * @param vo
	 */
	void save(final LicenseInfo vo);
}
