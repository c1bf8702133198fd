package com.galnonor.kzzx;

import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * MockMvc over the real Spring configuration and an in-memory database; requests sign in with the
 * X-User-Id header.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class MvcTestSupport {

	@Autowired
	protected WebApplicationContext context;

	protected MockMvc mvc;

	@Before
	public void setUpMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	/** POSTs a JSON body as the given user and answers the reply */
	protected JSONObject post(String user, String url, Object body) throws Exception {
		return JSON.parseObject(postRaw(user, url, body).getContentAsString());
	}

	protected org.springframework.mock.web.MockHttpServletResponse postRaw(String user, String url, Object body) throws Exception {
		// the servlet is mapped to "/", so the whole path is the servlet path, as in the container
		return mvc.perform(MockMvcRequestBuilders.post(url).servletPath(url.replaceAll("\\?.*", "")).header("X-User-Id", user).contentType(MediaType.APPLICATION_JSON)
				.content(body instanceof String ? (String) body : JSON.toJSONString(body))).andReturn().getResponse();
	}

	protected JSONObject superuser(String url, Object body) throws Exception {
		return post("SUPERUSER", url, body);
	}

	/** runs a statement on the test database */
	protected void sql(String statement, Object... args) {
		new org.springframework.jdbc.core.JdbcTemplate(context.getBean(javax.sql.DataSource.class)).update(statement, args);
	}

	protected static JSONArray records(JSONObject reply) {
		return reply.getJSONObject("data").getJSONArray("records");
	}

	protected static JSONObject edit(Object master) {
		return new JSONObject().fluentPut("master", master);
	}
}
