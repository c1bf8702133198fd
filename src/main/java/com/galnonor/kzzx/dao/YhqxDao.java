package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.kzzx.vo.YhqxVO;

import java.util.List;

/**
 * Each lookup has a user form and a role form, split into operate and view variants.
 * getRightListByUser and getSuperUserRightList return Yhqx entities, not YhqxVO.
 */
public interface YhqxDao extends BaseDao {

	/**
	 * 获取用户对可操作界面的权限
	 * 
	 * @param userid
	 * @return
	 */
	public List<YhqxVO> getUserRight2Opertate(String userid);
	
	/**
	 * 获取角色对可操作界面的权限
	 * 
	 * @param roleid
	 * @return
	 */
	public List<YhqxVO> getRoleRight2Opertate(String roleid);

	/**
	 * 获取用户对可查看界面的权限
	 * 
	 * @param userid
	 * @return
	 */
	public List<YhqxVO> getUserRight2View(String userid);
	
	/**
	 * 获取角色对可查看界面的权限
	 * 
	 * @param roleid
	 * @return
	 */
	public List<YhqxVO> getRoleRight2View(String roleid);

	/**
	 * 删除用户权限
	 * 
	 * @param userid
	 */
	public void deleteUserRight(String userid);
	
	/**
	 * 删除角色权限
	 * 
	 * @param roleid
	 */
	public void deleteRoleRight(String roleid);

	/**
	 * 拷贝用户权限
	 * 
	 * @param fuserid
	 * @param tuserid
	 */
	public void copyUserRight(String fuserid, String tuserid);
	
	/**
	 * 拷贝角色的权限
	 * 
	 * @param froleid
	 * @param troleid
	 */
	public void copyRoleRight(String froleid, String troleid);

	/**
	 * 查询用户权限列表
	 * @param userid
	 * @return
	 */
	public List<Yhqx> getRightListByUser(String userid);
	
	/**
	 * 获取超级用户权限集合
	 * 
	 * @return
	 */
	public List<Yhqx> getSuperUserRightList();
}
