/*
 * Data-access contract for the user-role link, read from both sides through a UserRoleCondition:
 * users by role, roles by user, and the complement of each. Deletions come in three forms: by user
 * id, by role id, or by one UserRole entity.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.model.UserRoleEntity;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.UserRoleVO;
import com.galnonor.persistence.sql.RecordSet;

public interface UserRoleDao extends BaseDao {

	/**
	 * 查询用户角色关系
	 * 
	 * @param userRoleCon
	 * @return
	 */
	public RecordSet<UserRoleVO> query(UserRoleCondition userRoleCon);

	/**
	 * 查询指定角色关系下的用户
	 * 
	 * @param userRoleCon
	 * @return
	 */
	public RecordSet<UserRoleVO> queryUserByRole(UserRoleCondition userRoleCon);
	
	/**
	 * 查询未加入指定角色的用户
	 * 
	 * @param userCon
	 * @return
	 */
	public RecordSet<UserRoleVO> queryUserNotInRole(UserRoleCondition userCon);
	
	/**
	 * Counterpart of queryUserByRole, taking the same condition type and returning UserRoleVO
	 * rows.
	 */
	public RecordSet<UserRoleVO> queryRoleByUser(UserRoleCondition roleCon);
	
	/**
	 * 查询未加入指定用户的角色
	 * 
	 * @param roleCon
	 * @return
	 */
	public RecordSet<UserRoleVO> queryRoleNotInUser(UserRoleCondition roleCon);
	
	/**
	 * 删除用户时，级联删除用户角色关系
	 * 
	 * @param userid
	 */
	public void deleteByUserid(String userid);

	/**
	 * 按实体删除
	 * @param userRole
	 */
	public void deleteByUserRole(UserRole userRole);

	/**
	 * 删除角色时，级联删除角色用户关系
	 * @param roleId
	 */
	public void deleteByRoleid(String roleId);

	/**
	 * These two return UserRoleEntity from the model package instead of UserRoleVO, though they
	 * take the same UserRoleCondition.
	 */
	public RecordSet<UserRoleEntity> queryrolelist(UserRoleCondition userRoleCon);
	public RecordSet<UserRoleEntity> queryuserlist(UserRoleCondition userRoleCon);
	
}
