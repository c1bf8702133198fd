/*
 * Holds criteria for querying module operation permissions. Four code fields, mkid, userid, roleid
 * and czid, select by module, user, role and operation. Three name fields, username, rolename and
 * czmc, carry the matching names according to their captions. Code fields are text controls of
 * width 10, and name fields are width 20.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>模块操作权限查询条件</p>
 * 
 */
@TableMeta(name = "")
public class MkqxCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;
    /** 模块号 */	
    @FieldMeta(caption="模块号", controlType="text", width=10)	
    private String mkid;
    
    /** 用户编码 */	
    @FieldMeta(caption="用户编码", controlType="text", width=10)	
    private String userid;
    
    /** 角色编码 */	
    @FieldMeta(caption="角色编码", controlType="text", width=10)	
    private String roleid;
    
    /** 操作编码 */	
    @FieldMeta(caption="操作编码", controlType="text", width=10)	
    private String czid;
    
    /**
     * The name fields set no fieldName, unlike MkqxVO's counterparts usersUsername, rolesRolename
     * and czmc, which name their columns through fieldName.
     */
    @FieldMeta(caption="姓名", controlType="text", width=20)
    private String username;
    
    @FieldMeta(caption="角色名称", controlType="text", width=20)
    private String rolename;
    
    /**
     * czmc has the same field name and caption as in MkqxVO, but without a column mapping.
     */
    @FieldMeta(caption="操作名称", controlType="text", width=20)
    private String czmc;

	public String getMkid() {
		return mkid;
	}

	public void setMkid(String mkid) {
		this.mkid = mkid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getCzid() {
		return czid;
	}

	public void setCzid(String czid) {
		this.czid = czid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getCzmc() {
		return czmc;
	}

	public void setCzmc(String czmc) {
		this.czmc = czmc;
	}
	
	
}
