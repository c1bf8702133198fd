/*
 * Tests print configurations under /common/printconf and print styles under /print/printstyle,
 * including the template, cookie and data calls. Configurations hang off module 9008 and a type,
 * with type 0 feeding Master and type 1 feeding Detail0 as the data test shows; addConf adds one
 * and returns the id of the first row of that type. The data test starts a loopback HTTP server
 * and stores its address as HUIZHI_ART_SERVERS, so the data call reaches back into this
 * application for each configured url.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.Cookie;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.kzzx.MvcTestSupport;
import com.sun.net.httpserver.HttpServer;

public class PrintTest extends MvcTestSupport {

	/**
	 * When several rows share the type, the first row the query returns is taken, which need not
	 * be the one just added.
	 */
	private String addConf(String type, String url, String entity) throws Exception {
		JSONObject reply = superuser("/common/printconf/add", edit(new JSONObject().fluentPut("mkid", "9008").fluentPut("type", type)
				.fluentPut("deftype", "E").fluentPut("url", url).fluentPut("entity", entity)));
		assertTrue(reply.getString("message"), reply.getBooleanValue("success"));
		return records(superuser("/common/printconf/query", new JSONObject().fluentPut("mkid", "9008").fluentPut("type", type))).getJSONObject(0).getString("id");
	}

	/**
	 * The body is decoded as UTF-8 explicitly so that the Chinese messages compare correctly.
	 */
	private JSONObject get(String url) throws Exception {
		return JSON.parseObject(mvc.perform(MockMvcRequestBuilders.get(url).header("X-User-Id", "SUPERUSER")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	public void printConfigurationsAreMaintainedWithTheirEntitiesAndFields() throws Exception {
		String id = addConf("0", "/kzzx/cdtype/query", "com.galnonor.kzzx.vo.CdtypeVO");
		superuser("/common/printconf/update", edit(new JSONObject().fluentPut("id", id).fluentPut("url", "/kzzx/cdtype/get")));
		assertEquals("/kzzx/cdtype/get", records(superuser("/common/printconf/query", new JSONObject().fluentPut("id", id))).getJSONObject(0).getString("url"));
		assertTrue(superuser("/common/printconf/record/qt", new JSONObject().fluentPut("id", id)).getBooleanValue("success"));
		assertEquals(200, postRaw("SUPERUSER", "/common/printconf/export", new JSONObject().fluentPut("mkid", "9008")).getStatus());

		assertTrue(records(superuser("/common/printconf/entities", new JSONObject())).toJSONString().contains("com.galnonor.kzzx.vo.BmVO"));
		// fields lists the configured entity's fields with their titles, and the third one's title
		// is 字典名称.
		assertEquals("字典名称", records(superuser("/common/printconf/fields", new JSONObject().fluentPut("id", id))).getJSONObject(2).getString("title"));
		JSONObject parameters = get("/common/printconf/parameters?mkid=9008").getJSONObject("data");
		// parameters groups the module's fields under Master with cdtype second; without mkid the
		// call answers with a message.
		assertEquals("cdtype", parameters.getJSONArray("Master").getJSONObject(1).getString("name"));
		assertEquals("缺少模块ID参数", get("/common/printconf/parameters").getString("message"));

		// The generated HTML carries a title and a header cell per field, so the module name and
		// field titles must both resolve.
		String template = get("/print/printstyle/template?mkid=9008").getJSONObject("data").getString("records");
		assertTrue(template, template.contains("<title>代码值</title>") && template.contains("<th>字典编码</th>"));

		superuser("/common/printconf/delete", edit(new JSONObject().fluentPut("id", id)));
		assertEquals(0, records(superuser("/common/printconf/query", new JSONObject().fluentPut("mkid", "9008"))).size());
	}

	@Test
	public void printStylesAndTheCommonDefault() throws Exception {
		// Two styles for module 9016, and only the second has defaultStyle Y, which common/default
		// must return.
		for (String[] s : new String[][] { { "方案一", "1", "N" }, { "方案二", "2", "Y" } })
			assertTrue(superuser("/print/printstyle/add", edit(new JSONObject().fluentPut("mkid", "9016").fluentPut("mc", s[0]).fluentPut("tool", "B")
					.fluentPut("xh", Integer.valueOf(s[1])).fluentPut("defaultStyle", s[2]))).getBooleanValue("success"));
		// A style without mkid is refused.
		assertFalse(superuser("/print/printstyle/add", edit(new JSONObject().fluentPut("mc", "无模块"))).getBooleanValue("success"));
		JSONObject mkid = new JSONObject().fluentPut("mkid", "9016");
		JSONArray styles = records(superuser("/print/printstyle/query", mkid));
		assertEquals(2, styles.size());
		assertEquals(2, records(superuser("/print/printstyle/queryvalid", mkid)).size());
		assertEquals(2, records(superuser("/print/printstyle/query/common/valid", mkid)).size());
		assertEquals("方案二", superuser("/print/printstyle/query/common/default", mkid).getJSONObject("data").getJSONObject("records").getString("mc"));

		String first = styles.getJSONObject(0).getString("id");
		superuser("/print/printstyle/update", edit(new JSONObject().fluentPut("id", first).fluentPut("mc", "方案甲")));
		// After qt the style is still listed by query but no longer by queryvalid, which drops
		// from 2 to 1.
		superuser("/print/printstyle/record/qt", new JSONObject().fluentPut("id", first));
		JSONObject stopped = superuser("/print/printstyle/query/id", new JSONObject().fluentPut("id", first)).getJSONObject("data").getJSONObject("records");
		assertEquals("方案甲", stopped.getString("mc"));
		assertEquals("Y", stopped.getString("tybz"));
		assertEquals(1, records(superuser("/print/printstyle/queryvalid", mkid)).size());
		superuser("/print/printstyle/delete", edit(new JSONObject().fluentPut("id", first)));
		assertEquals(1, records(superuser("/print/printstyle/query", mkid)).size());

		// the session cookie that the container marks HttpOnly is not handed to the page
		context.getServletContext().getSessionCookieConfig().setHttpOnly(true);
		// HttpOnly is a shared container setting, so finally turns it off again whatever the
		// outcome.
		try {
			String cookie = JSON.parseObject(mvc.perform(MockMvcRequestBuilders.get("/print/printstyle/cookie").header("X-User-Id", "SUPERUSER")
					.cookie(new Cookie("JSESSIONID", "s1"), new Cookie("theme", "blue"))).andReturn().getResponse().getContentAsString())
					.getJSONObject("data").getString("cookie");
			// Only the theme cookie comes back, written as name, equals sign, space, value and
			// semicolon.
			assertEquals("theme= blue;", cookie);
		} finally {
			context.getServletContext().getSessionCookieConfig().setHttpOnly(false);
		}
	}

	@Test
	public void printDataIsFetchedOverHttpInTheMasterDetailLayout() throws Exception {
		// the configured data server: a loopback HTTP server that hands each request to the application
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Port 0 takes any free port; each request is replayed as a SUPERUSER POST of its path and
		// body, and the bytes go back with status 200, while any exception becomes a 500 with no
		// body.
		server.createContext("/", exchange -> {
			try {
				String path = exchange.getRequestURI().getPath();
				MockHttpServletResponse reply = postRaw("SUPERUSER", path, IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8));
				byte[] body = reply.getContentAsByteArray();
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} catch (Exception e) {
				exchange.sendResponseHeaders(500, -1);
			}
		});
		server.start();
		try {
			// Blank user, role and yxy columns make this the system-level value; finally deletes
			// it so that later tests find no server address.
			sql("insert into XTCSSZ (XTCSSZ_CSID, XTCSSZ_USERID, XTCSSZ_ROLEID, XTCSSZ_YXY, XTCSSZ_CSZ) values ('HUIZHI_ART_SERVERS', ' ', ' ', ' ', ?)",
					"http://127.0.0.1:" + server.getAddress().getPort());
			JSONObject type = superuser("/kzzx/cdtype/add", edit(new JSONObject().fluentPut("cdtype", "PR_T").fluentPut("cdname", "打印类型")));
			String typeId = type.getJSONObject("data").getJSONObject("records").getString("id");
			superuser("/kzzx/cdval/add", edit(new JSONObject().fluentPut("cdtype", typeId).fluentPut("cdval", "1").fluentPut("cddescp", "一")));
			// The master url has no leading slash and the third configuration is empty, yet the
			// data call below still returns Master and Detail0.
			addConf("0", "kzzx/cdtype/query", "com.galnonor.kzzx.vo.CdtypeVO");
			addConf("1", "/kzzx/cdval/" + typeId + "/list", "com.galnonor.kzzx.vo.CdvalVO");
			addConf("1", "", "");

			// mkid goes in the query string and the type id in the body; Master and Detail0 are
			// both fetched over HTTP from the loopback server.
			JSONObject data = superuser("/print/printstyle/data?mkid=9008", new JSONObject().fluentPut("id", typeId))
					.getJSONObject("data").getJSONObject("records");
			assertEquals("打印类型", data.getJSONArray("Master").getJSONObject(0).getString("cdname"));
			assertEquals("一", data.getJSONArray("Detail0").getJSONObject(0).getString("cddescp"));
			assertEquals("缺少模块ID参数", superuser("/print/printstyle/data", new JSONObject()).getString("message"));
		} finally {
			// stop(0) closes the server without waiting for open exchanges.
			server.stop(0);
			sql("delete from XTCSSZ where XTCSSZ_CSID = 'HUIZHI_ART_SERVERS'");
		}
	}
}
