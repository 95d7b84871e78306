package com.ibm.etools.siteedit.sitelib.core;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 The site read from website-config.xml
 */
public class Site
{
	private String name;
	SitePage root;

	Site(String name, SitePage root) {
		this.name = name;
		this.root = root;
	}

	/**
	 * Reads the site. Gives null when there is no configuration or it cannot be parsed.
	 */
	public static Site loadSite(SiteFile file) {
		InputStream in = file.openInputStream();
		if (in == null) {
			return null;
		}
		try {
			try {
				Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
				return new Site(file.getName(), new SitePage(e, null));
			} finally {
				in.close();
			}
		} catch (Exception x) {
			file.debugOut(x.getMessage());
			return null;
		}
	}

	/**
	 * Prefixes the src of every page with the context path of the web application.
	 */
	public void transform() {
		root.transform(name.length() == 0 ? "" : "/" + name);
	}
}
