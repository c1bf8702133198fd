/*
 * Reads and saves module rights and their operation values for users and roles. Each read method
 * fetches the module rights for one user or role, appends a synthetic root module, and attaches
 * every operation row whose mkid matches a module. Only the user edit view also works out each
 * operation's effective value from the user, role and default values. Each write or copy method
 * first deletes the target's existing rows, then writes new ones, then calls
 * dataLoaderInit.refresh(). The class-level @Transactional keeps the delete and the insert inside
 * one transaction.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.business.service.CommonService;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.MkqxDao;
import com.galnonor.kzzx.dao.YhqxDao;
import com.galnonor.kzzx.persistent.Mkqx;
import com.galnonor.kzzx.persistent.Role;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.kzzx.service.MkqxService;
import com.galnonor.kzzx.service.YhqxService;
import com.galnonor.kzzx.utils.DataLoaderInit;
import com.galnonor.kzzx.vo.MkqxVO;
import com.galnonor.kzzx.vo.YhqxVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("yhqxService")
@Transactional
public class YhqxServiceImpl extends BaseEditServiceImpl implements YhqxService {

	@Autowired
	private YhqxDao yhqxDao;

	@Autowired
	private MkqxDao mkqxDao;

	@Autowired
	private MkqxService mkqxService;
	@Autowired
	private CommonService commonService;
	@Autowired
	private DataLoaderInit dataLoaderInit;

	public void initService() {
		this.addMaster(new Yhqx());
	}

	/**
	 * A null DAO result becomes an empty list, so every caller gets at least the root node. The
	 * root is added last, with mkid "0" and fmkid " ".
	 */
	private List<YhqxVO> addRoot(List<YhqxVO> list) {
		if (list == null) {
			list = new ArrayList<YhqxVO>();
		}
		YhqxVO yhqx = new YhqxVO();
		yhqx.setFmkid(" ");
		yhqx.setMkid("0");
		String mkmc = commonService.getStringOptionValue("SYS001");
		// The root is named from option SYS001, or from the application name when that option is
		// empty.
		yhqx.setMkmc("".equalsIgnoreCase(mkmc) ? commonService.getApplicationName() : mkmc);
		yhqx.setFlid("C");
		list.add(yhqx);
		return list;
	}

	@Override
	public List<YhqxVO> getUserRight2Opertate(String userid) {
		// Nested loop: every operation row is checked against every module by case-insensitive
		// mkid, and each match is attached to that module's mkqxList.
		List<YhqxVO> yhqxList = addRoot(yhqxDao.getUserRight2Opertate(userid));
		List<MkqxVO> mkqxList = mkqxDao.getMkqxListByUser(userid);
		for (YhqxVO yhqx : yhqxList) {
			// 为权限增加相关的操作
			for (MkqxVO mkqx : mkqxList) {
				if (StringUtils.equalsIgnoreCase(yhqx.getMkid(), mkqx.getMkid())) {
					// 赋参数初值
					String roleValue = StringUtils.isNotEmpty(mkqx.getRoleRight()) ? mkqx.getRoleValue()
							: mkqx.getValue();
					String userValue = StringUtils.isNotEmpty(mkqx.getUserRight()) ? mkqx.getUserValue() : roleValue;
					// 当用户权限存在
					if (StringUtils.equalsIgnoreCase(yhqx.getUserRight(), "Y")) {
						// 当权限存在并且用户操作权限存在，展现用户的
						if (StringUtils.equalsIgnoreCase(mkqx.getUserRight(), "Y")) {
							mkqx.setValue(userValue);
						} else if (StringUtils.equalsIgnoreCase(mkqx.getRoleRight(), "Y")) {
							mkqx.setValue(roleValue);
						}
					} else if (StringUtils.equalsIgnoreCase(yhqx.getRoleRight(), "Y")
							&& StringUtils.equalsIgnoreCase(yhqx.getUserRight(), "N")) {
						// 当用户权限不存在，角色存在，用户操作权限不存在，展现角色的
						mkqx.setUserRight("N");
						mkqx.setRoleRight("Y");
						mkqx.setValue(roleValue);
					} else if (StringUtils.equalsIgnoreCase(yhqx.getRoleRight(), "N")
							&& StringUtils.equalsIgnoreCase(yhqx.getUserRight(), "N")) {
						// 当权限不存在，用户操作权限与角色不存在
						mkqx.setUserRight("N");
						mkqx.setRoleRight("N");
					}
					// The mkqx object itself is changed and attached, so later modules with the
					// same mkid receive the same instance.
					yhqx.getMkqxList().add(mkqx);
				}
			}
		}
		return yhqxList;
	}

	@Override
	public List<YhqxVO> getRoleRight2Opertate(String roleid) {
		List<YhqxVO> yhqxList = addRoot(yhqxDao.getRoleRight2Opertate(roleid));
		List<MkqxVO> mkqxList = mkqxDao.getMkqxListByRole(roleid);
		for (YhqxVO yhqx : yhqxList) {
			// 为权限增加相关的操作
			for (MkqxVO mkqx : mkqxList) {
				if (StringUtils.equalsIgnoreCase(yhqx.getMkid(), mkqx.getMkid())) {
					yhqx.getMkqxList().add(mkqx);
				}
			}
		}
		return yhqxList;
	}

	@Override
	public List<YhqxVO> getUserRight2View(String userid) {
		List<YhqxVO> yhqxList = addRoot(yhqxDao.getUserRight2View(userid));
		List<MkqxVO> mkqxList = mkqxDao.getMkqxListByUser(userid);
		for (YhqxVO yhqx : yhqxList) {
			// 为权限增加相关的操作
			for (MkqxVO mkqx : mkqxList) {
				if (StringUtils.equalsIgnoreCase(yhqx.getMkid(), mkqx.getMkid())) {
					yhqx.getMkqxList().add(mkqx);
				}
			}
		}
		return yhqxList;
	}

	@Override
	public List<YhqxVO> getRoleRight2View(String roleid) {
		List<YhqxVO> yhqxList = addRoot(yhqxDao.getRoleRight2View(roleid));
		List<MkqxVO> mkqxList = mkqxDao.getMkqxListByRole(roleid);
		for (YhqxVO yhqx : yhqxList) {
			// 为权限增加相关的操作
			for (MkqxVO mkqx : mkqxList) {
				if (StringUtils.equalsIgnoreCase(yhqx.getMkid(), mkqx.getMkid())) {
					yhqx.getMkqxList().add(mkqx);
				}
			}
		}
		return yhqxList;
	}

	@Override
	public void insertUserRight(String userid, List<YhqxVO> yhqxList) {
		// With no userid the method only sets a message and returns before any delete, so nothing
		// changes.
		if (StringUtils.isEmpty(userid)) {
			setReturnMessage("必须指定用户！");
			return;
		}
		// 删除用户权限信息
		yhqxDao.deleteUserRight(userid);
		// 删除用户模块权限句柄信息
		mkqxService.deleteUserRightByUserid(userid);

		List<Yhqx> yhqxes = new ArrayList<>();
		List<Mkqx> mkqxes = new ArrayList<>();
		for (YhqxVO yhqxvo : yhqxList) {
			Yhqx yhqx = new Yhqx();
			yhqxes.add(yhqx);
			yhqx.setUserid(userid);
			yhqx.setMkid(yhqxvo.getMkid());
			// A roleid of " " marks these rows as belonging to a user rather than a role.
			yhqx.setRoleid(" ");
			// 组装用户模块权限句柄信息
			for (MkqxVO mkqxvo : yhqxvo.getMkqxList()) {
				Mkqx mkqx = new Mkqx();
				mkqxes.add(mkqx);
				// The operation's mkid comes from the operation VO, not from the enclosing module
				// VO.
				mkqx.setMkid(mkqxvo.getMkid());
				mkqx.setCzid(mkqxvo.getCzid());
				mkqx.setUserid(userid);
				mkqx.setRoleid(" ");
				mkqx.setValue(mkqxvo.getValue());
			}
		}
		yhqxDao.batchAdd(mkqxes);
		yhqxDao.batchAdd(yhqxes);
		// Refreshes only after both batch inserts, so the reload sees the new rows.
		dataLoaderInit.refresh();
	}

	@Override
	public void insertRoleRight(String roleid, List<YhqxVO> yhqxList) {
		if (StringUtils.isEmpty(roleid)) {
			setReturnMessage("必须指定角色！");
			return;
		}
		// 删除角色权限信息
		yhqxDao.deleteRoleRight(roleid);
		// 删除角色模块权限句柄信息
		mkqxService.deleteRoleRightByRoleid(roleid);

		List<Yhqx> yhqxes = new ArrayList<>();
		List<Mkqx> mkqxes = new ArrayList<>();
		for (YhqxVO yhqxvo : yhqxList) {
			Yhqx yhqx = new Yhqx();
			yhqxes.add(yhqx);
			yhqx.setUserid(" ");
			yhqx.setMkid(yhqxvo.getMkid());
			// Mirror of insertUserRight: userid is " " and roleid is set.
			yhqx.setRoleid(roleid);
			// 组装角色模块权限句柄信息
			for (MkqxVO mkqxvo : yhqxvo.getMkqxList()) {
				Mkqx mkqx = new Mkqx();
				mkqxes.add(mkqx);
				mkqx.setMkid(mkqxvo.getMkid());
				mkqx.setCzid(mkqxvo.getCzid());
				mkqx.setUserid(" ");
				mkqx.setRoleid(roleid);
				mkqx.setValue(mkqxvo.getValue());
			}
		}
		yhqxDao.batchAdd(mkqxes);
		yhqxDao.batchAdd(yhqxes);
		dataLoaderInit.refresh();
	}

	@Override
	public void copyUserRight(String sourceUserid, String targetUserid) {
		if (StringUtils.isEmpty(sourceUserid)) {
			setReturnMessage("必须指定权限来源用户！");
			return;
		}
		if (StringUtils.isEmpty(targetUserid)) {
			setReturnMessage("必须指定需要复制到目标用户！");
			return;
		}
		// Only the target is checked for existence and for tybz "Y". The source is used as given.
		User param = new User();
		param.setUserid(targetUserid);
		User user = yhqxDao.queryByEntity(param);
		if (user == null) {
			setReturnMessage("目标用户不存在！");
			return;
		}
		if ("Y".equals(user.getTybz())) {
			setReturnMessage("目标用户已停用，不允许复制权限！");
			return;
		}
		// Delete before copy, for both module rights and operation rights, so the target ends up
		// with exactly the source's rows.
		yhqxDao.deleteUserRight(targetUserid);
		yhqxDao.copyUserRight(sourceUserid, targetUserid);

		mkqxService.deleteUserRightByUserid(targetUserid);
		mkqxService.copyUserRight(sourceUserid, targetUserid);
		dataLoaderInit.refresh();
	}

	@Override
	public void copyRoleRight(String sourceRoleid, String targetRoleid) {
		if (StringUtils.isEmpty(sourceRoleid)) {
			setReturnMessage("必须指定权限来源用户！");
			return;
		}
		if (StringUtils.isEmpty(targetRoleid)) {
			setReturnMessage("必须指定需要复制到目标用户！");
			return;
		}
		Role param = new Role();
		param.setRoleid(targetRoleid);
		// The role is looked up through yhqxDao.queryByEntity, and a tybz of "Y" blocks the copy
		// just as it does for users.
		Role role = yhqxDao.queryByEntity(param);
		if (role == null) {
			setReturnMessage("目标角色不存在！");
			return;
		}
		if ("Y".equals(role.getTybz())) {
			setReturnMessage("目标角色已停用，不允许复制权限！");
			return;
		}
		yhqxDao.deleteRoleRight(targetRoleid);
		yhqxDao.copyRoleRight(sourceRoleid, targetRoleid);

		mkqxService.deleteRoleRightByRoleid(targetRoleid);
		mkqxService.copyRoleRight(sourceRoleid, targetRoleid);
		dataLoaderInit.refresh();
	}

	@Override
	public List<Yhqx> getRightListByUser(String userid) {
		User param = new User();
		// The superuser check uses the logged-in user from UserInfoUtil, while the userid argument
		// only selects whose rights are listed for a non-superuser.
		param.setUserid(UserInfoUtil.getUserId());
		User user = yhqxDao.queryByEntity(param);
		if (user == null) {
			return new ArrayList<Yhqx>();
		}
		// A superuser value of "Y" or "D", in any case, returns the full list from
		// getSuperUserRightList.
		boolean bsuperUser = "Y".equalsIgnoreCase(user.getSuperuser()) || "D".equalsIgnoreCase(user.getSuperuser());
		if (!bsuperUser) {
			return yhqxDao.getRightListByUser(userid);
		} else {
			return yhqxDao.getSuperUserRightList();
		}
	}

}
