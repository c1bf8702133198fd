/*
 * Manages message events under kzzx/msgevent. Both get and query build an MsgEventCondition and
 * call the same service query. get then narrows the result to its first record, or null, while
 * query returns the whole RecordSet. Create, update and delete pass the parsed BaseEditJSON to
 * MsgEventService and reply with the per-thread return data.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.service.MsgEventService;
import com.galnonor.kzzx.vo.MsgEventCondition;
import com.galnonor.kzzx.vo.MsgEventVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("kzzx/msgevent")
public class MsgEventController extends BaseController {

    @Autowired
    private MsgEventService msgEventService;

    @RequestMapping("/index")
    public String index() {
        return "kzzx/msgevent/index";
    }

    /**
     * 按条件获取第一条事件
     *
     * @return
     */
    @RequestMapping(value = "/get", method = RequestMethod.POST)
    @ResponseBody
    public Object get(@RequestBody JSONObject param) {
        // Uses the same condition type and service call as query, so get returns the first row of
        // the result that query would give for the same body.
        MsgEventCondition condition = DataConvert.getCondition(param, MsgEventCondition.class);
        RecordSet<MsgEventVO> records = msgEventService.query(condition);
        // A null record list and an empty one are treated alike, both producing a reply whose data
        // is null instead of an exception.
        if (records.getRecords() == null || records.getRecords().size() < 1) {
            return buildReturnData(MsgEventVO.class, null);
        }
        // Only index 0 is returned, so which event comes back depends on the order the service
        // query produces.
        return buildReturnData(MsgEventVO.class, records.getRecords().get(0));
    }

    /**
     * 查询公共方法
     *
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        MsgEventCondition condition = DataConvert.getCondition(param, MsgEventCondition.class);
        RecordSet<MsgEventVO> records = msgEventService.query(condition);
        return buildReturnData(records, MsgEventVO.class);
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
        // Create, update and delete all parse the body the same way, leaving the choice of fields
        // and validation to the service.
        BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
        msgEventService.insert(editJson);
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
        msgEventService.update(editJson);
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
        msgEventService.delete(editJson);
        return ThreadContext.getReturnData();
    }
}
