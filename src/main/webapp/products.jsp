<%@ taglib uri="/WEB-INF/sitelib.tld" prefix="siteedit" %><html><body>
<h1>Products</h1><siteedit:navigation spec="/nav.jsp" target="ancestor" separator="&gt;"/></body></html>
