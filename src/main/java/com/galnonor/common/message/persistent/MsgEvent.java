/*
 * Entity mapped to the MSGEVENT table. It holds an event with a type, a data text and creator
 * fields, keyed by a UUID that is generated on insert when the ID is empty. Unlike Message and
 * MsgTemplet, it has no version column.
 */
package com.galnonor.common.message.persistent;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

import java.util.Date;

/**
 * 消息事件
 */
@TableMeta(id = "MSGEVENT", name = "MSGEVENT")
public class MsgEvent extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(fieldName = "MSGEVENT_ID", caption = "ID", primaryKey = true, length = 32, codeStrategy = "uuid")
	private String id;

	/**
	 * 类型
	 */
	@FieldMeta(fieldName = "MSGEVENT_TYPE", caption = "类型", length = 50)
	private String type;

	/**
	 * 数据
	 */
	@FieldMeta(fieldName = "MSGEVENT_DATA", caption = "数据")
	private String data;

	/**
	 * 创建人ID
	 */
	@FieldMeta(fieldName = "MSGEVENT_CJRID", caption = "创建人ID")
	private String cjrid;

	/**
	 * 创建人
	 */
	@FieldMeta(fieldName = "MSGEVENT_CJR", caption = "创建人")
	private String cjr;

	/**
	 * 创建时间
	 */
	@FieldMeta(fieldName = "MSGEVENT_CJSJ", caption = "创建时间")
	private Date cjsj;

	public String getId() {
		return id;
	}

	/**
	 * A non-empty ID set here is kept on insert instead of a generated one.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	/**
	 * No length is declared for this column in its metadata.
	 */
	public void setData(String data) {
		this.data = data;
	}

	public String getCjrid() {
		return cjrid;
	}

	public void setCjrid(String cjrid) {
		this.cjrid = cjrid;
	}

	public String getCjr() {
		return cjr;
	}

	public void setCjr(String cjr) {
		this.cjr = cjr;
	}

	/**
	 * Exports format this date with second precision.
	 */
	public Date getCjsj() {
		return cjsj;
	}

	public void setCjsj(Date cjsj) {
		this.cjsj = cjsj;
	}

}
