/*
 * Wraps an edit request's JSON so callers can read the state, the master object and the insert,
 * update and delete row arrays without null checks on the arrays.
 */
package com.galnonor.common.base;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 编辑请求：{state, master:{...}, insert:[明细], update:[明细], delete:[明细]}
 */
public class BaseEditJSON {

	private final JSONObject json;

	private BaseEditJSON(JSONObject json) {
		// A null request becomes an empty object, so the getters return null or empty arrays
		// rather than failing.
		this.json = json == null ? new JSONObject() : json;
	}

	public static BaseEditJSON parseJSON(JSONObject json) {
		return new BaseEditJSON(json);
	}

	public String getState() {
		return json.getString("state");
	}

	public JSONObject getMaster() {
		// Null when the request has no master key.
		return json.getJSONObject("master");
	}

	public JSONArray getInsert() {
		return rows("insert");
	}

	public JSONArray getUpdate() {
		return rows("update");
	}

	public JSONArray getDelete() {
		return rows("delete");
	}

	private JSONArray rows(String key) {
		JSONArray rows = json.getJSONArray(key);
		// A missing key yields a new empty array on each call and never null.
		return rows == null ? new JSONArray() : rows;
	}
}
