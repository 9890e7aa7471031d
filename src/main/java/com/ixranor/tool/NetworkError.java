package com.ixranor.tool;

/** A request that could not reach the server or read its reply. */
public class NetworkError extends Exception {

	private static final long serialVersionUID = 1L;

	public NetworkError(Exception cause) {
		super(cause.getMessage(), cause);
	}
}
