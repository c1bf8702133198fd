/*
 * Query criteria for system parameters. The parameter code csid and name csmc are text controls of
 * widths 10 and 30. Three further strings, userrole, csinfo and condition, carry only captions.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.annotation.TableMeta;

/**
 * <p>系统参数查询条件</p>
 * 
 */
@TableMeta(name = "")
public class XtcsCondition extends BaseEntity {
	private static final long serialVersionUID = 1L;
    
	@FieldMeta(caption="参数编码", controlType="text", width=10)	
    private String csid;
    
    @FieldMeta(caption="参数名称", controlType="text", width=30)	
    private String csmc;
    
    /**
     * A single string serves for either a user or a role, according to its caption.
     */
    @FieldMeta(caption="用户或者角色")	
    private String userrole;
    
    @FieldMeta(caption="参数信息")	
    private String csinfo;
    
    /**
     * A free string captioned search condition, kept separate from the typed fields above.
     */
    @FieldMeta(caption="搜索条件")	
    private String condition;

	public String getCsid() {
		return csid;
	}

	public void setCsid(String csid) {
		this.csid = csid;
	}

	public String getCsmc() {
		return csmc;
	}

	public void setCsmc(String csmc) {
		this.csmc = csmc;
	}

	public String getUserrole() {
		return userrole;
	}

	public void setUserrole(String userrole) {
		this.userrole = userrole;
	}

	public String getCsinfo() {
		return csinfo;
	}

	public void setCsinfo(String csinfo) {
		this.csinfo = csinfo;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

}
