<%@ taglib uri="/WEB-INF/sitelib.tld" prefix="siteedit" %><html><body>
<h1>Home</h1><siteedit:navigation spec="/nav.jsp" target="children" label="Sections:"/></body></html>
