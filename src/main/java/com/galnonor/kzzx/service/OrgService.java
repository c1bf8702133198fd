/*
 * Declares an Org query returning OrgVO rows in a RecordSet, plus createCJM, which takes no
 * arguments and returns nothing.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.OrgCondition;
import com.galnonor.kzzx.vo.OrgVO;
import com.galnonor.persistence.sql.RecordSet;

public interface OrgService extends BaseEditService{
	public RecordSet<OrgVO> query(OrgCondition condition);
	/**
	 * 创建菜单权限
	 */
	public void createCJM();
}
