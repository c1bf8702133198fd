/*
 * Declares Mkqx right handling: querying, saving MkqxVO lists, default rights per mkid for a user
 * or role, and deleting rights by user or role id.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.MkqxCondition;
import com.galnonor.kzzx.vo.MkqxVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface MkqxService extends BaseEditService{
	RecordSet<MkqxVO> query(MkqxCondition condition);
	void saveByMkid(List<MkqxVO> rights);
	void saveUserRightDefaultByMkid(String mkid, String userid);
	void saveRoleRightDefaultByMkid(String mkid, String roleid);
	void deleteUserRightByUserid(String userid);
	void deleteRoleRightByRoleid(String roleid);
	/**
	 * Source id comes first and target second; swapping them copies in the wrong direction.
	 */
	void copyUserRight(String sourceUserid, String targetUserid);
	void copyRoleRight(String sourceRoleid, String targetRoleid);

}
