package com.galnonor.kzzx.service;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.PrintStyleCondition;
import com.galnonor.kzzx.vo.PrintStyleVO;
import com.galnonor.persistence.sql.RecordSet;

/**
 * loadData returns a plain Object, so callers must cast the result. It is the only method here
 * that declares a checked Exception.
 */
public interface PrintStyleService extends BaseEditService{
	public RecordSet<PrintStyleVO> query(PrintStyleCondition condition);
    /**
     * 加载数据
     * @return 符合条件的数据
     * @param mkid
     * @param condition 查询条件，包含当前操作的对象
     * @param prefix 取数地址的前缀
     * @param cookie 请求的 cookie
     * @throws Exception
     */
	public Object loadData(String mkid,JSONObject condition,String prefix,String cookie) throws Exception;

	/**
	 * 获取实体的通用默认样式
	 * @param mkid
	 * @return
	 */
	public PrintStyleVO queryCommonDefault(String mkid);
	
	public String loadTemplate(String mkid);
}
