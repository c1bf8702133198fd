/*
 * Serves MsgEvent records: initService registers the MsgEvent class with the inherited edit
 * support, and query passes the condition to MsgEventDao and returns its RecordSet unchanged.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.message.persistent.MsgEvent;
import com.galnonor.kzzx.dao.MsgEventDao;
import com.galnonor.kzzx.service.MsgEventService;
import com.galnonor.kzzx.vo.MsgEventCondition;
import com.galnonor.kzzx.vo.MsgEventVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("msgEventService")
@Transactional
public class MsgEventServiceImpl extends BaseEditServiceImpl implements MsgEventService {
	@Autowired
	private MsgEventDao msgEventDao;

	@Override
	public void initService() {
		// The Class object is passed here, whereas some services in this package pass a new
		// instance.
		this.addMaster(MsgEvent.class);
	}
	@Override
	public RecordSet<MsgEventVO> query(MsgEventCondition condition) {
		return msgEventDao.query(condition);
	}
}
