/*
 * Serves the common/printconf pages and JSON endpoints that manage print configurations through
 * PrintConfService. Queries map the body to a PrintConfCondition, while edits parse it as a
 * BaseEditJSON. The remaining calls bind it to a PrintConf entity. Helper endpoints list the
 * classes known to ClassResourceLoader and load the fields or parameters a configuration can use.
 * Failures there become a failed reply carrying the exception message. Every handler answers
 * through the return-data object held by ThreadContext, and export streams the same query results
 * as a file.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ClassResourceLoader;
import com.galnonor.common.utils.MapList;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.model.Field;
import com.galnonor.kzzx.persistent.PrintConf;
import com.galnonor.kzzx.service.PrintConfService;
import com.galnonor.kzzx.vo.PrintConfCondition;
import com.galnonor.kzzx.vo.PrintConfVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("common/printconf")
public class PrintConfController extends BaseController {

	@Autowired
	private PrintConfService printconfService;

	@RequestMapping("/index")
	public String index() {
		return "common/printconf/index";
	}
	@RequestMapping("/edit")
	public String editConf() {
		return "common/printconf/edit";
	}
	@RequestMapping("/setting")
	public String setting() {
		return "common/printconf/setting";
	}

	@RequestMapping(value = "/query", method = RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		PrintConfCondition condition=DataConvert.getCondition(param,PrintConfCondition.class);
		RecordSet<PrintConfVO> records=printconfService.query(condition);
		return buildReturnData(records,PrintConfVO.class);
	}

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		printconfService.insert(editJson);
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		printconfService.update(editJson);
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		printconfService.delete(editJson);
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/record/qt", method = RequestMethod.POST)
	@ResponseBody
	public Object recordSetQT(@RequestBody JSONObject param) {
		// The body is bound straight to a PrintConf entity, not to a BaseEditJSON, so the service
		// gets one object rather than an edit set.
		printconfService.recordSetQT(DataConvert.getData(param,PrintConf.class));
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/entities",method=RequestMethod.POST) 
	@ResponseBody
	public Object entities(@RequestBody JSONObject param) {
		// The request body is ignored; the reply is the class list from the ClassResourceLoader
		// singleton, placed under the key records.
		ThreadContext.getReturnData().add("records",ClassResourceLoader.getInstance().getClzList());
		return ThreadContext.getReturnData();
	}
	
	@RequestMapping(value = "/fields",method=RequestMethod.POST) 
	@ResponseBody
	public Object fields(@RequestBody JSONObject param) {
		// The PrintConf built from the body tells the service which entity's fields to load.
		PrintConf conf=DataConvert.getData(param,PrintConf.class);
		// Errors from loading fields are caught so the client gets success=false and the exception
		// message instead of an error page.
		try {
			List<Field> fieldList=printconfService.loadFields(conf);
			return buildReturnData(fieldList,Field.class);
		} catch (Exception e) {
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage(e.getMessage());
			return ThreadContext.getReturnData();
		}
	}

	@RequestMapping(value = "/parameters", method = RequestMethod.GET)
	@ResponseBody
	public Object parameters(HttpServletRequest request) {
		// This GET endpoint reads mkid from the request parameters and defaults it to an empty
		// string when absent.
		String mkid=ServletRequestUtils.getStringParameter(request,"mkid","");
		// A missing, empty or whitespace-only mkid fails the call before the service is reached.
		if(StringUtils.isBlank(mkid)){
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage("缺少模块ID参数");
			return ThreadContext.getReturnData();
		}
		try {
			MapList result=printconfService.loadParameters(mkid);
			// The parameter list becomes the reply's data payload, not a named entry, so clients
			// read it from data.
			ThreadContext.getReturnData().setData(result);
		} catch (Exception e) {
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage(e.getMessage());
		}
		return ThreadContext.getReturnData();
	}

	/**
	 * Export requires resource permission 04, unlike the other endpoints in this controller.
	 */
	@ResourcePermissions(value="04")
	@RequestMapping(value = "/export",method=RequestMethod.POST)
	@ResponseBody
	public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
		PrintConfCondition condition=DataConvert.getCondition(param,PrintConfCondition.class);
		// The same condition-driven query as /query is run, so an export matches what the list
		// shows for the same body.
		RecordSet<PrintConfVO> records=printconfService.query(condition);
		// Only the record list is passed on; doExport writes the file to the response, and no
		// return data is sent.
		doExport(request,response,param,records.getRecords());
	}

}
