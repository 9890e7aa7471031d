package com.ixranor.mode;

import java.io.Serializable;

/** A web page to show: its title and address. */
public class MSCWebMode implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title;
	public String url;
}
