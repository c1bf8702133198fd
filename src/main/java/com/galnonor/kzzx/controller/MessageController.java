/*
 * Exposes list, create, update and delete endpoints for messages under kzzx/message, with no
 * permission annotations on any of them. Create, update and delete all parse the body into a
 * BaseEditJSON and hand the whole object to MessageService. The per-thread return data from
 * ThreadContext is then returned as the reply.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.MessageService;
import com.galnonor.kzzx.vo.MessageCondition;
import com.galnonor.kzzx.vo.MessageVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("kzzx/message")
public class MessageController extends BaseController {

    @Autowired
    private MessageService messageService;

    @RequestMapping("/index")
    public String index() {
        return "kzzx/message/index";
    }

    /**
     * 查询公共方法
     *
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        // The request body becomes a MessageCondition, and the paged RecordSet from the service is
        // turned into the response by buildReturnData.
        MessageCondition condition = DataConvert.getCondition(param, MessageCondition.class);
        RecordSet<MessageVO> records = messageService.query(condition);
        return buildReturnData(records, MessageVO.class);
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
        // Unlike MenusController, the parsed edit payload is passed whole, so splitting it into
        // entities happens in the service.
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        messageService.insert(editJson);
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
        messageService.update(editJson);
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
        // Deletion also takes a full edit payload rather than an id list, so the client sends the
        // same structure it uses for edits.
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        messageService.delete(editJson);
        return ThreadContext.getReturnData();
    }
}
