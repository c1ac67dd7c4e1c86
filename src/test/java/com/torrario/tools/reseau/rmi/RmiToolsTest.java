/*
 * Runs echo objects through an RMI registry on a free port and checks the RmiTools helpers end to
 * end. Two objects shared under different ids on one port must both answer, one by blocking
 * connection and one by lookup. The listing printed to System.out must name both ids. A blocking
 * connection to a name never bound must fail with a RemoteException once its tries run out.
 * setTimeout must write one value into the four transport timeout properties.
 */
package com.torrario.tools.reseau.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.junit.Test;

import com.torrario.tools.reseau.PortTools;

public class RmiToolsTest
	{
	public interface Echo extends Remote
		{
		String echo(String word) throws RemoteException;
		}

	public static class EchoImpl implements Echo
		{
		private final String name;

		public EchoImpl(String name)
			{
			this.name = name;
			}

		@Override
		public String echo(String word)
			{
			return name + ":" + word;
			}
		}

	@SuppressWarnings("deprecation")
	@Test
	public void sharedObjectsAreReachedAndListed() throws Exception
		{
		// Each test starts its search at a different offset above the default port so their
		// registries stay apart within one JVM.
		int port = PortTools.searchPortFree(PortTools.PORT_RMI_DEFAUT + 1000);
		RmiURL first = new RmiURL(IdTools.createID("first"), port);
		RmiURL second = new RmiURL(IdTools.createID("second"), port);
		RmiTools.shareObject(new EchoImpl("a"), first);
		// The registry is now running on this port: the second share finds it and binds there too.
		RmiTools.shareObject(new EchoImpl("b"), second);
		assertEquals("a:x", ((Echo)RmiTools.connectionRemoteObjectBloquant(first, 10, 3)).echo("x"));
		assertEquals("b:y", ((Echo)RmiTools.lookup(second)).echo("y"));

		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try
			{
			// System.out is swapped to capture the listing, and the finally block puts it back
			// even if the listing throws.
			System.setOut(new PrintStream(buffer, true));
			RmiTools.afficherAllShareObject(port);
			}
		finally
			{
			System.setOut(out);
			}
		assertTrue(buffer.toString(), buffer.toString().contains(first.getIdObjectRMI()));
		assertTrue(buffer.toString(), buffer.toString().contains(second.getIdObjectRMI()));
		}

	@Test
	public void blockingConnectionGivesUpAfterTries() throws Exception
		{
		int port = PortTools.searchPortFree(PortTools.PORT_RMI_DEFAUT + 2000);
		RmiTools.startRegisterRMI(port);
		try
			{
			RmiTools.connectionRemoteObjectBloquant(new RmiURL("absent", port), 1, 3);
			fail("an unbound name was reached");
			}
		catch (RemoteException e)
			{
			// The message must end with the try count, here 3, so it shows how many attempts were
			// made before giving up.
			assertTrue(e.getMessage(), e.getMessage().endsWith("#Tentative=3"));
			}
		}

	@Test
	public void setTimeoutSetsTheFourTransportProperties()
		{
		String[] names = { "sun.rmi.transport.connectionTimeout", "sun.rmi.transport.tcp.handshakeTimeout", "sun.rmi.transport.tcp.responseTimeout", "sun.rmi.transport.tcp.readTimeout" };
		RmiTools.setTimeout(60000);
		for (String name : names)
			{
			assertEquals(name, "60000", System.getProperty(name));
			// Each property is cleared once checked so the timeouts do not carry into later tests
			// in the same JVM.
			System.clearProperty(name);
			}
		}
	}
