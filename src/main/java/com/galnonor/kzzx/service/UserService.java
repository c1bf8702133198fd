/*
 * Declares a UserVO query, a password change that takes the old and new password, a reset needing
 * only the user id, and getCopyYHQXUser, a second condition-based UserVO query.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.UserCondition;
import com.galnonor.kzzx.vo.UserVO;
import com.galnonor.persistence.sql.RecordSet;

public interface UserService extends BaseEditService{
	RecordSet<UserVO> query(UserCondition condition);
	/**
	 * 修改密码
	 * @param userid
	 * @param oldPassword
	 * @param newPassword
	 */
	public void updatePassword(String userid,String oldPassword,String newPassword);

	public void resetPassword(String userid);
	
	public RecordSet<UserVO> getCopyYHQXUser(UserCondition condition);
}
