/*
 * Collects the IPv4 addresses of local interfaces that are up, not loopback and not virtual, keyed
 * by interface. The name-filtered forms then keep only interfaces whose name contains a given
 * text, such as "eth".
 */
package com.torrario.tools.reseau.rmi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkTools
	{
	public static Map<NetworkInterface, InetAddress> localhost() throws SocketException
		{
		Map<NetworkInterface, InetAddress> mapNetworkAdress = new HashMap<NetworkInterface, InetAddress>();
		Enumeration<NetworkInterface> listNetwork = NetworkInterface.getNetworkInterfaces();
		while (listNetwork.hasMoreElements())
			{
			NetworkInterface network = listNetwork.nextElement();
			if (network.isUp() && !network.isLoopback() && !network.isVirtual())
				{
				Enumeration<InetAddress> listAdress = network.getInetAddresses();
				while (listAdress.hasMoreElements())
					{
					InetAddress adresse = listAdress.nextElement();
					if (!adresse.isLoopbackAddress())
						if (adresse instanceof Inet4Address)
							mapNetworkAdress.put(network, adresse);
					}
				}
			}
		return mapNetworkAdress;
		}

	public static List<InetAddress> localhost(String symbole) throws SocketException
		{
		Map<NetworkInterface, InetAddress> map = localhost();
		List<InetAddress> list = new ArrayList<InetAddress>();
		// HashMap iteration order is unspecified, so the order of the returned list, and which
		// address callers take as first, is not fixed.
		for (NetworkInterface network : map.keySet())
			if (network.getName().contains(symbole))
				list.add(map.get(network));
		return list;
		}

	public static List<InetAddress> localhostEth() throws SocketException
		{
		return localhost("eth");
		}
	}
