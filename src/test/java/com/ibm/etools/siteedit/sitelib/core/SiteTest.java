/*
 * Loads a site from an in-memory configuration, prefixes its page srcs with the context path, and
 * checks which pages each target selects. The helper load wraps a string in a SiteFile named "app"
 * whose debug output collects in debug. The helper nav renders the chosen items as title plus src,
 * starring the current page.
 */
package com.ibm.etools.siteedit.sitelib.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class SiteTest
{
	/**
	 * Tree: top pages A and B, with A1 and A2 under A.
	 */
	static final String XML = "<site><page title='A' src='/a.jsp'><page title='A1' src='/a1.jsp'/>"
			+ "<page title='A2' src='/a2.jsp'/></page><page title='B' src='/b.jsp'/></site>";

	StringBuffer debug = new StringBuffer();

	Site load(final String xml) {
		return Site.loadSite(new SiteFile("app") {
			public InputStream openInputStream() {
				// A null xml makes openInputStream give null, so loadSite returns null without
				// calling debugOut.
				return xml == null ? null : new ByteArrayInputStream(xml.getBytes());
			}
			public void debugOut(String s) {
				debug.append(s);
			}
		});
	}

	String nav(String uri, String target) {
		Site site = load(XML);
		site.transform();
		HashMap attr = new HashMap();
		attr.put("target", target);
		// transform turned each src into "/app" + src, so "/a1.jsp" must be looked up as
		// "/app/a1.jsp".
		SiteNavBean bean = BeanFactory.createBean(site, "/app" + uri, attr);
		StringBuffer buf = new StringBuffer();
		List items = bean.getItems();
		for (int i = 0; i < items.size(); i++) {
			SitePage p = (SitePage)items.get(i);
			buf.append(bean.isCurrent(p) ? "*" : "").append(p.getTitle()).append(p.getSrc()).append(' ');
		}
		// trim drops the trailing space; no items gives "".
		return buf.toString().trim();
	}

	@Test
	public void targetsSelectPagesAroundTheCurrentOne() {
		assertEquals("A/app/a.jsp B/app/b.jsp", nav("/a1.jsp", "top"));
		assertEquals("*A1/app/a1.jsp A2/app/a2.jsp", nav("/a1.jsp", "sibling"));
		// The ancestor walk stops before the root and inserts at index 0, so A comes before A1.
		assertEquals("A/app/a.jsp *A1/app/a1.jsp", nav("/a1.jsp", "ancestor"));
		assertEquals("A1/app/a1.jsp A2/app/a2.jsp", nav("/a.jsp", null));
	}

	@Test
	public void unknownPageGivesOnlyTop() {
		assertEquals("A/app/a.jsp B/app/b.jsp", nav("/x.jsp", "top"));
		// With no matching page, current is null and only "top" fills the list.
		assertEquals("", nav("/x.jsp", "children"));
	}

	@Test
	public void loadSiteGivesNullWithoutUsableConfig() {
		assertNull(load(null));
		assertEquals("", debug.toString());
		assertNull(load("<site><page>"));
		// The malformed document makes the parser throw, and its message lands in debug.
		assertTrue(debug.length() > 0);
	}
}
