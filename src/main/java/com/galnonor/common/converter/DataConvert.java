/*
 * Static helpers that turn request JSON into condition objects, entities, typed lists or an
 * edit-request wrapper, and that serialize lists back to JSON text.
 */
package com.galnonor.common.converter;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;

/**
 * 请求JSON与Java对象的转换
 */
public class DataConvert {

	/** 由JSON顶层属性（含pageNo、pageSize）生成查询条件；json为空时返回空条件 */
	public static <T> T getCondition(JSONObject json, Class<T> cls) {
		// Null JSON yields a fresh instance from the no-arg constructor, so callers never get a
		// null condition; a class without an accessible no-arg constructor causes an
		// IllegalArgumentException.
		if (json == null) {
			try {
				return cls.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return json.toJavaObject(cls);
	}

	public static <T> T getData(JSONObject json, Class<T> cls) {
		// Unlike getCondition, null JSON gives null here.
		return json == null ? null : json.toJavaObject(cls);
	}

	public static <T> List<T> getData2List(String jsonArrayText, Class<T> cls) {
		// Blank text, or a null parse result, gives an empty ArrayList instead of null.
		List<T> list = jsonArrayText == null || jsonArrayText.trim().isEmpty() ? null : JSON.parseArray(jsonArrayText, cls);
		return list == null ? new ArrayList<T>() : list;
	}

	public static <T> List<T> getData2List(JSONArray array, Class<T> cls) {
		// Goes through JSON text so that each element is converted to cls.
		return array == null ? new ArrayList<T>() : getData2List(array.toJSONString(), cls);
	}

	public static BaseEditJSON getData2BaseEditJSON(JSONObject json) {
		return BaseEditJSON.parseJSON(json);
	}

	public static String list2JSONString(List<?> list) {
		return JSON.toJSONString(list);
	}
}
