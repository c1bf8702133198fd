/*
 * Gives one shared ParamTreeCache: load returns the node data that the inherited Tree lookup finds
 * for a Param, and loadExact reads a single Xtcssz row from the DAO by parameter id and user id.
 */
package com.galnonor.kzzx.utils.tree;

import com.galnonor.kzzx.dao.XtcsszDao;
import com.galnonor.kzzx.dao.impl.XtcsszDaoImpl;
import com.galnonor.kzzx.persistent.Xtcssz;
import com.galnonor.kzzx.utils.Param;
import com.galnonor.kzzx.vo.XtcsszVO;

/**
 * 系统参数配置的缓存管理
 *
 */
public class ParamTreeCache extends Tree<XtcsszVO> {

	/**
	 * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class-initialization
	 * locking gives concurrent first callers the same object.
	 */
	private static class LazyHolder {

		private static final ParamTreeCache INSTANCE = new ParamTreeCache();
	}

	private ParamTreeCache(){ }

	public static final ParamTreeCache getInstance() {

		return LazyHolder.INSTANCE;
	}
	
	public XtcsszVO load(Param param) {
		Tree<XtcsszVO>.Node node = lookup(param);
		// A miss returns a newly constructed XtcsszVO rather than null, so callers can read it
		// without a null check.
		return node == null ? new XtcsszVO() : node.data;
	}

	/**
	 * 按参数编码和用户id直接查询参数设置
	 *
	 * @param param 参数，取其id作为参数编码
	 * @param userId 用户id
	 */
	public Xtcssz loadExact(Param param, String userId) {

		XtcsszDao xtcsszDao = new XtcsszDaoImpl();
		Xtcssz cond = new Xtcssz();
		// param must be non-null, or getId throws a NullPointerException before any query runs.
		cond.setCsid(param.getId());
		cond.setUserid(userId);

		return xtcsszDao.queryByEntity(cond);
	}
}
