package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.BmCondition;
import com.galnonor.kzzx.vo.BmVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * Bm lookups; queryRoot returns a plain List, while query and queryForCx return a RecordSet.
 */
public interface BmDao extends BaseDao {
	/**
	 * 查询部门信息
	 *
	 * @param bmCon
	 * @return
	 */
	public RecordSet<BmVO> query(BmCondition bmCon);

    /**
     * 查询部门树，组根据该树形成部门树
     * @param bmCon
     * @return
     */
    public List<BmVO> queryRoot(BmCondition bmCon);

    /**
     * 查询部门信息
     * @param bmCon
     * @return
     */
    public RecordSet<BmVO> queryForCx(BmCondition bmCon);

}
