/*
 * Static helpers turn RMI system properties into a resolved host address and an int port, falling
 * back to defaults when a property is absent, and log then rethrow lookup or parse failures as a
 * plain Exception.
 */
package com.torrario.tools.reseau.rmi.systemProperty;

import com.torrario.tools.reseau.rmi.RmiTools;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class LoaderSystemPropertyRmiTools {
	
	public static InetAddress loadServerName() throws Exception {
		// The local host name default is computed even when RMI_SERVER is set, because Java
		// evaluates the argument first.
		String server = System.getProperty("RMI_SERVER", RmiTools.getLocalHost().getHostName());
		try {
			return InetAddress.getByName(server);
		} catch (UnknownHostException e) {
			String error = "rmi server : name invalid : " + server;
			error(error, e);
			throw new Exception(error);
		}
	}
	
	public static int loadPort(PortType portType) throws Exception {
		String serverPortProperty = "RMI_PORT_" + portType;
		String serverPortAsString = System.getProperty(serverPortProperty, String.valueOf(RmiTools.PORT_RMI_DEFAUT));
		try {
			// A value with spaces, such as "12 ", or one beyond int range fails here.
			return Integer.valueOf(serverPortAsString);
		} catch (NumberFormatException e) {
			String error = " rmi port : invalid : " + serverPortAsString;
			error(error, e);
			throw new Exception(error);
		}
	}
	
	private static void error(String s, Exception e) {
		System.err.println("[LoaderSystemProperty] : " + s);
		e.printStackTrace();
	}
}
