/*
 * Tests the message, msgevent, msgtemplet and msguser endpoints, plus two service calls made
 * without HTTP. Most steps add a row through the add helper, which asserts success and shows the
 * server message on failure, then read rows back by id, type or taskid. The message test sets the
 * thread's user through UserInfoUtil to check queryByCurrentUser, and clears it before the delete
 * steps.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.MvcTestSupport;
import com.galnonor.kzzx.service.MessageService;
import com.galnonor.kzzx.service.MsgUserService;
import com.galnonor.kzzx.vo.MessageCondition;
import com.galnonor.kzzx.vo.MessageVO;
import com.galnonor.kzzx.vo.MsgUserVO;

public class MessagesTest extends MvcTestSupport {

	@Autowired
	private MessageService messageService;

	@Autowired
	private MsgUserService msgUserService;

	/**
	 * The master is wrapped by edit, the same envelope the update and delete calls use.
	 */
	private void add(String url, JSONObject master) throws Exception {
		JSONObject reply = superuser(url, edit(master));
		assertTrue(reply.getString("message"), reply.getBooleanValue("success"));
	}

	@Test
	public void messagesAreFilteredAndTheCurrentUserSeesOnlyHisOwn() throws Exception {
		superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "MS_A").fluentPut("username", "甲用户")));
		add("/kzzx/message/add", new JSONObject().fluentPut("title", "通知一").fluentPut("userid", "MS_A").fluentPut("status", "0"));
		add("/kzzx/message/add", new JSONObject().fluentPut("title", "通知二").fluentPut("userid", "MS_B").fluentPut("status", "0"));
		// The username filter returns only the message for MS_A, the user added with that name.
		JSONArray mine = records(superuser("/kzzx/message/query", new JSONObject().fluentPut("username", "甲用户")));
		assertEquals(1, mine.size());
		String id = mine.getJSONObject(0).getString("id");
		superuser("/kzzx/message/update", edit(new JSONObject().fluentPut("id", id).fluentPut("status", "1")));
		assertEquals("1", records(superuser("/kzzx/message/query", new JSONObject().fluentPut("id", id))).getJSONObject(0).getString("status"));

		// queryByCurrentUser takes the user from UserInfoUtil, not from the condition, so an empty
		// MessageCondition still returns only the message for MS_B; the user is cleared afterwards
		// so it does not stay on this thread.
		UserInfoUtil.setUser("MS_B", "乙", "");
		List<MessageVO> own = messageService.queryByCurrentUser(new MessageCondition()).getRecords();
		assertEquals(1, own.size());
		assertEquals("通知二", own.get(0).getTitle());
		UserInfoUtil.setUser(null, null, null);

		superuser("/kzzx/message/delete", edit(new JSONObject().fluentPut("id", id)));
		assertEquals(0, records(superuser("/kzzx/message/query", new JSONObject().fluentPut("id", id))).size());
	}

	@Test
	public void eventsAndTemplatesAreMaintained() throws Exception {
		// The event data is a JSON string, stored and read back as text.
		add("/kzzx/msgevent/add", new JSONObject().fluentPut("type", "EV_T").fluentPut("data", "{\"a\":1}"));
		// get finds an event by type, and after delete it answers with null records.
		JSONObject event = superuser("/kzzx/msgevent/get", new JSONObject().fluentPut("type", "EV_T")).getJSONObject("data").getJSONObject("records");
		superuser("/kzzx/msgevent/update", edit(new JSONObject().fluentPut("id", event.getString("id")).fluentPut("data", "{}")));
		assertEquals("{}", records(superuser("/kzzx/msgevent/query", new JSONObject().fluentPut("type", "EV_T"))).getJSONObject(0).getString("data"));
		superuser("/kzzx/msgevent/delete", edit(new JSONObject().fluentPut("id", event.getString("id"))));
		assertEquals(null, superuser("/kzzx/msgevent/get", new JSONObject().fluentPut("type", "EV_T")).getJSONObject("data").get("records"));

		add("/kzzx/msgtemplet/add", new JSONObject().fluentPut("type", "TP_T").fluentPut("title", "模板").fluentPut("body", "您好 ${name}"));
		String id = records(superuser("/kzzx/msgtemplet/query", new JSONObject().fluentPut("type", "TP_T"))).getJSONObject(0).getString("id");
		superuser("/kzzx/msgtemplet/update", edit(new JSONObject().fluentPut("id", id).fluentPut("title", "新模板")));
		assertEquals("新模板", records(superuser("/kzzx/msgtemplet/query", new JSONObject().fluentPut("id", id))).getJSONObject(0).getString("title"));
		superuser("/kzzx/msgtemplet/delete", edit(new JSONObject().fluentPut("id", id)));
		assertEquals(0, records(superuser("/kzzx/msgtemplet/query", new JSONObject().fluentPut("id", id))).size());
	}

	@Test
	public void subscribersAreListedByTask() throws Exception {
		// A msguser query without taskid is refused with a message.
		JSONObject missing = superuser("/kzzx/msguser/query", new JSONObject());
		assertEquals("参数错误！", missing.getString("message"));
		add("/kzzx/msguser/add", new JSONObject().fluentPut("taskid", "T1").fluentPut("userid", "SUPERUSER").fluentPut("sms", "Y"));
		// The T2 row keeps the T1 query at exactly one row, which shows the taskid filter.
		add("/kzzx/msguser/add", new JSONObject().fluentPut("taskid", "T2").fluentPut("userid", "SUPERUSER"));
		JSONArray t1 = records(superuser("/kzzx/msguser/query", new JSONObject().fluentPut("taskid", "T1")));
		assertEquals(1, t1.size());
		superuser("/kzzx/msguser/update", edit(new JSONObject().fluentPut("id", t1.getJSONObject(0).getString("id")).fluentPut("sms", "N")));
		// The service call reads the sms value written by the HTTP update just before.
		List<MsgUserVO> subscribers = msgUserService.queryByTaskId("T1");
		assertEquals("N", subscribers.get(0).getSms());
		superuser("/kzzx/msguser/delete", edit(new JSONObject().fluentPut("id", t1.getJSONObject(0).getString("id"))));
		// After delete the service returns an empty list, not null.
		assertTrue(msgUserService.queryByTaskId("T1").isEmpty());
	}
}
