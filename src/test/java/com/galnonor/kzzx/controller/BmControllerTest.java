/*
 * Drives the bm department endpoints as SUPERUSER through the shared MVC support: add, query,
 * update, the qt toggle, Excel export, delete, the root picker, the per-user cx query and
 * BmService.queryAllSub. Each test creates its own rows with addBm, which adds a row and then
 * queries by bmid for the generated id, so every later step in a test depends on the ids returned
 * there.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.kzzx.MvcTestSupport;
import com.galnonor.kzzx.persistent.Bm;
import com.galnonor.kzzx.service.BmService;
import com.galnonor.kzzx.utils.DataLoaderInit;

public class BmControllerTest extends MvcTestSupport {

	@Autowired
	private BmService bmService;

	@Autowired
	private DataLoaderInit dataLoaderInit;

	/**
	 * The add reply is not read for the id; a follow-up query by bmid recovers it, so the bmid
	 * must match only this row, since the first match is taken.
	 */
	private String addBm(String bmid, String bmmc, String pid) throws Exception {
		assertTrue(superuser("/kzzx/bm/add", edit(new JSONObject().fluentPut("bmid", bmid).fluentPut("bmmc", bmmc).fluentPut("pid", pid)))
				.getBooleanValue("success"));
		return records(superuser("/kzzx/bm/query", new JSONObject().fluentPut("bmid", bmid))).getJSONObject(0).getString("id");
	}

	@Test
	public void departmentsAreMaintainedStoppedAndExported() throws Exception {
		String id = addBm("B10", "财务部", null);
		JSONObject query = superuser("/kzzx/bm/query", new JSONObject().fluentPut("id", id));
		assertEquals("N", records(query).getJSONObject(0).getString("tybz"));
		assertTrue(query.getJSONObject("data").containsKey("name"));

		superuser("/kzzx/bm/update", edit(new JSONObject().fluentPut("id", id).fluentPut("bmmc", "财务中心")));
		// The first qt call sets tybz to Y and fills tyrq, and the second call reverses it, which
		// is why the check after it looks only for tyrq being gone.
		superuser("/kzzx/bm/record/qt", new JSONObject().fluentPut("id", id));
		JSONObject stopped = superuser("/kzzx/bm/get", new JSONObject().fluentPut("id", id)).getJSONObject("data").getJSONObject("records");
		assertEquals("财务中心", stopped.getString("bmmc"));
		assertEquals("Y", stopped.getString("tybz"));
		assertTrue(stopped.containsKey("tyrq"));
		superuser("/kzzx/bm/record/qt", new JSONObject().fluentPut("id", id));
		assertTrue(!superuser("/kzzx/bm/get", new JSONObject().fluentPut("id", id)).getJSONObject("data").getJSONObject("records").containsKey("tyrq"));

		byte[] xls = postRaw("SUPERUSER", "/kzzx/bm/export", new JSONObject().fluentPut("id", id)).getContentAsByteArray();
		try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
			// Row 1, column 1 of the first sheet must hold the updated name, which ties the export
			// to the state the update call left.
			assertEquals("财务中心", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
		}
		superuser("/kzzx/bm/delete", edit(new JSONObject().fluentPut("id", id)));
		// After delete, get still answers with a data object, but its records key is null.
		assertEquals(null, superuser("/kzzx/bm/get", new JSONObject().fluentPut("id", id)).getJSONObject("data").get("records"));
	}

	@Test
	public void departmentTreeRootPickerAndSubDepartments() throws Exception {
		String top = addBm("T1", "总公司", null);
		// T1, T101 and T10101 are chained through pid into three levels, and queryAllSub is
		// checked against the middle one.
		String mid = addBm("T101", "分公司", top);
		String low = addBm("T10101", "门店", mid);

		// The root picker puts a made-up root entry last, and a row added with a null pid comes
		// back with pid root.
		JSONArray root = records(superuser("/kzzx/bm/query/root", new JSONObject()));
		JSONObject last = root.getJSONObject(root.size() - 1);
		assertEquals("root", last.getString("id"));
		assertEquals("总部门", last.getString("bmmc"));
		for (Object o : root)
			if (top.equals(((JSONObject) o).getString("id")))
				assertEquals("root", ((JSONObject) o).getString("pid"));

		// CLERK is bound to the lowest department by a raw insert, and refresh is called before
		// the CLERK request so that whatever DataLoaderInit holds includes the new user.
		sql("insert into USERS (USERS_ID, USERS_USERID, USERS_USERNAME, USERS_BMID) values ('U_T', 'CLERK', '店员', ?)", low);
		dataLoaderInit.refresh();
		// For a plain user, cx returns exactly the user's own department, while SUPERUSER sees at
		// least the three rows just added.
		JSONArray own = records(post("CLERK", "/kzzx/bm/query/cx", new JSONObject()));
		assertEquals(1, own.size());
		assertEquals("门店", own.getJSONObject(0).getString("bmmc"));
		assertTrue(records(superuser("/kzzx/bm/query/cx", new JSONObject())).size() >= 3);

		List<String> sub = new ArrayList<>();
		for (Bm bm : bmService.queryAllSub(mid))
			sub.add(bm.getId());
		// queryAllSub lists the given department first and then its child, and leaves out the
		// parent.
		assertEquals(java.util.Arrays.asList(mid, low), sub);
	}
}
