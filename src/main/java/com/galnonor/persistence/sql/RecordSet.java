/*
 * Holds one page of records with the row count of the unpaged query; SqlMap fills it, and a null
 * list becomes an empty one.
 */
package com.galnonor.persistence.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果：当前页的记录与不分页时的总记录数
 */
public class RecordSet<T> {

	private final List<T> records;
	private final int recordCount;

	public RecordSet(List<T> records, int recordCount) {
		this.records = records == null ? new ArrayList<T>() : records;
		this.recordCount = recordCount;
	}

	public List<T> getRecords() {
		return records;
	}

	public int getRecordCount() {
		return recordCount;
	}
}
