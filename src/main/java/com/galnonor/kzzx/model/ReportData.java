/*
 * Holds report data as one master row of field values plus a list of detail rows, which fastjson
 * writes under the keys "Master" and "Detail" in the layout shown in the class Javadoc.
 */
package com.galnonor.kzzx.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表平台支持的数据结构
 * <pre>
 * Master:[ Field1, Field2, Field3, ... ],
 * Detail: [
 * [ DetailField1, DetailField2, DetailField3, ... ],
 * [ DetailField1, DetailField2, DetailField3, ... ]
 * ...
 * ]
 * </pre>
 */
public class ReportData {
	@JSONField(name = "Master")
	private List<Object> master = new ArrayList<>();
	@JSONField(name = "Detail")
	private List<List<Object>> details = new ArrayList<>();

	public List<Object> getMaster() {
		return master;
	}

	public void setMaster(List<Object> master) {
		this.master = master;
	}

	public List<List<Object>> getDetails() {
		return details;
	}

	public void setDetails(List<List<Object>> details) {
		this.details = details;
	}

	/**
	 * Appends to whatever list setDetails last stored, so this fails if that list was set to null.
	 */
	public void addDetail(List<Object> detail) {
		this.details.add(detail);
	}
}
