/*
 * Serves Yyzj records through YyzjDao queries, and lists the modules a component holds by reading
 * them from the ModuleManager registry rather than the database.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.module.Module;
import com.galnonor.common.module.ModuleComponent;
import com.galnonor.common.module.ModuleManager;
import com.galnonor.kzzx.dao.YyzjDao;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.service.YyzjService;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.kzzx.vo.YyzjCondition;
import com.galnonor.kzzx.vo.YyzjVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务类库管理 ServiceImpl 
 */
 
@Service("yyzjService")
@Transactional
public class YyzjServiceImpl extends BaseEditServiceImpl implements YyzjService {
	/**
	 * 业务类库管理 Dao.
	 */
	@Autowired
    private YyzjDao yyzjDao;
    
    @Override
	public void initService() {
		// Registers Yyzj with addMaster as the entity edited by the inherited operations.
		addMaster(new Yyzj());
	}
    
    /**
     * Query列表查询.
     *
     * @param condition the condition
     * @return the record set
     */
    @Override
    public RecordSet<YyzjVO> query(YyzjCondition condition) {
    	return this.yyzjDao.query(condition);
    }
    
    /**
     * 获取指定类库包含的模块列表
     * 
     * */
    public List<YymkVO> query(String zjid){
    	// The component is looked up by zjid in the ModuleManager singleton. An unknown zjid
    	// leaves the list empty, so callers never receive null.
    	ModuleComponent component = ModuleManager.getInstance().findComponent(zjid);
    	List<YymkVO> yymkList = new ArrayList<YymkVO>();
    	if(component != null) {
    		// Each module copies only mkid, mkmc, fmkid, url, flid and zjm; every other YymkVO
    		// field stays unset.
    		for(Module module : component.getMenus()) {
    			YymkVO yymk = new YymkVO();
    			yymk.setMkid(module.getMkid());
    			yymk.setMkmc(module.getMkmc());
    			yymk.setFmkid(module.getFmkid());
    			yymk.setUrl(module.getUrl());
    			yymk.setFlid(module.getFlid());
    			yymk.setZjm(module.getZjm());
    			yymkList.add(yymk);
    		}
    		
    	}
    	return yymkList;
    }

	@Override
	public RecordSet<YyzjVO> query() {
		return yyzjDao.query();
	}
}
