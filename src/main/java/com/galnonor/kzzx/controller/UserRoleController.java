/*
 * Serves the user-role endpoints under /kzzx/userroles: one page view plus POST handlers that read
 * or change which users hold which roles. Each handler turns the JSON body into a condition object
 * or a UserRole list with DataConvert, then calls either the DAO directly or the service. Read
 * handlers wrap the returned RecordSet with buildReturnData. Write handlers build no result of
 * their own; they return the object held by ThreadContext.getReturnData() for the current thread.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.UserRoleDao;
import com.galnonor.kzzx.model.UserRoleEntity;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.service.UserRoleService;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.UserRoleVO;
import com.galnonor.kzzx.vo.UserToRole;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/kzzx/userroles")
public class UserRoleController extends BaseController{

	/**
	 * Used for the not-in-role query and for every write handler.
	 */
	@Autowired
	private UserRoleService userroleService;
	/**
	 * Queried directly by the read handlers that need no service step.
	 */
	@Autowired
	private UserRoleDao userroleDao;
	
	@RequestMapping(value="/index")
	public String index(){
		// With no @ResponseBody, Spring treats this string as a view name, not as response text.
		return "kzzx/userrole/index";
	}
	
	@RequestMapping(value="/query",method=RequestMethod.POST)
	@ResponseBody
	public Object query(@RequestBody JSONObject param){
		UserRoleCondition condition = DataConvert.getCondition(param, UserRoleCondition.class);
		// The DAO result goes straight to the client; no filtering happens in this class.
		RecordSet<UserRoleVO> records = this.userroleDao.query(condition);
		return buildReturnData(records,UserRoleVO.class);
	}

	/**
	 * 查询某一个角色所对应的用户列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/query/user",method=RequestMethod.POST)
	@ResponseBody
	public Object queryUserByRole(@RequestBody JSONObject param){
		UserRoleCondition condition = DataConvert.getCondition(param, UserRoleCondition.class);
		// Same condition type as /query, but the DAO's per-role user query fills it.
		RecordSet<UserRoleVO> records = this.userroleDao.queryUserByRole(condition);
		return buildReturnData(records,UserRoleVO.class);
	}
	
	@RequestMapping(value="/query/user/notinrole",method=RequestMethod.POST)
	@ResponseBody
	public Object queryUserNotInRole(@RequestBody JSONObject param){
		UserRoleCondition condition = DataConvert.getCondition(param, UserRoleCondition.class);
		// Unlike the other queries, this one goes through the service rather than the DAO.
		RecordSet<UserRoleVO> records = this.userroleService.queryUserNotInRole(condition);
		return buildReturnData(records,UserRoleVO.class);
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public Object insert(@RequestBody JSONObject param) {
		// "userlist" holds a JSON string nested inside the body, parsed into UserRole rows; the
		// target role comes separately from "roleid".
		List<UserRole> userRoleList = DataConvert.getData2List(param.getString("userlist"), UserRole.class);
		this.userroleService.saveUserRoleByRole(param.getString("roleid"), userRoleList);
		return ThreadContext.getReturnData();
	}
	/**
	 * The path has no leading slash, yet Spring still maps it under the class path as
	 * /kzzx/userroles/addUsers.
	 */
	@RequestMapping(value = "addUsers", method = RequestMethod.POST)
	@ResponseBody
	public Object addUsers(@RequestBody JSONObject param) {
		// Unlike /add, the whole body binds to a single UserToRole object instead of separate
		// "roleid" and "userlist" keys.
		UserToRole userToRole = DataConvert.getData(param, UserToRole.class);
		this.userroleService.addUsers(userToRole);
		return ThreadContext.getReturnData();
	}
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Object delete(@RequestBody JSONObject param) {
		// Takes the same "roleid" and "userlist" keys as /add, but removes the listed links
		// instead.
		List<UserRole> userRoleList = DataConvert.getData2List(param.getString("userlist"), UserRole.class);
		this.userroleService.deleteUserRole(param.getString("roleid"), userRoleList);
		return ThreadContext.getReturnData();
	}
	@RequestMapping(value = "user/update", method = RequestMethod.POST)
	@ResponseBody
	public Object userupdate(@RequestBody JSONObject param) {
		// The rows come from the "list" key, not "userlist", and no role id is sent, so each row
		// must carry its own data.
		List<UserRole> userRoleList = DataConvert.getData2List(param.getString("list"), UserRole.class);
		this.userroleService.userUpdate(userRoleList);
		return ThreadContext.getReturnData();
	}

	/**
	 * 查询指定用户拥有的角色
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "rolelist", method = RequestMethod.POST)
	@ResponseBody
	public Object queryrolelist(@RequestBody JSONObject param) {
		UserRoleCondition condition = DataConvert.getCondition(param, UserRoleCondition.class);
		// The result rows are UserRoleEntity, not UserRoleVO, so buildReturnData is given that
		// class.
		RecordSet<UserRoleEntity> records = this.userroleDao.queryrolelist(condition);
		return buildReturnData(records,UserRoleEntity.class);
	}

	/**
	 * 添加指定用户的角色，选角色的时候，下的用户列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "userlist", method = RequestMethod.POST)
	@ResponseBody
	public Object queryuserlist(@RequestBody JSONObject param) {
		UserRoleCondition condition = DataConvert.getCondition(param, UserRoleCondition.class);
		// Same condition and row type as rolelist, but uses the DAO's user-list query.
		RecordSet<UserRoleEntity> records = this.userroleDao.queryuserlist(condition);
		return buildReturnData(records,UserRoleEntity.class);
	}
}
