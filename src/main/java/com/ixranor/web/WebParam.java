package com.ixranor.web;

import android.widget.EditText;

/**
 * One form field of a request. An EditText value is read when the parameter is made.
 */
public class WebParam {

	public final String name;
	public final String value;

	public WebParam(String name, String value) {
		this.name = name;
		this.value = value == null ? "" : value;
	}

	public WebParam(String name, int value) {
		this(name, String.valueOf(value));
	}

	public WebParam(String name, long value) {
		this(name, String.valueOf(value));
	}

	public WebParam(String name, EditText value) {
		this(name, value.getText().toString());
	}
}
