/*
 * Data-access contract for modules: query with a YymkCondition returns a RecordSet of YymkVO,
 * while the no-argument query and queryChild return persistent Yymk entities as Lists, and
 * updateYymk writes a Yymk back.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.vo.YymkCondition;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface YymkDao extends BaseDao {

	/**
	 * 查询模块
	 * @param yymkCondition
	 * @return
	 */
    public RecordSet<YymkVO> query(YymkCondition yymkCondition);
    
    /**
     * 查询所有模块
     * 
     * @return
     */
    public List<Yymk> query();
    
    /**
     * 获取指定模块的下级模块集合
     * 
     * @param parentId
     * @return
     */
    public List<Yymk> queryChild(String parentId);

    /**
     * 更新模块
     * @param yymk
     */
	public void updateYymk(Yymk yymk);
}
