/*
 * Manages message templates under kzzx/msgtemplet, with the same layout as the message controller.
 * The query endpoint maps the body onto an MsgTempletCondition and wraps the service's RecordSet.
 * The three write endpoints parse a BaseEditJSON and pass it whole to MsgTempletService. None of
 * them carries a permission annotation.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.MsgTempletService;
import com.galnonor.kzzx.vo.MsgTempletCondition;
import com.galnonor.kzzx.vo.MsgTempletVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("kzzx/msgtemplet")
public class MsgTempletController extends BaseController {

    @Autowired
    private MsgTempletService msgTempletService;

    @RequestMapping("/index")
    public String index() {
        return "kzzx/msgtemplet/index";
    }

    /**
     * 查询公共方法
     *
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        // The condition is built from the whole body, so paging and filter fields sent by the
        // client reach the service query.
        MsgTempletCondition condition = DataConvert.getCondition(param, MsgTempletCondition.class);
        RecordSet<MsgTempletVO> records = msgTempletService.query(condition);
        return buildReturnData(records, MsgTempletVO.class);
    }

    /**
     * 新增
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    public Object insert(@RequestBody JSONObject param) {
        // The reply holds only what the service put into the per-thread return data, since no
        // generated id is added here.
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        msgTempletService.insert(editJson);
        return ThreadContext.getReturnData();
    }

    /**
     * 更新
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public Object update(@RequestBody JSONObject param) {
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        msgTempletService.update(editJson);
        return ThreadContext.getReturnData();
    }

    /**
     * 删除
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public Object delete(@RequestBody JSONObject param) {
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        // Deletion is driven by the same edit payload format as insert and update, not by a
        // separate id list.
        msgTempletService.delete(editJson);
        return ThreadContext.getReturnData();
    }
}
