/*
 * Maintains user-role links through UserRoleDao. It offers three write styles: replace all of a
 * role's users (saveUserRoleByRole, addUsers), replace a user's roles (userUpdate), and apply
 * per-row flags (saveUserRolesByUser). Each write that gets past its input checks ends with
 * dataLoaderInit.refresh(), so data loaded from these links is rebuilt after the change. Queries
 * pass their condition straight to the DAO.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.sql.GavelSql;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.UserRoleDao;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.service.UserRoleService;
import com.galnonor.kzzx.utils.DataLoaderInit;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.UserRoleVO;
import com.galnonor.kzzx.vo.UserToRole;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("userroleService")
@Transactional
public class UserRoleServiceImpl extends BaseEditServiceImpl implements UserRoleService {

	@Autowired
	private UserRoleDao userroleDao;

	@Autowired
	private DataLoaderInit dataLoaderInit;

	public void initService() {
		addMaster(new UserRole());
	}

	@Override
	public RecordSet<UserRoleVO> query(UserRoleCondition condition) {
		return userroleDao.query(condition);

	}

	@Override
	public RecordSet<UserRoleVO> queryUserByRole(UserRoleCondition condition) {
		return userroleDao.queryUserByRole(condition);

	}

	@Override
	public RecordSet<UserRoleVO> queryUserNotInRole(UserRoleCondition condition) {
		return userroleDao.queryUserNotInRole(condition);
	}

	@Override
	@Transactional
	public void saveUserRoleByRole(String roleid, List<UserRole> userRolesList) {
		// Every row gets the given roleid before the role's old links are deleted and the list is
		// batch-inserted. The role therefore ends up with exactly the listed users.
		for (UserRole userrole : userRolesList) {
			userrole.setRoleid(roleid);
		}
		userroleDao.deleteByRoleid(roleid);
		userroleDao.batchAdd(userRolesList);
		dataLoaderInit.refresh();
	}

	@Override
	public void deleteUserRole(String roleid, List<UserRole> userRolesList) {
		for (UserRole userrole : userRolesList) {
			// The roleid argument replaces whatever roleid each row carried, and each link is
			// deleted by its own deleteEntity call.
			userrole.setRoleid(roleid);
			GavelSql.deleteEntity(userrole);
		}
		dataLoaderInit.refresh();
	}

	@Override
	public void userUpdate(List<UserRole> userRoleList) {
		if (userRoleList == null || userRoleList.size() == 0) {
			return;
		}
		// The user whose links are cleared is taken from the first element only. Rows for other
		// users in the list are inserted without their old links being removed.
		userroleDao.deleteByUserid(userRoleList.get(0).getUserid());
		for (UserRole userrole : userRoleList) {
			userroleDao.insert(userrole);
		}
		dataLoaderInit.refresh();
	}

	@Override
	@Transactional
	public void saveUserRolesByUser(String userid, List<UserRole> userRoleList) {
		// A blank userid or an empty list returns before any write, so no refresh happens either.
		if (StringUtils.isEmpty(userid)) {
			return;
		}
		if (userRoleList == null || userRoleList.size() == 0) {
			return;
		}
		for (UserRole userRole : userRoleList) {
			userRole.setUserid(userid);
			if ("D".equals(userRole.getFlag())) {
				userroleDao.deleteByUserRole(userRole);
			} else if ("I".equals(userRole.getFlag())) {
				userroleDao.insert(userRole);
			}
		}
		dataLoaderInit.refresh();
	}

	@Override
	public void addUsers(UserToRole userToRole) {
		if (userToRole == null) {
			return;
		}
		if (StringUtils.isEmpty(userToRole.getRoleid())) {
			// A missing role id is rejected before anything is deleted.
			throw new RuntimeException("请选择一个角色!");
		}

		UserRole condition = new UserRole();
		condition.setRoleid(userToRole.getRoleid());
		// All current links of the role are read and batch-deleted before the new ones are
		// inserted. A null or empty userid array therefore leaves the role with no users.
		List<UserRole> userRoleList = userroleDao.queryListByEntity(condition);
		userroleDao.batchDelete(userRoleList);
		if (userToRole.getUserid() != null && userToRole.getUserid().length > 0) {
			for (String userid : userToRole.getUserid()) {
				UserRole userRole = new UserRole();
				userRole.setRoleid(userToRole.getRoleid());
				userRole.setUserid(userid);
				userroleDao.insert(userRole);
			}
		}
		dataLoaderInit.refresh();
	}

	@Override
	public RecordSet<UserRoleVO> queryRoleByUser(UserRoleCondition condition) {

		return userroleDao.queryRoleByUser(condition);

	}

	@Override
	public RecordSet<UserRoleVO> queryRoleNotInUser(UserRoleCondition condition) {
		return userroleDao.queryRoleNotInUser(condition);
	}

}
