/*
 * Checks the port search helpers against a port the test holds open itself. Binding a ServerSocket
 * to port 0 lets the system pick one, which must then be listed busy, not reported free, and
 * skipped by the free search. Also checks empty results when start exceeds stop, and that main
 * prints the held port.
 */
package com.torrario.tools.reseau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;

public class PortToolsTest
	{
	@Test
	public void heldPortIsBusyAndSkipped() throws Exception
		{
		try (ServerSocket held = new ServerSocket(0))
			{
			int port = held.getLocalPort();
			assertEquals(port, (int)PortTools.searchPortBusy(port, port).get(0));
			assertFalse(PortTools.isFree(port));
			assertEquals(-1, PortTools.searchPortFree(port, port));
			int free = PortTools.searchPortFree(port);
			assertNotEquals(port, free);
			assertTrue(PortTools.isFree(free));
			}
		}

	@Test
	public void noPortWhenStartAfterStop()
		{
		assertEquals(-1, PortTools.searchPortFree(2000, 1999));
		assertTrue(PortTools.searchPortBusy(2000, 1999).isEmpty());
		}

	@Test
	public void mainPrintsHeldPort() throws Exception
		{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try (ServerSocket held = new ServerSocket(0))
			{
			System.setOut(new PrintStream(buffer, true));
			PortTools.main(new String[0]);
			String printed = buffer.toString().trim();
			// Drops the outer characters of a printout like [1099, 50123] and splits on
			// comma-space, so the held port must match a whole entry and not part of a longer
			// number.
			assertTrue(printed, Arrays.asList(printed.substring(1, printed.length() - 1).split(", ")).contains("" + held.getLocalPort()));
			}
		finally
			{
			System.setOut(out);
			}
		}
	}
