/*
 * Drives the user, role, rights and organisation endpoints over HTTP and asserts both the success
 * flags and the exact Chinese refusal messages. Most calls go through the superuser helper, and
 * some are sent as an ordinary user id to test rights. Users are added, edited, stopped before
 * deletion and exported; passwords are changed and reset; roles are linked to users; and rights
 * from roles and from the user are checked against the department add action. Each test uses its
 * own id prefix (UA_, UB_, UC_, UD_, O1–O3) so that rows left by one test do not clash with
 * another's.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.utils.PasswordDesign;
import com.galnonor.kzzx.MvcTestSupport;
import com.galnonor.kzzx.service.OrgService;
import com.galnonor.kzzx.vo.OrgCondition;
import com.galnonor.kzzx.vo.OrgVO;

public class UserRoleRightsTest extends MvcTestSupport {

	/**
	 * Called directly rather than through a controller, because the short-code build has no
	 * request in these tests.
	 */
	@Autowired
	private OrgService orgService;

	/**
	 * Fails the test with the server's own message if the add fails, and returns the stored
	 * record, whose generated id update and delete calls need.
	 */
	private JSONObject addUser(String userid, String username) throws Exception {
		JSONObject reply = superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", userid).fluentPut("username", username)));
		assertTrue(reply.getString("message"), reply.getBooleanValue("success"));
		return reply.getJSONObject("data").getJSONObject("records");
	}

	/**
	 * Returns the generated record id, not the roleid code, because role update and delete work by
	 * id; unlike addUser, it does not assert success.
	 */
	private String addRole(String roleid, String rolename) throws Exception {
		JSONObject reply = superuser("/kzzx/role/add", edit(new JSONObject().fluentPut("roleid", roleid).fluentPut("rolename", rolename)));
		return reply.getJSONObject("data").getJSONObject("records").getString("id");
	}

	/**
	 * The varargs are read in pairs of operation id and value. For example,
	 * rights("9001","01","N","04","Y") gives one module 9001 whose mkqxList holds {czid 01, value
	 * N} and {czid 04, value Y}, sent as a JSON string. An odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String rights(String mkid, String... czidValues) {
		JSONArray ops = new JSONArray();
		for (int i = 0; i < czidValues.length; i += 2)
			ops.add(new JSONObject().fluentPut("mkid", mkid).fluentPut("czid", czidValues[i]).fluentPut("value", czidValues[i + 1]));
		return new JSONArray().fluentAdd(new JSONObject().fluentPut("mkid", mkid).fluentPut("mkqxList", ops)).toJSONString();
	}

	@Test
	public void usersAreMaintainedWithDefaultPasswordStopBeforeDeleteAndExport() throws Exception {
		JSONObject added = superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "ua_zhang").fluentPut("username", "张三"))).getJSONObject("data");
		JSONObject user = added.getJSONObject("records");
		// The id is stored upper-cased ("ua_zhang" becomes "UA_ZHANG"), and zjm holds the initials
		// of 张三.
		assertEquals("UA_ZHANG", user.getString("userid"));
		assertEquals("ZS", user.getString("zjm"));
		// a random initial password, handed back once
		assertEquals(PasswordDesign.passwordMD5("UA_ZHANG", added.getString("password")), user.getString("password"));
		assertEquals("用户编码不能相同!", superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "UA_ZHANG")
				.fluentPut("username", "重复"))).getString("message"));
		// A malformed email is refused with its own message rather than being saved.
		assertEquals("邮箱格式不正确，请重新输入！", superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "UA_X")
				.fluentPut("username", "某").fluentPut("email", "bad"))).getString("message"));

		String id = user.getString("id");
		superuser("/kzzx/user/update", edit(new JSONObject().fluentPut("id", id).fluentPut("username", "张三丰")));
		assertTrue(records(superuser("/kzzx/user/queryBytybz", new JSONObject())).toJSONString().contains("张三丰"));
		assertTrue(records(superuser("/kzzx/user/fzrQuery", new JSONObject())).toJSONString().contains("张三丰"));

		// An enabled user cannot be deleted. The record/qt call below is what lets the second
		// delete succeed.
		JSONObject refused = superuser("/kzzx/user/delete", edit(new JSONObject().fluentPut("id", id)));
		assertEquals("张三丰用户启用中,不允许删除！", refused.getString("message"));
		superuser("/kzzx/user/record/qt", new JSONObject().fluentPut("id", id));
		byte[] xls = postRaw("SUPERUSER", "/kzzx/user/export", new JSONObject().fluentPut("condition", new JSONObject().fluentPut("userid", "UA_ZHANG")))
				.getContentAsByteArray();
		try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
			// The last row index of 1 means two rows in the first sheet for the one user matched
			// by the condition.
			assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
		}
		assertTrue(superuser("/kzzx/user/delete", edit(new JSONObject().fluentPut("id", id))).getBooleanValue("success"));
		assertEquals(0, records(superuser("/kzzx/user/query", new JSONObject().fluentPut("userid", "UA_ZHANG"))).size());
	}

	@Test
	public void ownPasswordIsChangedAndAUsersPasswordIsReset() throws Exception {
		String initial = superuser("/kzzx/user/add", edit(new JSONObject().fluentPut("userid", "ub_li").fluentPut("username", "李四")))
				.getJSONObject("data").getString("password");
		// "123456" is not the random initial password, so the change is refused as a wrong old
		// password.
		JSONObject wrong = post("UB_LI", "/kzzx/user/password/update", new JSONObject().fluentPut("oldPassword", "123456").fluentPut("newPassword", "n1"));
		assertEquals("原密码不正确！", wrong.getString("message"));
		assertTrue(post("UB_LI", "/kzzx/user/password/update", new JSONObject().fluentPut("oldPassword", initial).fluentPut("newPassword", "n1"))
				.getBooleanValue("success"));
		// After the change to n1, the initial password no longer works as the old one.
		assertFalse(post("UB_LI", "/kzzx/user/password/update", new JSONObject().fluentPut("oldPassword", initial).fluentPut("newPassword", "n2"))
				.getBooleanValue("success"));
		String reset = superuser("/kzzx/user/password/reset", new JSONObject().fluentPut("userid", "UB_LI")).getJSONObject("data").getString("password");
		// The reset does not fall back to "123456"; only the password returned by reset is
		// accepted afterwards.
		assertFalse(post("UB_LI", "/kzzx/user/password/update", new JSONObject().fluentPut("oldPassword", "123456").fluentPut("newPassword", "n2"))
				.getBooleanValue("success"));
		assertTrue(post("UB_LI", "/kzzx/user/password/update", new JSONObject().fluentPut("oldPassword", reset).fluentPut("newPassword", "n2"))
				.getBooleanValue("success"));
	}

	@Test
	public void rolesAreMaintainedAndLinkedToUsers() throws Exception {
		String id = addRole("UC_R", "审核员");
		addUser("uc_wang", "王五");
		addUser("uc_zhao", "赵六");
		superuser("/kzzx/role/update", edit(new JSONObject().fluentPut("id", id).fluentPut("rolename", "审核组")));
		assertEquals("审核组", records(superuser("/kzzx/role/query", new JSONObject().fluentPut("roleid", "UC_R"))).getJSONObject(0).getString("rolename"));

		superuser("/kzzx/role/saveUserRoles", new JSONObject().fluentPut("roleid", "UC_R")
				.fluentPut("list", "[{\"userid\":\"UC_WANG\",\"roleid\":\"UC_R\",\"flag\":\"I\"}]"));
		superuser("/kzzx/userroles/addUsers", new JSONObject().fluentPut("roleid", "UC_R").fluentPut("userid", new String[] { "UC_WANG", "UC_ZHAO" }));
		assertEquals(2, records(superuser("/kzzx/role/queryUserByRole", new JSONObject().fluentPut("roleid", "UC_R"))).size());
		assertEquals("UC_R", records(superuser("/kzzx/user/queryRoleByUser", new JSONObject().fluentPut("userid", "UC_ZHAO"))).getJSONObject(0).getString("roleid"));
		// associate is Y for a role already linked to the queried user.
		assertEquals("Y", records(superuser("/kzzx/userroles/rolelist", new JSONObject().fluentPut("userid", "UC_WANG"))).getJSONObject(0).getString("associate"));
		// Removing UC_ZHAO leaves one user in the role and moves UC_ZHAO to the not-in-role list.
		superuser("/kzzx/userroles/delete", new JSONObject().fluentPut("roleid", "UC_R")
				.fluentPut("userlist", new JSONArray().fluentAdd(new JSONObject().fluentPut("userid", "UC_ZHAO").fluentPut("roleid", "UC_R"))));
		assertEquals(1, records(superuser("/kzzx/userroles/userlist", new JSONObject().fluentPut("roleid", "UC_R"))).size());
		assertTrue(records(superuser("/kzzx/role/queryUserNotInRole", new JSONObject().fluentPut("roleid", "UC_R"))).toJSONString().contains("UC_ZHAO"));

		// Roles follow the same stop-before-delete rule as users, and the message uses the renamed
		// role name.
		assertEquals("审核组角色启用中,不允许删除！", superuser("/kzzx/role/delete", edit(new JSONObject().fluentPut("id", id))).getString("message"));
		superuser("/kzzx/role/record/qt", new JSONObject().fluentPut("id", id));
		assertTrue(superuser("/kzzx/role/delete", edit(new JSONObject().fluentPut("id", id))).getBooleanValue("success"));
	}

	@Test
	public void permissionCheckFollowsOwnAndRoleRights() throws Exception {
		addUser("ud_clerk", "职员");
		JSONObject bm = edit(new JSONObject().fluentPut("bmid", "UD1").fluentPut("bmmc", "职员部"));
		// A new user has no rights, so the add is refused and nothing is stored. An unknown id is
		// refused even a query, while any known user may query.
		JSONObject refused = post("UD_CLERK", "/kzzx/bm/add", bm);
		assertFalse(refused.getBooleanValue("success"));
		assertEquals("没有操作【新增】 的权限", refused.getString("message"));
		assertEquals(0, records(superuser("/kzzx/bm/query", new JSONObject().fluentPut("bmid", "UD1"))).size());
		assertFalse(post("NOBODY", "/kzzx/bm/query", new JSONObject()).getBooleanValue("success"));
		assertTrue(post("UD_CLERK", "/kzzx/bm/query", new JSONObject()).getBooleanValue("success"));

		// through a role
		addRole("UD_R", "制单");
		// Granting operation 01 on module 9001 to the role, then linking the role to the user, is
		// what lets the same bm/add pass.
		superuser("/kzzx/role/yhqx/save", new JSONObject().fluentPut("roleid", "UD_R").fluentPut("modules", rights("9001", "01", "Y")));
		superuser("/kzzx/user/saveUserRoles", new JSONObject().fluentPut("userid", "UD_CLERK")
				.fluentPut("list", "[{\"userid\":\"UD_CLERK\",\"roleid\":\"UD_R\",\"flag\":\"I\"}]"));
		JSONObject granted = post("UD_CLERK", "/kzzx/bm/add", bm);
		assertTrue(granted.toJSONString(), granted.getBooleanValue("success"));
		JSONObject view = records(superuser("/kzzx/role/yhqx/view", new JSONObject().fluentPut("roleid", "UD_R"))).getJSONObject(0);
		assertEquals("Y", view.getJSONArray("mkqxList").getJSONObject(0).getString("value"));
		JSONArray byRoleName = records(superuser("/kzzx/mkqx/query", new JSONObject().fluentPut("rolename", "制单")));
		// Querying rights by role name returns four rows, and the first belongs to UD_R.
		assertEquals(4, byRoleName.size());
		assertEquals("UD_R", byRoleName.getJSONObject(0).getString("roleid"));

		// the user's own right overrides the role's; copied to another user
		superuser("/kzzx/user/yhqx/save", new JSONObject().fluentPut("userid", "UD_CLERK").fluentPut("modules", rights("9001", "01", "N", "04", "Y")));
		assertFalse(post("UD_CLERK", "/kzzx/bm/add", edit(new JSONObject().fluentPut("bmid", "UD2").fluentPut("bmmc", "二部"))).getBooleanValue("success"));
		addUser("ud_copy", "副本");
		// The copy carries the source user's rights to the target user, so UD_COPY now has
		// operation 04 set to Y.
		superuser("/kzzx/user/yhqx/copy", new JSONObject().fluentPut("sourceuserid", "UD_CLERK").fluentPut("targetuserid", "UD_COPY"));
		JSONObject mkqx = superuser("/kzzx/mkqx/query", new JSONObject().fluentPut("userid", "UD_COPY").fluentPut("czid", "04"));
		assertEquals("Y", records(mkqx).getJSONObject(0).getString("value"));
		assertEquals(4, records(superuser("/kzzx/mkcz/query", new JSONObject().fluentPut("mkid", "9001"))).size());
	}

	@Test
	public void organisationsGetShortCodesFromTheirTree() throws Exception {
		// O1 is the root. O2 names its parent by O1's ORG_BMID and O3 by O2's ORG_ID, and the
		// asserts below expect both links to resolve.
		sql("insert into ORG (ORG_ID, ORG_CODE, ORG_NAME, ORG_BMID, ORG_PID) values ('O1', 'A', '总部', 'OB1', null)");
		sql("insert into ORG (ORG_ID, ORG_CODE, ORG_NAME, ORG_BMID, ORG_PID) values ('O2', 'B', '分部', 'OB2', 'OB1')");
		sql("insert into ORG (ORG_ID, ORG_CODE, ORG_NAME, ORG_BMID, ORG_PID) values ('O3', 'C', '门店', 'OB3', 'O2')");
		// The codes must be built before the query reads them. O2, the only child of the only
		// root, gets 0101.
		orgService.createCJM();
		OrgCondition condition = new OrgCondition();
		condition.setId("O2");
		OrgVO child = orgService.query(condition).getRecords().get(0);
		assertEquals("0101", child.getCjm());
		condition.setId("O3");
		// pname is the parent's name, taken from O2 through O3's ORG_PID.
		assertEquals("分部", orgService.query(condition).getRecords().get(0).getPname());
		mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get("/kzzx/info/org").header("X-User-Id", "SUPERUSER"))
				.andExpect(org.springframework.test.web.servlet.result.MockMvcResultMatchers.view().name("kzzx/info/org"));
	}
}
