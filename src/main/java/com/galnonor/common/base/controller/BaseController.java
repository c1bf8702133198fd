/*
 * Base class for controllers that put results into the per-thread ReturnData, stream record lists
 * as an xls workbook, and turn any unhandled exception into a reply. Each buildReturnData overload
 * writes into the ReturnData obtained from ThreadContext and returns that same object, so every
 * call in one request works on the same reply. The Object overload dispatches by runtime type to
 * the RecordSet, List or single-record form.
 */
package com.galnonor.common.base.controller;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.attachment.service.AttachmentService;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.ReturnData;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;
import com.galnonor.persistence.sql.RecordSet;

/**
 * 控制层基类：把结果写入本请求的ReturnData，导出Excel，异常以失败应答返回
 */
public abstract class BaseController {

	@Autowired
	protected AttachmentService attachmentService;

	/**
	 * Puts the rows under records and the record count under total.
	 */
	protected ReturnData buildReturnData(RecordSet<?> records, Class<?> voClass) {
		ReturnData returnData = ThreadContext.getReturnData();
		returnData.add("records", records.getRecords());
		returnData.add("total", records.getRecordCount());
		return returnData;
	}

	protected ReturnData buildReturnData(List<?> records, Class<?> voClass) {
		// Wraps the list as a RecordSet whose total is the list size, so 3 rows give total 3; the
		// rows are first copied into a new ArrayList.
		return buildReturnData(new RecordSet<Object>(new ArrayList<Object>(records), records.size()), voClass);
	}

	/** 单条记录（可为null） */
	protected ReturnData buildReturnData(Class<?> voClass, Object record) {
		ReturnData returnData = ThreadContext.getReturnData();
		returnData.add("records", record);
		return returnData;
	}

	/**
	 * RecordSet is tested before List, and anything else, including null, goes to the
	 * single-record overload under records.
	 */
	protected ReturnData buildReturnData(Object data) {
		if (data instanceof RecordSet)
			return buildReturnData((RecordSet<?>) data, null);
		if (data instanceof List)
			return buildReturnData((List<?>) data, null);
		return buildReturnData(null, data);
	}

	/**
	 * Passes data to the unkeyed add of the shared per-thread reply.
	 */
	protected ReturnData addReturnData(Object data) {
		ReturnData returnData = ThreadContext.getReturnData();
		returnData.add(data);
		return returnData;
	}

	/**
	 * 把记录导出为Excel（xls）：列为记录类中带FieldMeta且在列表中显示的属性，表头为其标题，
	 * 每个值经doDataConverter转换
	 */
	protected void doExport(HttpServletRequest request, HttpServletResponse response, JSONObject param, List<?> records)
			throws Exception {
		// try-with-resources closes the workbook after it is written, even when writing fails.
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			Sheet sheet = workbook.createSheet("data");
			List<EntityField> fields = new ArrayList<>();
			// Columns come from the first record's class and are applied to every record. An empty
			// list gives only an empty header row, and Map records give rows with no cells.
			if (!records.isEmpty() && !(records.get(0) instanceof Map))
				for (EntityField f : EntityDataFactory.getDataFields(records.get(0).getClass()))
					if (f.getMeta().showList())
						fields.add(f);
			Row header = sheet.createRow(0);
			for (int c = 0; c < fields.size(); c++)
				header.createCell(c).setCellValue(fields.get(c).getCaption());
			// Row 0 holds the captions, so record r is written to sheet row r + 1.
			for (int r = 0; r < records.size(); r++) {
				Row row = sheet.createRow(r + 1);
				for (int c = 0; c < fields.size(); c++) {
					Object value = fields.get(c).getValue(records.get(r));
					// Null becomes empty text, dates use a fixed second-precision pattern, and
					// other values use toString, before the converter sees them.
					String text = value == null ? "" : value instanceof Date
							? DateUtils.formatDate((Date) value, "yyyy-MM-dd HH:mm:ss") : value.toString();
					row.createCell(c).setCellValue(doDataConverter(fields.get(c).getName(), text));
				}
			}
			// The headers are set before the body is written, because a servlet response cannot
			// change them once output is committed.
			response.setContentType("application/vnd.ms-excel");
			response.setHeader("Content-Disposition", "attachment; filename=export.xls");
			OutputStream out = response.getOutputStream();
			workbook.write(out);
			out.flush();
		}
	}

	/** 数据转换，导出时可通过重载此方法来进行转换处理 */
	public String doDataConverter(String fieldName, String value) {
		// Subclasses override this to change a column's text by field name; by default the text is
		// returned unchanged.
		return value;
	}

	/** 未处理的异常以失败应答返回 */
	@ExceptionHandler(Exception.class)
	@ResponseBody
	public ReturnData handleException(Exception e) {
		// The exception's message, which may be null, goes onto the same per-thread reply, and
		// that reply is returned as the response body instead of the exception propagating.
		ReturnData returnData = ThreadContext.getReturnData();
		returnData.setReturnMessage(e.getMessage());
		return returnData;
	}
}
