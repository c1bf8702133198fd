/*
 * Maintains Yymk records together with the Menus, Yhqx, Mkcz and PrintConf rows that share their
 * mkid. Each addUserDefine overload either derives an mkid from the parent's id plus a sequence or
 * takes one from the caller, then hands it to addUserYymk. addUserYymk upserts the Yymk and Menus
 * rows under the parent and copies the parent's PrintConf and Yhqx rows onto the child.
 * afterDelete, the delete callback, clears the dependent rows of a removed Yymk. unpublish and
 * publish flip tybz, and publish also renames matching menus.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.business.service.CommonService;
import com.galnonor.common.exception.ApplicationException;
import com.galnonor.common.exception.ParamNullException;
import com.galnonor.common.module.ModuleManager;
import com.galnonor.common.sql.GavelSql;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MenusDao;
import com.galnonor.kzzx.dao.YymkDao;
import com.galnonor.kzzx.persistent.Menus;
import com.galnonor.kzzx.persistent.Mkcz;
import com.galnonor.kzzx.persistent.PrintConf;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.service.YymkService;
import com.galnonor.kzzx.vo.YymkCondition;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务模块管理 ServiceImpl 
 */
 
@Service("yymkService")
@Transactional
public class YymkServiceImpl extends BaseEditServiceImpl implements YymkService {
	/**
	 * 业务模块管理 Dao.
	 */
	@Autowired
    private YymkDao yymkDao;
    
	/**
	 * Supplies the per-parent sequence used to number new child modules in addUserDefine.
	 */
	@Autowired
    private CommonService commonService;
    
    /**
     * Used only by publish, to find and rename the menus of a module.
     */
    @Autowired
    private MenusDao menusDao;
    
    @Override
	public void initService() {
		addMaster(new Yymk());
	}
    
    /**
     * Query列表查询.
     *
     * @param condition the condition
     * @return the record set
     */
    @Override
	public RecordSet<YymkVO> query(YymkCondition condition){
    	return this.yymkDao.query(condition);
    }
    
    /**
     * 删除回调
     */
    @Override
    public void afterDelete(BaseEntity entity) {
    	// Entities other than Yymk pass through untouched.
    	if(entity instanceof Yymk) {
    		Yymk yymk = (Yymk)entity;
    		
    		// 1. 删除用户菜单
    		Menus menusParam = new Menus();
    		menusParam.setMkid(yymk.getMkid());
    		// Every menu of the module is removed, whichever parent it stands under.
    		List<Menus> menus = this.yymkDao.queryListByEntity(menusParam);
    		// A null or empty result skips batchDelete; the same guard repeats for each dependent
    		// table below.
    		if(menus != null && menus.size() > 0)
    			this.yymkDao.batchDelete(menus);
    		
    		// 2. 删除用户权限
    		Yhqx yhqxParam = new Yhqx();
    		yhqxParam.setMkid(yymk.getMkid());
    		List<Yhqx> yhqxs = this.yymkDao.queryListByEntity(yhqxParam);
    		if(yhqxs != null && yhqxs.size() > 0) {
    			this.yymkDao.batchDelete(yhqxs);
    		}
    		
    		// 3. 删除模块操作
    		Mkcz mkczParam = new Mkcz();
    		mkczParam.setMkid(yymk.getMkid());
    		List<Mkcz> mkczList = this.yymkDao.queryListByEntity(mkczParam);
    		if(mkczList != null && mkczList.size() > 0) {
    			this.yymkDao.batchDelete(mkczList);
    		}
    		
    		// 4. 删除打印设置
    		PrintConf printConfParam = new PrintConf();
    		printConfParam.setMkid(yymk.getMkid());
    		List<PrintConf> printConfList = this.yymkDao.queryListByEntity(printConfParam);
    		if(printConfList != null && printConfList.size() > 0) {
    			this.yymkDao.batchDelete(printConfList);
    		}
    	}
    }
    
    /**
     * Creates or refreshes a child module under fmkid. A missing parent throws
     * ApplicationException. Any other outcome that completes returns true, so callers only ever
     * see true or an exception. The id is substituted for "{id}" in copied print URLs.
     */
    private boolean addUserYymk(String fmkid, String mkid, String mkmc, String url, String id) {
    	// 1. 获取父模块，统一使用父模块所属类库
    	Yymk fyymkParam = new Yymk();
    	fyymkParam.setMkid(fmkid);
		Yymk fyymk = GavelSql.selectEntityByKey(fyymkParam);
		if(fyymk == null) {
			throw new ApplicationException("父模块不存在，生成功能失败！");
		}
    	// The child always takes the parent's zjid, whether it is inserted or updated.
    	String zjid = fyymk.getZjid();
    	
    	// 2. 生成模块表
    	Yymk yymkParam = new Yymk();
    	yymkParam.setMkid(mkid);
    	Yymk yymk = GavelSql.selectEntityByKey(yymkParam);
		// Re-running for an existing mkid rewrites only zjid, fmkid, mkmc, url and zdy, so its
		// flid, tybz, page and gnlx are kept.
		if(yymk != null) {
			yymk.setZjid(zjid);
	    	yymk.setFmkid(fmkid);
			yymk.setMkmc(mkmc);
			yymk.setUrl(url);
			yymk.setZdy("Y");
			this.update(yymk);
		} else {
			// New modules get fixed defaults: flid "F", tybz "N" (published), page "E" and gnlx
			// "B,C".
			yymk = new Yymk();
			yymk.setZjid(zjid);
	    	yymk.setMkid(mkid);
	    	yymk.setFmkid(fmkid);
			yymk.setMkmc(mkmc);
			yymk.setFlid("F");
			yymk.setTybz("N");
			yymk.setUrl(url);
			yymk.setPage("E");
			yymk.setGnlx("B,C");
			yymk.setZdy("Y");
			this.insert(yymk);
		}
    	
    	// 3. 生成用户菜单
    	Menus menusParam = new Menus();
    	menusParam.setMkid(mkid);
    	menusParam.setFmkid(fmkid);
    	// The lookup matches on both mkid and fmkid, so a menu with this mkid under another parent
    	// is not found, and a second menu row is inserted.
    	Menus menus = GavelSql.selectEntity(menusParam);
    	if(menus != null) {
    		menus.setName(mkmc);
    		menus.setType("F");
    		this.yymkDao.update(menus);
    	} else {
    		menus = new Menus();
    		menus.setFmkid(fmkid);
    		menus.setMkid(mkid);
    		menus.setName(mkmc);
    		menus.setType("F");
    		this.yymkDao.insert(menus);
    	}
    	
    	// 4. 首先，复制父模块的打印设置、用户权限
    	// 复制打印设置
    	PrintConf printConfParam = new PrintConf();
    	printConfParam.setMkid(fmkid);
    	List<PrintConf> printConfs = yymkDao.queryListByEntity(printConfParam);
    	// The parent's rows are retargeted in memory to the child mkid and their ids are cleared
    	// before batchAdd.
    	for(PrintConf printConf:printConfs) {
    		printConf.setMkid(mkid);
    		printConf.setId("");
    		// An empty URL is derived from the child module's URL. Otherwise "{id}" is replaced,
    		// e.g. "/rpt/{id}/print" with id "42" gives "/rpt/42/print"; with id "" the
    		// placeholder simply disappears.
    		if(StringUtils.isEmpty(printConf.getUrl()))
    			printConf.setUrl(ModuleManager.parsePrintUrl(yymk.getUrl()));
    		else
    			printConf.setUrl(StringUtils.replace(printConf.getUrl(), "{id}", id));
    	}
    	// The same parameter object now targets the child, and its existing rows are deleted
    	// first, so repeated calls replace the copies instead of duplicating them.
    	printConfParam.setMkid(mkid);
    	List<PrintConf> printConfExists = this.yymkDao.queryListByEntity(printConfParam);
		if(printConfExists != null && printConfExists.size() > 0) {
			this.yymkDao.batchDelete(printConfExists);
		}
    	this.yymkDao.batchAdd(printConfs);
    	
    	// 复制用户权限
    	Yhqx yhqxParam = new Yhqx();
    	yhqxParam.setMkid(fmkid);
    	List<Yhqx> yhqxs = yymkDao.queryListByEntity(yhqxParam);
    	for(Yhqx yhqx:yhqxs) {
    		yhqx.setMkid(mkid);
    	}
    	// Same replace-then-add step as for PrintConf; the parent's rows were already read at
    	// fmkid before this switch.
    	yhqxParam.setMkid(mkid);
    	List<Yhqx> yhqxExists = this.yymkDao.queryListByEntity(yhqxParam);
		if(yhqxExists != null && yhqxExists.size() > 0) {
			this.yymkDao.batchDelete(yhqxExists);
		}
    	this.yymkDao.batchAdd(yhqxs);
    	
		return true;
    }
    
    @Override
    public String addUserDefine(String fmkid, String mkmc, String url) {
		// fmkid must parse as an integer; e.g. fmkid "1000" with sequence 5 yields mkid 1005.
		Integer mkid = Integer.parseInt(fmkid) + this.commonService.getSequence("YYMK", fmkid);
		if(this.addUserYymk(fmkid, mkid.toString(), mkmc, url, ""))
			return mkid.toString();
		
    	return "";
    }

    @Override
	public String addUserDefine(String id, String rootUrl, String fmkid, String mkmc) {
		// An empty id is rejected because it forms part of the URL and replaces "{id}" in print
		// URLs.
		if(StringUtils.isEmpty(id))
			throw new ParamNullException();
		
		Integer mkid = Integer.parseInt(fmkid) + this.commonService.getSequence("YYMK", fmkid);
		String url = rootUrl;
		// Either form of rootUrl yields one slash: "/form" or "/form/" with id "7" both give
		// "/form/7/index".
		if(url.endsWith("/"))
			url = url + id + "/index";
		else
			url = url + "/" + id + "/index";
		
		if(this.addUserYymk(fmkid, mkid.toString(), mkmc, url, id))
			return mkid.toString();
		
		return "";
	}

	@Override
	public String addUserDefine(String fmkid, Integer mkid, String mkmc, String url) {
		// The caller's mkid is used as is, with no sequence lookup.
		if(this.addUserYymk(fmkid, mkid.toString(), mkmc, url, ""))
			return mkid.toString();
		
		return "";
	}

	@Override
	public void delete(String mkid) {
		Yymk yymkParam = new Yymk();
		yymkParam.setMkid(mkid);
		// An unknown mkid makes this a silent no-op.
		Yymk yymk = this.yymkDao.queryByKey(yymkParam);
		// Calls the inherited delete(entity) overload, not this String overload.
		if(yymk != null)
			this.delete(yymk);
	}
	
	@Override
	public void unpublish(String mkid) {
		Yymk yymkParam = new Yymk();
		yymkParam.setMkid(mkid);
		Yymk yymk = this.yymkDao.queryByKey(yymkParam);
		if(yymk != null) {
			// Only the tybz and tyrq columns are written, through updateTYBZ on the record.
			yymk.setTybz("Y");
			yymk.setTyrq(DateUtils.getDate());
			GavelSql.updateTYBZ(yymk.dataRecord());
		}
	}
	
	@Override
	public boolean publish(String mkid, String mkmc, String url) {
		Yymk yymkParam = new Yymk();
		yymkParam.setMkid(mkid);
		Yymk yymk = this.yymkDao.queryByKey(yymkParam);
		if(yymk != null) {
			List<Menus> menus = this.menusDao.getMenus(yymk.getMkid());
			if(menus != null && menus.size() != 0) {
				for(Menus m:menus) {
					// Only menus still carrying the module's old name are renamed; a menu given
					// its own name keeps it. This comparison must run before mkmc is overwritten
					// below.
					if(StringUtils.equals(m.getName(), yymk.getMkmc())) {
						m.setName(mkmc);
						this.menusDao.update(m);
					}
				}
			}
			yymk.setUrl(url);
			yymk.setMkmc(mkmc);
			yymk.setTybz("N");
			// Clearing tyrq undoes the date set by unpublish.
			yymk.setTyrq(null);
			yymkDao.updateYymk(yymk);
			return true;
		}
		
		// false means no module with this mkid exists; nothing is changed.
		return false;
	}
	
	@Override
	public boolean publish(String id, String rootUrl, String mkid, String mkmc) {
		// Same URL rule and empty-id check as the matching addUserDefine overload.
		if(StringUtils.isEmpty(id))
			throw new ParamNullException();
		
		String url = rootUrl;
		if(url.endsWith("/"))
			url = url + id + "/index";
		else
			url = url + "/" + id + "/index";
		
		return this.publish(mkid, mkmc, url);
	}
	
	@Override
	public List<Yymk> query() {
		return yymkDao.query();
	}
}
