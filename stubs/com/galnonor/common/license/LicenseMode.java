/*
 * STAND-IN for the maker's licence component (see LicenseUtils): where the licence is kept.
 */
package com.galnonor.common.license;

public enum LicenseMode {
	/** the REG table */
	DataBase,
	/** a licence file in the user's home folder */
	File
}
