package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.FzsrCondition;
import com.galnonor.kzzx.vo.FzsrVO;
import com.galnonor.persistence.sql.RecordSet;

 /**
  * 府州双融接口服务
  * @see com.galnonor.kzzx.dao.FzsrDao
  */
public interface FzsrDao extends BaseDao {

    /**
	 * 查询    类
     * 参数：
	 *          --  查询参数，建议接口形式
	 * @return   类集合数据集
	 */
	public RecordSet<FzsrVO> query(FzsrCondition fzsrCon);

	/**
	 * 获取    类
	 * @return   类
     * 参数：
	 *          --  查询参数，建议接口形式
	 */
	public FzsrVO getFzsr(String code);
}
