/*
 * Supplies a fixed build identifier through two equivalent static accessors, plus a constant
 * notice string.
 */
package com.ibm.etools.siteedit.sitelib.util;

public class BuildInfo {
	public static String level() { return fgBuildLevel; }
	/**
	 * Callers compiled against this constant keep the inlined value until they are recompiled.
	 */
	public static final String fgBuildLevel = "20041007_1907-WB300-AD-V60D-R5";

	/*
	 * Returns the level of SiteEdit Build.
	 */
	public static String getWSABuildLevel() {
		// Same value as level().
		return fgBuildLevel;
	}
    /**
     * Three literals joined at compile time with newlines between them; the markers exclude them
     * from translation.
     */
    public final static String copyright = "Licensed Materials -- Property of IBM\n" + //$NON-NLS-1$
    "(c) Copyright International Business Machines Corporation, 2001,2004\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}
