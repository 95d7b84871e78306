package com.ibm.etools.siteedit.sitelib.core;

import java.util.HashMap;
import java.util.List;

/**
 The navigation handed to the spec jsp as the request attribute sitenav
 */
public class SiteNavBean
{
	private List items;
	private SitePage current;
	private HashMap attr;

	SiteNavBean(List items, SitePage current, HashMap attr) {
		this.items = items;
		this.current = current;
		this.attr = attr;
	}

	//The pages to show, each a SitePage
	public List getItems() {
		return items;
	}

	public boolean isCurrent(SitePage page) {
		return page == current;
	}

	//A tag attribute as it came, or null
	public String getAttribute(String name) {
		return (String)attr.get(name);
	}

	public void dispose() {
		items = null;
		current = null;
		attr = null;
	}
}
