/*
 * Declares access to Fzsr records: a filtered query, a summing call that may throw a checked
 * Exception, parsing a code into an Fzsr, fetching one FzsrVO by fzid, and two selection calls
 * that return each row as a list of column maps inside a RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.common.utils.MapList;
import com.galnonor.kzzx.persistent.Fzsr;
import com.galnonor.kzzx.vo.FzsrCondition;
import com.galnonor.kzzx.vo.FzsrVO;
import com.galnonor.kzzx.vo.FzsrszCondition;
import com.galnonor.kzzx.vo.FzsrszVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;
import java.util.Map;

public interface FzsrService extends BaseEditService{
	public RecordSet<FzsrVO> query(FzsrCondition condition);
	/**
	 * Detail rows use separate FzsrszCondition and FzsrszVO types, not the Fzsr ones.
	 */
	public RecordSet<FzsrszVO> queryDetail(FzsrszCondition condition);
	/**
	 * sum
	 * @param condition
	 * @return
	 */
	public MapList values(FzsrCondition condition) throws Exception;
	/**
	 *  根据代码解析辅助输入
	 * @param code
	 */
	public Fzsr parseCode(String code);
	
	/**
	 * 获取抽选人员
	 * @param condition
	 * @return
	 */
	public RecordSet<List<Map<String, Object>>> getSelectList(FzsrCondition condition);
	
	/**
	 * 获取规则中抽选人员
	 * @param condition
	 * @return
	 */
	public RecordSet<List<Map<String, Object>>> getSelect(FzsrCondition condition);
	
	/**
	 * 获取单个分组抽选人员
	 */
	
	public FzsrVO getFzsr(String fzid);
	
	
}
