/*
 * Serves code values under /kzzx/cdval in the same pattern as the code type controller. It has
 * list and edit views, POST routes for query, insert, update, delete and export, and a listing by
 * code type. The body is parsed with DataConvert or BaseEditJSON and handed to CdvalService. Write
 * routes answer with the thread's ReturnData. The add and edit pages carry the same permission ids
 * as the POST routes that save them.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.CdvalService;
import com.galnonor.kzzx.vo.CdvalCondition;
import com.galnonor.kzzx.vo.CdvalVO;
import com.galnonor.persistence.sql.RecordSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 代码值表Controller
 *
 */
@Controller
@RequestMapping("/kzzx/cdval")
public class CdvalController extends BaseController {

	@Autowired
	private CdvalService cdvalService;

	/**
	 * 代码表页面
	 *
	 * @return
	 */
	@RequestMapping("/index")
	public String index() {
		return "kzzx/cdval/index";
	}

	/**
	 * 代码值新增页面
	 *
	 * @return
	 */

	@ResourcePermissions("01")
	@RequestMapping("/add")
	public String add() {
		return "kzzx/cdval/edit";
	}

	/**
	 * 代码值编辑页面
	 *
	 * @return
	 */
	@ResourcePermissions("02")
	@RequestMapping("/edit")
	public String edit() {
		return "kzzx/cdval/edit";
	}

	/**
	 * 代码值 获取数据
	 *
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		// Has no permission annotation, so it is open to any subject that reaches it.
		CdvalCondition condition = DataConvert.getCondition(param, CdvalCondition.class);
		RecordSet<CdvalVO> records = cdvalService.query(condition);
		return buildReturnData(records, CdvalVO.class);

	}

	/**
	 * 代码值 新增
	 *
	 * @param param
	 * @return
	 */
	@ResourcePermissions("01")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		// The edit payload goes to the service as is. Validation messages come back through the
		// thread's ReturnData.
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		cdvalService.insert(editJson);
		return ThreadContext.getReturnData();
	}

	/**
	 * 代码值 编辑
	 *
	 * @param param
	 * @return
	 */
	@ResourcePermissions("02")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		cdvalService.update(editJson);
		return ThreadContext.getReturnData();
	}

	/**
	 * 代码值 删除
	 *
	 * @param param
	 * @return
	 */
	@ResourcePermissions("03")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		cdvalService.delete(editJson);
		return ThreadContext.getReturnData();
	}

	/**
	 * 按代码类型获取代码值
	 *
	 * @param id
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/{id}/list", method = RequestMethod.POST)
	@ResponseBody
	public Object itemlist(@PathVariable String id, @RequestBody JSONObject param) {
		CdvalCondition condition = DataConvert.getCondition(param, CdvalCondition.class);
		RecordSet<CdvalVO> records = cdvalService.listByType(condition, id);
		return buildReturnData(records, CdvalVO.class);
	}

	/**
	 * Uses id "04". doExport writes the rows from the same query as /query directly to the
	 * response.
	 */
	@ResourcePermissions("04")
	@RequestMapping(value = "/export", method = RequestMethod.POST)
	@ResponseBody
	public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
		CdvalCondition condition = DataConvert.getCondition(param, CdvalCondition.class);
		RecordSet<CdvalVO> records = cdvalService.query(condition);
		doExport(request, response, param, records.getRecords());
	}

}
