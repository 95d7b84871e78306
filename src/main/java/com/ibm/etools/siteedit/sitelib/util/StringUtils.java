package com.ibm.etools.siteedit.sitelib.util;

/**
 String helpers
 */
public class StringUtils
{
	/**
	 * Drops the lines that are empty or white space only; the other lines keep their line ends.
	 */
	public static String removeBlankLines(String s) {
		StringBuffer buf = new StringBuffer();
		String[] lines = s.split("(?<=\n)");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().length() > 0) {
				buf.append(lines[i]);
			}
		}
		return buf.toString();
	}
}
