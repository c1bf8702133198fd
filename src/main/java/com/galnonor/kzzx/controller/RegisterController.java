/*
 * Serves the /kzzx/register pages and the JSON endpoints that register a license, save it, and
 * report license details, registered or unregistered Yyzj entries and a new serial number, all
 * through RegisterService. Most handlers put their result into the return-data object held by
 * ThreadContext, under a key or without one depending on the endpoint. The download endpoint
 * instead streams the license text as a file attachment.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.license.LicenseInfo;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.persistent.Reg;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.service.RegisterService;

import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/kzzx/register")
public class RegisterController extends BaseController {
	@Autowired
	private RegisterService registerService;

	@RequestMapping("/index")
	public String index() {
		return "kzzx/register/index";
	}

	@RequestMapping("/edit")
	public String edit() {
		return "kzzx/register/edit";
	}

	@RequestMapping(value="/register",method=RequestMethod.POST)
	@ResponseBody
	public Object register(@RequestBody JSONObject params) {
		// Failures while converting or registering are caught and returned as success=false with
		// the exception message.
		try{
		    LicenseInfo licenseInfo=DataConvert.getData(params, LicenseInfo.class);
			registerService.register(licenseInfo);
		}catch(Exception e){
			ThreadContext.getReturnData().setSuccess(false);
			ThreadContext.getReturnData().setMessage(e.getMessage());
		}
		return ThreadContext.getReturnData();
	}
	@RequestMapping(value="/save",method=RequestMethod.POST)
	@ResponseBody
	public Object save(@RequestBody JSONObject params) {
		// Unlike register, save catches nothing, so a failure here propagates out of the handler.
		LicenseInfo licenseInfo=DataConvert.getData(params, LicenseInfo.class);
		registerService.save(licenseInfo);
		return ThreadContext.getReturnData();
	}
	@RequestMapping(value="/reginfo",method=RequestMethod.POST)
	@ResponseBody
	public Object reginfo() {
		Reg reg = registerService.loadLicense();
		// The license record is returned under the key reginfo.
		ThreadContext.getReturnData().add("reginfo",reg);
		return ThreadContext.getReturnData();
	}
	@RequestMapping(value="/regyyzj",method=RequestMethod.POST)
	@ResponseBody
	public Object regyyzj() {
		List<Yyzj> yyzjList=registerService.loadRegyyzj();
		// This list is added without a key, while /unregyyzj places its list under records, so
		// clients read the two replies differently.
		ThreadContext.getReturnData().add(yyzjList);
		return ThreadContext.getReturnData();
	}
	@RequestMapping(value="/serialno",method=RequestMethod.POST)
	@ResponseBody
	public Object serialno(@RequestBody JSONObject params) {
		LicenseInfo licenseInfo=DataConvert.getData(params,LicenseInfo.class);
		// addReturnData, inherited from BaseController, puts the generated serial number into the
		// reply.
		addReturnData(registerService.newSerialno(licenseInfo));
		return ThreadContext.getReturnData();
	}
    @RequestMapping(value="/unregyyzj",method=RequestMethod.POST)
    @ResponseBody
    public Object loadUnRegyyzj() {
        List<Yyzj> yyzjList=registerService.loadUnRegyyzj();
        ThreadContext.getReturnData().add("records",yyzjList);
        return ThreadContext.getReturnData();
    }
	@RequestMapping("/download")
	public void download(HttpServletResponse response) throws Exception {
		// The attachment name is fixed; it is all ASCII, so re-encoding it for the header leaves
		// it unchanged.
		String fileName="register.license";
		response.setContentType("application/octet-stream");
		response.setHeader("Content-disposition", "attachment;filename="
				+ new String(fileName.getBytes(), "ISO-8859-1"));
		OutputStream ouputStream = response.getOutputStream();
		try{
			// The license text from the service is written as UTF-8 bytes.
			ouputStream.write(registerService.loadRegFile().getBytes("utf8"));
			ouputStream.flush();
		}finally{
			// The stream is closed in finally, so it is released even when loading or writing the
			// license throws.
			ouputStream.close();
		}
	}
}
