package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.Bm;
import com.galnonor.kzzx.vo.BmCondition;
import com.galnonor.kzzx.vo.BmVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * query and queryForCx return RecordSet of BmVO; queryRoot and queryAllSub return plain lists, and
 * queryAllSub gives Bm entities rather than VOs.
 */
public interface BmService extends BaseEditService{
	/**
	 * 查询单位部门列表
	 * @param condition
	 * @return
	 */
	public RecordSet<BmVO> query(BmCondition condition);
	
	/**
	 * 树条件查询部门列表
	 * @param condition
	 * @return
	 */
	public RecordSet<BmVO> queryForCx(BmCondition condition);
	/**
	 * 查询部门列表，根目录
	 * @param condition
	 * @return
	 */
	public List<BmVO> queryRoot(BmCondition condition);
    /**
     * 查询所有子部门列表
     * @param id
     * @return
     */
    public List<Bm> queryAllSub(final String id);
	
}
