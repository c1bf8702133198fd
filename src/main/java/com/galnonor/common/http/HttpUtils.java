/*
 * Sends one JSON POST over HttpURLConnection and returns the response body decoded as UTF-8 text.
 */
package com.galnonor.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * HTTP调用
 */
public class HttpUtils {

	/** 以JSON正文POST，带上Cookie头（不为null时），返回应答正文（UTF-8）；应答码不小于400时抛出IOException */
	public static String doPost(String url, String jsonBody, String cookieHeader) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			// The Cookie header is added only when one is given.
			if (cookieHeader != null)
				con.setRequestProperty("Cookie", cookieHeader);
			try (OutputStream out = con.getOutputStream()) {
				// The body is encoded as UTF-8 to match the declared charset.
				out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws IOException for status 400 and above, so error bodies are
			// never returned.
			try (InputStream in = con.getInputStream()) {
				return IOUtils.toString(in, StandardCharsets.UTF_8);
			}
		} finally {
			// Disconnect runs on every path, including failures.
			con.disconnect();
		}
	}
}
