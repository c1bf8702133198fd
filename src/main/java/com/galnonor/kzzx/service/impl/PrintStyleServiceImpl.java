/*
 * Manages print styles and builds the data and template for printing a module. loadData reads the
 * module's print configurations, finds the Date fields of each configured entity class by
 * reflection, and POSTs to each configuration's URL under the given prefix with the caller's
 * cookie. It passes the returned records through formatData into a ReportData as master or detail.
 * loadTemplate takes the Master/Detail field lists from PrintConfService.loadParameters, adds the
 * module's title and renders a FreeMarker template. beforeInsert and beforePost keep tybz at "N"
 * when unset, and queryCommonDefault picks the style marked as default.
 */
package com.galnonor.kzzx.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.http.HttpUtils;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.FreeMarker;
import com.galnonor.common.utils.MapList;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.PrintConfDao;
import com.galnonor.kzzx.dao.PrintStyleDao;
import com.galnonor.kzzx.model.ReportData;
import com.galnonor.kzzx.persistent.PrintConf;
import com.galnonor.kzzx.persistent.PrintStyle;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.service.PrintConfService;
import com.galnonor.kzzx.service.PrintStyleService;
import com.galnonor.kzzx.vo.PrintStyleCondition;
import com.galnonor.kzzx.vo.PrintStyleVO;
import com.galnonor.persistence.sql.RecordSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("printstyleService")
@Transactional
public class PrintStyleServiceImpl extends BaseEditServiceImpl implements PrintStyleService {

	@Autowired
	private PrintStyleDao printstyleDao;
	@Autowired
	private PrintConfDao printConfDao;
	@Autowired
	private PrintConfService printconfService;

	public void initService() {
		this.addMaster(new PrintStyle());
	}


	@Override
	public RecordSet<PrintStyleVO> query(PrintStyleCondition condition) {
		return this.printstyleDao.query(condition);
	}

	@Override
	public Object loadData(String mkid, JSONObject param,String prefix,String cookie) throws Exception {
		// A blank mkid and a module with no configurations both throw the same message.
		if(StringUtils.isBlank(mkid)){
			throw new RuntimeException("缺少模块ID参数");
		}
		JSONObject json = new JSONObject();
		PrintConf cond = new PrintConf();
		cond.setMkid(mkid);
		List<PrintConf> confs = this.printConfDao.queryListByEntity(cond);
		if(confs==null || confs.size()==0){
			throw new RuntimeException("缺少模块ID参数");
		}
		ReportData reportData = new ReportData();

		for(PrintConf printConf:confs){
			// Date field names are gathered anew for each configuration, because each may name a
			// different entity class.
			List<String> dateNames = new ArrayList<String>();
			// A configuration without an entity name has no date fields to format.
			Class<?> clz = StringUtils.isBlank(printConf.getEntity()) ? Object.class : Class.forName(printConf.getEntity());
			// Walks up from the entity class, collecting every declared field whose generic type
			// is exactly java.util.Date. The walk stops after inspecting BaseEntity or Object, so
			// BaseEntity's own fields are included. An unknown class name makes Class.forName
			// throw out of the method.
			while (true) {
				Field[] fields = clz.getDeclaredFields();
				for (Field field : fields) {
					if (field.getGenericType().toString().equals("class java.util.Date")) {
						dateNames.add(field.getName());
					}
				}
				if (clz.getName().equals(BaseEntity.class.getName()) || clz.getName().equals(Object.class.getName())) {
					break;
				}
				clz = clz.getSuperclass();
			}
			// Reflection runs before this check, so a configuration without a URL still needs a
			// loadable entity class.
			String uri = printConf.getUrl();
			if(StringUtils.isBlank(uri)){
				continue;
			}
			if(!uri.startsWith("/")){
				uri = "/" + uri;
			}
			String url = prefix + uri + "?testing=true";
			System.out.println("[POST]URL: " + url);
			System.out.println("[POST]Params: " + param);
			String result = "";
			// The master request posts the caller's whole param, while a detail request posts only
			// {"mid": param's id}.
			if("0".equalsIgnoreCase(printConf.getType())){//主表
				result = HttpUtils.doPost(url, param.toJSONString(), cookie);
			}else{
				JSONObject detailParam = new JSONObject();
				detailParam.put("mid", param.get("id"));
				result = HttpUtils.doPost(url, detailParam.toJSONString(), cookie);
			}
			System.out.println(result);
			JSONObject object = JSONObject.parseObject(result);
			// An unparseable or unsuccessful response ends the whole call, returning the parsed
			// response itself (null for an empty body) and discarding any data gathered so far.
			if(object==null || !object.getBooleanValue("success")){
				return JSONObject.parseObject(result);
			}
			// The response must carry data.records; an array is formatted row by row, and any
			// other value is wrapped as a single element.
			Object records = object.getJSONObject("data").get("records");
			// A later type "0" configuration replaces an earlier master, while details are
			// appended in configuration order.
			if("0".equalsIgnoreCase(printConf.getType())){
				reportData.setMaster(formatData(records, dateNames, printConf.getType()));
			}else{
				reportData.addDetail(formatData(records, dateNames, printConf.getType()));
			}
		}
		// Details are keyed by their position, for example Detail0 and Detail1 for two detail
		// configurations.
		json.put("Master", reportData.getMaster());
		for(int i=0;i<reportData.getDetails().size();i++){
			json.put("Detail"+i, reportData.getDetails().get(i));
		}
		return json;
	}

	/**
	 * Rewrites the collected date fields in place on each record. Type "0" uses the pattern
	 * "yyyy年MM月dd日" and other types use "yyyy-MM-dd HH:mm". Empty or missing values are left
	 * alone. Array elements are cast to JSONObject.
	 */
	private List<Object> formatData(Object records, List<String> dateNames, String type) {
		List<Object> data = new ArrayList<Object>();
		if(records instanceof JSONArray){
			JSONArray array = (JSONArray)records;
			for(Object item : array){
				JSONObject json = (JSONObject)item;
				for(String dateName : dateNames){
					if("0".equals(type)){
						if(StringUtils.isNotEmpty(json.getString(dateName))){
							json.put(dateName, DateUtils.formatDate(DateUtils.parseDate2LongStr(String.valueOf(json.get(dateName))), "yyyy年MM月dd日"));
						}
					} else {
						if(StringUtils.isNotEmpty(json.getString(dateName))){
							json.put(dateName, DateUtils.formatDate(DateUtils.parseDate2LongStr(String.valueOf(json.get(dateName))), "yyyy-MM-dd HH:mm"));	
						}
					}
				}
				data.add(item);
			}
		}else{
			// The singleton list cannot be changed, and null records give a one-element list
			// holding null.
			data = Collections.singletonList(records);
		}
		return data;
	}

	/**
	 * Every inserted style gets tybz "N", overriding any value the caller set; beforePost only
	 * fills in an empty value.
	 */
	public void beforeInsert(BaseEntity entity) {
		if(entity instanceof PrintStyle){
			PrintStyle printtstyle = (PrintStyle)entity;
			printtstyle.setTybz("N");
		}
	}

	public void beforePost(BaseEntity entity) {
		if(entity instanceof PrintStyle){
			PrintStyle printtstyle = (PrintStyle)entity;
			if(StringUtils.isEmpty(printtstyle.getTybz())){
				printtstyle.setTybz("N");
			}
		}
	}

	@Override
	public PrintStyleVO queryCommonDefault(String mkid) {
		// The first style whose defaultStyle is "Y" (any case) wins. Otherwise the first style in
		// list order is returned, and null when the list is empty.
		List<PrintStyleVO> list = printstyleDao.queryCommonValid(mkid);
		for (PrintStyleVO printStyleVO : list) {
			if(StringUtils.equalsIgnoreCase(printStyleVO.getDefaultStyle(), "Y")){
				return printStyleVO;
			}
		}
		if(list.size() > 0){
			return list.get(0);
		}
		return null;
	}

	@Override
	public String loadTemplate(String mkid) {
		Yymk param = new Yymk();
		param.setMkid(mkid);
		// The module title comes from the Yymk row; when none is found, the mkid itself serves as
		// the title.
		Yymk yymk = this.printstyleDao.queryByKey(param);
		// Throws when the module has no print configurations, before any rendering.
		MapList parameters = this.printconfService.loadParameters(mkid);
		parameters.put("title",yymk == null?mkid:yymk.getMkmc());
		try {
			return FreeMarker.getInstance().build("printtemplate/printtemplate.ftl", parameters);
		} catch (Exception e) {
			// The render failure is kept as the cause, so its stack trace survives.
			throw new RuntimeException("打印模板生成失败：" + e.getMessage(), e);
		}
	}



}
