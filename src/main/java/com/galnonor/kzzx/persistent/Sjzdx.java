package com.galnonor.kzzx.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * 描述：数据字典项
 */
@TableMeta(id = "SJZDX", name = "SJZDX")
public class Sjzdx extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is mandatory, uuid-coded and hidden from both views.
	 */
	@FieldMeta(fieldName = "SJZDX_ID", caption = "ID", primaryKey = true, notEmpty = true, codeStrategy = "uuid", showEdit = false, showList = false, index = 0)
	private String id;

	/**
	 * The code is capped at 20 characters and the name at 64. The name's 30-wide control is
	 * narrower than its allowed length.
	 */
	@FieldMeta(fieldName = "SJZDX_CODE", caption = "编码", length = 20, controlType = "text", width = 20, index = 1)
	private String code;

	@FieldMeta(fieldName = "SJZDX_NAME", caption = "数据字典项名称", length = 64, controlType = "text", width = 30, index = 2)
	private String name;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}
