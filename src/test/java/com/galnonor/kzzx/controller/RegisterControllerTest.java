/*
 * Checks the licence registration endpoints under /kzzx/register from start to end. It reads the
 * registration info and component list, builds a serial number, saves licence details and
 * downloads them as text. It then checks that register refuses expired, empty and any other codes
 * in every LicenseMode. The tests change a LicenseService field and the process-wide user.home
 * property, so the @After method puts both back after every test.
 */
package com.galnonor.kzzx.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.license.LicenseMode;
import com.galnonor.common.license.LicenseService;
import com.galnonor.common.license.LicenseUtils;
import com.galnonor.kzzx.MvcTestSupport;

public class RegisterControllerTest extends MvcTestSupport {

	/**
	 * The bean whose private licenseMode field the second test switches through reflection.
	 */
	@Autowired
	private LicenseService licenseService;

	/**
	 * Read when the test instance is built, before any test points user.home at a temporary
	 * folder.
	 */
	private final String home = System.getProperty("user.home");

	/**
	 * Without this reset, a later test in the same JVM would run in File mode with user.home left
	 * at a deleted-or-stale temporary folder.
	 */
	@After
	public void databaseMode() {
		ReflectionTestUtils.setField(licenseService, "licenseMode", LicenseMode.DataBase);
		System.setProperty("user.home", home);
	}

	/**
	 * The licence count is fixed at 8; that is the "8" line the download test expects.
	 */
	private static JSONObject licence(String name, String date, String regno) {
		return new JSONObject().fluentPut("name", name).fluentPut("license", 8).fluentPut("date", date).fluentPut("regno", regno);
	}

	@Test
	public void registrationIsViewedPreparedAndDownloaded() throws Exception {
		JSONObject reginfo = superuser("/kzzx/register/reginfo", new JSONObject()).getJSONObject("data").getJSONObject("reginfo");
		String serialno = reginfo.getString("serialno");
		// The serial is four groups of four uppercase hex digits, such as "1A2B-3C4D-5E6F-7A8B",
		// taken from a SHA-256 hex digest of the machine.
		assertTrue(serialno.matches("[0-9A-F]{4}(-[0-9A-F]{4}){3}"));
		assertEquals("KZZX", records(superuser("/kzzx/register/regyyzj", new JSONObject())).getJSONObject(0).getString("zjid"));
		assertTrue(superuser("/kzzx/register/unregyyzj", new JSONObject()).getBooleanValue("success"));

		// The serialno endpoint returns this machine's serial whatever name and date are sent, so
		// it must equal the one read from reginfo.
		JSONObject made = superuser("/kzzx/register/serialno", licence("甲公司", "2099-01-31", null)).getJSONObject("data");
		assertEquals(serialno, made.getString("serialno"));
		superuser("/kzzx/register/save", licence("乙公司", "2099-01-31", null).fluentPut("serialno", serialno));
		assertEquals("乙公司", superuser("/kzzx/register/reginfo", new JSONObject()).getJSONObject("data").getJSONObject("reginfo").getString("name"));

		// The download is a plain GET, not a JSON post, so the superuser header is set by hand.
		String request = mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get("/kzzx/register/download").header("X-User-Id", "SUPERUSER"))
				.andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
		// Five CRLF-ended lines: name, licence count, date, serial number and component id.
		assertEquals("乙公司\r\n8\r\n2099-01-31\r\n" + serialno + "\r\nKZZX\r\n", request);
	}

	@Test
	public void registrationCodesAreCheckedAndRefusedInBothModes() throws Exception {
		// A new temporary home folder is used on each pass, so the file check below never sees a
		// licence written by an earlier mode.
		for (LicenseMode mode : LicenseMode.values()) {
			ReflectionTestUtils.setField(licenseService, "licenseMode", mode);
			File folder = Files.createTempDirectory("home").toFile();
			System.setProperty("user.home", folder.getPath());

			// The checks run in order. A past date is refused before the code is looked at, a
			// blank code is refused next, and only then is a non-empty code tried.
			JSONObject expired = superuser("/kzzx/register/register", licence("甲", "2000-01-01", "CODE"));
			assertEquals("到期时间应该大于今天", expired.getString("message"));
			JSONObject empty = superuser("/kzzx/register/register", licence("甲", "2099-01-01", ""));
			assertEquals("注册码不能为空", empty.getString("message"));
			JSONObject refused = superuser("/kzzx/register/register", licence("甲", "2099-01-01", "ANY-CODE"));
			assertFalse(refused.getBooleanValue("success"));
			assertEquals(LicenseUtils.registerErrorMessage(), refused.getString("message"));
			assertFalse(LicenseUtils.isRegistered());
			// Only File mode writes .config/.license under the home folder, and it does so even
			// though the code was refused.
			assertEquals(mode == LicenseMode.File, new File(folder, ".config/.license").exists());
		}
	}
}
