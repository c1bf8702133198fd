/*
 * Declares one query that filters Role records by a RoleCondition and returns RoleVO rows in a
 * RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.RoleCondition;
import com.galnonor.kzzx.vo.RoleVO;
import com.galnonor.persistence.sql.RecordSet;

public interface RoleService extends BaseEditService{
	public RecordSet<RoleVO> query(RoleCondition condition);

}
