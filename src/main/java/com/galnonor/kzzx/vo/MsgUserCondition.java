/*
 * Carries filters for message receiver queries: a record id and a taskid, both 40-wide text
 * fields. No field maps to a column.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>消息接收人查询条件</p>
 * 
 */
@TableMeta(name = "")
public class MsgUserCondition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@FieldMeta(caption = "ID", controlType = "text", width = 40)
	private String id;

	/**
	 * 任务ID
	 */
	@FieldMeta(caption = "任务ID", controlType = "text", width = 40)
	private String taskid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
}
