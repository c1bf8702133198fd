/*
 * Edit service for Cdval records that registers Cdval as master and offers two query paths to
 * CdvalDao. One uses the condition as given; the other first narrows the condition to a given type
 * code.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.CdvalDao;
import com.galnonor.kzzx.persistent.Cdval;
import com.galnonor.kzzx.service.CdvalService;
import com.galnonor.kzzx.vo.CdvalCondition;
import com.galnonor.kzzx.vo.CdvalVO;
import com.galnonor.persistence.sql.RecordSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CdvalService")
@Transactional
public class CdvalServiceImpl extends BaseEditServiceImpl implements CdvalService {

    @Autowired
    private CdvalDao cdvalDao;

    @Override
    public void initService() {
        addMaster(new Cdval());
    }

    @Override
    public RecordSet<CdvalVO> query(CdvalCondition condition) {
        return cdvalDao.query(condition);
    }

    @Override
    public RecordSet<CdvalVO> listByType(CdvalCondition condition, String id) {
        // A null condition is replaced with an empty one, so a caller may pass only the type id.
        if (condition == null) {
            condition = new CdvalCondition();
        }
        // The id is upper-cased before filtering, so "abc" filters on cdtype "ABC". A null or
        // empty id leaves any cdtype already in the condition unchanged. The caller's condition
        // object is modified in place.
        if (StringUtils.isNotEmpty(id)) {
            condition.setCdtype(id.toUpperCase());
        }
        return cdvalDao.query(condition);
    }

}
