package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.XtcsszCondition;
import com.galnonor.kzzx.vo.XtcsszVO;
import com.galnonor.persistence.sql.RecordSet;

/**
 * queryYHCS, queryJSCS and queryXTCS each return one parameter type. query and queryAll take the
 * same condition. resetCs is the only write.
 */
public interface XtcsszDao extends BaseDao {

	/**
	 * 获取系统参数设置集合
	 * 
	 * @param xtcsrsCon
	 *            查询条件
	 * @return 系统参数设置集合
	 */
	public RecordSet<XtcsszVO> query(XtcsszCondition xtcsrsCon);
	
	/**
	 * 获取用户参数类型的系统参数设置集合
	 * 
	 * @param xtcsrsCon
	 *            查询条件
	 * @return 用户参数类型的系统参数设置集合
	 */
	public RecordSet<XtcsszVO> queryYHCS(XtcsszCondition xtcsrsCon);

	/**
	 * 获取角色参数类型的系统参数设置集合
	 * 
	 * @param xtcsrsCon
	 *            查询条件
	 * @return 角色参数类型的系统参数设置集合
	 */
	public RecordSet<XtcsszVO> queryJSCS(XtcsszCondition xtcsrsCon);

	/**
	 * 获取系统参数类型的系统参数设置集合
	 * 
	 * @param xtcsrsCon
	 *            查询条件
	 * @return 系统参数类型的系统参数设置集合
	 */
	public RecordSet<XtcsszVO> queryXTCS(XtcsszCondition xtcsrsCon);
	
	/**
	 * 恢复默认设置
	 * 
	 * @param xtcsszCon
	 */
	public void resetCs(XtcsszCondition xtcsszCon);
	
	/**
	 * 获取全部系统参数设置集合
	 * 
	 * @param xtcsrsCon
	 *            查询条件
	 * @return 全部系统参数设置集合
	 */
	public RecordSet<XtcsszVO> queryAll(XtcsszCondition xtcsrsCon);
}
