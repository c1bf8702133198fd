/*
 * Handles requests that no Spring handler matches. It maps the lookup path to a local ".json" file
 * under the working directory and streams that file back as JSON. If no such file exists, it
 * writes a plain placeholder text instead.
 */
package com.galnonor.kzzx.servlet.handler;

import com.google.common.io.Files;

import java.io.File;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.util.UrlPathHelper;

public class GavelDispatcherServlet extends DispatcherServlet {
	private static final long serialVersionUID = 1L;
	
	private UrlPathHelper urlPathHelper = new UrlPathHelper();
	
	@Override
	protected void noHandlerFound(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String lookupPath = this.urlPathHelper.getLookupPathForRequest(request);
		String path = lookupPath;
		if(path.startsWith("/"))
			path = path.substring(1);
		// Every "/data/" segment becomes a path separator and ".json" is appended; e.g.
		// "/app/data/users" becomes "app/users.json", relative to the working directory.
		path = path.replace("/data/", File.separator) + ".json";
		File dataFile = new File(path);
		File baseDir = new File(".").getCanonicalFile();
		// Canonical paths are compared, so a path using ".." to leave the working directory is
		// neither created nor served.
		boolean inBaseDir = dataFile.getCanonicalFile().toPath().startsWith(baseDir.toPath());
		File dir = dataFile.getParentFile();
		// Parent directories are created even when the file itself is absent, but only inside the
		// working directory.
		if(inBaseDir && dir != null && !dir.exists())
			dir.mkdirs();
		System.out.println("File: " + dataFile.getCanonicalPath());
		// A zero-length file is treated like a missing one and falls through to the placeholder.
		if(inBaseDir && dataFile.exists() && dataFile.length() > 0) {
			response.setCharacterEncoding("UTF-8");
			response.setContentType("application/json;charset=UTF-8");
			response.setContentLengthLong(dataFile.length());
			Files.copy(dataFile, response.getOutputStream());
		} else {
			String queryString = this.urlPathHelper.getOriginatingQueryString(request);
			if(pageNotFoundLogger.isWarnEnabled()) {
				pageNotFoundLogger.warn("No mapping found for HTTP request with URI [" + 
						lookupPath + "] in DispatcherServlet with name '" + getServletName() + "'" + " -- Path: " + path + ":  Query: " + queryString);
			}
			response.setCharacterEncoding("UTF-8");
			response.setContentType("text/html; charset=UTF-8");
			PrintWriter writer = response.getWriter();
			// No status is set, so the placeholder goes out with the default 200 status.
			writer.write("功能待完善...");
		}
		// Flushing commits the response in both branches.
		response.flushBuffer();
	}
}
