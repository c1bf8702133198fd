/*
 * Serves the /print/printstyle endpoints that manage print styles and feed them to the print page.
 * Queries and edits go through PrintStyleService, while the valid-style lookups and the lookup by
 * key read PrintStyleDao directly. A cookie endpoint hands the page the request's cookies, minus
 * an HttpOnly session cookie. The data endpoint picks a base URL and passes it, with the raw
 * Cookie header, to the service's data loader. Every handler replies through the return-data
 * object held by ThreadContext.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.PrintStyleDao;
import com.galnonor.kzzx.persistent.PrintStyle;
import com.galnonor.kzzx.persistent.Xtcssz;
import com.galnonor.kzzx.service.PrintStyleService;
import com.galnonor.kzzx.utils.Param;
import com.galnonor.kzzx.utils.tree.ParamTreeCache;
import com.galnonor.kzzx.vo.PrintStyleCondition;
import com.galnonor.kzzx.vo.PrintStyleVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import javax.servlet.SessionCookieConfig;
import javax.servlet.http.Cookie;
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
@RequestMapping("/print/printstyle")
public class PrintStyleController extends BaseController {

	@Autowired
	private PrintStyleService printstyleService;
	@Autowired
	private PrintStyleDao printstyleDao;

	@RequestMapping("/index")
	public String index() {
		return "print/printstyle/index";
	}

	@RequestMapping(value = "/query", method = RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		PrintStyleCondition condition=DataConvert.getCondition(param,PrintStyleCondition.class);
		RecordSet<PrintStyleVO> records=printstyleService.query(condition);
		return buildReturnData(records,PrintStyleVO.class);
	}
	
	@RequestMapping(value = "/queryvalid", method = RequestMethod.POST)
	@ResponseBody
	public Object queryValid(@RequestBody JSONObject param) {
		PrintStyleCondition condition=DataConvert.getCondition(param,PrintStyleCondition.class);
		// Only the condition's mkid filters this DAO query, which bypasses the service, so any
		// other condition fields are ignored.
		List<PrintStyleVO> list=printstyleDao.queryValid(condition.getMkid());
		return buildReturnData(list,PrintStyleVO.class);
	}
	
	@RequestMapping(value = "/query/common/valid", method = RequestMethod.POST)
	@ResponseBody
	public Object queryCommonValid(@RequestBody JSONObject param) {
		PrintStyleCondition condition=DataConvert.getCondition(param,PrintStyleCondition.class);
		// Same as queryValid but through the DAO's common-style query, again keyed only by mkid.
		List<PrintStyleVO> list=printstyleDao.queryCommonValid(condition.getMkid());
		return buildReturnData(list,PrintStyleVO.class);
	}
	
	@RequestMapping(value = "/query/common/default", method = RequestMethod.POST)
	@ResponseBody
	public Object queryCommonDefault(@RequestBody JSONObject param) {
		PrintStyleCondition condition=DataConvert.getCondition(param,PrintStyleCondition.class);
		// A single VO comes back, so the argument order of buildReturnData differs from the list
		// form.
		PrintStyleVO printStyleVO=printstyleService.queryCommonDefault(condition.getMkid());
		return buildReturnData(PrintStyleVO.class,printStyleVO);
	}

	@RequestMapping(value = "/query/id", method = RequestMethod.POST)
	@ResponseBody
	public Object queryByID(@RequestBody JSONObject param) {
		// The body is converted to a PrintStyle used as the key object for queryByKey.
		PrintStyle params=DataConvert.getCondition(param,PrintStyle.class);
		PrintStyle printstyle= printstyleDao.queryByKey(params);
		return buildReturnData(PrintStyle.class,printstyle);
	}

	/**
	 * Add, update and delete require resource permissions 01, 02 and 03 respectively.
	 */
	@ResourcePermissions(value = "01")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		printstyleService.insert(editJson);
		return ThreadContext.getReturnData();
	}

	@ResourcePermissions(value = "02")
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		printstyleService.update(editJson);
		return ThreadContext.getReturnData();
	}

	@ResourcePermissions(value = "03")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		BaseEditJSON editJson=BaseEditJSON.parseJSON(param);
		printstyleService.delete(editJson);
		return ThreadContext.getReturnData();
	}

	@RequestMapping(value = "/record/qt", method = RequestMethod.POST)
	@ResponseBody
	public Object recordSetQT(@RequestBody JSONObject param) {
		// The body is bound to a PrintStyle entity and handed to the service as one object.
		printstyleService.recordSetQT(DataConvert.getData(param,PrintStyle.class));
		return ThreadContext.getReturnData();
	}
	
	@RequestMapping("/cookie")
	@ResponseBody
	public Object cookie(HttpServletRequest request,HttpServletResponse response) {
		// Builds a string of name= value; pairs, with a space after each equals sign, and stays
		// empty when the request has no cookies.
		StringBuilder sb=new StringBuilder();
		Cookie[] cookies=request.getCookies();
		if(cookies!=null){
			// 容器标为HttpOnly的会话Cookie不交给页面脚本
			SessionCookieConfig config=request.getServletContext().getSessionCookieConfig();
			// The session cookie name falls back to JSESSIONID when the container config gives
			// none.
			String session=config.getName()==null?"JSESSIONID":config.getName();
			for(Cookie cookie : cookies){
				// For example, with HttpOnly set and cookies JSESSIONID=abc and lang=zh, the
				// result is "lang= zh;".
				if(config.isHttpOnly() && session.equals(cookie.getName())){
					continue;
				}
				sb.append(cookie.getName()+"= "+cookie.getValue());
				sb.append(";");
			}
		}
		ThreadContext.getReturnData().add("cookie",sb.toString());
		return ThreadContext.getReturnData();
	}

	@RequestMapping("/template")
	@ResponseBody
	public Object template(HttpServletRequest request, HttpServletResponse response) {
		// mkid is required; a blank value returns a failed reply without loading templates.
		String mkid=ServletRequestUtils.getStringParameter(request,"mkid","");
		if(StringUtils.isBlank(mkid)){
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage("缺少模块ID参数");
			return ThreadContext.getReturnData();
		}
		ThreadContext.getReturnData().add("records",printstyleService.loadTemplate(mkid));
		return ThreadContext.getReturnData();	
	}
	
	@RequestMapping(value = "/data",method=RequestMethod.POST)
	@ResponseBody
	public Object data(HttpServletRequest request, @RequestBody JSONObject param) {
		// mkid comes from the request parameters, not from the JSON body, even though this is a
		// POST.
		String mkid=ServletRequestUtils.getStringParameter(request,"mkid","");
		if(StringUtils.isBlank(mkid)){
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage("缺少模块ID参数");
			return ThreadContext.getReturnData();
		}
		String contextPath=request.getContextPath();
		// The configured server entry under Param.HUIZHI_ART_SERVERS decides the URL prefix handed
		// to the data loader.
		Xtcssz huizhiArtServer=ParamTreeCache.getInstance().loadExact(Param.HUIZHI_ART_SERVERS,null);
		// Prefer the configured server address, otherwise fall back to this application's base URL
		String prefix;
		// A missing entry or an empty value falls back to building the prefix from this request's
		// local address.
		if(huizhiArtServer==null || huizhiArtServer.getCsz().length()==0){
			String localAddr=request.getLocalAddr();
			if(localAddr.indexOf(':')>=0){
				localAddr="["+localAddr+"]";
			}
			prefix=request.getScheme()+"://"+localAddr+":"+request.getLocalPort()+contextPath;
		}else{
			// A configured value is used as the prefix exactly as stored, so no context path is
			// appended.
			prefix=huizhiArtServer.getCsz();
		}
		try {
			// Success is set before loading so the reply is marked successful unless the loader
			// throws.
			ThreadContext.getReturnData().setSuccess(true);
			// The raw Cookie header is forwarded along with the body, so the loader receives this
			// request's cookies as they were sent.
			ThreadContext.getReturnData().add("records",printstyleService.loadData(mkid,param,prefix,request.getHeader("cookie")));
		} catch (Exception e) {
			// The stack trace is printed and the exception message becomes the reply's message
			// with success=false.
			e.printStackTrace();
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage(e.getMessage());
		}
		return ThreadContext.getReturnData();
	}
	
}
