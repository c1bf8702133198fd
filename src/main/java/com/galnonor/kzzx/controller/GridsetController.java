/*
 * Stores and returns per-user grid layout settings, keyed by a list id. The query, save and delete
 * handlers set the user id from UserInfoUtil, replacing any user id sent in the request. The
 * column width and position handlers pass only the list id, column and value to GridsetService.
 * Every handler answers with the ReturnData held by ThreadContext, and a failed check puts a
 * message on it and returns early without calling the service.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ReturnData;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.GridsetDao;
import com.galnonor.kzzx.persistent.Gridset;
import com.galnonor.kzzx.service.GridsetService;
import com.galnonor.kzzx.vo.GridsetCondition;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * grid 控制层
 */
@Controller
@RequestMapping("kzzx/gridset")
public class GridsetController extends BaseController {
	@Autowired
	private GridsetService gridsetService;
	/**
	 * Used directly by delete to look up the stored row before it is handed to the service.
	 */
	@Autowired
	private GridsetDao gridsetDao;
	@RequestMapping("/index")
	public String index() {
		return "kzzx/gridset/index";
	}

	/**
	 * @api {post} /kzzx/gridset/query 01 当前用户的列表设置
	 * @apiName query
	 * @apiGroup setting
	 * @apiParam {GridsetCondition} condition 见GridsetCondition
	 * @apiParamExample {json} Request-Example:
	{
		"listid":"org"
	}
	 * @apiSuccess (Reply 200) {ReturnData} ReturnData 返回数据
	 */
	@RequestMapping(value="/query", method=RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		ReturnData result = ThreadContext.getReturnData();
		// 解析分页条件
		GridsetCondition condition = DataConvert.getCondition(param, GridsetCondition.class);
		// Overwrites any userid in the request, so a caller reads only the settings stored under
		// their own id.
		condition.setUserid(UserInfoUtil.getUserId());
		if(StringUtils.isEmpty(condition.getListid())){
			result.setReturnMessage("参数listid未赋值，请检查！");
			return result;
		}
		// The stored data is a JSON array string, parsed back into an array for the reply; when no
		// setting exists, the reply has no records key.
		Gridset gridset = gridsetService.queryByListidAndUserid(condition.getListid(), condition.getUserid());
		if(gridset != null) {
			result.add("records", JSONArray.parseArray(gridset.getData()));
		}
		return result;
	}

	@RequestMapping(value="/save", method=RequestMethod.POST)
	@ResponseBody
	public Object save(@RequestBody JSONObject param) {
		Gridset gridset = param.toJavaObject(Gridset.class);
		gridset.setUserid(UserInfoUtil.getUserId());
		// Parsing and re-serializing rewrites the stored text in fastjson's own form, and data
		// that is not a JSON array fails here before save is called.
		gridset.setData(JSONArray.parseArray(gridset.getData()).toJSONString());
		gridsetService.save(gridset);
		return ThreadContext.getReturnData();
	}

	/**
	 * 保存列宽
	 */
	@RequestMapping(value="/save/column/width", method=RequestMethod.POST)
	@ResponseBody
	public Object saveColumnWdith(@RequestBody JSONObject param) {
		ReturnData result = ThreadContext.getReturnData();
		String listid = param.getString("listid");
		String column = param.getString("id");
		// getIntValue yields 0 when width is absent, which the check below rejects.
		int width = param.getIntValue("width");
		if(StringUtils.isEmpty(listid)){
			result.setReturnMessage("参数listid未赋值，请检查！");
			return result;
		}
		if(StringUtils.isEmpty(column)){
			result.setReturnMessage("参数id未赋值，请检查！");
			return result;
		}
		if(width<=0){
			result.setReturnMessage("参数wdith未赋值，请检查！");
			return result;
		}
		gridsetService.saveColumnWdith(listid, column, width);
		return result;
	}
	
	@RequestMapping(value="/save/column/position", method=RequestMethod.POST)
	@ResponseBody
	public Object saveColumnPosition(@RequestBody JSONObject param) {
		ReturnData result = ThreadContext.getReturnData();
		String listid = param.getString("listid");
		String column = param.getString("id");
		// A missing position also reads as 0, and only negative values are rejected below, so an
		// absent position is saved as 0.
		int position = param.getIntValue("position");
		if(StringUtils.isEmpty(listid)){
			result.setReturnMessage("参数listid未赋值，请检查！");
			return result;
		}
		if(StringUtils.isEmpty(column)){
			result.setReturnMessage("参数id未赋值，请检查！");
			return result;
		}
		if(position<0){
			result.setReturnMessage("参数position未赋值，请检查！");
			return result;
		}
		gridsetService.saveColumnPosition(listid, column, position);
		return result;
	}
	
	/**
	 * 恢复默认 删除已有设置
	 */
	@RequestMapping(value="/delete", method=RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		Gridset gridsetParam = DataConvert.getData(editJson.getMaster(), Gridset.class);
		gridsetParam.setUserid(UserInfoUtil.getUserId());
		// The lookup matches on the fields given in the master object plus the current user id; if
		// nothing matches, nothing is deleted and the reply is returned unchanged.
		Gridset gridset=gridsetDao.queryByEntity(gridsetParam);
		if(gridset!=null){
			gridsetService.delete(gridset);
		}
		return ThreadContext.getReturnData();
	}
	
}
