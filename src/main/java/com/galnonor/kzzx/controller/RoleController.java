/*
 * Serves the role-management screens under /kzzx/role. The page mappings only return view names.
 * The POST endpoints bind the fastjson request body to a condition, an edit payload or an entity
 * and pass it to RoleService, YhqxService, UserRoleService or RoleDao. Query endpoints answer with
 * what BaseController.buildReturnData builds from the result, and the write endpoints answer with
 * the ReturnData held in ThreadContext. A page and its matching POST share the same
 * @ResourcePermissions code, for example 01 for the add page and for the add POST.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.ReturnData;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.RoleDao;
import com.galnonor.kzzx.persistent.Role;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.service.RoleService;
import com.galnonor.kzzx.service.UserRoleService;
import com.galnonor.kzzx.service.YhqxService;
import com.galnonor.kzzx.vo.RoleCondition;
import com.galnonor.kzzx.vo.RoleVO;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.YhqxCondition;
import com.galnonor.kzzx.vo.YhqxVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping({"/kzzx/role"})
public class RoleController extends BaseController {

    @Autowired
    private RoleService            roleService;
    @Autowired
    private YhqxService            yhqxService;
    @Autowired
    private UserRoleService        userRoleService;

    // Used directly, without RoleService, for the copy-permission role list and for export.
    @Autowired
    private RoleDao roleDao;

    @RequestMapping({"/index"})
    public String index() {
        return "kzzx/role/index";
    }

    // The add and edit pages return the same view; only their permission codes differ.
    @ResourcePermissions("01")
    @RequestMapping({"/add"})
    public String add() {
        return "kzzx/role/edit";
    }

    @ResourcePermissions("02")
    @RequestMapping({"/edit"})
    public String edit() {
        return "kzzx/role/edit";
    }

    @ResourcePermissions("21")
    @RequestMapping({"/permission"})
    public String permissionRole() {
        return "kzzx/role/permission";
    }

    @ResourcePermissions("22")
    @RequestMapping({"/personol"})
    public String personolRole() {
        return "kzzx/role/personol";
    }

    // This page shares permission code 21 with /permission, not code 22 as used by /personol.
    @ResourcePermissions("21")
    @RequestMapping({"/dpersonol"})
    public String dpersonolRole() {
        return "kzzx/role/dpersonol";
    }

    /**
     * 查询角色数据
     *
     * @param param
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(method = RequestMethod.POST, value = "/query")
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        // getCondition maps the body onto a RoleCondition; RoleVO is passed as the row type for
        // the response.
        RoleCondition condition = DataConvert.getCondition(param, RoleCondition.class);
        RecordSet<RoleVO> records = roleService.query(condition);
        return buildReturnData(records, RoleVO.class);
    }

    @ResourcePermissions("01")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    public Object insert(@RequestBody JSONObject param) {
        try {
            // A failure in parseJSON is caught below in the same way as a failure in the service
            // call.
            BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
            roleService.insert(editJson);
        } catch (Exception e) {
            // Any exception is turned into success=false plus its message on the thread's
            // ReturnData, so the request still returns a normal response body.
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    /**
     * 更新角色数据
     *
     * @param param
     * @return
     */
    @ResourcePermissions("02")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public Object update(@RequestBody JSONObject param) {
        try {
            BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
            // Follows the same catch-and-report pattern as insert; only the service method
            // differs.
            roleService.update(editJson);
        } catch (Exception e) {
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    @ResourcePermissions("03")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public Object delete(@RequestBody JSONObject param) {
        try {
            BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
            // Delete takes the same BaseEditJSON shape as insert and update.
            roleService.delete(editJson);
        } catch (Exception e) {
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    @ResourcePermissions("02")
    @RequestMapping(value = "/record/qt", method = RequestMethod.POST)
    @ResponseBody
    public Object recordSetQT(@RequestBody JSONObject param) {
        // The body is bound straight to a Role entity. There is no try/catch here, so an exception
        // leaves the handler instead of being written into ReturnData.
        roleService.recordSetQT(DataConvert.getData(param, Role.class));
        return ThreadContext.getReturnData();
    }

    /**
     * 复制权限查询角色
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/copy/yhqx/query", method = RequestMethod.POST)
    @ResponseBody
    public Object getCopyYHQXRole(@RequestBody JSONObject param){
        RoleCondition condition = DataConvert.getCondition(param, RoleCondition.class);
        // The condition is built as in query, but the rows come from RoleDao.getCopyYHQXRole
        // rather than from the service.
        RecordSet<RoleVO> records = roleDao.getCopyYHQXRole(condition);
        return buildReturnData(records,RoleVO.class);
    }

    @RequestMapping(value = "/yhqx/operate", method = RequestMethod.POST)
    @ResponseBody
    public Object getRoleRight2Operate(@RequestBody JSONObject param) {
        YhqxCondition condition = DataConvert.getCondition(param, YhqxCondition.class);
        // Only the roleid of the condition is used. The list is stored under the key "records" on
        // the ReturnData that is returned.
        List<YhqxVO> yhqxList = yhqxService.getRoleRight2Opertate(condition.getRoleid());
        ThreadContext.getReturnData().add("records", yhqxList);
        return ThreadContext.getReturnData();
    }

    /**
     * 保存角色权限
     *
     * @param param 角色授权信息
     * @return 操作结果
     */
    @ResourcePermissions("21")
    @RequestMapping(value = { "/yhqx/save" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object saveRoleRight(@RequestBody JSONObject param) {
        try {
            // "modules" is read as a JSON string and converted into a YhqxVO list; "roleid" is
            // passed on exactly as it was read from the body.
            List<YhqxVO> yhqxList = DataConvert.getData2List(param.getString("modules"), YhqxVO.class);
            yhqxService.insertRoleRight(param.getString("roleid"), yhqxList);
        } catch (Exception e) {
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    /**
     * 复制角色权限
     *
     * @param param
     * @return
     */
    @ResourcePermissions("21")
    @RequestMapping(value = {"/yhqx/copy"}, method = RequestMethod.POST)
    @ResponseBody
    public Object copyRoleRight(@RequestBody JSONObject param){
        // Both role ids come straight from the body, and exceptions from copyRoleRight are not
        // caught here.
        yhqxService.copyRoleRight(param.getString("sourceroleid"), param.getString("targetroleid"));
        return ThreadContext.getReturnData();
    }

    @RequestMapping(value = "/yhqx/view", method = RequestMethod.POST)
    @ResponseBody
    public Object getRoleRight2View(@RequestBody JSONObject param) {
        YhqxCondition condition = DataConvert.getCondition(param, YhqxCondition.class);
        // ReturnData is fetched before the service call, then filled under the same "records" key
        // as /yhqx/operate, but from getRoleRight2View.
        ReturnData returnData = ThreadContext.getReturnData();
        List<YhqxVO> yhqxList = yhqxService.getRoleRight2View(condition.getRoleid());
        returnData.add("records", yhqxList);
        return returnData;
    }

    /**
     * 根据角色查询所有使用该角色的用户
     *
     * @param param
     * @return
     */
    @RequestMapping(value = { "/queryUserByRole" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object queryUserByRole(@RequestBody JSONObject param) {
        // This condition is built with getData, not getCondition. When StringUtils.isEmpty reports
        // roleid empty, only a return message is set and no query runs.
        UserRoleCondition condition = DataConvert.getData(param, UserRoleCondition.class);
        //校验传入参数
        if (StringUtils.isEmpty(condition.getRoleid())) {
            ThreadContext.getReturnData().setReturnMessage("参数错误，请指定角色编码！");
            return ThreadContext.getReturnData();
        }
        // buildReturnData gets only the service result here, with no row class.
        return buildReturnData(userRoleService.queryUserByRole(condition));
    }

    /**
     * 根据角色查询所有未使用该角色的用户
     *
     * @param param
     * @return
     */
    @RequestMapping(value = { "/queryUserNotInRole" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object queryUserNotInRole(@RequestBody JSONObject param) {
        UserRoleCondition condition = DataConvert.getData(param, UserRoleCondition.class);
        //校验传入参数
        if (StringUtils.isEmpty(condition.getRoleid())) {
            ThreadContext.getReturnData().setReturnMessage("参数错误，请指定角色编码！");
            return ThreadContext.getReturnData();
        }
        // Reached only with a non-empty roleid; the query returns the users that are not linked to
        // that role.
        return buildReturnData(userRoleService.queryUserNotInRole(condition));
    }

    /**
     * 保存角色用户信息
     *
     * @param param
     * @return
     */
    @ResourcePermissions("22")
    @RequestMapping(value = { "/saveUserRoles" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object saveUserRoles(@RequestBody JSONObject param) {
        // The "list" array is converted before roleid is checked, so this conversion runs even
        // when the request is then rejected.
        List<UserRole> userRoleList = DataConvert.getData2List(param.getString("list"), UserRole.class);
        String roleid = param.getString("roleid");
        if (StringUtils.isEmpty(roleid)) {
            ThreadContext.getReturnData().setReturnMessage("参数错误，请指定角色编码！");
            return ThreadContext.getReturnData();
        }
        // Called only after roleid has passed the emptiness check.
        userRoleService.saveUserRoleByRole(roleid, userRoleList);
        return ThreadContext.getReturnData();
    }

    /**
     * 导出角色全部数据
     *
     * @param request
     * @param response
     */
    @ResourcePermissions("04")
    @RequestMapping(value = "/export", method = RequestMethod.POST)
    @ResponseBody
    public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
        // The whole body serves as the condition and is also passed to doExport. Rows come from
        // RoleDao.query, not from the RoleService.query that /query uses.
        RoleCondition roleCondition = DataConvert.getCondition(param, RoleCondition.class);
        RecordSet<RoleVO> records = roleDao.query(roleCondition);
        doExport(request, response, param, records.getRecords());
    }
}
