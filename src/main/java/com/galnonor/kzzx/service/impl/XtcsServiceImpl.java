/*
 * Provides the parameter service: reading, saving and resetting parameter values through
 * XtcsszDao, and building the tree that groups parameter categories, users and roles for the
 * parameter settings screen. Most methods hand their condition straight to a DAO. updateCSZ
 * normalises empty owner fields to a single space before it decides between update and insert.
 * getXtcsTreeList joins categories from XtcsDao with valid users and roles from UserDao and
 * RoleDao into one flat list that is linked by node and parentNode ids.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.CodeStrategy;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.RoleDao;
import com.galnonor.kzzx.dao.UserDao;
import com.galnonor.kzzx.dao.XtcsDao;
import com.galnonor.kzzx.dao.XtcsszDao;
import com.galnonor.kzzx.persistent.Role;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.persistent.Xtcs;
import com.galnonor.kzzx.persistent.Xtcsfl;
import com.galnonor.kzzx.persistent.Xtcssz;
import com.galnonor.kzzx.service.XtcsService;
import com.galnonor.kzzx.utils.Param;
import com.galnonor.kzzx.utils.tree.ParamTreeCache;
import com.galnonor.kzzx.vo.XtcsTreeListVO;
import com.galnonor.kzzx.vo.XtcsszCondition;
import com.galnonor.kzzx.vo.XtcsszVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("xtcsService")
@Transactional
public class XtcsServiceImpl extends BaseEditServiceImpl implements XtcsService {

	@Autowired
	private XtcsDao xtcsDao;

	@Autowired
	private XtcsszDao xtcsszDao;

	@Autowired
	private RoleDao roleDao;

	@Autowired
	private UserDao userDao;

	/**
	 * Registers a new Xtcs as the master entity with the base edit service.
	 */
	public void initService() {
		this.addMaster(new Xtcs());
	}

	// 参数查询
	@Override
	public RecordSet<XtcsszVO> query(XtcsszCondition condition) {
		return xtcsszDao.query(condition);
	}

	// 添加或修改参数
	@Override
	public void updateCSZ(Xtcssz xtcssz) {
		// Empty userid, roleid and yxy become a single space, so the four-field lookup below
		// matches rows stored with that placeholder rather than empty or null.
		if (StringUtils.isEmpty(xtcssz.getUserid())) {
			xtcssz.setUserid(" ");
		}
		if (StringUtils.isEmpty(xtcssz.getRoleid())) {
			xtcssz.setRoleid(" ");
		}
		if (StringUtils.isEmpty(xtcssz.getYxy())) {
			xtcssz.setYxy(" ");
		}
		Xtcssz param = new Xtcssz();
		param.setCsid(xtcssz.getCsid());
		param.setUserid(xtcssz.getUserid());
		param.setRoleid(xtcssz.getRoleid());
		param.setYxy(xtcssz.getYxy());
		// The lookup key is csid plus userid, roleid and yxy, so each combination holds one row.
		// The row is updated if it exists and inserted otherwise.
		Xtcssz xtcsszEntity = xtcsszDao.queryByEntity(param);
		if (xtcsszEntity != null) {
			xtcsszDao.update(xtcssz);
		} else {
			xtcsszDao.insert(xtcssz);
		}
	}

	// 初始化参数
	@Override
	public void resetCs(XtcsszCondition xtcsszCondition) {
		xtcsszDao.resetCs(xtcsszCondition);
	}

	// 用户参数查询
	@Override
	public RecordSet<XtcsszVO> queryYHCS(XtcsszCondition condition) {
		// Without an id the method sets a message for the caller and returns null instead of
		// querying every user's parameters.
		if (condition.getId() == null) {
			setReturnMessage("查询用户参数，必须按用户查询！");
			return null;
		}
		return xtcsszDao.queryYHCS(condition);
	}

	// 角色参数查询
	@Override
	public RecordSet<XtcsszVO> queryJSCS(XtcsszCondition condition) {
		// Same guard as queryYHCS, applied to the role id.
		if (condition.getId() == null) {
			setReturnMessage("查询角色参数，必须按角色查询！");
			return null;
		}
		return xtcsszDao.queryJSCS(condition);
	}

	// 系统参数查询
	@Override
	public RecordSet<XtcsszVO> queryXTCS(XtcsszCondition condition) {
		return xtcsszDao.queryXTCS(condition);
	}

	@Override
	public List<Map<String, Object>> parseZYList(String csid, String condition) {
		Xtcs param = new Xtcs();
		param.setCsid(csid);
		// Returns null when the parameter does not exist or has an empty zy. Otherwise the stored
		// zy text and the caller's condition are passed to querySql.
		Xtcs xtcs = xtcsDao.queryByKey(param);
		if (xtcs == null || StringUtils.isEmpty(xtcs.getZy())) {
			return null;
		}
		return xtcsDao.querySql(xtcs.getZy(), condition);
	}

	@Override
	public Map<String, Object> xtcstypes(String keyword) {
		// Both lists are filtered by the same keyword and returned under the fixed keys "roles"
		// and "users".
		Map<String, Object> typeMap = new HashMap<String, Object>();
		typeMap.put("roles", roleDao.queryValid(keyword));
		typeMap.put("users", userDao.queryValid(keyword));
		return typeMap;
	}

	@Override
	public XtcsszVO loadXtcs(Param param) {
		// Reads through the shared ParamTreeCache singleton instead of querying a DAO.
		return ParamTreeCache.getInstance().load(param);
	}

	// 系统参数设置
	@Override
	public List<XtcsTreeListVO> getXtcsTreeList(String keyword) {
		List<XtcsTreeListVO> list = new ArrayList<XtcsTreeListVO>();
		// Both parent ids are fresh UUIDs on each call, so node ids differ between calls. Children
		// are linked to them further down.
		String userParentNodeID = CodeStrategy.getUUID();
		String roleParentNodeID = CodeStrategy.getUUID();
		// 参数分类
		Xtcsfl param = new Xtcsfl();
		List<Xtcsfl> xtcsflList = xtcsDao.queryListByEntity(param);
		for (Xtcsfl fl : xtcsflList) {
			// The "U" category becomes two sibling top nodes, users and role configuration. Every
			// other category becomes a single node.
			if (StringUtils.equalsIgnoreCase(fl.getFlid(), "U")) {

				XtcsTreeListVO user = new XtcsTreeListVO();
				user.setId(" ");
				user.setName(fl.getFlmc());
				user.setType("U");
				user.setNode(userParentNodeID);
				user.setParentNode(" ");
				// Order is xh*10 plus 1 or 2. With xh=3 the user node gets 31 and the role node
				// gets 32.
				user.setOrder(fl.getXh().intValue() * 10 + 1);
				list.add(user);

				XtcsTreeListVO role = new XtcsTreeListVO();
				role.setId(" ");
				role.setName("角色配置参数");
				role.setType("R");
				role.setNode(roleParentNodeID);
				role.setParentNode(" ");
				role.setOrder(fl.getXh().intValue() * 10 + 2);
				list.add(role);
			} else {
				XtcsTreeListVO xtcsfltree = new XtcsTreeListVO();
				xtcsfltree.setId(fl.getFlid());
				xtcsfltree.setName(fl.getFlmc());
				xtcsfltree.setType(fl.getFlid());
				xtcsfltree.setNode(CodeStrategy.getUUID());
				// Ordinary categories use "" as parentNode, while the user and role parents use "
				// ".
				xtcsfltree.setParentNode("");
				// With xh=2 this node gets 20, so it sorts before the user and role nodes at 31
				// and 32.
				xtcsfltree.setOrder(fl.getXh().intValue() * 10);
				list.add(xtcsfltree);
			}
		}
		// The sort runs before users and roles are appended, so only the category nodes are
		// ordered. Child nodes stay at the end in DAO order.
		Collections.sort(list, new Comparator<XtcsTreeListVO>() {

			@Override
			public int compare(XtcsTreeListVO o1, XtcsTreeListVO o2) {
				return Integer.compare(o1.getOrder(), o2.getOrder());
			}

		});

		// 用户
		List<User> userList = userDao.queryValid(keyword);
		for (User user : userList) {
			XtcsTreeListVO xtcsTree = new XtcsTreeListVO();
			xtcsTree.setId(user.getUserid());
			xtcsTree.setName(user.getUsername());
			xtcsTree.setType("U");
			// The node id is built from the userid, so it stays stable across calls even though
			// the parent id changes.
			xtcsTree.setNode("userParentNodeID-" + user.getUserid());
			xtcsTree.setParentNode(userParentNodeID);
			list.add(xtcsTree);
		}

		// 角色
		List<Role> roleList = roleDao.queryValid(keyword);
		for (Role role : roleList) {
			XtcsTreeListVO xtcsTree = new XtcsTreeListVO();
			xtcsTree.setId(role.getRoleid());
			xtcsTree.setName(role.getRolename());
			xtcsTree.setType("R");
			// Role nodes use the same scheme with their own prefix.
			xtcsTree.setNode("roleParentNodeID-" + role.getRoleid());
			xtcsTree.setParentNode(roleParentNodeID);
			list.add(xtcsTree);
		}
		return list;
	}

	@Override
	public RecordSet<XtcsszVO> queryAll(XtcsszCondition condition) {
		return xtcsszDao.queryAll(condition);
	}

}
