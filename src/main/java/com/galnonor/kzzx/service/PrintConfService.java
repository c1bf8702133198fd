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
	 * loadFields takes a whole PrintConf object. loadEntity and loadParameters take a module id
	 * (mkid).
	 */
	public RecordSet<PrintConfVO> query(PrintConfCondition condition);
	/**
	 * 加载打印配置可选项
	 * 	固定字段：操作人员，操作部门，操作单位，操作日期
	 * 	实体属性：
	 * 	参数字段：
	 * @param conf
	 * @return
	 */
	public List<Field> loadFields(PrintConf conf);
	/**
	 * 加载符合条件的hql参数
	 * @param mkid
	 * @return
	 */
	public MapList loadParameters(final String mkid);

    /**
     * 加载实体类的属性字段
     * @param mkid
     * @return
     */
	public List<Field> loadEntity(String mkid);
}
