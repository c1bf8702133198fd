package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.vo.UserCondition;
import com.galnonor.kzzx.vo.UserVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * queryByCondition returns a single User for a field and value pair. queryValidUserCount returns
 * an int, and queryValidByUserIds takes an array of ids.
 */
public interface UserDao extends BaseDao {

	/**
	 * 查询用户
	 * 
	 * @param userCondition
	 * @return
	 */
	public RecordSet<UserVO> query(UserCondition userCondition);
	
	/**
	 * 查询用户
	 * 
	 * @param userCondition
	 * @return
	 */
	public RecordSet<UserVO> getUser(UserCondition userCondition);

	/**
	 * 查询可拷贝权限的用户信息
	 * @param userCondition
	 * @return
	 */
	public RecordSet<UserVO> getCopyYHQXUser(UserCondition userCondition);
	
	/**
	 * 查询可查看用户信息
	 * @return
	 */
	public List<User> getUserLookList();
	
	/**
	 * 获取可用用户集合
	 * @param keyword
	 *            查询关键字
	 * @return 可用用户集合
	 */
	public List<User> queryValid(String keyword);
	
	/**
	 * Takes the same UserCondition as query and returns UserVO rows.
	 */
	public RecordSet<UserVO> fzrQuery(UserCondition userCondition);
	
	/**
	 * Takes the same UserCondition as query and returns UserVO rows.
	 */
	public RecordSet<UserVO> queryBytybz(UserCondition userCondition);
	
	/**
	 * 按指定的用户身份查询查询有效的用户集合
	 * 
	 * @param userids
	 * @return
	 */
	public List<User> queryValidByUserIds(String[] userids);

	/**
	 * 按字段和对应值查询用户信息
	 * @param field
	 * @param value
	 * @return
	 */
	public User queryByCondition(String field, Object value);

	/**
	 * 绑定微信号
	 * @param userId
	 * @param wxId
	 */
	public void bindingWX(String userId, String wxId);

	/**
	 * 查询未加入指定角色的用户
	 * @param userCon
	 * @return
	 */
	public RecordSet<UserVO> queryNotIn(UserCondition userCon);

	/**
	 * 查询有效用户数量
	 * @return
	 */
	public int queryValidUserCount();
}
