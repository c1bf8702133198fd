/*
 * Extends a Yhqx permission row with menu and module columns, separate user and role rights
 * strings, and a nested list of MkqxVO module permissions. parseJSONArray builds these objects
 * from a JSON array text. It takes each element's mkqxList out first, binds the rest of the
 * element to YhqxVO with fastjson, then binds each nested entry to MkqxVO and appends it through
 * getMkqxList.
 */
package com.galnonor.kzzx.vo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.persistence.annotation.FieldMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户权限类
 *
 */
public class YhqxVO extends Yhqx {

	private static final long serialVersionUID = 1L;
	
	@FieldMeta(fieldName="MENUS_FMKID",caption = "父模块号", width = 10)
	private String fmkid;
	@FieldMeta(fieldName="MENUS_POSITION",caption = "序号", width = 10)
	private double xh;
	@FieldMeta(fieldName="MENUS_MKID",caption = "模块号")
	private String mkid;
	@FieldMeta(fieldName="YYMK_MKMC",caption = "模块名称")
	private String mkmc;
	@FieldMeta(fieldName="YYMK_FLID",caption = "模块分类")
	private String flid;
	@FieldMeta(caption = "用户权限")
	private String userRight;
	@FieldMeta(caption = "角色权限")
	private String roleRight;
	@FieldMeta(caption = "模块权限")
	private List<MkqxVO> mkqxList = new ArrayList<MkqxVO>();
	public String getFmkid() {
		return fmkid;
	}
	public void setFmkid(String fmkid) {
		this.fmkid = fmkid;
	}
	public double getXh() {
		return xh;
	}
	public void setXh(double xh) {
		this.xh = xh;
	}
	/**
	 * Overrides the inherited accessor so that it reads and writes this class's own mkid field,
	 * which is bound to MENUS_MKID.
	 */
	@Override
	public String getMkid() {
		return mkid;
	}
	@Override
	public void setMkid(String mkid) {
		this.mkid = mkid;
	}
	public String getMkmc() {
		return mkmc;
	}
	public void setMkmc(String mkmc) {
		this.mkmc = mkmc;
	}
	public String getFlid() {
		return flid;
	}
	public void setFlid(String flid) {
		this.flid = flid;
	}
	public String getUserRight() {
		return userRight;
	}
	public void setUserRight(String userRight) {
		this.userRight = userRight;
	}
	public String getRoleRight() {
		return roleRight;
	}
	public void setRoleRight(String roleRight) {
		this.roleRight = roleRight;
	}
	public List<MkqxVO> getMkqxList() {
		// Replaces a null list, for example one left by setMkqxList(null), so callers such as
		// parseJSONArray can add entries without checking for null.
		if(mkqxList==null){
			mkqxList = new ArrayList<MkqxVO>();
		}
		return mkqxList;
	}
	public void setMkqxList(List<MkqxVO> mkqxList) {
		this.mkqxList = mkqxList;
	}
	public static List<YhqxVO> parseJSONArray(String text){
		List<YhqxVO> list = new ArrayList<YhqxVO>();		
		JSONArray jsonArray = JSONArray.parseArray(text);
		for(int i=0;i<jsonArray.size();i++){
			JSONObject json = jsonArray.getJSONObject(i);
			// The nested array must be read before the next line overwrites the key.
			JSONArray mkqxArray = JSONArray.parseArray(json.getString("mkqxList"));
			// Blanking the key stops toJavaObject from converting the nested array itself; its
			// entries are bound one by one below instead.
			json.put("mkqxList", "");
			YhqxVO yhqx = json.toJavaObject(YhqxVO.class);
			// If the element has no mkqxList, no nested entries are added.
			if(mkqxArray != null){
				for(int j=0;j<mkqxArray.size();j++){
					MkqxVO mkqx = mkqxArray.getJSONObject(j).toJavaObject(MkqxVO.class);
					yhqx.getMkqxList().add(mkqx);
				}
			}
			list.add(yhqx);
		}
		return list;
	}
	
	
}
