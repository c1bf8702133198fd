/*
 * Tests the menu tree, the yymk and yyzj listings, cygn entries, per-user gridset columns and the
 * user-defined module calls of YymkService. A menu row has a row id, used by update, delete and
 * move, and an mkid, which other rows use as fmkid, so the tests find one from the other through
 * the folders and query calls. The menu helper reads a row back through the query endpoint, and
 * module reads the table by key through GavelSql.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.kzzx.MvcTestSupport;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.service.YymkService;
import com.galnonor.kzzx.service.YyzjService;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.common.sql.GavelSql;

public class MenusModulesTest extends MvcTestSupport {

	@Autowired
	private YymkService yymkService;

	@Autowired
	private YyzjService yyzjService;

	/**
	 * The row is returned only when the first result has exactly this id, and otherwise null, so a
	 * mismatch surfaces at the caller's next getString; an empty result throws here.
	 */
	private JSONObject menu(String id) throws Exception {
		JSONArray rows = records(superuser("/kzzx/menu/query", new JSONObject().fluentPut("id", id)));
		return rows.getJSONObject(0).getString("id").equals(id) ? rows.getJSONObject(0) : null;
	}

	/**
	 * The key lookup bypasses the controllers, so checks see what was stored, and it yields null
	 * when no row has the mkid.
	 */
	private static Yymk module(String mkid) {
		Yymk yymk = new Yymk();
		yymk.setMkid(mkid);
		return GavelSql.selectEntityByKey(yymk);
	}

	@Test
	public void menuTreeIsEditedStoppedMovedAndRestored() throws Exception {
		JSONArray all = records(superuser("/kzzx/menu/query", new JSONObject()));
		assertEquals("控制中心", all.getJSONObject(all.size() - 1).getString("name"));
		// The add reply gives only the mkid, so the folders under 9000 are scanned for the row id
		// that update and delete need.
		String mkid = superuser("/kzzx/menu/add", edit(new JSONObject().fluentPut("fmkid", "9000").fluentPut("name", "我的夹")))
				.getJSONObject("data").getString("mkid");
		JSONArray folders = records(superuser("/kzzx/menu/folders", new JSONObject().fluentPut("parent", "9000")));
		String folder = null;
		for (Object o : folders)
			if (mkid.equals(((JSONObject) o).getString("mkid")))
				folder = ((JSONObject) o).getString("id");
		superuser("/kzzx/menu/update", edit(new JSONObject().fluentPut("id", folder).fluentPut("name", "常用夹")));
		assertEquals("常用夹", menu(folder).getString("name"));

		// For menus, qt takes a list of id objects rather than the single id used elsewhere.
		superuser("/kzzx/menu/record/qt", new JSONObject().fluentPut("ids", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "M9011"))));
		assertEquals("Y", menu("M9011").getString("tybz"));
		int position = menu("M9012").getIntValue("position");
		// Moving up swaps M9012 with its neighbour, so both rows come back and its position drops
		// by one.
		List<?> swapped = records(superuser("/kzzx/menu/move/up", new JSONObject().fluentPut("id", "M9012")));
		assertEquals(2, swapped.size());
		assertEquals(position - 1, menu("M9012").getIntValue("position"));
		assertTrue(records(superuser("/kzzx/menu/getFolderForMove", new JSONObject().fluentPut("menus",
				JSON.parse("[{\"id\":\"M9012\",\"fmkid\":\"9000\"}]")))).toJSONString().contains(mkid));
		// A move sets fmkid of each listed menu to the target folder's mkid.
		superuser("/kzzx/menu/move", new JSONObject().fluentPut("fmkid", mkid).fluentPut("menus", JSON.parse("[{\"id\":\"M9012\",\"fmkid\":\"9000\"}]")));
		assertEquals(mkid, menu("M9012").getString("fmkid"));
		// a folder is offered neither itself nor its sub-folders as a target; the root is accepted
		String sub = superuser("/kzzx/menu/add", edit(new JSONObject().fluentPut("fmkid", mkid).fluentPut("name", "子夹"))).getJSONObject("data").getString("mkid");
		String moving = "[{\"id\":\"" + folder + "\",\"fmkid\":\"9000\"}]";
		String targets = records(superuser("/kzzx/menu/getFolderForMove", new JSONObject().fluentPut("menus", JSON.parse(moving)))).toJSONString();
		assertFalse(targets.contains("\"" + mkid + "\"") || targets.contains("\"" + sub + "\""));
		// Moving the folder under its own sub-folder is refused with a message, while moving it to
		// fmkid 0 right after succeeds.
		assertEquals("请指定正确的父节点！！", superuser("/kzzx/menu/move", new JSONObject().fluentPut("fmkid", sub).fluentPut("menus", JSON.parse(moving))).getString("message"));
		assertTrue(superuser("/kzzx/menu/move", new JSONObject().fluentPut("fmkid", "0").fluentPut("menus", JSON.parse(moving))).getBooleanValue("success"));

		// M9013 is refused as a system menu, while the user-made folder can be deleted.
		JSONObject refused = superuser("/kzzx/menu/delete", new JSONObject().fluentPut("ids", JSON.parse("[{\"id\":\"M9013\"}]")));
		assertEquals("系统菜单不可删除!", refused.getString("message"));
		assertTrue(superuser("/kzzx/menu/delete", new JSONObject().fluentPut("ids", JSON.parse("[{\"id\":\"" + folder + "\"}]"))).getBooleanValue("success"));

		// saveMenus replaces the stored rows, as the count of 4 afterwards shows; c1 and c2 name
		// each other as fmkid to form a cycle.
		superuser("/kzzx/menu/saveMenus", new JSONObject().fluentPut("records", JSON.parse("[{\"id\":\"S1\",\"mkid\":\"9000\",\"fmkid\":\"0\",\"name\":\"根\",\"type\":\"C\"},"
				+ "{\"id\":\"S2\",\"mkid\":\"c1\",\"fmkid\":\"c2\",\"name\":\"环一\",\"type\":\"C\"},{\"id\":\"S3\",\"mkid\":\"c2\",\"fmkid\":\"c1\",\"name\":\"环二\",\"type\":\"C\"}]")));
		assertEquals(4, records(superuser("/kzzx/menu/query", new JSONObject())).size());
		// a parent cycle is left out of the folder tree instead of hanging the request
		assertEquals(2, records(superuser("/kzzx/menu/folders", new JSONObject().fluentPut("parent", "0"))).size());
		// default restores the standard tree, which has at least 19 rows.
		superuser("/kzzx/menu/default", new JSONObject());
		assertTrue(records(superuser("/kzzx/menu/query", new JSONObject())).size() >= 19);
		assertEquals(200, postRaw("SUPERUSER", "/kzzx/menu/export", new JSONObject()).getStatus());
	}

	@Test
	public void menuFilesAreUploadedAndListed() throws Exception {
		// The upload is a multipart request outside the JSON helpers; its reply maps the original
		// file name to a link whose last path segment is the stored id.
		JSONObject reply = JSON.parseObject(mvc.perform(MockMvcRequestBuilders.multipart("/kzzx/menu/upload")
				.file(new MockMultipartFile("file", "icon.png", "image/png", new byte[] { 1, 2, 3 })).header("X-User-Id", "SUPERUSER"))
				.andReturn().getResponse().getContentAsString());
		String link = reply.getJSONObject("data").getString("icon.png");
		String id = link.substring(link.lastIndexOf('/') + 1);
		JSONArray names = records(superuser("/kzzx/menu/namePages",
				new JSONObject().fluentPut("page", 1).fluentPut("size", 100).fluentPut("path", "attachments/menus")));
		// namePages lists the stored file as that id joined to the original name by an underscore.
		assertTrue(names.contains(id + "_icon.png"));
	}

	@Test
	public void modulesAndComponentsAreListedStoppedAndExported() throws Exception {
		// pageSize 5 caps the page at five rows, while total counts every KZZX module, at least
		// 18.
		JSONObject page = superuser("/kzzx/yymk/query", new JSONObject().fluentPut("zjid", "KZZX").fluentPut("pageNo", 1).fluentPut("pageSize", 5));
		assertEquals(5, records(page).size());
		assertTrue(page.getJSONObject("data").getIntValue("total") >= 18);
		// For modules, qt takes mkid instead of id and sets tybz Y, checked straight in the table.
		superuser("/kzzx/yymk/record/qt", new JSONObject().fluentPut("mkid", "9014"));
		assertEquals("Y", module("9014").getTybz());
		assertTrue(superuser("/kzzx/yymk/query/fzsr", new JSONObject()).getBooleanValue("success"));
		assertEquals(200, postRaw("SUPERUSER", "/kzzx/yymk/export", new JSONObject()).getStatus());

		assertEquals("控制中心", records(superuser("/kzzx/yyzj/query", new JSONObject().fluentPut("zjid", "KZZX"))).getJSONObject(0).getString("zjmc"));
		assertEquals(1, records(superuser("/kzzx/yyzj/query/box", new JSONObject())).size());
		assertEquals(200, postRaw("SUPERUSER", "/kzzx/yyzj/export", new JSONObject()).getStatus());
		// query on a component lists its modules with the bm index page second, and an unknown
		// component gives an empty list, not null.
		List<YymkVO> registered = yyzjService.query("KZZX");
		assertEquals("/kzzx/bm/index", registered.get(1).getUrl());
		assertTrue(yyzjService.query("NONE").isEmpty());
	}

	@Test
	public void frequentlyUsedFunctionsAndGridSettingsBelongToTheUser() throws Exception {
		// A cygn query without userid is refused with a message.
		assertEquals("请指定用户！", superuser("/kzzx/cygn/query", new JSONObject()).getString("message"));
		// The userid and mkid pair picks the row, so the update changes count from 1 to 7 on the
		// same entry and delete then removes it.
		superuser("/kzzx/cygn/add", edit(new JSONObject().fluentPut("userid", "SUPERUSER").fluentPut("mkid", "9001").fluentPut("count", 1)));
		superuser("/kzzx/cygn/update", edit(new JSONObject().fluentPut("userid", "SUPERUSER").fluentPut("mkid", "9001").fluentPut("count", 7)));
		JSONArray cygn = records(superuser("/kzzx/cygn/query", new JSONObject().fluentPut("userid", "SUPERUSER")));
		assertEquals(7, cygn.getJSONObject(0).getIntValue("count"));
		superuser("/kzzx/cygn/delete", edit(new JSONObject().fluentPut("userid", "SUPERUSER").fluentPut("mkid", "9001")));
		assertEquals(0, records(superuser("/kzzx/cygn/query", new JSONObject().fluentPut("userid", "SUPERUSER"))).size());

		// A gridset query without listid reports failure.
		assertFalse(superuser("/kzzx/gridset/query", new JSONObject()).getBooleanValue("success"));
		// save writes the whole column list, and the width and position calls then change one
		// column each, found by listid and id.
		superuser("/kzzx/gridset/save", new JSONObject().fluentPut("listid", "grid").fluentPut("data", JSON.parse("[{\"id\":\"a\",\"width\":10,\"position\":1}]")));
		superuser("/kzzx/gridset/save/column/width", new JSONObject().fluentPut("listid", "grid").fluentPut("id", "a").fluentPut("width", 30));
		superuser("/kzzx/gridset/save/column/position", new JSONObject().fluentPut("listid", "grid").fluentPut("id", "a").fluentPut("position", 2));
		JSONObject column = records(superuser("/kzzx/gridset/query", new JSONObject().fluentPut("listid", "grid"))).getJSONObject(0);
		assertEquals(30, column.getIntValue("width"));
		assertEquals(2, column.getIntValue("position"));
		// Settings belong to the requesting user: NOBODY gets null records for the same listid,
		// and after delete SUPERUSER gets null too, not an empty list.
		assertNull(records(post("NOBODY", "/kzzx/gridset/query", new JSONObject().fluentPut("listid", "grid"))));
		superuser("/kzzx/gridset/delete", edit(new JSONObject().fluentPut("listid", "grid")));
		assertNull(records(superuser("/kzzx/gridset/query", new JSONObject().fluentPut("listid", "grid"))));
	}

	@Test
	public void userDefinedModulesArePublishedUnpublishedAndDeleted() throws Exception {
		// Three call forms are used: parent, name and url; report id, base path, parent and name,
		// which builds the url as base path, id and index; and parent, an explicit mkid, name and
		// url.
		String first = yymkService.addUserDefine("9000", "自定义报表", "/report/1/index");
		String second = yymkService.addUserDefine("R7", "/report", "9000", "第二报表");
		// Without an explicit mkid, the next module gets the previous number plus one.
		assertEquals(Integer.parseInt(first) + 1, Integer.parseInt(second));
		assertEquals("/report/R7/index", module(second).getUrl());
		// The explicit mkid 9050 is used as given, and a menu row under 9000 carrying the new name
		// appears with it.
		assertEquals("9050", yymkService.addUserDefine("9000", 9050, "第三报表", "/report/3/index"));
		assertEquals("第三报表", menu(records(superuser("/kzzx/menu/query", new JSONObject().fluentPut("fmkid", "9000"))).stream()
				.map(o -> (JSONObject) o).filter(m -> "9050".equals(m.getString("mkid"))).findFirst().get().getString("id")).getString("name"));

		// unpublish sets tybz Y; publish sets it back to N, renames the module and returns true,
		// and returns false for an unknown mkid.
		yymkService.unpublish(first);
		assertEquals("Y", module(first).getTybz());
		assertTrue(yymkService.publish(first, "新报表", "/report/new/index"));
		assertEquals("N", module(first).getTybz());
		assertEquals("新报表", module(first).getMkmc());
		// The report form of publish takes a report id and base path, like the matching
		// addUserDefine form.
		assertTrue(yymkService.publish("R9", "/report", second, "改名报表"));
		assertFalse(yymkService.publish("NOSUCH", "x", "/x"));

		// delete removes the row, so the key lookup returns null.
		yymkService.delete(first);
		assertNull(module(first));
	}
}
