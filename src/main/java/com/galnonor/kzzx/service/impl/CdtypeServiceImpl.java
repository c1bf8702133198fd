/*
 * Edit service for Cdtype records. It registers Cdtype as master and passes queries to CdtypeDao.
 * Each saved Cdtype is echoed back through the thread-local return data, and records whose xtnz is
 * "Y" cannot be deleted.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.kzzx.dao.CdtypeDao;
import com.galnonor.kzzx.persistent.Cdtype;
import com.galnonor.kzzx.service.CdtypeService;
import com.galnonor.kzzx.vo.CdtypeCondition;
import com.galnonor.kzzx.vo.CdtypeVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CdtypeService")
@Transactional
public class CdtypeServiceImpl extends BaseEditServiceImpl implements CdtypeService {

    @Autowired
    private CdtypeDao cdtypeDao;

    @Override
    public void initService() {
        addMaster(new Cdtype());
    }

    @Override
    public void afterPost(BaseEntity entity) {
        // The saved entity is added under "records" in the per-thread return data, so the caller's
        // response carries the stored row.
        if (entity != null && entity instanceof Cdtype) {
            ThreadContext.getReturnData().add("records", entity);
        }
    }

    @Override
    public RecordSet<CdtypeVO> query(CdtypeCondition condition) {
        return cdtypeDao.query(condition);
    }

    public boolean canDelete(BaseEntity entity) {
        if (entity != null && entity instanceof Cdtype) {
            Cdtype cdtype = (Cdtype) entity;
            // Only the exact, case-sensitive value "Y" blocks deletion; null or any other value
            // allows it. The message set here tells the caller why the delete was refused.
            if ("Y".equals(cdtype.getXtnz())) {
                setReturnMessage("系统内置数据字典不允许删除！");
                return false;
            }
        }

        return true;
    }
}
