package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.MapList;
import com.galnonor.common.utils.ReturnData;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.persistent.Fzsr;
import com.galnonor.kzzx.persistent.Fzsrsz;
import com.galnonor.kzzx.service.FzsrService;
import com.galnonor.kzzx.vo.FzsrCondition;
import com.galnonor.kzzx.vo.FzsrVO;
import com.galnonor.kzzx.vo.FzsrszCondition;
import com.galnonor.kzzx.vo.FzsrszVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlParse;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 辅助输入控制层
 */
@Controller
@RequestMapping("/kzzx/fzsr")
public class FzsrController extends BaseController {

	@Autowired
	private FzsrService fzsrService;

	@RequestMapping("/index")
	public String index() {
		return "kzzx/fzsr/index";
	}

	@ResourcePermissions("01")
	@RequestMapping("/add")
	public String add() {
		return "kzzx/fzsr/edit";
	}

	@ResourcePermissions("02")
	@RequestMapping("/edit")
	public String edit() {
		return "kzzx/fzsr/edit";
	}

	@RequestMapping("/fzsr")
	public String commonFzsr() {
		return "kzzx/fzsr/fzsr";
	}

	/**
	 * @api {post} /kzzx/fzsr/query 05 辅助输入列表
	 * @apiName query
	 * @apiGroup Fzsr
	 * @apiParam {FzsrCondition} condition 见FzsrCondition
	 * @apiParamExample {json} Request-Example:
	{
		flid 父类id
		index 默认排序 默认100
		code 编码 模糊查询
		title 名称 模糊查询
		sortField 排序 默认code
		sortOrder 排序 默认asc/降序desc
		range  默认不取范围"1" 取范围
	}
	 * @apiSuccess (Reply 200) {ReturnData} ReturnData 返回数据
	 */
	@RequestMapping(value="/query", method=RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param) {
		// 解析分页条件
		FzsrCondition condition = DataConvert.getCondition(param, FzsrCondition.class);
		// 调用查询返回列表
		RecordSet<FzsrVO> records = fzsrService.query(condition);
		// 返回记录集
		return buildReturnData(records, FzsrVO.class);
	}

	/**
	 * @api {post} /kzzx/fzsr/query/detail 06 辅助输入设置子表列表
	 * @apiName queryDetail
	 * @apiGroup Fzsr
	 * @apiParam {FzsrszCondition} condition 见FzsrszCondition
	 * @apiParamExample {json} Request-Example:
	{
		"mid":"1"
	}
	 * @apiSuccess (Reply 200) {ReturnData} ReturnData 返回数据
	 */
	@RequestMapping(value="/query/detail", method=RequestMethod.POST)
	@ResponseBody
	public Object queryDetail(@RequestBody JSONObject param) {
		// 解析分页条件
		FzsrszCondition condition = DataConvert.getCondition(param, FzsrszCondition.class);
		if(StringUtils.isEmpty(condition.getMid())){
			return ThreadContext.getReturnData();
		}
		// 调用查询返回列表
		RecordSet<FzsrszVO> records = fzsrService.queryDetail(condition);
		// 返回记录集
		return buildReturnData(records, FzsrszVO.class);
	}

	/**
	 * @api {post} /kzzx/fzsr/add 01 新增辅助输入
	 * @apiName insert
	 * @apiGroup Fzsr
	 * @apiParam {BaseEditJSON} edit 见BaseEditJSON
	 * @apiParamExample {json} Request-Example:
	{
		state: 'insert',
		master:{
			flid 父类id
			code 编码
			title 名称
			mutsel 单多选
			reptitle 报表标题
			node1 NODE1名称
			node2 NODE2名称
			node3 NODE3名称
			node4 NODE4名称
			node5 NODE5名称
			node6 NODE6名称
		},
		delete:[],
		insert:[
			{field 字段
			seq 取值顺序}
		],
		update:[]
	}
	 * @apiSuccess (Reply 200) {ReturnData} ReturnData 返回数据
	 */
	@ResourcePermissions("01")
	@RequestMapping(value="/add", method=RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		// 生成BaseEditJSON对象
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		// 调用业务操作
		fzsrService.insert(editJson);
		// 返回操作结果
		return ThreadContext.getReturnData();
	}

	/**
	 * @api {post} /kzzx/fzsr/update 02 修改辅助输入
	 * @apiName update
	 * @apiGroup Fzsr
	 * @apiParam {BaseEditJSON} edit 见BaseEditJSON
	 * @apiParamExample {json} Request-Example:
	{
		state: 'update',
		master:{
			flid 父类id
			code 编码
			title 名称
			mutsel 单多选
			reptitle 报表标题
			node1 NODE1名称
			node2 NODE2名称
			node3 NODE3名称
			node4 NODE4名称
			node5 NODE5名称
			node6 NODE6名称
		},
		delete:[],
		insert:[
			{field 字段
			seq 取值顺序}
		],
		update:[]
	}
	 * @apiSuccess (Reply 200) {ReturnData} ReturnData 返回数据
	 */
	@ResourcePermissions("02")
	@RequestMapping(value="/update", method=RequestMethod.POST)
	@ResponseBody
	public Object update(@RequestBody JSONObject param) {
		// 生成BaseEditJSON对象
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		// 调用业务操作
		fzsrService.update(editJson);
		// 返回操作结果
		return ThreadContext.getReturnData();
	}

	/**
	 * @api {post} /kzzx/fzsr/delete 03 删除辅助输入
	 * @apiName delete
	 * @apiGroup Fzsr
	 * @apiParam {BaseEditJSON} edit 见BaseEditJSON
	 * @apiParamExample {json} Request-Example:
	{
		state: 'update',
		master:{
			id 删除的字表id
		},
		delete:[],
		insert:[],
		update:[]
	}
	 * @apiSuccess (Reply 200) {ReturnData} ReturnData 返回数据
	 */
	@ResourcePermissions("03")
	@RequestMapping(value="/delete", method=RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		// 生成BaseEditJSON对象
		BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
		// 调用业务操作
		fzsrService.delete(editJson);
		// 返回操作结果
		return ThreadContext.getReturnData();
	}

	/**
	 * @api {post} /kzzx/fzsr/values 07 按条件取辅助输入的值
	 * @apiName values
	 * @apiGroup Fzsr
	 * @apiParam {FzsrCondition} condition 见FzsrCondition
	 * @apiParamExample {json} Request-Example:
	{
		tablename "XTL10"
	}
	 * @apiSuccess (Reply 200) {List} values 返回数据
	 */
	@RequestMapping(value="values", method=RequestMethod.POST)
	@ResponseBody
	public Object values(@RequestBody JSONObject param) {
		FzsrCondition condition = DataConvert.getCondition(param, FzsrCondition.class);
		ReturnData returnData = ThreadContext.getReturnData();
		try {
			MapList results = fzsrService.values(condition);
			returnData.setData(results);
		} catch (Exception e) {
			e.printStackTrace();
			returnData.setSuccess(false);
			returnData.setMessage(e.getMessage());
		}

		return returnData;
	}

	/**
	 * @api {post} /kzzx/fzsr/parsecode 08 解析辅助输入代码，返回辅助输入对象
	 * @apiName 解析辅助输入代码，返回辅助输入对象
	 * @apiGroup Fzsr
	 * @apiParam {FzsrCondition} condition
	 * @apiParamExample {json} Request-Example:
	{
		code 代码
	}
	 * @apiSuccess (Reply 200) {JSON} reply 返回JSON
	 * @apiSuccessExample {json} Reply-Example:
	{
		id 辅助输入id flid 父类id mutsel 单选/多选
	}
	 */
	@RequestMapping(value="parsecode",method=RequestMethod.POST)
	@ResponseBody
	public Object parseCode(@RequestBody JSONObject param) {
		FzsrCondition condition = param.toJavaObject(FzsrCondition.class);

		Fzsr fzsr = fzsrService.parseCode(condition.getCode());
		ReturnData result = ThreadContext.getReturnData();
		if(fzsr!=null){
			result.add("id", fzsr.getId());
			result.add("flid", fzsr.getFlid());
			result.add("mutsel", fzsr.getMutsel());
		}
		return result;
	}

	/**
	 * @api {post} /kzzx/fzsr/select 09 获取下拉列表
	 * @apiName 获取下拉列表
	 * @apiGroup Fzsr
	 * @apiParam {JSON} param 值
	 * @apiParamExample {json} Request-Example:
	{
		"code":"JG01"  ///id 和code 都输入按id查询
		"id":"1"
	}
	 */
	@RequestMapping(value="select",method=RequestMethod.POST)
	@ResponseBody
	public Object getSelectList(@RequestBody JSONObject param) {
		ReturnData result = ThreadContext.getReturnData();
		FzsrCondition condition = param.toJavaObject(FzsrCondition.class);
		// 未传id时按code解析辅助输入
		if (StringUtils.isEmpty(condition.getId())) {
			Fzsr fzsr = fzsrService.parseCode(condition.getCode());
			if (fzsr != null) {
				condition.setCode(fzsr.getCode());
				condition.setId(fzsr.getId());
			}
		}
		if (StringUtils.isBlank(condition.getId())) {
			result.setReturnMessage("辅助输入未定义，请联系系统管理员！");
			return  result;
		}
		RecordSet<List<Map<String, Object>>> recordSet = fzsrService.getSelectList(condition);
		result.add("total", recordSet.getRecordCount());
		result.add("records", recordSet.getRecords());
		return result;
	}

	@RequestMapping(value="getColumn",method=RequestMethod.POST)
	@ResponseBody
	public Object getFzsrszByUICode(@RequestBody JSONObject param){

		FzsrCondition condition = param.toJavaObject(FzsrCondition.class);

		Fzsr fzsr = fzsrService.parseCode(condition.getCode());

		if (fzsr == null) {
			throw new RuntimeException("未定义辅助输入，请联系系统管理员！");
		}
		ReturnData result = ThreadContext.getReturnData();
		if(fzsr!=null){
			result.add("id", fzsr.getId());
			result.add("mutsel", fzsr.getMutsel());
			FzsrszCondition fzsrszParams = new FzsrszCondition();
			fzsrszParams.setMid(fzsr.getId());

			RecordSet<FzsrszVO> records = fzsrService.queryDetail(fzsrszParams);
			result.add("records", records.getRecords());
			result.add("total", records.getRecordCount());
		}


		return result;
	}
	/**
	 * @api {post} /kzzx/fzsr/getFzsr 09 根据code取辅助输入
	 * @apiName 根据code取辅助输入
	 * @apiGroup Fzsr
	 * @apiParam {JSON} param 值
	 * @apiParamExample {json} Request-Example:
	{
		json中传code，code为辅助输入的code
	}
	 */
	@RequestMapping(value="/getFzsr", method=RequestMethod.POST)
	@ResponseBody
	public Object getFzsr(@RequestBody JSONObject param) {
		FzsrVO fzsrvo = fzsrService.getFzsr(param.getString("code"));
		buildReturnData(fzsrvo);
		return ThreadContext.getReturnData();
	}

	/**
	 * @api {post} /kzzx/fzsr/fieldbysql 09 根据sql获取字段列表
	 * @apiName 根据sql获取字段列表
	 * @apiGroup Fzsr
	 * @apiParam {JSON} param 值
	 * @apiParamExample {json} Request-Example:
	 {
	 json中传sql
	 }
	 */
	@ResourcePermissions({"01", "02"})
	@RequestMapping(value="/fieldbysql", method=RequestMethod.POST)
	@ResponseBody
	public Object getFieldBySql(@RequestBody JSONObject param) {
		String sql=param.getString("sql");
		SqlParse sqlParse = SqlUtil.parseSql(sql);
		if (!sqlParse.isSelect()) {
			throw new RuntimeException("只能使用单条查询语句！");
		}
		// 只取字段，不取数据
		sqlParse.setWhere("1 <> 1");
		SqlMap sqlMap = new SqlMap();
		sqlMap.append(sqlParse.getSql());
		List<Map<String,String>> fieldlist=sqlMap.getFields();
		List<Fzsrsz> list=new ArrayList<Fzsrsz>();
		for(Map<String,String> map:fieldlist){
			Fzsrsz fzsrsz=new Fzsrsz();
			fzsrsz.setField(map.get("name"));
			list.add(fzsrsz);
		}
		return buildReturnData(list,Fzsrsz.class);
	}

    /** @api {post} /kzzx/fzsr/export 04 导出excel
     * @apiName export
     * @apiGroup Fzsr
     * @apiParam {FzsrCondition} condition 查询条件
     * @apiSuccess (Reply 200) {excel} excel 不同查询条件下导出的结果可能有差异,以最终查询结果为准
     */
    @ResourcePermissions("04")
    @RequestMapping( value = "/export", method = RequestMethod.POST )
    @ResponseBody
    public void export( HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param ) throws Exception {
        // 解析分页条件
        FzsrCondition condition = DataConvert.getCondition(param, FzsrCondition.class);
        // 调用查询返回列表
        RecordSet<FzsrVO> records = fzsrService.query(condition);
        // 返回记录集
        doExport(request, response, param, records.getRecords());
    }

    /** @api {post} /kzzx/fzsr/preview 09 预览辅助输入
     * @apiName 预览辅助输入
     * @apiGroup Fzsr
     * @apiParam {FzsrCondition} condition 见FzsrCondition
     */
    @ResourcePermissions({"01", "02"})
    @RequestMapping(value = "preview", method = RequestMethod.POST)
    @ResponseBody
    public Object getSelect(@RequestBody JSONObject param) {
        ReturnData result = ThreadContext.getReturnData();
        FzsrCondition condition = param.toJavaObject(FzsrCondition.class);
        RecordSet<List<Map<String, Object>>> recordSet = fzsrService.getSelect(condition);
        result.add("total", recordSet.getRecordCount());
        result.add("records", recordSet.getRecords());
        return result;
    }
}
