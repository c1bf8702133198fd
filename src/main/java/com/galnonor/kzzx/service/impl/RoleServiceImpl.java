/*
 * Maintains Role records on top of BaseEditServiceImpl, with Role registered as the master entity
 * in initService. Its hooks keep the tybz flag and the tyrq date consistent. They refuse to delete
 * a role whose stored tybz is not Y, and after a save they put the role into the thread's return
 * data under "records".
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.RoleDao;
import com.galnonor.kzzx.persistent.Role;
import com.galnonor.kzzx.service.RoleService;
import com.galnonor.kzzx.vo.RoleCondition;
import com.galnonor.kzzx.vo.RoleVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("roleService")
@Transactional
public class RoleServiceImpl extends BaseEditServiceImpl implements RoleService {

	@Autowired
	private RoleDao roleDao;

	public void initService() {
		addMaster(new Role());
	}

	@Override
	public RecordSet<RoleVO> query(RoleCondition condition) {
		return roleDao.query(condition);
	}

	public void beforeInsert(BaseEntity entity) {
		Role role = (Role) entity;
		role.setTybz("N");
	}

	/**
	 * A tybz of N clears tyrq. A tybz of Y stamps today only when tyrq is empty, so an existing
	 * date survives later saves; any other value leaves tyrq unchanged.
	 */
	public void beforePost(BaseEntity entity) {
		Role role = (Role) entity;
		if ("N".equals(role.getTybz())) {
			role.setTyrq(null);
		} else if ("Y".equals(role.getTybz()) && role.getTyrq() == null) {
			role.setTyrq(DateUtils.getDate());
		}
	}

	public void beforeDelete(BaseEntity entity) {
		if (entity instanceof Role) {
			Role role = (Role) entity;
			Role condition = new Role();
			condition.setId(role.getId());
			// The row is re-read by id so the stored tybz decides, not the incoming one. If no row
			// is found, no exception is thrown.
			Role record = roleDao.queryByEntity(condition);
			if (record != null && !"Y".equals(record.getTybz())) {
				throw new RuntimeException(record.getRolename() + "角色启用中,不允许删除！");
			}
		}
	}

	public void afterPost(BaseEntity entity) {
		if (entity != null && entity instanceof Role) {
			ThreadContext.getReturnData().add("records", entity);
		}
	}

}
