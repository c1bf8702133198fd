/*
 * Serves a user's common-function links under /kzzx/cygn. The query route needs a user id in the
 * body and returns that user's links under "records". The add, update and delete routes pass a
 * BaseEditJSON to CygnService. No route here carries ResourcePermissions, so GavelSubjectImpl does
 * not restrict any of them.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ReturnData;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.CygnService;
import com.galnonor.kzzx.vo.CygnCondition;
import com.galnonor.kzzx.vo.CygnVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 用户常用功能关联表Controller
 *
 */
@Controller
@RequestMapping("/kzzx/cygn")
public class CygnController extends BaseController {

    @Autowired
    private CygnService cygnService;

    /**
     * 用户常用功能关联表页面
     * @return
     */
    @RequestMapping("/index")
    public String index() { return "kzzx/cygn/index"; }

    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody

    public Object query(@RequestBody JSONObject param) {
        CygnCondition condition = DataConvert.getCondition(param, CygnCondition.class);

        // Builds on the thread's ReturnData instead of buildReturnData, so the list is sent as a
        // plain list with no RecordSet wrapper.
        ReturnData returnData = ThreadContext.getReturnData();
        // An empty or missing userid skips the query and sets only a return message. The response
        // then has no "records" entry, and success is not changed here.
        if (StringUtils.isEmpty(condition.getUserid())) {
            returnData.setReturnMessage("请指定用户！");
        } else {
            List<CygnVO> cygnList = cygnService.query(condition);
            returnData.add("records", cygnList);
        }
        return returnData;
    }

    /**
     * Has no permission annotation, unlike the add routes in the other controllers.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    public Object insert(@RequestBody JSONObject param) {
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        cygnService.insert(editJson);
        return ThreadContext.getReturnData();
    }

    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public Object update(@RequestBody JSONObject param) {
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        cygnService.update(editJson);
        return ThreadContext.getReturnData();
    }

    /**
     * Delete passes the edit payload as the other routes do. The result reaches the client only
     * through ReturnData.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public Object delete(@RequestBody JSONObject param) {
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        cygnService.delete(editJson);
        return ThreadContext.getReturnData();
    }
}
