/*
 * Manages Mkqx rows, each linking a mkid to a user or a role. saveByMkid first deletes the
 * existing rows for every collected mkid paired with every collected user and every collected
 * role, then inserts each row it was given through the inherited insert. The other methods pass
 * their ids straight to MkqxDao.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MkqxDao;
import com.galnonor.kzzx.persistent.Mkqx;
import com.galnonor.kzzx.service.MkqxService;
import com.galnonor.kzzx.vo.MkqxCondition;
import com.galnonor.kzzx.vo.MkqxVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("mkqxService")
@Transactional
public class MkqxServiceImpl extends BaseEditServiceImpl implements MkqxService {
	@Autowired
	private MkqxDao mkqxDao;

	@Override
	public void initService() {
		this.addMaster(new Mkqx());
	}
	@Override
	public RecordSet<MkqxVO> query(MkqxCondition condition) {
		return mkqxDao.query(condition);
	}
	@Override
	public void saveByMkid(List<MkqxVO> mkqlList) {
		HashMap userMap = new HashMap();
		HashMap roleMap = new HashMap();
		HashMap mkMap = new HashMap();
		for (MkqxVO mkqx: mkqlList) {
			// A role is collected only from rows that have no userid, so a row carrying both ids
			// counts as a user row.
			if (StringUtils.isNotEmpty(mkqx.getUserid()) && userMap.get(mkqx.getUserid()) == null) {
				userMap.put(mkqx.getUserid(),"");
			}
			if (StringUtils.isEmpty(mkqx.getUserid()) && StringUtils.isNotEmpty(mkqx.getRoleid())&& roleMap.get(mkqx.getRoleid()) == null) {
				roleMap.put(mkqx.getRoleid(),"");
			}
			if (mkMap.get(mkqx.getMkid()) == null) {
				mkMap.put(mkqx.getMkid(), "");
			}
		}
		// The deletes cover every mkid paired with every user and every role, not just the pairs
		// given. Example: rows (m1,u1), (m1,u2) and (m2, role r1) lead to six deletes (m1/u1,
		// m1/u2, m1/r1, m2/u1, m2/u2, m2/r1) and then three inserts. An empty list does nothing.
		Iterator mkiter = mkMap.entrySet().iterator();
		while (mkiter.hasNext()) {
			Map.Entry mkentry = (Map.Entry)mkiter.next();
			Iterator useriter = userMap.entrySet().iterator();
			while (useriter.hasNext()) {
				Map.Entry entry = (Map.Entry)useriter.next();
				Mkqx mkqx = new Mkqx();
				mkqx.setUserid(entry.getKey().toString());
				mkqx.setMkid(mkentry.getKey().toString());
				mkqxDao.deleteByEntity(mkqx);
			}
			Iterator roleiter = roleMap.entrySet().iterator();
			while (roleiter.hasNext()) {
				Map.Entry entry = (Map.Entry)roleiter.next();
				Mkqx mkqx = new Mkqx();
				mkqx.setRoleid(entry.getKey().toString());
				mkqx.setMkid(mkentry.getKey().toString());
				mkqxDao.deleteByEntity(mkqx);
			}
		}
		for (MkqxVO mkqx: mkqlList) {
			this.insert(mkqx);
		}
	}

	@Override
	public void saveUserRightDefaultByMkid(String mkid, String userid) {
		mkqxDao.saveUserRightDefaultByMkid(mkid, userid);
	}

	@Override
	public void saveRoleRightDefaultByMkid(String mkid, String roleid) {
		mkqxDao.saveRoleRightDefaultByMkid(mkid, roleid);
	}

	@Override
	public void deleteUserRightByUserid(String userid) {
		mkqxDao.deleteUserRightByUserid(userid);
	}

	@Override
	public void deleteRoleRightByRoleid(String roleid) {
		mkqxDao.deleteRoleRightByRoleid(roleid);
	}

	@Override
	public void copyUserRight(String sourceUserid, String targetUserid) {
		mkqxDao.copyUserRight(sourceUserid, targetUserid);
	}

	@Override
	public void copyRoleRight(String sourceRoleid, String targetRoleid) {
		mkqxDao.copyRoleRight(sourceRoleid, targetRoleid);
	}
}
