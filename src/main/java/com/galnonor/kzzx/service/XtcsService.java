package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.Xtcssz;
import com.galnonor.kzzx.utils.Param;
import com.galnonor.kzzx.vo.XtcsTreeListVO;
import com.galnonor.kzzx.vo.XtcsszCondition;
import com.galnonor.kzzx.vo.XtcsszVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;
import java.util.Map;

/**
 * Parameters are queried at system, role and user level (queryXTCS, queryJSCS, queryYHCS).
 * getXtcsTreeList and xtcstypes take a search keyword.
 */
public interface XtcsService extends BaseEditService{
	/**
	 * 获取缺省值列表
	 * @param condition
	 */
	public RecordSet<XtcsszVO> query(XtcsszCondition condition);
	/**
	 * 获取系统缺省初始值
	 * @param keyword
	 * @return
	 */
	public List<XtcsTreeListVO> getXtcsTreeList(final String keyword);
	/**
	 * 保存系统缺省参数
	 * @param xtcssz
	 */
	public void updateCSZ(Xtcssz xtcssz);
	/**
	 * 保存系统缺省参数
	 * @param condition
	 */
	public void resetCs(XtcsszCondition condition);
	
	/**
	 * 设置用户参数
	 * @param condition
	 */
	public RecordSet<XtcsszVO> queryYHCS(XtcsszCondition condition);
	
	/**
	 * 设置角色参数
	 * @param condition
	 */
	public RecordSet<XtcsszVO> queryJSCS(XtcsszCondition condition);

	/**
	 * 查询系统参数
	 * @param condition
	 * @return
	 */
	public RecordSet<XtcsszVO> queryXTCS(XtcsszCondition condition);
	
	/**
	 * 解析专用参数列表value
	 * @param pdm
	 * @param zy
	 */
	public List<Map<String, Object>> parseZYList(String pdm,String zy);
	
	/**
	 * 获取系统参数类型
	 * @return
	 */
	public Map<String, Object> xtcstypes(String keyword);

	/**
	 * 查询用户配置
	 * @param param
	 */
	public XtcsszVO loadXtcs(Param param);
	
	/**
	 * Takes the same XtcsszCondition as the other queries and returns XtcsszVO rows.
	 */
	public RecordSet<XtcsszVO> queryAll(XtcsszCondition condition);
}
