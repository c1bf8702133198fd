package com.galnonor.kzzx.service;

import com.alibaba.fastjson.JSONArray;
import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.Menus;
import com.galnonor.kzzx.vo.MenusCondition;
import com.galnonor.kzzx.vo.MenusVO;

import java.util.List;

/**
 * moveMenus, getFolderForMove and saveAllMenus work on typed lists of Menus. batchDelete and
 * batchSetQt instead take raw fastjson JSONArray items, so callers must build the JSON shape
 * themselves.
 */
public interface MenusService extends BaseEditService{
	
	/**
	 * @param condition
	 */
	public List<MenusVO> query(MenusCondition condition);
	/**
	 * menu move operation
	 * @param fmkid
	 */
	public void moveMenus(String fmkid,List<Menus> menus);
	/**
	 * get move target folder
	 * @param menus
	 * @return
	 */
	public List<MenusVO> getFolderForMove(List<Menus> menus);
	
	/**
	 * moveUp and moveDown each take a single menu and return a list of Menus.
	 */
	public List<Menus> moveUp(Menus menu);
	
	/**
	 * @param menu
	 * @return
	 */
	public List<Menus> moveDown(Menus menu);
	/**
	 * recorver default
	 */
	public void recorverDefault();
	
	/**
	 * @param menus
	 */
	public void saveAllMenus(List<Menus> menus);
	/**
	 * 获取父级节点下的子菜单可移动的文件夹列表
	 * @param sourceParent
	 * @return
	 */
	public List<Menus> loadFolders(final String sourceParent);
	
	/**
	 * 获取功能名称的所有父级名称列表，用于树搜索展现
	 * @param page 左侧树当前展示的父级名称，默认为首个功能名称
	 * @param rows 查询条数
	 * @param name 功能名称
	 * @return
	 */
	public List<String> menuNamePages(int page,int rows,String name);
	
	/**
	 * 批量删除菜单
	 * @param items
	 */
	public void batchDelete(JSONArray items);
	
	/**
	 * 批量设置功能的typeId
	 * @param items
	 */
	public void batchSetQt(JSONArray items);
}
