/*
 * Service for Bm records. It registers Bm as the master entity for the inherited edit operations
 * and passes the three list queries straight to BmDao. It also fills a default tybz before inserts
 * and collects a record together with every record below it through pid links. The collection
 * issues one DAO query per visited record, so its cost grows with the size of the subtree.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.kzzx.dao.BmDao;
import com.galnonor.kzzx.persistent.Bm;
import com.galnonor.kzzx.service.BmService;
import com.galnonor.kzzx.vo.BmCondition;
import com.galnonor.kzzx.vo.BmVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>描述：部门Service类</p>
 **/
@Service("bmService")
@Transactional
public class BmServiceImpl extends BaseEditServiceImpl implements BmService {

    @Autowired
    private BmDao bmDao;

    @Override
    public void initService() {
        // Registers Bm as the master entity handled by the inherited insert, update and delete
        // operations.
        addMaster(new Bm());
    }

    @Override
    public RecordSet<BmVO> query(BmCondition condition) {
        return bmDao.query(condition);
    }

    @Override
    public RecordSet<BmVO> queryForCx(BmCondition condition) {
        return bmDao.queryForCx(condition);
    }

    @Override
    public List<BmVO> queryRoot(BmCondition condition) {
        return bmDao.queryRoot(condition);
    }

    @Override
    public void beforeInsert(BaseEntity entity) {
        if (entity instanceof Bm) {
            Bm bm = (Bm) entity;
            // A null or empty tybz becomes "N" before the row is written; a value already set,
            // such as "Y", is kept.
            if(StringUtils.isEmpty(bm.getTybz())){
                bm.setTybz("N");
            }
        }
    }

    /**
     * 递归查询所有下级部门，放入列表中
     */
    private void querySub(List<Bm> list, String pid) {
        Bm bmParam = new Bm();
        bmParam.setPid(pid);
        // Depth-first: each child is added and then its own children are fetched before the next
        // sibling. For root A with children B (which has child D) and C, the list becomes A, B, D,
        // C.
        List<Bm> bmList = bmDao.queryListByEntity(bmParam);
        if (bmList != null && bmList.size() > 0) {
            for (Bm bm : bmList) {
                list.add(bm);
                querySub(list, bm.getId());
            }
        }
    }

    @Override
    public List<Bm> queryAllSub(String id) {
        List<Bm> list = new ArrayList<Bm>();
        // An unknown id gives an empty list, not null; otherwise the root itself comes first.
        Bm bm = bmDao.queryById(Bm.class, id);
        if (bm != null) {
            list.add(bm);
            querySub(list, bm.getId());
        }
        return list;
    }
}
