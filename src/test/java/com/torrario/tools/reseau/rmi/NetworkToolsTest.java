/*
 * Checks that localhost maps each interface it returns to one IPv4, non-loopback address on an up,
 * non-loopback interface. Filtering by that interface's name must yield the address exactly once,
 * and an unknown name must give an empty list.
 */
package com.torrario.tools.reseau.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Map;

import org.junit.Test;

public class NetworkToolsTest
	{
	@Test
	public void oneIpv4AddressPerUpInterfaceFilteredByName() throws Exception
		{
		Map<NetworkInterface, InetAddress> map = NetworkTools.localhost();
		for (Map.Entry<NetworkInterface, InetAddress> entry : map.entrySet())
			{
			assertTrue(entry.getKey().isUp());
			assertFalse(entry.getKey().isLoopback());
			assertTrue(entry.getValue() instanceof Inet4Address);
			assertFalse(entry.getValue().isLoopbackAddress());
			assertEquals(1, NetworkTools.localhost(entry.getKey().getName()).stream().filter(entry.getValue()::equals).count());
			}
		assertTrue(NetworkTools.localhost("no interface has this name").isEmpty());
		// localhostEth must return the same list as the name filter given eth, so a change to one
		// must keep them equal.
		assertEquals(NetworkTools.localhost("eth"), NetworkTools.localhostEth());
		}
	}
