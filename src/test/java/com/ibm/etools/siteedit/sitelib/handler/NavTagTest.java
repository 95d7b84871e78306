/*
 * Starts an embedded Jetty server with two web apps and fetches their pages over HTTP to check the
 * rendered navigation. The "/site" context serves src/main/webapp, while the root context layers
 * src/test/webapp over it. Annotation scanning is switched on for the server before the contexts
 * start.
 */
package com.ibm.etools.siteedit.sitelib.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class NavTagTest
{
	@Test
	public void pagesRenderTheirNavigation() throws Exception {
		// Port 0 lets the system choose a free port, read back below from the connector.
		Server server = new Server(0);
		Configuration.ClassList.setServerDefault(server).addBefore(JettyWebXmlConfiguration.class.getName(),
				AnnotationConfiguration.class.getName());
		WebAppContext root = new WebAppContext();
		// Resources are looked up in the listed order, so test files take precedence over main
		// ones.
		root.setBaseResource(new ResourceCollection("src/test/webapp,src/main/webapp"));
		server.setHandler(new ContextHandlerCollection(new WebAppContext("src/main/webapp", "/site"), root));
		server.start();
		try {
			String base = "http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
			String page = get(base + "/site/products.jsp");
			// The expected ancestors run from Home down to Products, with "&gt;" between them and
			// the current page marked. Their hrefs carry the "/site" context path.
			assertTrue(page, page.contains("<a href=\"/site/index.jsp\">Home</a>\n&gt;\n"
					+ "<a href=\"/site/products.jsp\" class=\"current\">Products</a>"));
			// The pattern matches whenever a line holding only white space sits between two line
			// ends.
			assertFalse(page, page.contains("<BODY>") || page.matches("(?s).*\n\\s*\n.*"));
			// The root context has an empty name, so its hrefs carry no prefix.
			page = get(base + "/about.jsp");
			// The test site's top page is titled "Stra\u00dfe", which grows by a character in upper case.
			assertTrue(page, page.contains("<div class=\"topnav\">\n<a href=\"/index.jsp\">Stra")
					&& page.contains("</div>\n</body>"));
			assertFalse(page, page.contains("<BODY>") || page.matches("(?s).*\n\\s*\n.*"));
		} finally {
			// Runs even when an assertion fails, so the port is released.
			server.stop();
		}
	}

	String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			// "\\A" matches only at the start of input, so next() returns the whole body decoded
			// as UTF-8.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}
}
