/*
 * Serves code type records under /kzzx/cdtype. Page routes return views, and POST routes delegate
 * query, insert, update and delete to CdtypeService, with the body parsed by DataConvert or
 * BaseEditJSON. Unlike the department controller, the add and edit page routes carry the same ids,
 * "01" and "02", as their POST counterparts. So opening a form is checked the same way as saving
 * it.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.CdtypeService;
import com.galnonor.kzzx.vo.CdtypeCondition;
import com.galnonor.kzzx.vo.CdtypeVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 代码类型Controller
 *
 */
@Controller
@RequestMapping("/kzzx/cdtype")
public class CdtypeController extends BaseController {

	@Autowired
	private CdtypeService cdtypeService;

	@RequestMapping("/index")
	public String index() { return "kzzx/cdtype/index"; }

	@ResourcePermissions("01")
	@RequestMapping("/add")
	public String add() {
		return "kzzx/cdtype/edit";
	}

	@ResourcePermissions("02")
	@RequestMapping("/edit")
	public String edit() { return "kzzx/cdtype/edit"; }

	/**
	 * Has no ResourcePermissions, so GavelSubjectImpl does not check reads.
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		CdtypeCondition condition = DataConvert.getCondition(param, CdtypeCondition.class);

		RecordSet<CdtypeVO> records = cdtypeService.query(condition);
		return buildReturnData(records, CdtypeVO.class);
	}

	/**
	 * Shares the /add path and the id "01" with the page route. This mapping accepts only POST.
	 */
	@ResourcePermissions("01")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		cdtypeService.insert(editJson);

		// The thread's ReturnData carries whatever the service recorded during the insert.
		return ThreadContext.getReturnData();
	}

	@ResourcePermissions("02")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		cdtypeService.update(editJson);

		return ThreadContext.getReturnData();
	}

	/**
	 * Uses id "03". The body goes through BaseEditJSON, as it does for insert and update.
	 */
	@ResourcePermissions("03")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		cdtypeService.delete(editJson);

		return ThreadContext.getReturnData();
	}

}
