/*
 * Data-access contract for module buttons: query reads them as a RecordSet of MkczVO through an
 * MkczCondition, and deleteNotExistsMkcz removes rows using a list of SqlMap.Param values.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.MkczCondition;
import com.galnonor.kzzx.vo.MkczVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;

import java.util.List;

public interface MkczDao extends BaseDao {

	/**
	 * 查询按钮信息
	 * 
	 * @param mkczCon
	 * @return
	 */
	public RecordSet<MkczVO> query(MkczCondition mkczCon);
	
	/**
	 * 删除二次开发已不存在的按钮
	 * 
	 * @param parms
	 */
	public void deleteNotExistsMkcz(List<SqlMap.Param> parms);
}
