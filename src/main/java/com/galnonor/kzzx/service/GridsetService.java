package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.persistent.Gridset;

/**
 * Grid settings are keyed by list id plus user id, and every save method takes either both ids or
 * a whole Gridset.
 */
public interface GridsetService extends BaseEditService{
	/**
	 * query Gridset by listid and yhid
	 * @param listid
	 * @param userid
	 * @return Gridset
	 */
	Gridset queryByListidAndUserid(String listid, String userid);
	
	/**
	 * save gridset
	 * @param gridset
	 */
	public void save(Gridset gridset);
	
	/**
	 * save column width
	 * @param listid,column
	 */
	public void saveColumnWdith(String listId,String column,int width);
	
	/**
	 * save column position
	 * @param listid,column
	 */
	public void saveColumnPosition(String listId,String column,int position);
}
