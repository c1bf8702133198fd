/*
 * Serves the kzzx/msguser pages and JSON endpoints that query, add, update and delete records
 * through MsgUserService. Each JSON handler converts the request body, to a MsgUserCondition for
 * queries or a BaseEditJSON for edits, and replies with the return-data object held by
 * ThreadContext. Anything the service writes to that object during the call therefore reaches the
 * client.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.MsgUserService;
import com.galnonor.kzzx.vo.MsgUserCondition;
import com.galnonor.kzzx.vo.MsgUserVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("kzzx/msguser")
public class MsgUserController extends BaseController {

	@Autowired
	private MsgUserService msgUserService;

	@RequestMapping("/index")
	public String index() {
		return "kzzx/msguser/index";
	}

	@RequestMapping(value = "/query", method = RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		MsgUserCondition condition=DataConvert.getCondition(param,MsgUserCondition.class);
		// A query must name a task: when taskid is null or empty the service is not called and the
		// reply carries only the error message.
		if (StringUtils.isEmpty(condition.getTaskid())) {
			ThreadContext.getReturnData().setReturnMessage("参数错误！");
			return ThreadContext.getReturnData();
		}
		RecordSet<MsgUserVO> records=msgUserService.query(condition);
		// buildReturnData, inherited from BaseController, turns the RecordSet into the response
		// for MsgUserVO rows.
		return buildReturnData(records,MsgUserVO.class);
	}

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		// The edit endpoints build no reply of their own, so whatever the service puts in the
		// thread's return data is the whole answer.
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		msgUserService.insert(editJson);
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		msgUserService.update(editJson);
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		msgUserService.delete(editJson);
		return ThreadContext.getReturnData();
	}

}
