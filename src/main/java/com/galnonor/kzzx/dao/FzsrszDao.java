package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.FzsrszCondition;
import com.galnonor.kzzx.vo.FzsrszVO;
import com.galnonor.persistence.sql.RecordSet;

 /**
  * 府州双融接口设置服务
  * @see com.galnonor.kzzx.dao.FzsrszDao
  */
public interface FzsrszDao extends BaseDao {

    /**
	 * 查询 双融设置    类
     * 参数：
	 *          --  查询参数，建议接口形式
	 * @return   双融设置 类集合数据集
	 */
	public RecordSet<FzsrszVO> query(FzsrszCondition fzsrszCon);
}
