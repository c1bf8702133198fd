/*
 * Edit service for Cygn records. It registers Cygn as the master entity for the inherited edit
 * operations and returns a plain list from CygnDao for a query condition, not a RecordSet.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.kzzx.dao.CygnDao;
import com.galnonor.kzzx.persistent.Cygn;
import com.galnonor.kzzx.service.CygnService;
import com.galnonor.kzzx.vo.CygnCondition;
import com.galnonor.kzzx.vo.CygnVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("cygnService")
@Transactional
public class CygnServiceImpl extends BaseEditServiceImpl implements CygnService {

    @Autowired
    private CygnDao cygnDao;

    @Override
    public void initService() {
        addMaster(new Cygn());
    }

    @Override
    public List<CygnVO> query(CygnCondition condition) {
        return cygnDao.query(condition);
    }
}
