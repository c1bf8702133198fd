/*
 * Serves MsgTemplet records: initService registers the MsgTemplet class with the inherited edit
 * support, and query passes the condition to MsgTempletDao and returns its RecordSet as it is.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.message.persistent.MsgTemplet;
import com.galnonor.kzzx.dao.MsgTempletDao;
import com.galnonor.kzzx.service.MsgTempletService;
import com.galnonor.kzzx.vo.MsgTempletCondition;
import com.galnonor.kzzx.vo.MsgTempletVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("msgTempletService")
@Transactional
public class MsgTempletServiceImpl extends BaseEditServiceImpl implements MsgTempletService {
	@Autowired
	private MsgTempletDao msgTempletDao;

	@Override
	public void initService() {
		this.addMaster(MsgTemplet.class);
	}
	@Override
	public RecordSet<MsgTempletVO> query(MsgTempletCondition condition) {
		return msgTempletDao.query(condition);
	}
}
