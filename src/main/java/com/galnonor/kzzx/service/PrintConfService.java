package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.common.utils.MapList;
import com.galnonor.kzzx.model.Field;
import com.galnonor.kzzx.persistent.PrintConf;
import com.galnonor.kzzx.vo.PrintConfCondition;
import com.galnonor.kzzx.vo.PrintConfVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface PrintConfService extends BaseEditService{

	/**
	 * loadFields takes a whole PrintConf object. loadEntity takes the entity class as a String
	 * name, and loadParameters takes an hql string.
	 */
	public RecordSet<PrintConfVO> query(PrintConfCondition condition);
	/**
	 * 加载打印配置可选项
	 * 	固定字段：操作人员，操作部门，操作单位，操作日期
	 * 	实体属性：
	 * 	参数字段：
	 * @param printConfid
	 * @return
	 */
	public List<Field> loadFields(PrintConf printConfid);
	/**
	 * 加载符合条件的hql参数
	 * @param hql
	 * @return
	 */
	public MapList loadParameters(final String hql);

    /**
     * 加载实体类的属性字段
     * @param entityClass
     * @return
     */
	public List<Field> loadEntity(String entityClass);
}
