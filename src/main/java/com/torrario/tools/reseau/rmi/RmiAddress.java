/*
 * Pairs a local and a remote InetAddress for an RMI link. The factories take the local side from
 * the first IPv4 address of an interface whose name contains "eth", or from
 * InetAddress.getLocalHost. create also sets java.rmi.server.hostname to the chosen local address.
 */
package com.torrario.tools.reseau.rmi;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Map;

public class RmiAddress
	{
	private InetAddress local, remote;

	public RmiAddress(InetAddress local, InetAddress remote)
		{
		this.local = local;
		this.remote = remote;
		}

	@Override
	public String toString()
		{
		StringBuilder builder = new StringBuilder();
		builder.append("InetAddress [local=");
		builder.append(local);
		builder.append(", remote=");
		builder.append(remote);
		builder.append("]");
		return builder.toString();
		}

	public InetAddress getLocal()
		{
		return local;
		}

	public InetAddress getRemote()
		{
		return remote;
		}

	public static RmiAddress create(String remoteAdresse) throws SocketException, UnknownHostException
		{
		Map<NetworkInterface, InetAddress> mapNetworkAdress = NetworkTools.localhost();
		System.out.println("Available network interface :\n" + mapNetworkAdress);
		// Throws IndexOutOfBoundsException when no up, non-virtual interface whose name contains
		// "eth" has an IPv4 address.
		InetAddress localAdress = NetworkTools.localhostEth().get(0);
		InetAddress remoteAdress = InetAddress.getByName(remoteAdresse);
		RmiAddress rmiAdress = new RmiAddress(localAdress, remoteAdress);
		// RMI uses this property as the host written into stubs of exported objects, so remote
		// callers connect back to this address.
		System.setProperty("java.rmi.server.hostname", localAdress.getHostAddress());
		return rmiAdress;
		}

	public static RmiAddress createLocal()
		{
		InetAddress localAdress = RmiTools.getLocalHost();
		return new RmiAddress(localAdress, localAdress);
		}

	public static RmiAddress createLocalEth() throws SocketException
		{
		InetAddress localAdress = NetworkTools.localhostEth().get(0);
		return new RmiAddress(localAdress, localAdress);
		}
	}
