/*
 * Keeps a tree of menu rows, where mkid is a menu's key and fmkid its parent's mkid, and keeps a
 * companion Yymk row for each inserted menu. The insert hooks force type "C", default zdy to "Y"
 * and assign a fresh numeric mkid; afterInsert writes the matching Yymk row and afterDelete
 * removes it, while beforeDelete blocks menus whose zdy is "N". Listing methods append a synthetic
 * root with mkid "0" named after the application. moveUp and moveDown swap position values with a
 * neighbouring sibling. recorverDefault and saveAllMenus replace the whole menu table.
 */
package com.galnonor.kzzx.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.business.service.CommonService;
import com.galnonor.common.utils.CollectionUtils;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MenusDao;
import com.galnonor.kzzx.dao.YymkDao;
import com.galnonor.kzzx.persistent.Menus;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.service.MenusService;
import com.galnonor.kzzx.vo.MenusCondition;
import com.galnonor.kzzx.vo.MenusVO;
import com.galnonor.kzzx.vo.YymkCondition;
import com.galnonor.kzzx.vo.YymkVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("menusService")
@Transactional
public class MenusServiceImpl extends BaseEditServiceImpl implements MenusService {
    @Autowired
    private MenusDao menusDao;
    @Autowired
    private CommonService commonService;
    @Autowired
    private YymkDao yymkDao;

    //自定义模块id起始值
    private static String USER_DEFINEMODULE = "900000000";

    @Override
    public void initService() {
        addMaster(new Menus());
    }
    /**
     * Builds a root node that is not stored in the table: its mkid "0" is the fmkid given to new
     * Yymk rows and the default parentMenuId in loadFolders. A new object is made on each call, so
     * every caller appends its own copy.
     */
    private MenusVO getRootMenus() {
        MenusVO root = new MenusVO();
        root.setId("-1");
        root.setMkid("0");
        root.setFmkid("-1");
        root.setName(commonService.getApplicationName());
        root.setType("C");
        return root;
    }
    /**
     * 查询用户自定义模块
     *
     * @param condition 查询条件
     * @return
     */
    @Override
    public List<MenusVO> query(MenusCondition condition) {
        // The root is appended after the DAO call, so it is always last and the DAO's list must
        // accept add.
        List<MenusVO> list = menusDao.query(condition);
        list.add(getRootMenus());
        return list;
    }
    private String newMKID() {
        Yymk yymk = menusDao.getMaxMKID();
        // Falls back to USER_DEFINEMODULE when no Yymk exists or its mkid is empty, then adds one.
        // For example, no rows gives "900000001" and a maximum of "900000005" gives "900000006". A
        // mkid that is not numeric, or that is out of int range, makes Integer.valueOf throw
        // NumberFormatException.
        String mkid = yymk != null && StringUtils.isNotEmpty(yymk.getMkid()) ? yymk.getMkid() : USER_DEFINEMODULE;
        return String.valueOf(Integer.valueOf(mkid) + 1);
    }
    @Override
    public void beforeInsert(BaseEntity entity) {
        if (entity instanceof Menus) {
            Menus menus = (Menus) entity;
            menus.setType("C");
            if (StringUtils.isEmpty(menus.getZdy())) {
                menus.setZdy("Y");
            }
            // Any mkid supplied by the caller is overwritten. zdy is kept when it is already set.
            menus.setMkid(newMKID());
        }
    }

    @Override
    public void afterInsert(BaseEntity entity) {
        if (entity instanceof Menus) {
            Menus menus = (Menus) entity;
            //将新插入的模块，插入到表 yymk 中去
            Yymk yymk = new Yymk();
            // The Yymk row is always placed under fmkid "0", whatever the menu's own fmkid is. It
            // copies the menu's name into mkmc and its type into flid.
            yymk.setMkid(menus.getMkid());
            yymk.setZjid("");
            yymk.setFmkid("0");
            yymk.setMkmc(menus.getName());
            yymk.setFlid(menus.getType());
            yymk.setTybz("N");
            yymk.setZdy("Y");
            yymk.setGnlx("");
            // This replaces the empty zjid set above, so the stored zjid is USER_DEFINEMODULE.
            yymk.setZjid(USER_DEFINEMODULE);
            menusDao.insert(yymk);
        }
    }

    @Override
    public void beforeDelete(BaseEntity entity) {
        if (entity instanceof Menus) {
            Menus menus = (Menus) entity;
            // The comparison ignores case, and a null zdy passes. Because the class is
            // @Transactional, Spring's default rollback on RuntimeException undoes the enclosing
            // transaction, including earlier deletes made by batchDelete.
            if (StringUtils.equalsIgnoreCase("N", menus.getZdy())) {
                throw new RuntimeException("系统菜单不可删除!");
            }
        }
    }

    @Override
    public void afterDelete(BaseEntity entity) {
        if (entity instanceof Menus) {
            Menus menus = (Menus) entity;
            // The Yymk passed to deleteByEntity carries only mkid, the key shared with the menu.
            Yymk yymk = new Yymk();
            yymk.setMkid(menus.getMkid());
            menusDao.deleteByEntity(yymk);
        }
    }

    @Override
    @Transactional
    public void moveMenus(String fmkid, List<Menus> menuList) {
        // Only fmkid changes and positions are kept. All rows are then saved in one batch.
        for (Menus menus : menuList) {
           menus.setFmkid(fmkid);
        }
        menusDao.batchUpdate(menuList);
    }

    @Override
    public List<MenusVO> getFolderForMove(List<Menus> menuList) {
         List<MenusVO> menusVOList = menusDao.query(new MenusCondition());
        // The menus being moved (found by id), and each menu's parent by mkid
        List<String> movedIds = menuList.stream().map(Menus::getId).collect(Collectors.toList());
        List<String> moved = new ArrayList<String>();
        Map<String, String> parents = new HashMap<String, String>();
        for (MenusVO menus : menusVOList) {
            parents.put(menus.getMkid(), menus.getFmkid());
            if (movedIds.contains(menus.getId())) {
                moved.add(menus.getMkid());
            }
        }
        // The loop runs backwards so that removing an element does not shift the indices still to
        // be visited. Only type "C" rows that are neither moved nor under a moved menu are kept.
        for (int i = menusVOList.size() -1; i >= 0; i--) {
           // Example: moved = ["A"], B's parent is A and C's parent is B. For C, the walk goes C,
           // then B, then A, which is in moved, so C is removed.
           if (!StringUtils.equals(menusVOList.get(i).getType(),"C") || isMovedOrUnder(menusVOList.get(i).getMkid(), moved, parents)) {
               menusVOList.remove(i);
           }
        }
        // The root is added after filtering, so the filter never removes it.
        menusVOList.add(getRootMenus());
        return menusVOList;
    }

    /** 是否为移动中的菜单或其下级：沿父级上溯，步数以菜单数为限 */
    private boolean isMovedOrUnder(String mkid, List<String> moved, Map<String, String> parents) {
        // The walk makes at most parents.size() + 1 checks, so an fmkid cycle that contains no
        // moved menu ends and returns false. A mkid missing from parents gives null and also ends
        // the walk.
        for (int i = 0; mkid != null && i <= parents.size(); i++) {
            if (moved.contains(mkid)) {
                return true;
            }
            mkid = parents.get(mkid);
        }
        return false;
    }

    @Override
    @Transactional
    public void recorverDefault() {
        //先清空表，然后重新将 系统定义模块表写入表
        menusDao.deleteAllMenus();

        // The delete runs first. If yymkDao returns null or an empty list, the menu table stays
        // empty.
        List<YymkVO> yymkList = yymkDao.query(new YymkCondition()).getRecords();
        if (yymkList != null && yymkList.size() > 0) {
            List<Menus> menusList = new ArrayList<Menus>();
            for (YymkVO yymk : yymkList) {
                Menus menus = new Menus();
                menus.setFmkid(yymk.getFmkid());
                menus.setMkid(yymk.getMkid());
                menus.setName(yymk.getMkmc());
                menus.setType(yymk.getFlid());
                menus.setEnvitype(yymk.getGnlx());
                menus.setPosition(yymk.getPosition());
                menusList.add(menus);
            }
            menusDao.batchAdd(menusList);
        }
    }

    @Override
    @Transactional
    public void saveAllMenus(List<Menus> menuList) {
        // A null or empty list leaves the table untouched instead of clearing it.
        if (menuList != null && menuList.size() > 0) {
            menusDao.deleteAllMenus();
            menusDao.batchAdd(menuList);
        }
    }

    @Override
    public List<Menus> loadFolders(String parentMenuId) {
        if (StringUtils.isEmpty(parentMenuId)) {
            parentMenuId = "0";
        }
        Menus params = new Menus();
        params.setType("C");//菜单文件 C - 菜单或目录文件
        List<Menus> menusList = menusDao.queryListByEntity(params);
        if (menusList == null || menusList.size() == 0) {
            return Collections.emptyList();
        }
        Map<String, Menus> menusMap = CollectionUtils.uniqueIndex(menusList, new CollectionUtils.KeyGenerate<String, Menus>() {
            @Override
            public String generate(Menus menus) {
                return menus.getMkid();
            }
        });
        List<Menus> result = new ArrayList<Menus>();
        // The root is always the first entry, even when parentMenuId is not "0".
        Menus root = new Menus();
        root.setMkid("0");
        root.setFmkid("-1");
        root.setName(commonService.getApplicationName());
        root.setType("C");
        result.add(root);
        for (Menus menus : menusList) {
            if (menus == null) {
                continue;
            }
            if ("F".equalsIgnoreCase(menus.getType())) {
                continue;//文件节点跳过
            }
            if (parentMenuId.equalsIgnoreCase(menus.getMkid())) {
                result.add(menus);
                continue;//节点就是当前节点
            }
            String fmkid = menus.getFmkid();
            // Walks up through fmkid until it reaches parentMenuId or a parent that is not in the
            // map. For example, with parentMenuId "0", a node whose chain is "a" to "b" to "0" is
            // included. A node whose chain stops at an unknown id, or loops without reaching
            // parentMenuId, is dropped.
            int steps = 0;
            while (!fmkid.equalsIgnoreCase(parentMenuId) && steps++ < menusMap.size()) {
                Menus parent = menusMap.get(fmkid);
                if (parent == null) {
                    break;
                }
                fmkid = parent.getFmkid();
            }
            // This check is repeated after the loop because the loop also ends on break or when
            // the step cap is reached.
            if (fmkid.equalsIgnoreCase(parentMenuId)) {
                result.add(menus);
            }
        }
        return result;
    }

    /**
     * 获得指定范围内文件名称数组
     * @param page 页码，从 1 开始
     * @param pageSize 页大小
     * @return
     */
    @Override
    public List<String> menuNamePages(int page, int pageSize, String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        //路径不存在或不是目录
        if (files == null) {
            return Collections.emptyList();
        }
        //new 一个可扩展对象
        List<File> fileList = new ArrayList<File>(Arrays.asList(files));
        List<String> names = fileList.stream().map(File::getName).collect(Collectors.toList());
        int totalCount = names.size();
        // page counts from 1. With 25 names and pageSize 10, page 2 gives indices 10 to 20, page 3
        // gives 20 to 25, and page 4 starts at 30, which is 25 or more, so it returns empty. A
        // page below 1 gives a negative fromIndex, and subList then throws. Names are in
        // File.listFiles order, which Java does not guarantee to be sorted.
        int fromIndex = (page - 1) * pageSize;
        if (fromIndex >= totalCount) {
            return Collections.emptyList();
        }
        int toIndex = page * pageSize;
        if (toIndex > totalCount) {
            toIndex = totalCount;
        }
        return names.subList(fromIndex, toIndex);
    }

    @Override
    public void batchDelete(JSONArray ids) {
        // The JSON is parsed into Menus objects, and each one goes through the inherited delete
        // one at a time.
        List<Menus> menusList = JSONArray.parseArray(ids.toJSONString(), Menus.class);
        for (Menus menus : menusList) {
            delete(menus);
        }
    }

    @Override
    public void batchSetQt(JSONArray ids) {
        List<Menus> menusList = JSONArray.parseArray(ids.toJSONString(),Menus.class);
        for (Menus menus : menusList) {
            recordSetQT(menus);
        }
    }

    /**
     * When positions are missing or equal, every sibling under srcMenus's fmkid is renumbered 1..n
     * in the order getSubMenus returns them, and src and dest pick up their numbers by id. Then
     * the two positions are swapped. Example: siblings A, B, C with null positions become A=1,
     * B=2, C=3, and moving B up with dest A ends with B=1 and A=2. The sibling batch is saved
     * before the swapped pair, so the pair's values are the ones that remain.
     */
    private void moveMenus(Menus srcMenus, Menus destMenus) {
        if (destMenus == null) {
            return;
        }
        if (destMenus.getPosition() == null || srcMenus.getPosition() == null || destMenus.getPosition().equals(srcMenus.getPosition())) {
            List<Menus> subMenuList = menusDao.getSubMenus(srcMenus.getFmkid());
            if (subMenuList != null && subMenuList.size() > 0) {
                for (int i = 0; i < subMenuList.size();i++) {
                    subMenuList.get(i).setPosition(i + 1);
                    if (subMenuList.get(i).getId().equals(srcMenus.getId())) {
                        srcMenus.setPosition(i + 1);
                    } else if (subMenuList.get(i).getId().equals(destMenus.getId())) {
                        destMenus.setPosition(i + 1);
                    }

                }
                menusDao.batchUpdate(subMenuList);
            }
        }

        // The position is unboxed to int here, so srcMenus must have a non-null position by now.
        int pos = srcMenus.getPosition();
        srcMenus.setPosition(destMenus.getPosition());
        destMenus.setPosition(pos);
        List<Menus> menusList = new ArrayList<Menus>();
        menusList.add(srcMenus);
        menusList.add(destMenus);

        menusDao.batchUpdate(menusList);
    }

    @Override
    @Transactional
    public List<Menus> moveUp(Menus menus) {
        // When the DAO finds no neighbour, the list returned is empty and a message is set
        // instead. Otherwise the list holds both menus with their positions swapped.
        Menus destMenus = menusDao.getMoveUpMenus(menus.getFmkid(), menus.getMkid(), menus.getPosition());
        List<Menus> menusList = new ArrayList<Menus>();
        if (destMenus == null) {
            setReturnMessage("当前菜单已经是第一个菜单了,不能向上移动！");
            return menusList;
        }
        moveMenus(menus, destMenus);
        menusList.add(menus);
        menusList.add(destMenus);
        return menusList;
    }

    @Override
    @Transactional
    public List<Menus> moveDown(Menus menus) {
        Menus destMenus = menusDao.getMoveDownMenus(menus.getFmkid(), menus.getMkid(), menus.getPosition());
        List<Menus> menusList = new ArrayList<Menus>();
        if (destMenus == null) {
            setReturnMessage("当前菜单已经是最后一个菜单了,不能向下移动！");
            return menusList;
        }
        moveMenus(menus, destMenus);
        menusList.add(menus);
        menusList.add(destMenus);
        return menusList;
    }

}
