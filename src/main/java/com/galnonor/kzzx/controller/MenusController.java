/*
 * Serves the menu-management pages and JSON endpoints under /kzzx/menu. Mappings with no HTTP
 * method set return template names. POST handlers turn the JSON body into conditions or Menus
 * entities through DataConvert and pass them to MenusService. Every JSON reply is built on the
 * per-thread return data from ThreadContext, either directly or through buildReturnData. A failed
 * check therefore sets a message on that object and returns early, before the service is called.
 * The move endpoints load records through MenusDao first, and moveMenus calls getFolderForMove to
 * confirm the chosen parent before it moves anything.
 */
package com.galnonor.kzzx.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.annotation.ResourcePermissions;
import com.galnonor.common.attachment.persistent.Attachment;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.controller.BaseController;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.MenusDao;
import com.galnonor.kzzx.persistent.Menus;
import com.galnonor.kzzx.service.MenusService;
import com.galnonor.kzzx.vo.MenusCondition;
import com.galnonor.kzzx.vo.MenusVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RequestMapping("/kzzx/menu")
@Controller
public class MenusController extends BaseController {
    /**
     * Folder name passed to attachmentService.upload, so every file uploaded here is stored under
     * the same folder.
     */
    public static final String folder = "menus";

    @Autowired
    private MenusService menusService;
    /**
     * Used directly, bypassing the service, to fetch the single record that the move-up and
     * move-down endpoints act on.
     */
    @Autowired
    private MenusDao menusDao;

    /**
     * Accepts any HTTP method and only resolves the list page template.
     */
    @RequestMapping("/index")
    public String index() {
        return "kzzx/menu/index";
    }


    /**
     * Carries the same permission code as the POST insert endpoint, so a user who can open the
     * form can also submit it.
     */
    @ResourcePermissions("01")
    @RequestMapping("/add")
    public String add() {
        return "kzzx/menu/edit";
    }


    /**
     * Resolves the same edit template as add, so that one page handles both creating and editing.
     */
    @ResourcePermissions("02")
    @RequestMapping("/edit")
    public String edit() {
        return "kzzx/menu/edit";
    }

    @ResourcePermissions("02")
    @RequestMapping("/move")
    public String move() {
        return "kzzx/menu/move";
    }

    /**
     * 查询公共方法
     *
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ResponseBody
    public Object query(@RequestBody JSONObject param) {
        // The whole request body is mapped onto MenusCondition, so any filter fields the client
        // sends take part in the service query.
        MenusCondition condition = DataConvert.getCondition(param, MenusCondition.class);
        List<MenusVO> records = menusService.query(condition);
        return buildReturnData(records, MenusVO.class);
    }

    /**
     * 新增
     *
     * @param param
     * @return
     */
    @ResourcePermissions("01")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    public Object insert(@RequestBody JSONObject param) {
        BaseEditJSON editJson = DataConvert.getData2BaseEditJSON(param);
        // Only the master section of the edit payload becomes the Menus entity, and any other
        // section of the body is not read here.
        Menus menus = editJson.getMaster().toJavaObject(Menus.class);
        menusService.insert(menus);
        // mkid is read after insert returns, so the caller receives whatever value the service
        // assigned to the entity during insertion.
        ThreadContext.getReturnData().add("mkid", menus.getMkid());
        return ThreadContext.getReturnData();
    }

    /**
     * 更新
     *
     * @param param
     * @return
     */
    @ResourcePermissions("02")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public Object update(@RequestBody JSONObject param) {
        BaseEditJSON editJson = DataConvert.getData2BaseEditJSON(param);
        Menus menus = editJson.getMaster().toJavaObject(Menus.class);
        menusService.update(menus);
        return ThreadContext.getReturnData();
    }

    /**
     * 上移
     *
     * @param param
     * @return
     */
    @ResourcePermissions("02")
    @RequestMapping(value = "/move/up", method = RequestMethod.POST)
    @ResponseBody
    public Object moveUp(@RequestBody JSONObject param) {
        // The id is checked before any database access, so an empty or missing id yields an error
        // message instead of a lookup.
        String id = param.getString("id");
        if (StringUtils.isEmpty(id)) {
            ThreadContext.getReturnData().setReturnMessage("参数不正确！");
            return ThreadContext.getReturnData();
        }
        // A null result means the id no longer matches a stored record, so the client is told to
        // refresh rather than the service getting a null.
        Menus menus = menusDao.queryById(Menus.class, id);
        if (menus == null) {
            ThreadContext.getReturnData().setReturnMessage("菜单数据已变化，请刷新数据！");
            return ThreadContext.getReturnData();
        }
        // The service returns a list of menus, and the client receives that list rather than just
        // the moved record.
        List<Menus> list = menusService.moveUp(menus);
        return buildReturnData(list, Menus.class);
    }

    /**
     * 下移
     *
     * @param param
     * @return
     */
    @ResourcePermissions("02")
    @RequestMapping(value = "/move/down", method = RequestMethod.POST)
    @ResponseBody
    public Object moveDown(@RequestBody JSONObject param) {
        // Same guard as moveUp: an empty id returns a message without touching the database.
        String id = param.getString("id");
        if (StringUtils.isEmpty(id)) {
            ThreadContext.getReturnData().setReturnMessage("参数不正确！");
            return ThreadContext.getReturnData();
        }
        // A missing record stops the request before moveDown is called.
        Menus menus = menusDao.queryById(Menus.class, id);
        if (menus == null) {
            ThreadContext.getReturnData().setReturnMessage("菜单数据已变化，请刷新数据！");
            return ThreadContext.getReturnData();
        }
        List<Menus> list = menusService.moveDown(menus);
        return buildReturnData(list, Menus.class);
    }

    /**
     * 删除
     *
     * @param param
     * @return
     */
    @ResourcePermissions("03")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public Object delete(@RequestBody JSONObject param) {
        // The ids array is passed to the service unchecked, so an empty or missing array is
        // handled, or not, by batchDelete.
        JSONArray array = param.getJSONArray("ids");
        menusService.batchDelete(array);
        return ThreadContext.getReturnData();
    }


    /**
     * 批量设置QT
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/record/qt", method = RequestMethod.POST)
    @ResourcePermissions("02")
    @ResponseBody
    public Object recordSetQT(@RequestBody JSONObject param) {
        // The ids array goes to batchSetQt with no check on its contents.
        JSONArray array = param.getJSONArray("ids");
        this.menusService.batchSetQt(array);
        return ThreadContext.getReturnData();
    }

    /**
     * 获取需要移动位置的菜单的移动目录
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/getFolderForMove", method = RequestMethod.POST)
    @ResponseBody
    public Object getFolderForMove(@RequestBody JSONObject param) {
        // Every entry needs both id and fmkid; the first entry missing either one ends the request
        // with a message, and no folders are computed.
        List<Menus> menuParams = DataConvert.getData2List(param.getJSONArray("menus"), Menus.class);
        if (menuParams.size() == 0) {
            ThreadContext.getReturnData().setReturnMessage("没有需要移动位置的功能！！");
            return ThreadContext.getReturnData();
        }
        for (Menus menus : menuParams) {
            if (StringUtils.isEmpty(menus.getId()) || StringUtils.isEmpty(menus.getFmkid())) {
                ThreadContext.getReturnData().setReturnMessage("存在参数id或者参数fmkid为空的记录，请检查参数！");
                return ThreadContext.getReturnData();
            }
        }
        // Has no permission annotation, unlike moveMenus, which calls the same service method.
        List<MenusVO> menuList = this.menusService.getFolderForMove(menuParams);
        return buildReturnData(menuList, MenusVO.class);
    }

    /**
     * 移动菜单
     *
     * @param param
     * @return
     */
    @ResourcePermissions("02")
    @RequestMapping(value = "/move", method = RequestMethod.POST)
    @ResponseBody
    public Object moveMenus(@RequestBody JSONObject param) {
        // Checks run in order: the target parent, then an empty menu list, then each entry's id
        // and fmkid. Only the first failure is reported.
        List<Menus> menuParams = DataConvert.getData2List(param.getJSONArray("menus"), Menus.class);
        String fmkid = param.getString("fmkid");
        if (StringUtils.isEmpty(fmkid)) {
            ThreadContext.getReturnData().setReturnMessage("请指定父节点！！");
            return ThreadContext.getReturnData();
        }
        if (menuParams.size() == 0) {
            ThreadContext.getReturnData().setReturnMessage("没有需要移动位置的功能！！");
            return ThreadContext.getReturnData();
        }
        for (Menus menus : menuParams) {
            if (StringUtils.isEmpty(menus.getId()) || StringUtils.isEmpty(menus.getFmkid())) {
                ThreadContext.getReturnData().setReturnMessage("存在参数id或者参数fmkid为空的记录，请检查参数！");
                return ThreadContext.getReturnData();
            }
        }
        // Recomputes the allowed target folders from the same menus, so a parent id sent by the
        // client is accepted only if it appears in that list.
        List<MenusVO> menuList = this.menusService.getFolderForMove(menuParams);
        boolean bValid = false;
        for (MenusVO menusVO : menuList) {
            // Matching is on mkid. For example, fmkid "A" passes only if some returned MenusVO has
            // mkid "A"; if none does, bValid stays false and nothing is moved.
            if (StringUtils.equals(fmkid, menusVO.getMkid())) {
                bValid = true;
                break;
            }
        }
        if (!bValid) {
            ThreadContext.getReturnData().setReturnMessage("请指定正确的父节点！！");
            return ThreadContext.getReturnData();
        }
        this.menusService.moveMenus(fmkid, menuParams);
        return ThreadContext.getReturnData();
    }

    /**
     * 保存菜单
     *
     * @param parm
     * @return
     */
    @RequestMapping(value = "/saveMenus", method = RequestMethod.POST)
    @ResponseBody
    public Object saveMenus(@RequestBody JSONObject parm) {
        //解析收到的数据，变成实体数据的集合
        List<Menus> menulist = DataConvert.getData2List(parm.getJSONArray("records"), Menus.class);
        // The records array is saved as a whole through saveAllMenus, and this mapping has no
        // permission annotation.
        menusService.saveAllMenus(menulist);
        return ThreadContext.getReturnData();
    }

    /**
     * 恢复默认菜单
     *
     * @return
     */
    @ResourcePermissions("02")
    @RequestMapping(value = "/default", method = RequestMethod.POST)
    @ResponseBody
    public Object recorverDefault(@RequestBody JSONObject parm) {
        // The request body is accepted but not read; the service restores the default menus with
        // no arguments.
        menusService.recorverDefault();
        return ThreadContext.getReturnData();
    }

    /**
     * 加载文件夹
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/folders", method = RequestMethod.POST)
    @ResponseBody
    public Object folders(@RequestBody JSONObject param) {
        // The "parent" key may be absent, in which case getString yields null and that null goes
        // to loadFolders.
        String parentMenuId = param.getString("parent");
        List<Menus> menusList = menusService.loadFolders(parentMenuId);
        return buildReturnData(menusList, Menus.class);
    }


    /**
     * 导出
     *
     * @param request
     * @param response
     * @throws Exception
     */
    @ResourcePermissions("04")
    @RequestMapping(value = "/export", method = RequestMethod.POST)
    @ResponseBody
    public void export(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject param) throws Exception {
        // Builds the same condition and query as the query endpoint, so the export matches what
        // the list shows for the same filters.
        MenusCondition condition = DataConvert.getCondition(param, MenusCondition.class);
        List<MenusVO> records = menusService.query(condition);
        // The response is written by doExport, so the method returns void despite @ResponseBody.
        this.doExport(request, response, param, records);
    }


    /**
     * 上传文件
     *
     * @param request
     * @return
     */
    @PostMapping("/upload")
    @ResponseBody
    public Object upload(HttpServletRequest request) throws Exception {
        // The cast assumes a multipart request and throws ClassCastException for any other request
        // type.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        MultiValueMap<String, MultipartFile> multiValueMap = multipartRequest.getMultiFileMap();
        // toSingleValueMap keeps only the first file for each form field name, so extra files
        // under a repeated name are not uploaded.
        for (MultipartFile multipartFile : multiValueMap.toSingleValueMap().values()) {
            Attachment attachment = attachmentService.upload(multipartFile, MenusController.folder, "");
            // Each reply entry is keyed by the original file name and points to a download path
            // built from the stored attachment's id.
            ThreadContext.getReturnData().add(multipartFile.getOriginalFilename(), "file/files/download/" + attachment.getId());
        }
        return ThreadContext.getReturnData();
    }


    /**
     * 根据路径分页获取菜单名称
     */
    @PostMapping("/namePages")
    @ResponseBody
    public Object namePages(@RequestBody JSONObject param) {
        // fastjson's getIntValue gives 0 for a missing page or size, so absent paging values reach
        // the service as zeros.
        List<String> names = menusService.menuNamePages(param.getIntValue("page"), param.getIntValue("size"), param.getString("path"));
        return buildReturnData(names);
    }

}
