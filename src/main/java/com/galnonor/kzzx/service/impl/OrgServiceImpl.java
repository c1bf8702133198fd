/*
 * Gives each Org a hierarchical level code in cjm and saves every org. createCJM indexes all orgs
 * by bmid and gives each top-level org a two-digit code, and updateTreeCJM then gives each child
 * its parent's code plus its own two-digit counter, recursively. afterPost adds a posted Org to
 * the thread's return data under "records".
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.OrgDao;
import com.galnonor.kzzx.persistent.Org;
import com.galnonor.kzzx.service.OrgService;
import com.galnonor.kzzx.vo.OrgCondition;
import com.galnonor.kzzx.vo.OrgVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("orgService")
@Transactional
public class OrgServiceImpl extends BaseEditServiceImpl implements OrgService {
	@Autowired
	private OrgDao orgDao;

	@Override
	public void initService() {
		this.addMaster(new Org());
	}

	public void afterPost(BaseEntity entity) {
		if (entity != null && entity instanceof Org) {
			ThreadContext.getReturnData().add("records",entity);
		}
	}
	@Override
	public RecordSet<OrgVO> query(OrgCondition condition) {
		return orgDao.query(condition);
	}

	@Override
	public void createCJM() {
        List<Org> orgList = orgDao.queryListByEntity(new Org());
        if (orgList == null || orgList.size() == 0) {
            return ;//目前无机构数据无需作为
        }
        Map<String,Org> tree = new HashMap<String,Org>();
        for (Org org : orgList) {
        	tree.put(org.getBmid(),org);
        }
		int index = 1;
        for (Org org : orgList) {
        	String pZzid = org.getPid();
        	// An org is top-level when its pid is null, empty or not the bmid of a loaded org.
        	// Top-level codes follow the list order: "01", "02" and so on.
        	if (pZzid == null || "".equalsIgnoreCase(pZzid)
					|| !tree.containsKey(pZzid)) {

        		org.setCjm(String.format("%02d", index ++)); //顶层处理
        		updateTreeCJM(org, tree);
			}
		}
        //前面已经更新了map
        for (Org org : orgList) {
        	// Every org is updated, including any in a pid cycle that no root reaches; those keep
        	// their old cjm.
        	orgDao.update(org);
		}
	}

	private void updateTreeCJM(Org parentOrg, Map<String, Org> tree) {
		if (parentOrg == null || tree == null || tree.size() == 0) {
			return;
		}
		String cjmPrefix = parentOrg.getCjm() == null ? "" : parentOrg.getCjm();
		String parentZzid = parentOrg.getBmid() == null ? "" : parentOrg.getBmid();
		int index = 1;
		// Children are numbered in HashMap value order, which is not the list order. Example:
		// parent "01" gives children "0101" and "0102". From the 100th child on, %02d gives three
		// digits, such as "01100". When two orgs share a bmid, only the later one stays in the map
		// and is numbered here.
		for (Org org : tree.values()) {
			if (parentZzid.equalsIgnoreCase(org.getPid())) {
				org.setCjm(cjmPrefix + String.format("%02d", index ++));
				updateTreeCJM(org, tree);
			}
		}
	}
}
