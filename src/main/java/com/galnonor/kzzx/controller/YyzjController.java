/*
 * Serves endpoints under /kzzx/yyzj: a page view, a filtered query, a no-argument query under
 * /query/box, and an export carrying ResourcePermissions "04". Each data handler calls YyzjService
 * and wraps the RecordSet with buildReturnData, or hands its records to the base class's doExport.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.kzzx.service.YyzjService;
import com.galnonor.kzzx.vo.YyzjCondition;
import com.galnonor.kzzx.vo.YyzjVO;
import com.galnonor.persistence.sql.RecordSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/kzzx/yyzj")
public class YyzjController extends BaseController {

	/**
	 * The only collaborator; every data handler delegates here.
	 */
	@Autowired
	private YyzjService yyzjService;
	
	@RequestMapping(value="/index")
	public String index() {
		return "kzzx/yyzj/index";
	}
	
	@RequestMapping(value="/query",method=RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param){
		YyzjCondition condition = DataConvert.getCondition(param, YyzjCondition.class);
		RecordSet<YyzjVO> records = yyzjService.query(condition);
        return buildReturnData(records, YyzjVO.class);
	}
	
	@RequestMapping(value="/query/box",method=RequestMethod.POST)
	@ResponseBody
	public Object queryForBox() {
        // Takes no request body and calls the service's no-argument query.
        RecordSet<YyzjVO> records = yyzjService.query();
        return buildReturnData(records, YyzjVO.class);
	}
	
	@ResourcePermissions(value = "04")
	@RequestMapping(value="/export",method=RequestMethod.POST)
	@ResponseBody
	public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
		// Uses the same condition and query as /query, so the export matches what that query
		// returns.
		YyzjCondition condition = DataConvert.getCondition(param, YyzjCondition.class);
        RecordSet<YyzjVO> records = yyzjService.query(condition);
        // doExport writes to the response itself, so the handler returns nothing.
        doExport(request, response, param, records.getRecords());
	}

}
