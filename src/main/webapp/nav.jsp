<%@ page import="java.util.List,com.ibm.etools.siteedit.sitelib.core.*" %>
<% SiteNavBean nav = (SiteNavBean)request.getAttribute("sitenav");
List items = nav.getItems();
String label = nav.getAttribute("label");
String sep = nav.getAttribute("separator");
String navclass = nav.getAttribute("navclass"); %>
<HTML>
<BODY>
<div class="<%= navclass == null ? "nav" : navclass %>">
<% if (label != null) { %>
<span><%= label %></span>
<% } %>
<% for (int i = 0; i < items.size(); i++) {
	SitePage p = (SitePage)items.get(i);
	if (i > 0 && sep != null) out.println(sep); %>
<a href="<%= p.getSrc() %>"<%= nav.isCurrent(p) ? " class=\"current\"" : "" %>><%= p.getTitle() %></a>
<% } %>
</div>
</BODY>
</HTML>
