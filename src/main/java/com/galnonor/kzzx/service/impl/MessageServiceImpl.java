/*
 * Serves Message records: initService registers Message with the inherited edit support, and both
 * queries go to MessageDao. queryByCurrentUser limits a query to the user returned by
 * UserInfoUtil.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.message.persistent.Message;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.MessageDao;
import com.galnonor.kzzx.service.MessageService;
import com.galnonor.kzzx.vo.MessageCondition;
import com.galnonor.kzzx.vo.MessageVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("messageService")
@Transactional
public class MessageServiceImpl extends BaseEditServiceImpl implements MessageService {
	@Autowired
	private MessageDao messageDao;

	@Override
	public void initService() {
		this.addMaster(new Message());
	}
	@Override
	public RecordSet<MessageVO> query(MessageCondition condition) {
		return messageDao.query(condition);
	}
	@Override
	public RecordSet<MessageVO> queryByCurrentUser(MessageCondition condition){
		// This changes the caller's condition object: its id is overwritten with an empty string
		// and its userid with the current user's.
		condition.setId("");
		condition.setUserid(UserInfoUtil.getUserId());
		return messageDao.query(condition);
	}
}
