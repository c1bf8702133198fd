/*
 * Serves department records under kzzx/bm with Spring MVC. Page routes return view names. POST
 * routes turn the JSON body into a BmCondition, a BaseEditJSON or a Bm and delegate to BmService.
 * The write routes carry ResourcePermissions ids: "01" on add, "02" on update and record/qt, "03"
 * on delete, "04" on export. Edit routes answer with the thread's ReturnData, so messages set
 * during the call reach the client.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ReturnData;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.persistent.Bm;
import com.galnonor.kzzx.persistent.Reg;
import com.galnonor.kzzx.service.BmService;
import com.galnonor.kzzx.service.RegisterService;
import com.galnonor.kzzx.vo.BmCondition;
import com.galnonor.kzzx.vo.BmVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 部门_控制层
 *
 */
@Controller
@RequestMapping("kzzx/bm")
public class BmController extends BaseController {
	@Autowired
	private BmService bmService;

	@Autowired
	private RegisterService registerService;

	@RequestMapping("/index")
	public String index() {
		return "kzzx/bm/index";
	}

	@RequestMapping("/add")
	public String add() {
		return "kzzx/bm/edit";
	}

	@RequestMapping("/edit")
	public String edit() {
		return "kzzx/bm/edit";
	}

	/**
	 * Runs the same query as /query but returns only the first row, or null data when nothing
	 * matches. Both a null list and an empty list fall into that else branch.
	 */
	@RequestMapping(value = "/get", method = RequestMethod.POST)
	@ResponseBody
	public Object get(@RequestBody JSONObject param) {
		BmCondition condition = DataConvert.getCondition(param, BmCondition.class);

		RecordSet<BmVO> records = bmService.query(condition);
		if (records.getRecords() != null && records.getRecords().size() >= 1) {
			return buildReturnData(BmVO.class, records.getRecords().get(0));
		} else {
			return buildReturnData(BmVO.class, null);
		}
	}

	/**
	 * Besides the records, the response carries the name from the license under "name". The
	 * license is loaded again on each call.
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		BmCondition condition = DataConvert.getCondition(param, BmCondition.class);

		RecordSet<BmVO> records = bmService.query(condition);
		ReturnData returnData = buildReturnData(records, BmVO.class);
		Reg regInfo = registerService.loadLicense();
		//注册信息中的名称
		returnData.add("name", regInfo.getName());
		return returnData;
	}

	/**
	 * Builds a tree with one synthetic top node, id "root" and name 总部门. Each department with an
	 * empty pid is moved under it. Example: A(pid "") and B(pid "A") become A(pid "root"), B(pid
	 * "A") and root(pid "").
	 */
	@RequestMapping(value = "query/root", method = RequestMethod.POST)
	@ResponseBody
	public Object queryRoot(@RequestBody JSONObject param) {
		BmCondition condition = DataConvert.getCondition(param, BmCondition.class);

		List<BmVO> records = bmService.queryRoot(condition);
		BmVO root = new BmVO();
		root.setPid("");
		root.setId("root");
		root.setBmmc("总部门");
		for (BmVO bm : records) {
			if(StringUtils.isEmpty(bm.getPid())){
				bm.setPid("root");
			}
		}
		// root is added after the loop, so its own empty pid is not rewritten to "root".
		records.add(root);
		return buildReturnData(records, BmVO.class);
	}

	@RequestMapping(value = "/query/cx", method = RequestMethod.POST)
	@ResponseBody
	public Object queryForCx(@RequestBody JSONObject param) {
		BmCondition condition = DataConvert.getCondition(param, BmCondition.class);
		RecordSet<BmVO> records = bmService.queryForCx(condition);
		return buildReturnData(records, BmVO.class);
	}

	/**
	 * This mapping shares /add with the page route above but is limited to POST. The operation id
	 * applies to this mapping only.
	 */
	@ResourcePermissions("01")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		bmService.insert(editJson);

		// Returns the per-thread ReturnData, so any message or failure flag set during the insert
		// is sent back.
		return ThreadContext.getReturnData();
	}

	@ResourcePermissions("02")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		bmService.update(editJson);

		return ThreadContext.getReturnData();
	}

	@ResourcePermissions("03")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		bmService.delete(editJson);

		return ThreadContext.getReturnData();
	}

	/**
	 * Returns nothing. doExport writes the rows from the same query as /query straight to the
	 * response, with the body passed along.
	 */
	@ResourcePermissions("04")
	@RequestMapping(value = "/export", method = RequestMethod.POST)
	@ResponseBody
	public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
		BmCondition condition = DataConvert.getCondition(param, BmCondition.class);
		RecordSet<BmVO> records = bmService.query(condition);
		doExport(request, response, param, records.getRecords());
	}

	/**
	 * Uses the update id "02". The body is mapped directly to a Bm entity instead of a
	 * BaseEditJSON.
	 */
	@ResourcePermissions("02")
	@RequestMapping(value = "/record/qt", method = RequestMethod.POST)
	@ResponseBody
	public Object recordSetQT(@RequestBody JSONObject param){
		bmService.recordSetQT(DataConvert.getData(param, Bm.class));
		return ThreadContext.getReturnData();
	}

	/**
	 * Every field value is returned unchanged, so no conversion is applied.
	 */
	@Override
	public String doDataConverter(String fieldName, String value) {

		return value;
	}
}
