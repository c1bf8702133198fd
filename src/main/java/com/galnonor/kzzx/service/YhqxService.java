/*
 * Declares Yhqx rights handling, each in a user and a role form: rights to operate, rights to
 * view, inserting a YhqxVO list under an id, and copying between ids, plus a per-user Yhqx list.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.kzzx.vo.YhqxVO;

import java.util.List;

public interface YhqxService extends BaseEditService{
	public List<YhqxVO> getUserRight2Opertate(String userid);
	public List<YhqxVO> getRoleRight2Opertate(String roleid);
	public List<YhqxVO> getUserRight2View(String userid);
	public List<YhqxVO> getRoleRight2View(String roleId);
	/**
	 * Insert methods take the owner id first and the rights list second.
	 */
	public void insertUserRight(final String userid,List<YhqxVO> rights);
	public void insertRoleRight(final String roleid,List<YhqxVO> rights);
	/**
	 * The copy methods take the source id first and the target second.
	 */
	public void copyUserRight(final String sourceUserid,String targetUserid);
	public void copyRoleRight(final String sourceRoleid,String targetRoleid);
	/**
	 * 查询人员权限
	 * @param userid
	 * @return
	 */
	public List<Yhqx> getRightListByUser(final String userid);
}
