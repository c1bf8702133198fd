/*
 * Serves the user-management screens under /kzzx/user. The page mappings return view names, and
 * the POST endpoints bind the fastjson body to a condition, an edit payload or an entity and call
 * UserService, YhqxService, UserRoleService or UserDao. List endpoints wrap a RecordSet through
 * BaseController.buildReturnData, and the write endpoints return the ReturnData kept in
 * ThreadContext. Insert, update, delete and the permission save catch exceptions into that
 * ReturnData as success=false with the message. A password update applies to the user id from
 * UserInfoUtil, while a reset applies to the userid taken from the body.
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
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.UserDao;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.service.UserRoleService;
import com.galnonor.kzzx.service.UserService;
import com.galnonor.kzzx.service.YhqxService;
import com.galnonor.kzzx.vo.UserCondition;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.UserVO;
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
@RequestMapping({"/kzzx/user"})
public class UserController extends BaseController {
    @Autowired
    private UserService userService;

    @Autowired
    private YhqxService yhqxService;
    @Autowired
    private UserRoleService userRoleService;
    // Used directly for the queryBytybz, fzrQuery and copy-permission lists; /query and /export go
    // through UserService instead.
    @Autowired
    private UserDao userDao;

    @RequestMapping({"/index"})
    public String index() {
        return "kzzx/user/index";
    }

    @ResourcePermissions("01")
    @RequestMapping({"/add"})
    public String addUser() {
        return "kzzx/user/edit";
    }

    @ResourcePermissions("02")
    @RequestMapping({"/edit"})
    public String editUser() {
        return "kzzx/user/edit";
    }

    // The user permission page uses code 22 and the personnel page uses 23, so these codes differ
    // from the role pages with the same names.
    @ResourcePermissions("22")
    @RequestMapping({"/permission"})
    public String permissionUser() {
        return "kzzx/user/permission";
    }

    @ResourcePermissions("23")
    @RequestMapping({"/personol"})
    public String personolUser() {
        return "kzzx/user/personol";
    }

    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        // getCondition maps the body onto a UserCondition; UserVO is passed as the row type for
        // the response.
        UserCondition condition = DataConvert.getCondition(param, UserCondition.class);
        RecordSet<UserVO> records = userService.query(condition);
        return buildReturnData(records, UserVO.class);
    }
    @RequestMapping(value = "queryBytybz", method = RequestMethod.POST)
    @ResponseBody
    public Object queryBytybz(@RequestBody JSONObject param) {
        UserCondition condition = DataConvert.getCondition(param, UserCondition.class);
        // Same binding as /query, but the rows are read from UserDao.queryBytybz.
        RecordSet<UserVO> records = userDao.queryBytybz(condition);
        return buildReturnData(records, UserVO.class);
    }
    /**
     *  查询审批人列表（负责人）
     * @param param
     * @return
     */
    @RequestMapping(value = "/fzrQuery", method = RequestMethod.POST)
    @ResponseBody
    public Object fzrQuery(@RequestBody JSONObject param){
        UserCondition condition = DataConvert.getCondition(param, UserCondition.class);
        // Built the same way as /query, but answered from UserDao.fzrQuery.
        RecordSet<UserVO> records = userDao.fzrQuery(condition);
        return buildReturnData(records, UserVO.class);
    }

    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    @ResourcePermissions("01")
    public Object insert(@RequestBody JSONObject param) {
        try {
            // A parse failure is caught below, just like a failure inside userService.insert.
            BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
            this.userService.insert(editJson);
        } catch (Exception e) {
            // The exception message becomes the ReturnData message and success is set to false;
            // the response is still returned normally.
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    @ResourcePermissions("02")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public Object update(@RequestBody JSONObject param) {
        try {
            BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
            // Follows the same catch-and-report pattern as insert.
            this.userService.update(editJson);
        } catch (Exception e) {
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    @ResourcePermissions("03")
    public Object delete(@RequestBody JSONObject param) {
        try {
            BaseEditJSON editJson = BaseEditJSON.parseJSON(param);
            // Delete takes the same BaseEditJSON shape as insert and update.
            this.userService.delete(editJson);
        } catch (Exception e) {
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    @RequestMapping(value = "/record/qt", method = RequestMethod.POST)
    @ResourcePermissions("02")
    @ResponseBody
    public Object recordSetQT(@RequestBody JSONObject param) {
        // The body is bound to a User entity. Exceptions here are not caught, so they leave the
        // handler.
        this.userService.recordSetQT(DataConvert.getData(param, User.class));
        return ThreadContext.getReturnData();
    }

    /**
     * 修改用户密码
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/password/update", method = RequestMethod.POST)
    @ResponseBody
    public Object updatePassword(@RequestBody JSONObject param) {
        // Only oldPassword and newPassword are read from the body. The password that changes
        // belongs to the user id returned by UserInfoUtil.getUserId, so a userid in the body plays
        // no part.
        UserVO user = DataConvert.getData(param, UserVO.class);
        userService.updatePassword(UserInfoUtil.getUserId(), user.getOldPassword(), user.getNewPassword());
        return ThreadContext.getReturnData();
    }

    @ResourcePermissions("21")
    @RequestMapping(value = "/password/reset", method = RequestMethod.POST)
    @ResponseBody
    public Object resetPassword(@RequestBody JSONObject param) {
        UserVO user = DataConvert.getData(param, UserVO.class);
        // Only userid is read from the body, and exceptions from resetPassword are not caught
        // here.
        userService.resetPassword(user.getUserid());
        return ThreadContext.getReturnData();
    }

    /**
     * 复制权限查询用户列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = {"/copy/yhqx/query"}, method = {RequestMethod.POST})
    @ResponseBody
    public Object getCopyYHQXUser(@RequestBody JSONObject param){
        UserCondition condition = DataConvert.getCondition(param, UserCondition.class);
        // Reads from UserDao.getCopyYHQXUser directly, with the condition built as in /query.
        RecordSet<UserVO> records = userDao.getCopyYHQXUser(condition);
        return buildReturnData(records,UserVO.class);
    }

    @RequestMapping(value = "/yhqx/operate", method = RequestMethod.POST)
    @ResponseBody
    public Object getUserRight2Opertate(@RequestBody JSONObject param){
        YhqxCondition condition = DataConvert.getCondition(param, YhqxCondition.class);
        // Only the userid of the condition is used; the list is stored under the key "records" on
        // the returned ReturnData.
        List<YhqxVO> yhqxList = yhqxService.getUserRight2Opertate(condition.getUserid());
        ThreadContext.getReturnData().add("records", yhqxList);
        return ThreadContext.getReturnData();
    }

    /**
     * 保存用户权限
     *
     * @param param
     * @return
     */
    @ResourcePermissions("22")
    @RequestMapping(value = "/yhqx/save", method = RequestMethod.POST)
    @ResponseBody
    public Object saveUserRight(@RequestBody JSONObject param) {
        try {
            // Unlike the role-permission save, "modules" is parsed by YhqxVO.parseJSONArray. A
            // parse error is caught and reported in the same way as a service error.
            List<YhqxVO> yhqxList = YhqxVO.parseJSONArray(param.getString("modules"));
            yhqxService.insertUserRight(param.getString("userid"), yhqxList);
        } catch (Exception e) {
            ThreadContext.getReturnData().setSuccess(false);
            ThreadContext.getReturnData().setMessage(e.getMessage());
        }
        return ThreadContext.getReturnData();
    }

    /**
     * 复制用户权限
     *
     * @param param
     * @return
     */
    @ResourcePermissions("22")
    @RequestMapping(value = {"/yhqx/copy"}, method = { RequestMethod.POST })
    @ResponseBody
    public Object copyUserRight(@RequestBody JSONObject param) {
        // Both user ids come straight from the body and are not checked here; exceptions from
        // copyUserRight propagate.
        this.yhqxService.copyUserRight(param.getString("sourceuserid"), param.getString("targetuserid"));
        return ThreadContext.getReturnData();
    }

    @RequestMapping(value = { "/yhqx/view" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object getUserRight2View(@RequestBody JSONObject param) {
        YhqxCondition condition = DataConvert.getCondition(param, YhqxCondition.class);
        // ReturnData is fetched first and then filled under "records" from getUserRight2View.
        ReturnData returnData = ThreadContext.getReturnData();
        List<YhqxVO> yhqxList = this.yhqxService.getUserRight2View(condition.getUserid());
        returnData.add("records", yhqxList);
        return returnData;
    }

    /**
     * 查询使用该用户的所有角色
     *
     * @param param
     * @return
     */
    @RequestMapping(value = { "/queryRoleByUser" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object queryRoleByUser(@RequestBody JSONObject param) {
        // Built with getData. When userid is empty, only a return message is set and the service
        // is never called.
        UserRoleCondition condition = DataConvert.getData(param, UserRoleCondition.class);
        //校验传入参数
        if (StringUtils.isEmpty(condition.getUserid())) {
            ThreadContext.getReturnData().setReturnMessage("参数错误，请指定用户编码！");
            return ThreadContext.getReturnData();
        }
        // Reached only with a non-empty userid; buildReturnData receives the result without a row
        // class.
        return buildReturnData(userRoleService.queryRoleByUser(condition));
    }

    /**
     * 查询未使用该用户的所有角色
     *
     * @param param
     * @return
     */
    @RequestMapping(value = { "/queryRoleNotInUser" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object queryRoleNotInUser(@RequestBody JSONObject param) {
        // Same userid guard as queryRoleByUser, followed by the complementary query for roles not
        // linked to the user.
        UserRoleCondition condition = DataConvert.getData(param, UserRoleCondition.class);
        //校验传入参数
        if (StringUtils.isEmpty(condition.getUserid())) {
            ThreadContext.getReturnData().setReturnMessage("参数错误，请指定用户编码！");
            return ThreadContext.getReturnData();
        }
        return buildReturnData(userRoleService.queryRoleNotInUser(condition));
    }
    /**
     * 保存用户角色信息
     * @param param
     * @return
     */
    @ResourcePermissions("23")
    @RequestMapping(value = { "/saveUserRoles" }, method = { RequestMethod.POST })
    @ResponseBody
    public Object saveUserRoles(@RequestBody JSONObject param) {
        // The "list" array is converted before userid is checked, so the conversion runs even when
        // the request is then rejected.
        List<UserRole> userRoleList = DataConvert.getData2List(param.getString("list"), UserRole.class);
        String userid = param.getString("userid");
        if (StringUtils.isEmpty(userid)) {
            ThreadContext.getReturnData().setReturnMessage("参数错误，请指定用户编码！");
            return ThreadContext.getReturnData();
        }
        // Called only after userid has passed the emptiness check.
        userRoleService.saveUserRolesByUser(userid, userRoleList);
        return ThreadContext.getReturnData();
    }

    /**
     * 导出全部数据
     *
     * @param request
     * @param response
     */
    @ResourcePermissions("04")
    @RequestMapping(value = "/export", method = RequestMethod.POST)
    @ResponseBody
    public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
        // The condition is read from the nested "condition" object of the body, while doExport
        // receives the whole body. Rows come from UserService.query, the same path that /query
        // uses.
        UserCondition condition = DataConvert.getCondition(param.getJSONObject("condition"), UserCondition.class);
        RecordSet<UserVO> records = userService.query(condition);
        doExport(request, response, param, records.getRecords());
    }

    /**
     * 数据转换，导出时可通过重载此方法来进行转换处理
     *
     * @param fieldName 字段名
     * @param value 列值
     * @return 转换后的列值
     */
    public String doDataConverter(String fieldName, String value) {
        // Returns the value unchanged and ignores fieldName, so no column value is transformed
        // here.
        return value;
    }
}
