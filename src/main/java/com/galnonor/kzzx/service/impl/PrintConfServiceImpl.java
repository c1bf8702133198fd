/*
 * Turns the print configurations stored through PrintConfDao into lists of Field descriptors for
 * print templates. Each configuration names an entity; when its deftype is "E" (any case),
 * EntityDataFactory supplies that entity's data fields, and each one is copied into a Field.
 * loadFields works on one configuration looked up by key. loadParameters sorts all of a module's
 * configurations into "Master" and "Detail" lists. loadEntity gathers the fields of a module's
 * configurations but skips type "1". Configurations without an entity contribute nothing.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.utils.MapList;
import com.galnonor.kzzx.dao.PrintConfDao;
import com.galnonor.kzzx.model.Field;
import com.galnonor.kzzx.persistent.PrintConf;
import com.galnonor.kzzx.service.PrintConfService;
import com.galnonor.kzzx.vo.PrintConfCondition;
import com.galnonor.kzzx.vo.PrintConfVO;
import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;
import com.galnonor.persistence.sql.RecordSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("printconfService")
@Transactional
public class PrintConfServiceImpl extends BaseEditServiceImpl implements PrintConfService {

	@Autowired
	private PrintConfDao printConfDao;
	
	/**
	 * Registers a PrintConf instance as the master entity of the base edit service.
	 */
	public void initService() {
		this.addMaster(new PrintConf());
	}
	@Override
	public RecordSet<PrintConfVO> query(PrintConfCondition condition) {
		return this.printConfDao.query(condition);
	}
	@Override
	public List<Field> loadFields(PrintConf conf) {
		// Only the key of conf is needed: the entity and deftype that drive the result come from
		// the stored row, and a missing row throws.
		PrintConf existConf = this.printConfDao.queryByKey(conf);
		if(existConf==null){
			throw new RuntimeException("配置项未找到！");
		}
		// A blank entity returns an immutable empty list, while a non-"E" deftype returns an empty
		// ArrayList, so callers must not add to the result.
		if(StringUtils.isBlank(existConf.getEntity())){
			return Collections.emptyList();
		}
		List<Field> result = new ArrayList<Field>();
		String entity = existConf.getEntity();
		if ("E".equalsIgnoreCase(existConf.getDeftype())) {
			List<EntityField> entityFields = EntityDataFactory.getDataFields(entity);
			for (EntityField entityField : entityFields) {
				Field field = new Field();
				field.setTitle(entityField.getCaption());
				field.setName(entityField.getName());
				// The type is the name() of the field's type, the same string loadParameters
				// produces.
				field.setType(entityField.getFieldType().name());
				result.add(field);
			}
		}
		return result;
	}
	@Override
	public MapList loadParameters(String mkid) {
		PrintConf cond = new PrintConf();
		cond.setMkid(mkid);
		// A null or empty result throws, so a module without configurations fails rather than
		// yielding two empty lists.
		List<PrintConf> printConfs = this.printConfDao.queryListByEntity(cond);
		if(printConfs==null || printConfs.size()==0){
			throw new RuntimeException("配置项未找到！");
		}
		List<Field> fields;
		MapList result = new MapList();
		// Both keys are created before the loop so the map always holds "Master" and "Detail",
		// even when no configuration fills one of them.
		result.put("Master", new ArrayList<Field>());
		result.put("Detail", new ArrayList<Field>());

		for(PrintConf printConf : printConfs){
			if(StringUtils.isBlank(printConf.getEntity())){
				continue;
			}
			// Type "0" goes to Master and every other type, including null, goes to Detail. For
			// configurations of types "0", "1" and "2", the fields of the second and third are
			// merged into the one Detail list.
			if("0".equalsIgnoreCase(printConf.getType())){
				fields = (List<Field>)result.get("Master");
			}else{
				fields = (List<Field>)result.get("Detail");
			}
			String entity = printConf.getEntity();
			if ("E".equalsIgnoreCase(printConf.getDeftype())) {
				List<EntityField> dataFields = EntityDataFactory.getDataFields(entity);
				for (EntityField dataField : dataFields) {
					Field field = new Field();
					field.setTitle(dataField.getCaption());
					field.setName(dataField.getName());
					field.setType(dataField.getFieldType().name());
					fields.add(field);
				}
			}
		}

		return result;
	}
	
	
	@Override
	public List<Field> loadEntity(String mkid){
		PrintConf cond = new PrintConf();
		cond.setMkid(mkid);
		List<PrintConf> printConfs = this.printConfDao.queryListByEntity(cond);
		if(printConfs==null || printConfs.size()==0){
			throw new RuntimeException("配置项未找到！");
		}
		List<Field> fieldList = new ArrayList<Field>();
	
		// Blank or type "1" configurations are skipped; any other type contributes, so several
		// configurations can add to the one flat list.
		for(PrintConf printConf : printConfs){
			if(StringUtils.isEmpty(printConf.getEntity())){
				continue;
			} else if("1".equalsIgnoreCase(printConf.getType())){
				continue;
			}
			String className = printConf.getEntity();
			if ("E".equalsIgnoreCase(printConf.getDeftype())) {
				List<EntityField> fileds = EntityDataFactory.getDataFields(className);
				for(EntityField entityField : fileds){
					Field field = new Field();
					field.setName(entityField.getName());
					field.setTitle(entityField.getCaption());
					// Unlike the other loaders, no type is set on these fields.
					fieldList.add(field);
				}
			}
		}
		
		return fieldList;
	}

}
