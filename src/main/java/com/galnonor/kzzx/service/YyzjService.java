/*
 * Declares three query overloads: by YyzjCondition returning YyzjVO rows in a RecordSet, by mkid
 * returning YymkVO menu entries, and with no arguments returning YyzjVO rows.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.kzzx.vo.YyzjCondition;
import com.galnonor.kzzx.vo.YyzjVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface YyzjService extends BaseEditService{
	public RecordSet<YyzjVO> query(final YyzjCondition condition);
	
	/**
	 * 根据功能ID查询菜单信息
	 * @param mkid
	 * @return
	 */
	public List<YymkVO> query(final String mkid);

	public RecordSet<YyzjVO> query();

}
