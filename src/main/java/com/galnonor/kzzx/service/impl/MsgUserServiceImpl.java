/*
 * Serves MsgUser records through MsgUserDao. Besides a plain condition query, it lists the rows
 * for one task id, and the MsgUser class is registered with the inherited edit support.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.kzzx.dao.MsgUserDao;
import com.galnonor.kzzx.persistent.MsgUser;
import com.galnonor.kzzx.service.MsgUserService;
import com.galnonor.kzzx.vo.MsgUserCondition;
import com.galnonor.kzzx.vo.MsgUserVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("msgUserService")
@Transactional
public class MsgUserServiceImpl extends BaseEditServiceImpl implements MsgUserService {
	@Autowired
	private MsgUserDao msgUserDao;

	@Override
	public void initService() {
		this.addMaster(MsgUser.class);
	}
	@Override
	public RecordSet<MsgUserVO> query(MsgUserCondition condition) {
		return msgUserDao.query(condition);
	}

	@Override
	public List<MsgUserVO> queryByTaskId(String taskId){
		// A new condition carrying only taskid is built, and the records list is taken out of the
		// RecordSet.
		MsgUserCondition condition=new MsgUserCondition();
		condition.setTaskid(taskId);
		return msgUserDao.query(condition).getRecords();
	}
}
