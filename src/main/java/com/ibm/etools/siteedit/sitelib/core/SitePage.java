package com.ibm.etools.siteedit.sitelib.core;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 A page of the site and its child pages
 */
public class SitePage
{
	String title;
	String src;
	SitePage parent;
	ArrayList children = new ArrayList();

	/*
	  The root element makes a page with no title and no src that holds the top pages.
	 */
	SitePage(Element e, SitePage parent) {
		this.parent = parent;
		if (parent != null) {
			title = e.getAttribute("title");
			src = e.getAttribute("src");
		}
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "page".equals(n.getNodeName())) {
				children.add(new SitePage((Element)n, this));
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public String getSrc() {
		return src;
	}

	//Prefix the src of this page and of all pages below it
	void transform(String prefix) {
		if (src != null) {
			src = prefix + src;
		}
		for (int i = 0; i < children.size(); i++) {
			((SitePage)children.get(i)).transform(prefix);
		}
	}

	//Find the page whose src equals url, here or below
	SitePage find(String url) {
		if (url.equals(src)) {
			return this;
		}
		for (int i = 0; i < children.size(); i++) {
			SitePage p = ((SitePage)children.get(i)).find(url);
			if (p != null) {
				return p;
			}
		}
		return null;
	}
}
