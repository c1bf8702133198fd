/*
 * Provides a page and a single read-only query endpoint under /kzzx/mkcz. The JSON body is turned
 * into an MkczCondition, queried through MkczService, and the resulting RecordSet is wrapped by
 * buildReturnData.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.kzzx.service.MkczService;
import com.galnonor.kzzx.vo.MkczCondition;
import com.galnonor.kzzx.vo.MkczVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/kzzx/mkcz")
public class MkczController extends BaseController {

    @Autowired
    private MkczService mkczService;


    @RequestMapping("/index")
    public String index() {
        return "kzzx/mkcz/index";
    }

    /**
     * 查询公共方法
     *
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        // Every field sent in the body that maps onto MkczCondition becomes a query filter; the
        // controller offers no write endpoints.
        MkczCondition condition = DataConvert.getCondition(param, MkczCondition.class);
        RecordSet<MkczVO> records = mkczService.query(condition);
        return buildReturnData(records, MkczVO.class);
    }

}
