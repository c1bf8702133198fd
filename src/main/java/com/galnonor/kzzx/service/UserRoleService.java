package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.UserRoleVO;
import com.galnonor.kzzx.vo.UserToRole;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * Membership can be edited from either side: by role (saveUserRoleByRole, deleteUserRole,
 * addUsers) or by user (userUpdate, saveUserRolesByUser). The in-role and not-in-role queries come
 * in pairs, and all of them share one UserRoleCondition.
 */
public interface UserRoleService extends BaseEditService{
	public RecordSet<UserRoleVO> query(UserRoleCondition condition);
	/**
	 * 根据roleid获取已选用户
	 * @param condition
	 * @return
	 */
	public RecordSet<UserRoleVO> queryUserByRole(UserRoleCondition condition);
	/**
	 * 根据roleid获取未选用户
	 * @param condition
	 * @return
	 */
	public RecordSet<UserRoleVO> queryUserNotInRole(UserRoleCondition condition);
	/**
	 * 根据userid获取角色
	 * @param condition
	 * @return
	 */
	public RecordSet<UserRoleVO> queryRoleByUser(UserRoleCondition condition);
	/**
	 * 根据userid获取未选角色
	 * @param condition
	 * @return
	 */
	public RecordSet<UserRoleVO> queryRoleNotInUser(UserRoleCondition condition);
	/**
	 * 根据roleid保存用户角色关系
	 * @param roleid
	 * @param users
	 */
	public void saveUserRoleByRole(String roleid,List<UserRole> users);
	/**
	 * 根据roleid删除用户角色关系
	 * @param roleid
	 * @param users
	 */
	public void deleteUserRole(String roleid,List<UserRole> users);
	/**
	 * 根据userid保存用户角色关系
	 * @param roles
	 */
	public void userUpdate(List<UserRole> roles);
	/**
	 * 为角色批量添加用户
	 * @param userToRole
	 */
	public void addUsers(UserToRole userToRole);
	/**
	 * 为用户批量分配角色
	 * @param userid
	 * @param roles
	 */
	public void saveUserRolesByUser(String userid, List<UserRole> roles);
}
