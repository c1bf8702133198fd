/*
 * Starts a GavelDispatcherServlet on the application context, serves one GET and destroys it, to
 * check what the servlet does with a request no controller maps. /gaveltest/data/list is answered
 * with the contents of gaveltest/list.json as JSON, while a missing or empty file gives a
 * text/html placeholder. Files live in a gaveltest folder under the working directory, and that
 * folder is deleted after each test.
 */
package com.galnonor.kzzx.servlet.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

public class GavelDispatcherServletTest {

	private final File dir = new File("gaveltest");

	@After
	public void removeFiles() throws Exception {
		FileUtils.deleteDirectory(dir);
	}

	/**
	 * A fresh servlet is built per request and destroyed afterwards, so every call loads the
	 * context anew and leaves nothing running.
	 */
	private MockHttpServletResponse get(String uri) throws Exception {
		GavelDispatcherServlet servlet = new GavelDispatcherServlet();
		servlet.setContextConfigLocation("classpath:applicationContext.xml");
		servlet.init(new MockServletConfig(new MockServletContext(), "kzzx"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(new MockHttpServletRequest("GET", uri), response);
		servlet.destroy();
		return response;
	}

	@Test
	public void unmappedRequestIsAnsweredFromJsonFileOrPlaceholder() throws Exception {
		FileUtils.write(new File(dir, "list.json"), "{\"rows\":[1,2]}", StandardCharsets.UTF_8);
		// The file name is the last path segment plus .json, looked up under the folder named by
		// the first segment.
		MockHttpServletResponse served = get("/gaveltest/data/list");
		assertEquals("{\"rows\":[1,2]}", served.getContentAsString());
		assertTrue(served.getContentType().startsWith("application/json"));

		// An empty file gets the same placeholder as a missing one, not an empty JSON body.
		FileUtils.write(new File(dir, "empty.json"), "", StandardCharsets.UTF_8);
		for (String uri : new String[] { "/gaveltest/data/missing", "/gaveltest/data/empty" }) {
			MockHttpServletResponse placeholder = get(uri);
			assertEquals("功能待完善...", placeholder.getContentAsString(StandardCharsets.UTF_8));
			assertTrue(placeholder.getContentType().startsWith("text/html"));
		}
	}
}
