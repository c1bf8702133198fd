/*
 * Accumulates one response: a success flag, a message and a data map that the add methods merge
 * values into. success stays true until setReturnMessage or setSuccess(false) is called.
 */
package com.galnonor.common.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求的应答：{success, message, data:{records, total, ...}}
 */
public class ReturnData {

	private boolean success = true;
	private String message = "";
	private Object data = new LinkedHashMap<String, Object>();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** 失败提示：写入消息并置为失败 */
	public void setReturnMessage(String message) {
		this.message = message;
		this.success = false;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	@SuppressWarnings("unchecked")
	public void add(String key, Object value) {
		// If setData stored a non-Map value, that value is dropped and a fresh map is started.
		if (!(data instanceof Map))
			data = new LinkedHashMap<String, Object>();
		((Map<String, Object>) data).put(key, value);
	}

	/** 集合作为records，Map并入data，其他对象的属性并入data */
	@SuppressWarnings("unchecked")
	public void add(Object value) {
		if (value instanceof Collection) {
			add("records", value);
		} else if (value != null) {
			// Example: add(list) followed by add(a Map holding total 5) yields data {records:
			// list, total: 5}. Later keys overwrite earlier ones, and a bean is first turned into
			// a map by fastjson.
			Map<String, Object> map = value instanceof Map ? (Map<String, Object>) value
					: (Map<String, Object>) com.alibaba.fastjson.JSON.toJSON(value);
			for (Map.Entry<String, Object> e : map.entrySet())
				add(e.getKey(), e.getValue());
		}
	}
}
