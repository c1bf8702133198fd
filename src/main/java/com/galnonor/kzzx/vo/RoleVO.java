/*
 * Extends Role with no additions beyond serialVersionUID 1.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Role;

/**
 * <p>Description: 角色库/VO/p>
 * 
 */
public class RoleVO extends Role {
	private static final long serialVersionUID = 1L;
}
