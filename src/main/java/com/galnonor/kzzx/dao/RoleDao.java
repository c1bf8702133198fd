package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.Role;
import com.galnonor.kzzx.vo.RoleCondition;
import com.galnonor.kzzx.vo.RoleVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * queryValid returns persistent Role entities. query, getCopyYHQXRole and queryNotIn return RoleVO
 * rows in a RecordSet.
 */
public interface RoleDao extends BaseDao {

	/**
	 * 查询角色
	 * 
	 * @param roleCondition
	 * @return
	 */
	public RecordSet<RoleVO> query(RoleCondition roleCondition);
	
	/**
	 * 获取可用角色集合
	 * 
	 * @param keyword
	 *            查询关键字
	 * @return 可用角色集合
	 */
	public List<Role> queryValid(String keyword);

	/**
	 * 查询可拷贝权限的角色信息
	 * @param roleCondition
	 * @return
	 */
	public RecordSet<RoleVO> getCopyYHQXRole(RoleCondition roleCondition);
	
	/**
	 * 查询未加入指定角色
	 * 
	 * @param roleCon
	 * @return
	 */
	public RecordSet<RoleVO> queryNotIn(RoleCondition roleCon);
}
