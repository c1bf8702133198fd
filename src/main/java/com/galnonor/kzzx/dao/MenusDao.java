package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.persistent.Menus;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.vo.MenusCondition;
import com.galnonor.kzzx.vo.MenusVO;

import java.util.List;

/**
 * The move lookups take fmkid, mkid and a position and return one Menus. getMaxMKID returns
 * a Yymk, not a Menus.
 */
public interface MenusDao extends BaseDao {

	/**
	 * 查询菜单列表
	 * 
	 * @param menusCon
	 * @return
	 */
	public List<MenusVO> query(MenusCondition menusCon);
	
	/**
	 * 删除全部菜单，用于全量更新菜单表，根据需要使用
	 */
	public void deleteAllMenus();
	
	/**
	 * 查询系统最大模块编号
	 * 
	 * @return
	 */
	public Yymk getMaxMKID();
	
	/**
	 * 获取可以上移的菜单
	 * @param fmkid
	 * @param mkid
	 * @return
	 */
	public Menus getMoveUpMenus(String fmkid, String mkid, int position);
	
	/**
	 * 获取可以下移的菜单
	 * @param fmkid
	 * @param mkid
	 * @return
	 */
	public Menus getMoveDownMenus(String fmkid, String mkid, int position);
	
	/**
	 * 获取指定菜单的子菜单
	 * @param parentid
	 * @return
	 */
	public List<Menus> getSubMenus(String parentid);

	/**
	 * 获取父菜单的子菜单
	 * @param mkid
	 * @return
	 */
	public List<Menus> getMenus(String mkid);
}
