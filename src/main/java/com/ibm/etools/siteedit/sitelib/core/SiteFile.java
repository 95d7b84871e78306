package com.ibm.etools.siteedit.sitelib.core;

import java.io.InputStream;

/**
 The site configuration file of a web application
 */
public abstract class SiteFile
{
	//Context name of the web application, "" for the root context
	private String name;

	public SiteFile(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/*
	  open the configuration, or null when there is none
	 */
	public abstract InputStream openInputStream();

	/*
	  show a debug message
	 */
	public abstract void debugOut(String s);
}
