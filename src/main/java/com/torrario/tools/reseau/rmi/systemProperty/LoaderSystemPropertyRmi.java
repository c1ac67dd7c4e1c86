/*
 * Reads the RMI server address and remote port from system properties once, at construction, and
 * exposes them through getters; defaults and parsing come from LoaderSystemPropertyRmiTools.
 */
package com.torrario.tools.reseau.rmi.systemProperty;

import java.net.InetAddress;

public class LoaderSystemPropertyRmi {

	private InetAddress server;
	private int serverPort;
	
	/**
	 * The host is resolved before the port, and a failure in either propagates, so no partly
	 * loaded instance is returned.
	 */
	public LoaderSystemPropertyRmi() throws Exception {
		loadServerName();
		loadServerPort();
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LoaderSystemProperty [server=");
		builder.append(server);
		builder.append(", port=");
		builder.append(serverPort);
		builder.append("]");
		return builder.toString();
	}

	public InetAddress getServer() {
		return server;
	}

	public int getServerPort() {
		return serverPort;
	}
	
	private void loadServerName() throws Exception {
		this.server = LoaderSystemPropertyRmiTools.loadServerName();
	}
	
	private void loadServerPort() throws Exception {
		// The property read is RMI_PORT_ followed by PortType.REMOTE as a string.
		this.serverPort = LoaderSystemPropertyRmiTools.loadPort(PortType.REMOTE);
	}
	
	private static void error(String s, Exception e) {
		System.err.println("[LoaderSystemProperty] : " + s);
	}
}
