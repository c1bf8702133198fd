package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.GridsetCondition;
import com.galnonor.kzzx.vo.GridsetVO;
import com.galnonor.persistence.sql.RecordSet;

 /**
  * Grid配置服务
  * @see com.galnonor.kzzx.dao.GridsetDao
  */
public interface GridsetDao extends BaseDao {

    /**
	 * 查询Grid配置类
     * 参数：
	 *          --  查询参数，建议接口形式
	 * @return   Grid配置类集合数据集
	 */
	public RecordSet<GridsetVO> query(GridsetCondition gridsetCon);
}
