package com.ibm.etools.siteedit.sitelib.util;

/**
 Constants shared by the site library
 */
public interface SitelibConstants
{
	//Values of the target attribute; any other value selects the children
	String TARGET_TOP = "top";
	String TARGET_SIBLING = "sibling";
	String TARGET_ANCESTOR = "ancestor";
}
