/*
 * Maps /kzzx/info/org to the kzzx/info/org view template, with no data handling.
 */
package com.galnonor.kzzx.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 通知控制层
 */
@Controller
@RequestMapping("kzzx/info")
public class InfoController {

	@RequestMapping("/org")
	public String htmlEdit() {
		return "kzzx/info/org";
	}

}
