<%@ taglib uri="/WEB-INF/sitelib.tld" prefix="siteedit" %><html><body>
<h1>About</h1><siteedit:navigation spec="/nav.jsp" target="top" navclass="topnav"/></body></html>
