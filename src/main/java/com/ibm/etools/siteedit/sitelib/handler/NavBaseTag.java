package com.ibm.etools.siteedit.sitelib.handler;

import com.ibm.etools.siteedit.sitelib.core.BeanFactory;
import com.ibm.etools.siteedit.sitelib.core.Site;
import com.ibm.etools.siteedit.sitelib.core.SiteFile;
import com.ibm.etools.siteedit.sitelib.core.SiteNavBean;
import com.ibm.etools.siteedit.sitelib.util.SitelibConstants;
import com.ibm.etools.siteedit.sitelib.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.TagSupport;

/**
 Nav base tag
 */
public abstract class NavBaseTag extends TagSupport implements SitelibConstants
{
	static final String TAG_BODY = "<BODY>";
	static final String ETAG_BODY = "</BODY>";

	NavBaseTag handler = this;	
	
	//HashMap holding tag attributes
	protected HashMap attr = new HashMap();


	NavBaseTag()
	{
		// These abstract calls run before subclass fields are initialized, so implementations must
		// not read their own instance fields.
		attr.put("tagName", getTagName());
		attr.put("familyName", getFamilyName());
	}

	
	/*
	  get the tag name
	 */
	protected abstract String getTagName();

	/*
	  get the family name
	 */
	protected abstract String getFamilyName();
	
	
    /*
     * Just before the start tag
     */
	public int doStartTag() throws JspException {
		ServletContext sc = pageContext.getServletContext();
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		
		String s = null;

		//Attempt to get the Site from the PageContext
		Site site = (Site)pageContext.getAttribute("website");
		// The Site is cached in page scope under "website", so later tags on the page skip
		// reloading. A null load is not cached and is retried by the next tag.
		if ( site == null ){
			//Create and initialize a New Site.
			site = Site.loadSite(new SiteFile(getContextName(request)) {
				public InputStream openInputStream(){
					return sc.getResourceAsStream("/WEB-INF/website-config.xml");
				}
				public void debugOut(String s){
					handler.debugOut(s);
				}
			});
			if ( site != null) {
				site.transform();
				pageContext.setAttribute("website", site);
			}
		}
				
		if ( site != null ) {
			//Get the BufferedBodyContent for this tag
			BodyContent body = pageContext.pushBody();
			SiteNavBean sitenav = BeanFactory.createBean ( site, getServletURI(request), attr);
			//Set an attribute in the request so the included page can access it
			//Navigation jsp will look for this attribute sitenav.
			pageContext.getRequest().setAttribute("sitenav", sitenav);
			//Include the specified jsp
			try {
				String jsp = getRelativeUrlPath((String)attr.get("spec"));
				pageContext.include(jsp);
				
				//Get the string from the BufferedBodyContent
				String bodyString = body.getString();
				
				//Find body start tag
				Matcher m = Pattern.compile(TAG_BODY, Pattern.CASE_INSENSITIVE).matcher(bodyString);
				int ds = m.find() ? m.start() : -1;

				//Find body end tag
				m = Pattern.compile(".*" + ETAG_BODY, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(bodyString);
				int de = m.lookingAt() ? m.end() - ETAG_BODY.length() : -1;

				//If we have valid body tags
				if( (0<=ds) && (ds<=de) ){
			
					//Extract the body without body tags
					s = bodyString.substring(ds+TAG_BODY.length() , de );
				}
				else {
					//Use the whole string
					s = bodyString;
				}
				
			} catch (ServletException sx) {
				// The exception text is written to the page in place of the navigation.
				s = sx.toString();
			} catch (IOException ix) {
				s = ix.toString();
			}
			// Runs after the include, whether it succeeded or failed.
			sitenav.dispose();
			try {
				//Get the enclosing writer
				JspWriter out = pageContext.popBody();
				//Write out the body including the included jsp.
				out.write("\n"+ StringUtils.removeBlankLines(s)  );
			} catch (IOException iox) {
				throw new JspException(iox);
			}
		}
		//If Site is null, nothing is displayed
		return SKIP_BODY;
	}
	
	/**
	 * getRelativeUrlPath function. Convert absolute path to relative path
	 * @param jspPath jsp path
	 * @return String relative path
	 */
	private String getRelativeUrlPath(String jspPath)
	{
		String contextPath = ((HttpServletRequest)pageContext.getRequest()).getContextPath();
		// The context path is stripped only at a segment boundary. With "/app", "/app/nav.jsp"
		// becomes "/nav.jsp", "/application/x.jsp" is unchanged, and "/app" becomes "".
		if (contextPath.length() > 0
				&& (jspPath.equals(contextPath) || jspPath.startsWith(contextPath + "/")))
		{
			jspPath = jspPath.substring(contextPath.length());
		}
		return jspPath;
	}
	
	
	/**
	 * getContextName function the context name of the application
	 * @param request
	 * @return String
	 */
	private String getContextName(HttpServletRequest request)
	{
		// Drops the leading slash.
		return request.getContextPath().replaceFirst("^/", "");
	}


	/**
	 * getServletURI function. The URI of the servlet and everything preceeding it
	 * @param request
	 * @return String
	 */
	private String getServletURI(HttpServletRequest request)
	{		
		// For example "/app" + "/page.jsp" gives "/app/page.jsp".
		return request.getContextPath() + request.getServletPath();
	}

	//Used for debug messages
	public void debugOut(String msg) {
		try {    	
			// Messages go into the current page output; write failures are ignored.
			pageContext.getOut().write("<P>" + msg + "</P>");
		} catch (IOException iox) {
		}
	}

	/**
	 * Each setter stores its value in attr, which doStartTag passes to BeanFactory.createBean.
	 */
	public void setSpec(String s) {
		attr.put("spec", s);
	}
	public void setTarget(String s) {
		attr.put("target", s);
	}
	public void setTopsibling(String s) {
		attr.put("topsibling", s);
	}
	public void setImg(String s) {
		attr.put("img", s);
	}
	public void setImgsel(String s) {
		attr.put("imgsel", s);
	}
	public void setLabel(String label){
		attr.put("label", label);
	}	
	public void setTargetlevel(String s){
		attr.put("targetlevel", s);
	}
	public void setOnlychildren(String s){
		attr.put("onlychildren", s);
	}
	public void setGroup(String s){
		attr.put("group", s);
	}
	public void setSeparator(String s){
		attr.put("separator", s);
	}
	public void setStart(String s){
		attr.put("start", s);
	}	
	public void setEnd(String s){
		attr.put("end", s);
	}	
	public void setNavstyle(String s){
		attr.put("navstyle", s);
	}		
	public void setNavclass(String s){
		attr.put("navclass", s);
	}	
	public void setUservalue(String s){
		attr.put("uservalue", s);
	}		
}
