/*
 * Stores per-user grid column settings. Each Gridset row is keyed by list id and user id and holds
 * a JSON array of GridColumn entries in its data field. save replaces the whole array, while
 * saveColumnWdith and saveColumnPosition change a single column's width or position. Those two
 * create the row, or the column entry, when it is missing. Every write path first looks up the
 * current user's row, so the same list id keeps separate settings for each user.
 */
package com.galnonor.kzzx.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.converter.DataConvert;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.GridsetDao;
import com.galnonor.kzzx.model.GridColumn;
import com.galnonor.kzzx.persistent.Gridset;
import com.galnonor.kzzx.service.GridsetService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("gridsetService")
@Transactional
public class GridsetServiceImpl extends BaseEditServiceImpl implements GridsetService {

    @Autowired
    private GridsetDao gridsetDao;

    @Override
    public void initService() {
        addMaster(Gridset.class);
    }

    /**
     * 通过listid和userid读取对应的列设置，userid为空时取当前用户
     */
    @Override
    public Gridset queryByListidAndUserid(String listid, String userid) {
        Gridset params = new Gridset();
        // An empty userid falls back to the logged-in user, so callers can read their own settings
        // without passing an id.
        if (StringUtils.isEmpty(userid)) {
            params.setUserid(UserInfoUtil.getUserId());
        } else {
            params.setUserid(userid);
        }
        params.setListid(listid);
        return gridsetDao.queryByEntity(params);
    }

    @Override
    public boolean postValid(BaseEntity entity) {
        if (entity instanceof Gridset) {
            Gridset gridset = (Gridset) entity;
            // Saves without a list id are rejected, because every lookup in this service is keyed
            // on it; the message is returned to the caller.
            if (StringUtils.isEmpty(gridset.getListid())) {
                setReturnMessage("列表编码不允许为空！");
                return false;
            }
        }
        return true;
    }

    @Override
    @Transactional
    public void save(Gridset gridset) {
        Gridset params = new Gridset();
        // The lookup always uses the current user and ignores any userid on the argument. If a row
        // exists, only its data is overwritten, keeping its id and owner. Otherwise the argument
        // is inserted as given, with whatever userid it carries.
        params.setUserid(UserInfoUtil.getUserId());
        params.setListid(gridset.getListid());

        Gridset grid = gridsetDao.queryByEntity(params);
        if (grid == null) {
            insert(gridset);
        } else {
            grid.setData(gridset.getData());
            update(grid);
        }
    }

    @Override
    @Transactional
    public void saveColumnWdith(String listid, String column, int width) {
        Gridset params = new Gridset();
        params.setUserid(UserInfoUtil.getUserId());
        params.setListid(listid);

        Gridset gridset = gridsetDao.queryByEntity(params);
        // First change for this list and user: a new row is created holding one entry with only
        // this column's id and width.
        if (gridset == null) { // 如果没有查询记录，则添加
            List<GridColumn> list = new ArrayList<GridColumn>();
            GridColumn listColumn = new GridColumn();
            listColumn.setId(column);
            listColumn.setWidth(width);
            list.add(listColumn);

            gridset = new Gridset();
            gridset.setUserid(UserInfoUtil.getUserId());
            gridset.setListid(listid);
            gridset.setData(JSONArray.toJSONString(list));
            insert(gridset);
        } else {
            // Empty data is treated as an empty array so that parsing succeeds.
            if (StringUtils.isEmpty(gridset.getData())) {
                gridset.setData("[]");
            }
            List<GridColumn> list = DataConvert.getData2List(gridset.getData(), GridColumn.class);
            // Column ids match case-insensitively. The first match is changed and saved, and the
            // method returns at once, so no duplicate entry is appended.
            for (GridColumn listColumn : list) {
                if (StringUtils.equalsIgnoreCase(listColumn.getId(), column)) {
                    listColumn.setWidth(width);
                    gridset.setData(DataConvert.list2JSONString(list));
                    update(gridset);
                    return;
                }
            }

            // 如果没有找到，则添加
            GridColumn listColumn = new GridColumn();
            listColumn.setId(column);
            listColumn.setWidth(width);
            list.add(listColumn);
            gridset.setData(DataConvert.list2JSONString(list));
            update(gridset);
        }
    }

    @Override
    @Transactional
    public void saveColumnPosition(String listid, String column, int position) {
        Gridset params = new Gridset();
        params.setUserid(UserInfoUtil.getUserId());
        params.setListid(listid);

        Gridset gridset = gridsetDao.queryByEntity(params);
        // Same create-or-update steps as saveColumnWdith, but for position; here the JSON for a
        // new row is built with DataConvert instead of JSONArray.
        if (gridset == null) { // 如果没有查询记录，则添加
            List<GridColumn> list = new ArrayList<GridColumn>();
            GridColumn listColumn = new GridColumn();
            listColumn.setId(column);
            listColumn.setPosition(position);
            list.add(listColumn);

            gridset = new Gridset();
            gridset.setUserid(UserInfoUtil.getUserId());
            gridset.setListid(listid);
            gridset.setData(DataConvert.list2JSONString(list));
            insert(gridset);
        } else {
            if (StringUtils.isEmpty(gridset.getData())) {
                gridset.setData("[]");
            }
            List<GridColumn> list = DataConvert.getData2List(gridset.getData(), GridColumn.class);
            // The position is stored as given. Other columns' positions are not shifted, so two
            // entries can end up holding the same position.
            for (GridColumn listColumn : list) {
                if (StringUtils.equalsIgnoreCase(listColumn.getId(), column)) {
                    listColumn.setPosition(position);
                    gridset.setData(DataConvert.list2JSONString(list));
                    update(gridset);
                    return;
                }
            }

            // 如果没有找到，则添加
            GridColumn listColumn = new GridColumn();
            listColumn.setId(column);
            listColumn.setPosition(position);
            list.add(listColumn);
            gridset.setData(DataConvert.list2JSONString(list));
            update(gridset);
        }
    }
}
