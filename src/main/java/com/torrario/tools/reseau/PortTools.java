/*
 * Probes TCP ports by trying to bind a ServerSocket on each one and closing it at once: a
 * successful bind marks a port free, and any IOException marks it busy. The range scans walk
 * upward from start to stop inclusive, and the no-argument forms cover ports 1 to 65535.
 */
package com.torrario.tools.reseau;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.LinkedList;
import java.util.List;

public class PortTools
	{
	public static final int PORT_RMI_DEFAUT = 1099;

	public static void main(String[] args)
		{
		System.out.println(searchPortBusy());
		}

	public static List<Integer> searchPortBusy(int start, int stop)
		{
		LinkedList<Integer> list = new LinkedList<>();
		for (int port = start; port <= stop; port++)
			{
			try
				{
				// Ports outside 0..65535 make this constructor throw IllegalArgumentException,
				// which is not caught here.
				ServerSocket ss = new ServerSocket(port);
				ss.close();
				}
			catch (IOException e)
				{
				list.add(port);
				}
			}
		return list;
		}

	public static boolean isFree(int port)
		{
		try
			{
			ServerSocket ss = new ServerSocket(port);
			ss.close();
			return true;
			}
		catch (IOException e)
			{
			return false;
			}
		}

	public static int searchPortFree(int start, int stop)
		{
		for (int port = start; port <= stop; port++)
			{
			try
				{
				ServerSocket ss = new ServerSocket(port);
				ss.close();
				return port;
				}
			catch (IOException e)
				{
				// port busy, try the next one
				}
			}
		return -1;
		}

	public static int searchPortFree(int start)
		{
		return searchPortFree(start, 65535);
		}

	public static List<Integer> searchPortBusy()
		{
		return searchPortBusy(1, 65535);
		}

	public static int searchPortFree()
		{
		return searchPortFree(1, 65535);
		}
	}
