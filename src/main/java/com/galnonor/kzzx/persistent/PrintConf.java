/*
 * Maps table PRINTCONF: for a module ID (mkid), a print setup made of an entity type, a definition
 * type, a URL and an entity definition text. Besides the column name, each @FieldMeta gives a
 * control type and a width. Its index values run 0, 10, 20 up to 50 in field order.
 */
package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

@TableMeta(id = "PRINTCONF", name = "PRINTCONF")
public class PrintConf extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the ID has showEdit and showList set to false and a codeStrategy of "uuid".
	 */
	@FieldMeta(fieldName = "PRINTCONF_ID", caption = "ID", primaryKey = true, codeStrategy = "uuid", controlType = "text", width = 20, showEdit = false, showList = false, index = 0)
	private String id;

	@FieldMeta(fieldName = "PRINTCONF_MKID", caption = "模块ID", controlType = "text", width = 20, index = 10)
	private String mkid;

	@FieldMeta(fieldName = "PRINTCONF_TYPE", caption = "实体类型", controlType = "text", width = 10, index = 20)
	private String type;

	@FieldMeta(fieldName = "PRINTCONF_DEFTYPE", caption = "定义类型", controlType = "text", width = 10, index = 30)
	private String deftype;

	@FieldMeta(fieldName = "PRINTCONF_URL", caption = "URL", controlType = "text", width = 50, index = 40)
	private String url;

	/**
	 * entity is the only field using control type "memo" rather than "text".
	 */
	@FieldMeta(fieldName = "PRINTCONF_ENTITY", caption = "实体定义", controlType = "memo", width = 50, index = 50)
	private String entity;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDeftype() {
		return deftype;
	}

	public void setDeftype(String deftype) {
		this.deftype = deftype;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
