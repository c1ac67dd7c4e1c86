/*
 * Checks the two ways RmiAddress pairs a local and a remote address. create takes the first eth
 * address as local and the given host as remote, and writes the local address into
 * java.rmi.server.hostname. createLocal uses this host for both.
 */
package com.torrario.tools.reseau.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.net.InetAddress;

import org.junit.Test;

public class RmiAddressTest
	{
	@Test
	public void createPairsEthAddressWithRemoteAndSetsHostname() throws Exception
		{
		// Skipped rather than failed on hosts with no eth interface, since the assertions read the
		// first eth address.
		assumeFalse("no eth interface on this host", NetworkTools.localhostEth().isEmpty());
		String hostname = System.getProperty("java.rmi.server.hostname");
		try
			{
			RmiAddress address = RmiAddress.create("localhost");
			assertEquals(NetworkTools.localhostEth().get(0), address.getLocal());
			assertTrue(address.getRemote().isLoopbackAddress());
			assertEquals(address.getLocal().getHostAddress(), System.getProperty("java.rmi.server.hostname"));
			assertEquals(address.getLocal(), RmiAddress.createLocalEth().getRemote());
			}
		finally
			{
			// Restores the hostname property as it was, clearing it if it was unset, because
			// create changes it for the whole JVM.
			if (hostname == null)
				System.clearProperty("java.rmi.server.hostname");
			else
				System.setProperty("java.rmi.server.hostname", hostname);
			}
		}

	@Test
	public void createLocalUsesLocalHostForBoth() throws Exception
		{
		RmiAddress address = RmiAddress.createLocal();
		assertEquals(InetAddress.getLocalHost(), address.getLocal());
		assertEquals(address.getLocal(), address.getRemote());
		}
	}
