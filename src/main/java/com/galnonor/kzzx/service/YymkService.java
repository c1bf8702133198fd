package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.vo.YymkCondition;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface YymkService extends BaseEditService{
	public RecordSet<YymkVO> query(YymkCondition condition);
	
	/**
	 * 保存用户自定义模块分类
	 * @param tag 模块分类标签，如：用户自定义
	 * @param code 模块分类索引，如：USERDEFINE，使用的生成方法是按索引生成自定义模块的
	 * @param name 模块分类名称，如：scott用户自定义
	 * @param remark 模块分类的备注说明
	 * @return 返回插入模块分类的ID
	 */
	public String addUserDefine(String tag,String code,String name,String remark);
	
	/**
	 * This overload has no remark parameter. In the four-argument call, a bare null code is
	 * ambiguous between the String and Integer overloads and will not compile, so cast it.
	 */
	public String addUserDefine(String tag,String code,String name);

	/**
	 * 保存用户自定义模块分类，采用内置的模块分类策略：用户自定义xxx
	 * @param tag 模块分类标签，如：用户自定义
	 * @param code 模块分类索引
	 * @param name 模块分类名称
	 * @param remark 模块分类的备注说明
	 * @return 返回插入模块分类的ID
	 */
	public String addUserDefine(String tag,Integer code,String name,String remark);	
	
	/**
	 * 删除模块分类
	 * @param id
	 */
	public void delete(String id);
	/**
	 * 
	 * @param entityClass
	 */
	public void unpublish(String entityClass);
	
	/**
	 * 发布后需要选择模块名称、ao类名、字段名称等数据。重复发布会检查类名及字段名称是否存在，存在则返回从而，不进行发布
	 * @param id 发布的实体类路径或者jsp文件路径
	 * @param mklx 模块分类ID
	 * @param eid[可能为空] 发布的实体类名，为实体类名时必传，用来创建相关的功能记录
	 * @return
	 */
	public boolean publish(String id,String mklx,String eid);
	
	/**
	 * Overload of publish that takes an extra mkmc argument.
	 */
	public boolean publish(String id,String mklx,String eid,String mkmc);

	/**
	 * Takes no condition and returns Yymk entities rather than a RecordSet.
	 */
	public List<Yymk> query();
	
}
