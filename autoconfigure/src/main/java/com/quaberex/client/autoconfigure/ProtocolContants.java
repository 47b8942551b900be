/*
 * Shared lowercase protocol name constants; the class only holds them.
 */
package com.quaberex.client.autoconfigure;

public class ProtocolContants {
	public static final String HTTP = "http";
	public static final String HTTPS = "https";
	public static final String THRIFT = "thrift";

	/**
	 * Private, so no instance can be created.
	 */
	private ProtocolContants() {
	}
}
