package com.ibm.etools.siteedit.sitelib.handler;

/**
 Nav tag, the navigation tag that JSP pages use
 */
public class NavTag extends NavBaseTag
{
	protected String getTagName() {
		return "navigation";
	}

	protected String getFamilyName() {
		return "nav";
	}
}
