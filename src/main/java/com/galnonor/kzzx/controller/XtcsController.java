/*
 * Serves system-parameter endpoints under /kzzx/xtcs: a page view, queries of parameter settings,
 * a reset and an update of one value, a parameter tree for a role, drop-down data for one
 * parameter, and a type search. Each handler parses the JSON body with DataConvert or BaseEditJSON
 * and hands it to XtcsService. Most results go out through buildReturnData; the tree and drop-down
 * handlers add a "records" entry to the thread's return data instead. The type search returns the
 * service result unchanged. Reset and update carry ResourcePermissions codes "21" and "02".
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.persistent.Xtcssz;
import com.galnonor.kzzx.service.XtcsService;
import com.galnonor.kzzx.vo.XtcsCondition;
import com.galnonor.kzzx.vo.XtcsTreeListVO;
import com.galnonor.kzzx.vo.XtcsszCondition;
import com.galnonor.kzzx.vo.XtcsszVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/kzzx/xtcs")
public class XtcsController extends BaseController{
	/**
	 * The only collaborator; every data handler delegates here.
	 */
	@Autowired
	private XtcsService xtcsService;

	@RequestMapping(value="/index")
	public String index() {
		return "kzzx/xtcs/index";
	}
	
	/**
	 * 查询用户参数
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/query",method=RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		XtcsszCondition condition = DataConvert.getCondition(param, XtcsszCondition.class);
		// The service, not a DAO, runs this query.
		RecordSet<XtcsszVO> records = xtcsService.query(condition);
		return buildReturnData(records,XtcsszVO.class);
	}
	
	/**
	 * 重置参数设置
	 * @param param
	 * @return
	 */
	@ResourcePermissions("21")
	@RequestMapping(value="/reset",method=RequestMethod.POST)
	@ResponseBody
	public Object reset(@RequestBody JSONObject param){
		// This endpoint carries ResourcePermissions "21"; the service reset gets only the parsed
		// condition.
		XtcsszCondition condition = DataConvert.getCondition(param, XtcsszCondition.class);
		xtcsService.resetCs(condition);
		// The reset result is not read here; the client gets whatever the thread's return data
		// holds.
		return ThreadContext.getReturnData();
	}
	
	/**
	 * 根据用户角色获取系统参数树形数据
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/gettreelist",method=RequestMethod.POST)
	@ResponseBody
	public Object queryUserRoleList(@RequestBody JSONObject param){
		// "keyword" takes priority: {"keyword":"","userrole":"R1"} gives an empty keyword, so "R1"
		// from the parsed body is used; {"keyword":"R2"} uses "R2" and ignores userrole.
		String userRole = param.getString("keyword");
        // The whole body is parsed with getData rather than getCondition, so userrole is read as a
        // plain field.
        XtcsCondition xtcsCondition = DataConvert.getData(param, XtcsCondition.class);
		if (StringUtils.isEmpty(userRole)) {
			userRole = xtcsCondition.getUserrole();
		}
        List<XtcsTreeListVO> list = xtcsService.getXtcsTreeList(userRole);
        // The tree list goes under "records" in the thread's return data instead of through
        // buildReturnData.
        ThreadContext.getReturnData().add("records", list);
        return ThreadContext.getReturnData();
	}
	
	/**
	 * 更新系统参数值
	 * @param param
	 * @return
	 */
	@ResourcePermissions("02")
	@RequestMapping(value="/update",method=RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param){
		// The body must be in BaseEditJSON form; only its master part becomes the Xtcssz that is
		// saved.
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        Xtcssz xtcssz = DataConvert.getData(editJson.getMaster(), Xtcssz.class);
        xtcsService.updateCSZ(xtcssz);
		return ThreadContext.getReturnData();
	}
	
	/**
	 * 系统参数child视图
	 * 根据条件查询出所有参数设置（用户级、系统级、角色级）。
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/all/view",method=RequestMethod.POST)
	@ResponseBody
	public Object queryAll(@RequestBody JSONObject param){
		XtcsszCondition condition = DataConvert.getCondition(param, XtcsszCondition.class);
        // According to the method's doc comment, this returns user-, system- and role-level
        // settings together.
        RecordSet<XtcsszVO> records = xtcsService.queryAll(condition);
        return buildReturnData(records, XtcsszVO.class);
	}
	
	/**
	 * 查询用户参数
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/user/view",method=RequestMethod.POST)
	@ResponseBody
	public Object queryYHCS(@RequestBody JSONObject param){
		XtcsszCondition condition = DataConvert.getCondition(param, XtcsszCondition.class);
		// The type is forced to "U" and overrides any type sent in the body.
		condition.setType("U");
        RecordSet<XtcsszVO> records = xtcsService.queryYHCS(condition);
        return buildReturnData(records, XtcsszVO.class);
	}
	
	/**
	 * 查询角色参数
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/role/view",method=RequestMethod.POST)
	@ResponseBody
	public Object queryJSCS(@RequestBody JSONObject param){
		XtcsszCondition condition = DataConvert.getCondition(param, XtcsszCondition.class);
		// The type is forced to "U" here as well, before the role-level service query runs.
		condition.setType("U");
        RecordSet<XtcsszVO> records = xtcsService.queryJSCS(condition);
        return buildReturnData(records, XtcsszVO.class);
	}
	
	/**
	 * 查询系统参数
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/system/view",method=RequestMethod.POST)
	@ResponseBody
	public Object queryXTCS(@RequestBody JSONObject param){
		XtcsszCondition condition = DataConvert.getCondition(param, XtcsszCondition.class);
        // No type is set here; the condition goes to the service as parsed.
        RecordSet<XtcsszVO> records = xtcsService.queryXTCS(condition);
        return buildReturnData(records, XtcsszVO.class);
	}
	

	/**
	 * 根据传入的csid和条件，获取参数的下拉数据列表
	 */
	@RequestMapping(value="/getzylist",method=RequestMethod.POST)
	@ResponseBody
	public Object getZYList(@RequestBody JSONObject param){
		XtcsCondition condition = DataConvert.getCondition(param, XtcsCondition.class);
		// The csid and the free-form condition are passed as separate arguments; the rows come
		// back as plain maps.
		List<Map<String, Object>> records = xtcsService.parseZYList(condition.getCsid(),condition.getCondition());
		// Static addReturnData also stores under "records" on the thread's return data, like
		// getreelist does.
		ThreadContext.addReturnData("records",records);
		return ThreadContext.getReturnData();
        
	}
	
	/**
	 * 根据关键字查询系统参数类型
	 */
	@RequestMapping(value="/xtcstypes",method=RequestMethod.POST)
	@ResponseBody
	public Object xtcstypes(@RequestBody JSONObject param){
		String keyword = param.getString("keyword");
		// The service result is returned as is, not wrapped in the thread's return data.
		return this.xtcsService.xtcstypes(keyword);
        
	}
}
