package com.quaberex.client.autoconfigure;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class AppConfigException extends RuntimeException {
	
	public AppConfigException(java.lang.String msg) {
		super(msg);
	}
	
}
