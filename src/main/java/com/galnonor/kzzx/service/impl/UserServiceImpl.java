/*
 * Maintains User records on top of BaseEditServiceImpl, with User as the master entity. On insert,
 * a user gets a random password, stored only as PasswordDesign.passwordMD5 of userid and password.
 * The plain value goes back once under "password". On save, userid is upper-cased and zjm is
 * filled from the username. On delete, users whose tybz is not Y are refused, and otherwise their
 * Yhqx and UserRole rows are removed. After each save the user goes into the return data and
 * dataLoaderInit is refreshed.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.tree.Tree;
import com.galnonor.common.tree.TreeBuilder;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.PasswordDesign;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.UserDao;
import com.galnonor.kzzx.persistent.Bm;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.kzzx.service.UserService;
import com.galnonor.kzzx.utils.DataLoaderInit;
import com.galnonor.kzzx.vo.UserCondition;
import com.galnonor.kzzx.vo.UserVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("userService")
@Transactional
public class UserServiceImpl extends BaseEditServiceImpl implements UserService {

	@Autowired
	private UserDao userDao;
	@Autowired
	private DataLoaderInit dataLoaderInit;

	public void initService() {
		addMaster(User.class);
	}

	/**
	 * Email is checked before phone, so only the first failing field's message is set with the
	 * false result.
	 */
	public boolean postValid(BaseEntity entity) {
		User user = (User) entity;
		if (!StringUtils.isEMail(user.getEmail())) {
			setReturnMessage("邮箱格式不正确，请重新输入！");
			return false;
		}
		if (!StringUtils.isPhone(user.getPhone())) {
			setReturnMessage("手机号码格式不正确，请重新输入！");
			return false;
		}
		return true;
	}

	public void beforeInsert(BaseEntity entity) {
		User user = (User) entity;
		String password = PasswordDesign.randomPassword();
		user.setPassword(PasswordDesign.passwordMD5(user.getUserid(), password));
		addReturnData("password", password);
		// An empty or null superuser becomes N, while tybz is set to N whatever was sent.
		if (!StringUtils.isNotEmpty(user.getSuperuser())) {
			user.setSuperuser("N");
		}
		user.setTybz("N");
		checkValue(user);
	}

	public void afterPost(BaseEntity entity) {
		if (entity != null && entity instanceof User) {
			ThreadContext.getReturnData().add("records", entity);
		}
		dataLoaderInit.refresh();
	}

	private void checkValue(User user) {
		// Every user is loaded with an empty condition, and userids are compared with equals. A
		// blank incoming userid skips the comparison entirely.
		RecordSet<UserVO> userVORecordSet = userDao.query(new UserCondition());
		if (userVORecordSet != null) {
			if (userVORecordSet.getRecords() != null && userVORecordSet.getRecords().size() > 0) {
				for (UserVO userVO : userVORecordSet.getRecords()) {
					if (StringUtils.isNotEmpty(user.getUserid())) {
						if (userVO.getUserid().equals(user.getUserid())) {
							throw new RuntimeException("用户编码不能相同!");
						}
					}
				}
			}
		}
	}

	/**
	 * tybz N clears tyrq, and Y sets today only when tyrq is empty, so the first date is kept.
	 */
	public void beforePost(BaseEntity entity) {
		User user = (User) entity;
		if ("N".equals(user.getTybz())) {
			user.setTyrq(null);
		} else if ("Y".equals(user.getTybz()) && user.getTyrq() == null) {
			user.setTyrq(DateUtils.getDate());
		}
		// Both values are recomputed on every save, so edits to userid or username stay in step.
		user.setUserid(StringUtils.upperCase(user.getUserid()));
		user.setZjm(StringUtils.getFirstSpell(user.getUsername()));
	}

	public void beforeDelete(BaseEntity entity) {
		if (entity instanceof User) {
			User user = (User) entity;
			User condition = new User();
			condition.setId(user.getId());
			// The stored row, read by id, decides. The Yhqx and UserRole rows are removed by the
			// incoming entity's userid, not by the stored row's.
			User record = userDao.queryByEntity(condition);
			if (record != null) {
				if (!"Y".equals(record.getTybz())) {
					throw new RuntimeException(record.getUsername() + "用户启用中,不允许删除！");
				} else {
					Yhqx yhqx = new Yhqx();
					yhqx.setUserid(user.getUserid());
					userDao.deleteByEntity(yhqx);
					UserRole userRole = new UserRole();
					userRole.setUserid(user.getUserid());
					userDao.deleteByEntity(userRole);
				}
			}
		}
	}

	@Override
	public RecordSet<UserVO> query(UserCondition condition) {
		if (StringUtils.isNotEmpty(condition.getBmid())) {
			String bmid = condition.getBmid();
			// All Bm rows are built into a tree keyed by id and pid. The subtree whose root id
			// matches bmid, ignoring case, supplies the ids to filter on, so users under
			// descendant Bm rows match too. The HashSet drops duplicate ids.
			Tree<Bm> bmTree = TreeBuilder.build(userDao.queryListByEntity(new Bm()), item -> item.getId(),
					item -> item.getPid());
			List<Bm> bms = bmTree.subTree(item -> bmid
					.equalsIgnoreCase(item.getId())).getObjects();
			Set<String> bmArray = new HashSet<>();
			for (Bm bm : bms) {
				bmArray.add(bm.getId());
			}
			condition.setBmArray(bmArray.toArray(new String[bmArray.size()]));
		}
		return userDao.query(condition);
	}

	@Override
	public void updatePassword(String userId, String oldPassword, String newPassword) {
		User param = new User();
		param.setUserid(userId);
		User user = userDao.queryByEntity(param);
		// The old password is checked by hashing it with the stored userid and comparing the
		// result with the stored hash. A missing user or a mismatch sets success to false and a
		// message instead of throwing.
		if (user != null &&
				user.getPassword().equals(PasswordDesign.passwordMD5(user.getUserid(), oldPassword))) {
			user.setPassword(PasswordDesign.passwordMD5(user.getUserid(), newPassword));
			userDao.update(user);
		} else {
			ThreadContext.getReturnData().setSuccess(false);
			setReturnMessage("原密码不正确！");
		}
	}

	@Override
	public void resetPassword(String userid) {
		User param = new User();
		param.setUserid(userid);
		User user = userDao.queryByEntity(param);
		if (user != null) {
			// This uses the same hashing as beforeInsert, and the new plain password reaches the
			// caller only through the return data.
			String password = PasswordDesign.randomPassword();
			user.setPassword(PasswordDesign.passwordMD5(user.getUserid(), password));
			userDao.update(user);
			addReturnData("password", password);
		} else {
			ThreadContext.getReturnData().setSuccess(false);
			setReturnMessage("原密码不正确！");
		}
	}

	@Override
	public RecordSet<UserVO> getCopyYHQXUser(UserCondition condition) {
		return userDao.getCopyYHQXUser(condition);
	}

}
