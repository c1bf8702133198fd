/*
 * Serves application-module endpoints under /kzzx/yymk: a page view, a filtered query, a
 * no-argument query, an update call on one module, and an export. Handlers parse the JSON body
 * with DataConvert, call YymkService and return buildReturnData, the thread's return data, or a
 * file written by the base class's doExport. doDataConverter maps the "flid" code to a display
 * label.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.service.YymkService;
import com.galnonor.kzzx.vo.YymkCondition;
import com.galnonor.kzzx.vo.YymkVO;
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
@RequestMapping(value="/kzzx/yymk")
public class YymkController extends BaseController {

	/**
	 * The only collaborator; every data handler delegates here.
	 */
	@Autowired
	private YymkService yymkService;
	
	@RequestMapping(value="/index")
	public String index() {
		return "kzzx/yymk/index";
	}
	
	@RequestMapping(value="/query",method=RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param){
		YymkCondition condition = DataConvert.getCondition(param, YymkCondition.class);
        RecordSet<YymkVO> records = yymkService.query(condition);
        return buildReturnData(records, YymkVO.class);
	}
	
	@ResourcePermissions(value = "21")
	@RequestMapping(value="/record/qt",method=RequestMethod.POST)
	@ResponseBody
	public Object recordSetQT(@RequestBody JSONObject param){
		// The body parses as Yymk but is held as BaseEntity, which is the type the service call is
		// given.
		BaseEntity yymk = DataConvert.getData(param, Yymk.class);
		yymkService.recordSetQT(yymk);
		return ThreadContext.getReturnData();
	}
	
	@RequestMapping(value="/query/fzsr",method=RequestMethod.POST)
	@ResponseBody
	public Object queryFzsr() {
        // Takes no request body and calls the service's no-argument query.
        return buildReturnData(yymkService.query());
	}
	
	@ResourcePermissions(value = "04")
	@RequestMapping(value="/export",method=RequestMethod.POST)
	@ResponseBody
	public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
		// Uses the same query as /query, so the export covers the same filtered rows.
		YymkCondition condition = DataConvert.getCondition(param, YymkCondition.class);
        RecordSet<YymkVO> records = yymkService.query(condition);
        // Only the record list is passed; doExport writes to the response itself, so the method
        // returns nothing.
        doExport(request, response, param, records.getRecords());
	}
	
    /**
     * Only "flid" is mapped, case-insensitively: "c" gives "模块夹", "F" gives "功能模块", and any other
     * value, or any other field, comes back unchanged. fieldName must not be null, and neither may
     * value when the field is flid.
     */
    public String doDataConverter(String fieldName, String value) {
        if (fieldName.equalsIgnoreCase("flid")) {
            if (value.equalsIgnoreCase("C")) {
                return "模块夹";
            } else if (value.equalsIgnoreCase("F")) {
                return "功能模块";
            }
        }
        return value;
    }
}
