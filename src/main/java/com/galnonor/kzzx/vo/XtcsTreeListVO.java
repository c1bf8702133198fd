/*
 * Row type for a tree-style list of system parameters. Each row holds an id, name and type, its
 * own node code, the node code of its parent and an integer order. Id, name and type are annotated
 * as width-30 text at list indexes 1 to 3.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;

/**
 * <p>系统参数树列表VO</p>
 * 
 */
public class XtcsTreeListVO extends BaseEntity {
	private static final long serialVersionUID = 1L;
	
	@FieldMeta(caption = "编码", controlType = "text", width = 30, index=1)
	private String id;
	
	@FieldMeta(caption = "名称", controlType = "text", width = 30, index=2)
	private String name;
	
	@FieldMeta(caption = "类型", controlType = "text", width = 30, index=3)
	private String type;
	
	/**
	 * node is separate from id: its caption is node code, while id is captioned code.
	 */
	@FieldMeta(caption = "节点编码", controlType = "text", width = 30, index=3)
	private String node;
	
	/**
	 * Holds the parent's node code, matching the node field of the parent row according to the
	 * captions.
	 */
	@FieldMeta(caption = "父节点编码", controlType = "text", width = 30, index=3)
	private String parentNode;
	
	/**
	 * order is a primitive int, so a row whose order was never set reads 0, not null.
	 */
	@FieldMeta(caption = "序号")
	private int order;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}
	
	public String getParentNode() {
		return parentNode;
	}

	public void setParentNode(String parentNode) {
		this.parentNode = parentNode;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
