/*
 * Serves the page and JSON endpoints under /kzzx/mkqx. The query endpoint reads straight from
 * MkqxDao. Saving converts a list of MkqxVO records and passes it to MkqxService.saveByMkid, then
 * returns the per-thread return data.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.MkqxDao;
import com.galnonor.kzzx.service.MkqxService;
import com.galnonor.kzzx.vo.MkqxCondition;
import com.galnonor.kzzx.vo.MkqxVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/kzzx/mkqx")

public class MkqxController extends BaseController {
    @Autowired
    private MkqxService mkqxService;
    @Autowired
    private MkqxDao mkqxDao;

    @RequestMapping("/index")
    public String index() {
        return "kzzx/mkqx/index";
    }

    /**
     * 查询公共方法
     *
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        MkqxCondition condition = DataConvert.getCondition(param, MkqxCondition.class);
        // Queries the DAO directly instead of going through MkqxService, so any rules the service
        // applies are not used for reads.
        RecordSet<MkqxVO> records = mkqxDao.query(condition);
        return buildReturnData(records, MkqxVO.class);
    }

    /**
     * 新增
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public Object insert(@RequestBody JSONObject param) {
        // Unlike the other endpoints, the "mkqx" field is read as a string and parsed into the
        // list, so the client may send it as JSON text.
        List<MkqxVO> mkqxList = DataConvert.getData2List(param.getString("mkqx"), MkqxVO.class);
        // The whole converted list is handed to saveByMkid in one call; the controller does not
        // check that it is non-empty.
        mkqxService.saveByMkid(mkqxList);
        return ThreadContext.getReturnData();
    }

}
