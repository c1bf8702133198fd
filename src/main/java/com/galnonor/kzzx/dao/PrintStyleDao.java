package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.PrintStyleCondition;
import com.galnonor.kzzx.vo.PrintStyleVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * queryValid and queryCommonValid each filter by a single mkid and return plain Lists, not
 * RecordSets.
 */
public interface PrintStyleDao extends BaseDao {

	/**
	 * 查询打印样式
	 * 
	 * @param printStyleCon
	 * @return
	 */
	public RecordSet<PrintStyleVO> query(PrintStyleCondition printStyleCon);

	/**
	 * 查询指定模块的有效创样式集合
	 * 
	 * @param mkid
	 * @return
	 */
	public List<PrintStyleVO> queryValid(String mkid);

	/**
	 * 查询指定模块的可同步创建的样式
	 * 
	 * @param mkid
	 * @return
	 */
	public List<PrintStyleVO> queryCommonValid(String mkid);
}
