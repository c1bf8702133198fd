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
	 * @param Gridset
	 */
	public void save(Gridset Gridset);
	
	/**
	 * save column width
	 * @param listid,userid
	 */
	public void saveColumnWdith(String listId,String userid,int width);
	
	/**
	 * save column position
	 * @param listid,userid
	 */
	public void saveColumnPosition(String listId,String userid,int flag);
}
