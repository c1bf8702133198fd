package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.Org;
import com.galnonor.kzzx.vo.OrgCondition;
import com.galnonor.kzzx.vo.OrgVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface OrgDao extends BaseDao {
	/**
	 * 查询机构
	 *
	 * @param orgCon
	 * @return
	 */
	public RecordSet<OrgVO> query(OrgCondition orgCon);
	
	/**
	 * Takes the same condition and returns the same row type as query.
	 */
	public RecordSet<OrgVO> fzrQuery(OrgCondition orgCon);
	
	/**
	 * Returns persistent Org entities, not OrgVO rows, for the pids array.
	 */
	public List<Org> queryIterator(String[] pids);
}
