/*
 * Covers fzsr lookup definitions, which are a master row holding an SQL statement plus detail rows
 * naming its columns, and xtcs parameters whose value is resolved by user, role and system.
 * addLookup saves the master and two detail rows in one add call, and the later steps read them
 * back by mid or by code. The xtcs test first creates a user, a role and the link between them,
 * because the role-level value checked later reaches the user only through that link.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.kzzx.MvcTestSupport;

public class FzsrXtcsTest extends MvcTestSupport {

	/**
	 * The statement selects the two YYMK columns that the detail rows name, in seq 1 and 2;
	 * getColumn later counts exactly these two.
	 */
	private String addLookup(String code) throws Exception {
		JSONObject master = new JSONObject().fluentPut("code", code).fluentPut("name", "模块选择").fluentPut("flid", "A").fluentPut("mutsel", "N")
				.fluentPut("sql", "select YYMK_MKID, YYMK_MKMC from YYMK where YYMK_ZJID = 'KZZX'");
		JSONArray details = (JSONArray) JSON.parse("[{\"field\":\"YYMK_MKID\",\"caption\":\"模块号\",\"seq\":1,\"code\":\"" + code
				+ "\"},{\"field\":\"YYMK_MKMC\",\"caption\":\"模块名称\",\"seq\":2,\"code\":\"" + code + "\"}]");
		// The details travel with the master in the same request, under the insert key with state
		// insert, and a refused save shows the server message in the assertion.
		JSONObject reply = superuser("/kzzx/fzsr/add", edit(master).fluentPut("state", "insert").fluentPut("insert", details));
		assertTrue(reply.getString("message"), reply.getBooleanValue("success"));
		return reply.getJSONObject("data").getJSONObject("records").getString("id");
	}

	@Test
	public void lookupDefinitionsAreSavedWithTheirDetailRows() throws Exception {
		String id = addLookup("FA");
		// An add without code is refused before anything is saved.
		assertEquals("编码不能为空！", superuser("/kzzx/fzsr/add", edit(new JSONObject().fluentPut("name", "x"))).getString("message"));
		JSONArray details = records(superuser("/kzzx/fzsr/query/detail", new JSONObject().fluentPut("mid", id)));
		assertEquals("YYMK_MKMC", details.getJSONObject(1).getString("field"));

		// One update call carries the master change together with an update array and a delete
		// array: the second detail gets a new caption and the first is removed, leaving a single
		// row.
		superuser("/kzzx/fzsr/update", edit(new JSONObject().fluentPut("id", id).fluentPut("name", "模块"))
				.fluentPut("update", JSON.parse("[{\"id\":\"" + details.getJSONObject(1).getString("id") + "\",\"caption\":\"名称\"}]"))
				.fluentPut("delete", JSON.parse("[{\"id\":\"" + details.getJSONObject(0).getString("id") + "\"}]")));
		details = records(superuser("/kzzx/fzsr/query/detail", new JSONObject().fluentPut("mid", id)));
		assertEquals(1, details.size());
		assertEquals("名称", details.getJSONObject(0).getString("caption"));
		assertEquals("模块", records(superuser("/kzzx/fzsr/query", new JSONObject().fluentPut("code", "FA"))).getJSONObject(0).getString("name"));
		assertEquals(200, postRaw("SUPERUSER", "/kzzx/fzsr/export", new JSONObject()).getStatus());

		// fieldbysql reports the columns of a statement using the alias when one is given, so the
		// second field is NAME rather than BM_BMMC.
		JSONArray fields = records(superuser("/kzzx/fzsr/fieldbysql", new JSONObject().fluentPut("sql", "select BM_ID, BM_BMMC as NAME from BM where BM_TYBZ = 'N'")));
		assertEquals("NAME", fields.getJSONObject(1).getString("field"));
		// A statement holding two commands, and a select into, are both refused, by fieldbysql and
		// by preview.
		assertFalse(superuser("/kzzx/fzsr/fieldbysql", new JSONObject().fluentPut("sql", "select BM_ID from BM; select 1")).getBooleanValue("success"));
		assertFalse(superuser("/kzzx/fzsr/preview", new JSONObject().fluentPut("sql", "select * into BM_COPY from BM")).getBooleanValue("success"));
		superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "FZ_U").fluentPut("username", "无权用户")));
		// FZ_U was just added with no role, and its fieldbysql request is refused.
		assertFalse(post("FZ_U", "/kzzx/fzsr/fieldbysql", new JSONObject().fluentPut("sql", "select BM_ID from BM")).getBooleanValue("success"));
		// :userid is bound to the requesting user, so the preview returns the row of SUPERUSER.
		JSONObject preview = superuser("/kzzx/fzsr/preview", new JSONObject().fluentPut("sql", "select USERS_USERID from USERS where USERS_USERID = :userid"));
		assertEquals("SUPERUSER", records(preview).getJSONObject(0).getString("USERS_USERID"));

		superuser("/kzzx/fzsr/delete", edit(new JSONObject().fluentPut("id", id)));
		// Deleting the master also removes its detail rows.
		assertEquals(0, records(superuser("/kzzx/fzsr/query/detail", new JSONObject().fluentPut("mid", id))).size());
	}

	@Test
	public void lookupsAreUsedByCode() throws Exception {
		String id = addLookup("FB");
		// a UI-specific code falls back to the general one
		assertEquals(id, superuser("/kzzx/fzsr/parsecode", new JSONObject().fluentPut("code", "ORDER_FB")).getJSONObject("data").getString("id"));
		assertEquals(2, records(superuser("/kzzx/fzsr/getColumn", new JSONObject().fluentPut("code", "FB"))).size());
		// An unknown code makes getColumn report failure instead of returning an empty list.
		assertFalse(superuser("/kzzx/fzsr/getColumn", new JSONObject().fluentPut("code", "NONE")).getBooleanValue("success"));
		assertEquals("FB", superuser("/kzzx/fzsr/getFzsr", new JSONObject().fluentPut("code", "FB")).getJSONObject("data").getJSONObject("records").getString("code"));

		// The condition filters the rows of the lookup statement, and module 9001 is the first
		// match for it.
		JSONObject select = superuser("/kzzx/fzsr/select", new JSONObject().fluentPut("code", "FB").fluentPut("condition", "部门"));
		assertEquals("9001", records(select).getJSONObject(0).getString("YYMK_MKID"));
		JSONObject values = superuser("/kzzx/fzsr/values", new JSONObject().fluentPut("code", "FB")).getJSONObject("data");
		// values returns the whole result with a total and the field captions in seq order, so the
		// first caption is the one with seq 1.
		assertTrue(values.getIntValue("total") >= 18);
		assertEquals("模块号", values.getJSONArray("fields").getJSONObject(0).getString("caption"));
	}

	@Test
	public void systemParametersResolveByUserRoleAndSystem() throws Exception {
		// U01 is given XTCS_CSLX U, the start value 20 and a ZY statement over YYMK; getzylist
		// later filters that statement's rows.
		sql("insert into XTCS (XTCS_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_QSZ, XTCS_ZJID, XTCS_ZY) values ('U01', '每页行数', 'U', '20', 'KZZX', 'select YYMK_MKID, YYMK_MKMC from YYMK')");
		superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "XT_U").fluentPut("username", "参数用户")));
		superuser("/kzzx/role/add", edit(new JSONObject().fluentPut("roleid", "XT_R").fluentPut("rolename", "参数角色")));
		superuser("/kzzx/user/saveUserRoles", new JSONObject().fluentPut("userid", "XT_U")
				.fluentPut("list", "[{\"userid\":\"XT_U\",\"roleid\":\"XT_R\",\"flag\":\"I\"}]"));

		JSONObject byUser = new JSONObject().fluentPut("id", "XT_U").fluentPut("csid", "U01");
		// Resolution traced for XT_U: the start value 20 shows first; a role value 30 for XT_R
		// then reaches the user through the role link; a user value 40 overrides the role.
		assertEquals("20", records(superuser("/kzzx/xtcs/user/view", byUser)).getJSONObject(0).getString("csz"));
		superuser("/kzzx/xtcs/update", edit(new JSONObject().fluentPut("csid", "U01").fluentPut("roleid", "XT_R").fluentPut("csz", "30")));
		assertEquals("30", records(superuser("/kzzx/xtcs/role/view", new JSONObject().fluentPut("id", "XT_R").fluentPut("csid", "U01"))).getJSONObject(0).getString("csz"));
		assertEquals("30", records(superuser("/kzzx/xtcs/user/view", byUser)).getJSONObject(0).getString("csz"));
		superuser("/kzzx/xtcs/update", edit(new JSONObject().fluentPut("csid", "U01").fluentPut("userid", "XT_U").fluentPut("csz", "40")));
		assertEquals("40", records(superuser("/kzzx/xtcs/user/view", byUser)).getJSONObject(0).getString("csz"));
		JSONObject query = superuser("/kzzx/xtcs/query", new JSONObject().fluentPut("csinfo", "每页"));
		assertTrue(query.getBooleanValue("success"));
		assertEquals(2, records(query).size());

		// Reset with type U removes only the user-level value, so the role value 30 shows again.
		superuser("/kzzx/xtcs/reset", new JSONObject().fluentPut("csid", "U01").fluentPut("id", "XT_U").fluentPut("type", "U"));
		assertEquals("30", records(superuser("/kzzx/xtcs/user/view", byUser)).getJSONObject(0).getString("csz"));

		// A system parameter with no stored value reads as an empty string, not null; PrintTest
		// removes the value it stores for this csid in its finally block.
		assertEquals("", records(superuser("/kzzx/xtcs/system/view", new JSONObject().fluentPut("type", "S").fluentPut("csid", "HUIZHI_ART_SERVERS")))
				.getJSONObject(0).getString("csz"));
		assertTrue(records(superuser("/kzzx/xtcs/all/view", new JSONObject())).size() >= 3);
		JSONArray tree = records(superuser("/kzzx/xtcs/gettreelist", new JSONObject()));
		// The tree lists both users and roles by name.
		assertTrue(tree.toJSONString().contains("参数用户") && tree.toJSONString().contains("参数角色"));
		assertTrue(superuser("/kzzx/xtcs/xtcstypes", new JSONObject()).getJSONArray("users").toJSONString().contains("XT_U"));
		assertEquals(1, records(superuser("/kzzx/xtcs/getzylist", new JSONObject().fluentPut("csid", "U01").fluentPut("condition", "角色"))).size());
	}
}
