/*
 * Checks that LoaderSystemPropertyRmi reads the server from RMI_SERVER and the port from
 * RMI_PORT_REMOTE when constructed. With both unset it falls back to this host and port 1099, and
 * it throws when either value cannot be parsed.
 */
package com.torrario.tools.reseau.rmi.systemProperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;

public class LoaderSystemPropertyRmiTest {

	/**
	 * Runs after every test so properties set by one test never reach the constructor in the next.
	 */
	@After
	public void clearProperties() {
		System.clearProperty("RMI_SERVER");
		System.clearProperty("RMI_PORT_REMOTE");
	}

	@Test
	public void readsServerAndRemotePort() throws Exception {
		System.setProperty("RMI_SERVER", "127.0.0.2");
		System.setProperty("RMI_PORT_REMOTE", "2001");
		LoaderSystemPropertyRmi loader = new LoaderSystemPropertyRmi();
		assertEquals(InetAddress.getByName("127.0.0.2"), loader.getServer());
		assertEquals(2001, loader.getServerPort());
	}

	@Test
	public void defaultsToThisHostAndPort1099() throws Exception {
		LoaderSystemPropertyRmi loader = new LoaderSystemPropertyRmi();
		assertEquals(InetAddress.getByName(InetAddress.getLocalHost().getHostName()), loader.getServer());
		assertEquals(1099, loader.getServerPort());
	}

	@Test
	public void invalidPortOrHostFails() {
		assertFails("RMI_PORT_REMOTE", "port");
		// The bad port is cleared first, so only the bad host can cause the second failure.
		clearProperties();
		// A bracket with no closing one is refused before any name lookup.
		assertFails("RMI_SERVER", "[bad");
	}

	private static void assertFails(String property, String value) {
		System.setProperty(property, value);
		try {
			new LoaderSystemPropertyRmi();
			fail(property + "=" + value + " was accepted");
		} catch (Exception e) {
			// The failure message must end with " : " and the rejected value, so the input that
			// failed is visible in it.
			assertTrue(e.getMessage(), e.getMessage().endsWith(" : " + value));
		}
	}
}
