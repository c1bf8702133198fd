/*
 * Exercises the cdtype and cdval endpoints as SUPERUSER: add, update, the delete guard on rows
 * with xtnz Y, field checks, paging, the per-type list, the index view and Excel export. addType
 * returns the id taken from the add reply, and values name their type by that id, so a type must
 * exist before values are added to it.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.kzzx.MvcTestSupport;

public class CdtypeCdvalControllerTest extends MvcTestSupport {

	/**
	 * Unlike the bm helper, the add reply carries the new row under data.records, so no second
	 * query is needed for the id.
	 */
	private String addType(String cdtype, String cdname, String xtnz) throws Exception {
		JSONObject reply = superuser("/kzzx/cdtype/add",
				edit(new JSONObject().fluentPut("cdtype", cdtype).fluentPut("cdname", cdname).fluentPut("xtnz", xtnz)));
		assertTrue(reply.getBooleanValue("success"));
		return reply.getJSONObject("data").getJSONObject("records").getString("id");
	}

	@Test
	public void codeTypesAreAddedQueriedUpdatedAndDeleted() throws Exception {
		String id = addType("T_SEX", "性别", null);
		// Because xtnz is Y, the delete later is refused with a message and the row stays
		// queryable.
		String builtIn = addType("T_NATION", "民族", "Y");

		JSONObject updated = superuser("/kzzx/cdtype/update", edit(new JSONObject().fluentPut("id", id).fluentPut("cdname", "性别代码")));
		assertTrue(updated.getBooleanValue("success"));
		JSONObject row = records(superuser("/kzzx/cdtype/query", new JSONObject().fluentPut("id", id))).getJSONObject(0);
		assertEquals("T_SEX", row.getString("cdtype"));
		assertEquals("性别代码", row.getString("cdname"));

		JSONObject refused = superuser("/kzzx/cdtype/delete", edit(new JSONObject().fluentPut("id", builtIn)));
		assertFalse(refused.getBooleanValue("success"));
		assertEquals("系统内置数据字典不允许删除！", refused.getString("message"));
		assertEquals(1, records(superuser("/kzzx/cdtype/query", new JSONObject().fluentPut("id", builtIn))).size());

		assertTrue(superuser("/kzzx/cdtype/delete", edit(new JSONObject().fluentPut("id", id))).getBooleanValue("success"));
		assertEquals(0, records(superuser("/kzzx/cdtype/query", new JSONObject().fluentPut("id", id))).size());

		// The index page is a plain GET rendered by a view, so the user goes in the X-User-Id
		// header instead of through the JSON helpers.
		mvc.perform(get("/kzzx/cdtype/index").header("X-User-Id", "SUPERUSER")).andExpect(view().name("kzzx/cdtype/index"))
				.andExpect(content().string(org.hamcrest.CoreMatchers.containsString("代码类型")));
	}

	@Test
	public void savingChecksMandatoryFieldsColumnSizesAndThatTheRowExists() throws Exception {
		// Only cdtype is sent, so the add is refused for the missing cdname.
		JSONObject missing = superuser("/kzzx/cdtype/add", edit(new JSONObject().fluentPut("cdtype", "T_X")));
		assertFalse(missing.getBooleanValue("success"));
		assertEquals("字典名称不能为空！", missing.getString("message"));
		// This cdtype is 21 characters long, and the add must be refused on column size.
		JSONObject tooLong = superuser("/kzzx/cdtype/add",
				edit(new JSONObject().fluentPut("cdtype", "T_CODE_LONGER_THAN_20").fluentPut("cdname", "x")));
		assertFalse(tooLong.getBooleanValue("success"));
		// An update of an id that does not exist must report failure instead of silently changing
		// nothing.
		JSONObject gone = superuser("/kzzx/cdtype/update", edit(new JSONObject().fluentPut("id", "NOSUCHID").fluentPut("cdname", "x")));
		assertFalse(gone.getBooleanValue("success"));
		// The refused add left no T_X row behind.
		assertEquals(0, records(superuser("/kzzx/cdtype/query", new JSONObject().fluentPut("cdtype", "T_X"))).size());
	}

	@Test
	public void codeValuesAreMaintainedPagedListedByTypeAndExported() throws Exception {
		String type = addType("T_COLOUR", "颜色", null);
		for (String[] v : new String[][] { { "R", "红" }, { "G", "绿" }, { "B", "蓝" } })
			assertTrue(superuser("/kzzx/cdval/add", edit(new JSONObject().fluentPut("cdtype", type)
					.fluentPut("cdval", v[0]).fluentPut("cddescp", v[1]))).getBooleanValue("success"));

		// With three values and pageSize 2, page 2 holds one row, yet total still counts all 3; R
		// shows there even though it was added first, so the query orders rows instead of keeping
		// insertion order.
		JSONObject page = superuser("/kzzx/cdval/query", new JSONObject().fluentPut("cdtype", type).fluentPut("pageNo", 2).fluentPut("pageSize", 2));
		assertEquals(3, page.getJSONObject("data").getIntValue("total"));
		assertEquals("R", records(page).getJSONObject(0).getString("cdval"));

		// the drop-down takes the type id in any case
		JSONArray list = records(superuser("/kzzx/cdval/" + type.toLowerCase() + "/list", new JSONObject()));
		assertEquals(3, list.size());
		// Each list row carries the cdname of its type next to the value.
		assertEquals("颜色", list.getJSONObject(0).getString("cdname"));

		String red = records(page).getJSONObject(0).getString("id");
		superuser("/kzzx/cdval/update", edit(new JSONObject().fluentPut("id", red).fluentPut("cddescp", "大红")));
		// This deletes whichever value the list returned first, and the export check below expects
		// the renamed red row to survive, so the test relies on that first entry being another
		// value.
		superuser("/kzzx/cdval/delete", edit(new JSONObject().fluentPut("id", list.getJSONObject(0).getString("id"))));

		byte[] xls = postRaw("SUPERUSER", "/kzzx/cdval/export", new JSONObject().fluentPut("cdtype", type)).getContentAsByteArray();
		try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
			Sheet sheet = workbook.getSheetAt(0);
			// getLastRowNum is zero-based, so 2 means three rows: the two remaining values and one
			// more row carrying the 字典名称 caption.
			assertEquals(2, sheet.getLastRowNum());
			StringBuilder cells = new StringBuilder();
			// Every cell is joined with a bar so that whole cell texts can be matched;
			// getStringCellValue throws on a numeric cell, so the sheet is expected to hold text
			// only.
			sheet.forEach(r -> r.forEach(c -> cells.append(c.getStringCellValue()).append('|')));
			assertTrue(cells.toString(), cells.toString().contains("大红|") && cells.toString().contains("字典名称|"));
		}
	}
}
