package com.ibm.etools.siteedit.sitelib.core;

import com.ibm.etools.siteedit.sitelib.util.SitelibConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 Creates the navigation bean
 */
public class BeanFactory implements SitelibConstants
{
	/**
	 * Selects the pages that the target attribute asks for, seen from the page at uri.
	 */
	public static SiteNavBean createBean(Site site, String uri, HashMap attr) {
		SitePage current = site.root.find(uri);
		String target = (String)attr.get("target");
		List items = new ArrayList();
		if (TARGET_TOP.equals(target)) {
			items = site.root.children;
		} else if (current != null) {
			if (TARGET_SIBLING.equals(target)) {
				items = current.parent.children;
			} else if (TARGET_ANCESTOR.equals(target)) {
				for (SitePage p = current; p.parent != null; p = p.parent) {
					items.add(0, p);
				}
			} else {
				items = current.children;
			}
		}
		return new SiteNavBean(items, current, attr);
	}
}
