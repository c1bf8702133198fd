package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.vo.YyzjCondition;
import com.galnonor.kzzx.vo.YyzjVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

/**
 * query is overloaded with and without a condition. deleteNotExistsModules and queryNotExistsYYZJ
 * both take arrays of module ids.
 */
public interface YyzjDao extends BaseDao {

	/**
	 * 查询组件
	 * 
	 * @param yyzjCondition
	 * @return
	 */
    public RecordSet<YyzjVO> query(YyzjCondition yyzjCondition);
    
    /**
     * 查询组件
     * 
     * @return
     */
    public RecordSet<YyzjVO> query();

    /**
     * 卸载组件
     * @param moduleId
     */
	public void unInstall(String moduleId); 
	
    /**
     * 注册组件
     * @param moduleId
     */
	public void register(String moduleId); 
	
	/**
	 * 取消注册
	 * @param moduleId
	 */
	public void unRegister(String moduleId);
	
	/**
	 * 删除不存在模块
	 * @param appId
	 * @param moduleIds
	 */
	public void deleteNotExistsModules(String appId, String[] moduleIds);
	
	/**
	 * 查询不存在的组件
	 * @param moduleIds
	 * @return
	 */
	public List<Yyzj> queryNotExistsYYZJ(String[] moduleIds);
	
	/**
	 * The isClean flag is the only input, so the rows selected depend on it alone.
	 */
	public List<Yyzj> queryForRegister(boolean isClean);

}
