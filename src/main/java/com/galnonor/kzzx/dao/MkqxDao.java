package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.MkqxCondition;
import com.galnonor.kzzx.vo.MkqxVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * Rights are handled for users and roles in parallel: save default, delete, list and copy. The
 * copy methods take two ids of the same kind, fuserid then tuserid, or froleid then troleid.
 */
public interface MkqxDao extends BaseDao {

	/**
	 * 查询模块权限
	 * 
	 * @param mkqxCon
	 * @return
	 */
	public RecordSet<MkqxVO> query(MkqxCondition mkqxCon);
	
	/**
	 * 保存默认权限到用户权限表中
	 * 
	 * @param mkid
	 * @param userid
	 */
	public void saveUserRightDefaultByMkid(String mkid, String userid);

	/**
	 * 保存默认权限到角色权限表中
	 * 
	 * @param mkid
	 * @param roleid
	 */
	public void saveRoleRightDefaultByMkid(String mkid, String roleid);

	/**
	 * 删除用户权限表中的权限记录
	 * 
	 * @param userid
	 */
	public void deleteUserRightByUserid(String userid);

	/**
	 * 删除角色权限表中的权限记录
	 * 
	 * @param roleid
	 */
	public void deleteRoleRightByRoleid(String roleid);
	
	/**
	 * 按角色读取可赋予的权限列表
	 * 
	 * @param roleid
	 * @return
	 */
	public List<MkqxVO> getMkqxListByRole(String roleid);
	
	/**
	 * 按用户读取可赋予的权限列表，范围是所属角色的权限集合
	 * 
	 * @param userid
	 * @return
	 */
	public List<MkqxVO> getMkqxListByUser(String userid);

	/**
	 * 复制用户权限，包括模块权限和管理权限
	 * 
	 * @param fuserid
	 * @param tuserid
	 */
	public void copyUserRight(String fuserid, String tuserid);
	
	/**
	 * 复制角色权限，包括模块权限和管理权限
	 * 
	 * @param froleid
	 * @param troleid
	 */
	public void copyRoleRight(String froleid, String troleid);
}
