package com.torrario.tools.reseau.rmi;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;

import org.junit.Test;

public class RmiURLTest
	{
	@Test
	public void urlNamesHostPortAndIdWithDefaultPort() throws Exception
		{
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		assertEquals("rmi://127.0.0.1:2000/obj", new RmiURL("obj", loopback, 2000).toString());
		assertEquals("rmi://127.0.0.1:1099/obj", new RmiURL("obj", loopback).toString());
		// Host defaults to RmiTools.getLocalHost, so the expected text is computed at run time
		// rather than fixed.
		assertEquals("rmi://" + RmiTools.getLocalHost().getHostAddress() + ":1099/obj", new RmiURL("obj").toString());
		assertEquals("rmi://server:1234/obj", RmiTools.url("server", 1234, "obj"));
		}
	}
