/*
 * Serves Mkcz records: initService registers a Mkcz instance as the master entity of the inherited
 * edit support, and query hands the condition straight to MkczDao and returns its RecordSet
 * unchanged.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.kzzx.dao.MkczDao;
import com.galnonor.kzzx.persistent.Mkcz;
import com.galnonor.kzzx.service.MkczService;
import com.galnonor.kzzx.vo.MkczCondition;
import com.galnonor.kzzx.vo.MkczVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("mkczService")
@Transactional
public class MkczServiceImpl extends BaseEditServiceImpl implements MkczService {
	@Autowired
	private MkczDao mkczDao;

	@Override
	public void initService() {
		this.addMaster(new Mkcz());
	}
	@Override
	public RecordSet<MkczVO> query(MkczCondition condition) {
		return mkczDao.query(condition);
	}
}
