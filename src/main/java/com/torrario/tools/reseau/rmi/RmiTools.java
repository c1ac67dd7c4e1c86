/*
 * Wraps java.rmi calls to publish and fetch remote objects by URL, logging each step to standard
 * output. shareObject exports an object, starts a registry on the URL's port if none is running,
 * and binds the object there. Clients then use lookup, or the blocking connection, which retries
 * until the name is bound. The class also lists registry names through JNDI and sets the RMI
 * transport timeout properties.
 */
package com.torrario.tools.reseau.rmi;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import com.torrario.tools.reseau.PortTools;

public class RmiTools
	{

	public static final int PORT_RMI_DEFAUT = PortTools.PORT_RMI_DEFAUT;

	public static void startRegisterRMI(int portLocal)
		{
		try
			{
			System.out.println("\n[RMI] : Creation RMI-regitsry : start : port : " + portLocal);
			// Any exception here, not only a port that already holds a registry, is reported as an
			// already-started registry and swallowed.
			LocateRegistry.createRegistry(portLocal);
			System.out.print("[RMI] : Creation RMI-registry : end  : port : " + portLocal);
			}
		catch (Exception e)
			{
			System.out.println("[RMI] : Warning : Registry already started for port : " + portLocal);
			}
		}

	public static String url(String serveurHostname, int portServeur, String idObject)
		{
		return "rmi://" + serveurHostname + ":" + portServeur + "/" + idObject;
		}

	public static Remote lookup(RmiURL rmiURL) throws NotBoundException, RemoteException, MalformedURLException
		{
		String urlRemoteObject = rmiURL.toString();
		System.out.print("\n[RMI] : Try Recuperation objet distant : " + urlRemoteObject);
		Remote remote = Naming.lookup(urlRemoteObject);
		System.out.print(" : succes\n");
		return remote;
		}

	public static void rebind(Remote objectToShared, RmiURL rmiURL) throws RemoteException, MalformedURLException
		{
		String urlObject = rmiURL.toString();
		System.out.println("\n[RMI] : register in RMI-registry : " + urlObject);
		Naming.rebind(urlObject, objectToShared);
		}

	public static void shareObject(Remote objectToShared, RmiURL rmiURL) throws RemoteException, MalformedURLException
		{
		String idObject = rmiURL.getIdObjectRMI();
		int portLocal = rmiURL.getPortRMI();
		System.out.println("\n[RMI] : shareObject : id : " + idObject + " : start ...");
		// Port 0 lets the runtime choose an anonymous port; exporting an object that is already
		// exported makes this throw ExportException.
		UnicastRemoteObject.exportObject(objectToShared, 0);
		// The registry must exist on the URL's port before rebind below contacts it.
		startRegisterRMI(portLocal);
		rebind(objectToShared, rmiURL);
		System.out.println("\n[RMI] : shareObject : id : " + idObject + " : end ");
		}

	public static Remote connectionRemoteObject(RmiURL rmiURL) throws NotBoundException, RemoteException, MalformedURLException
		{
		return lookup(rmiURL);
		}

	public static Remote connectionRemoteObjectBloquant(RmiURL rmiURL, long delaySleepMs, int nbTentativeMax) throws RemoteException, MalformedURLException
		{
		Remote remote = null;
		int compteur;
		// Stops as soon as a lookup returns or after nbTentativeMax attempts. Each RemoteException
		// or NotBoundException counts as one attempt and is followed by a sleep, while
		// MalformedURLException escapes at once.
		for (compteur = 0; remote == null && compteur < nbTentativeMax; compteur++)
			try
				{
				remote = connectionRemoteObject(rmiURL);
				}
			catch (RemoteException e)
				{
				System.out.println(" : failure");
				System.out.println("[RMI] : Wait for remote : " + rmiURL);
				sleep(delaySleepMs);
				}
			catch (NotBoundException e)
				{
				System.out.println(" : failure");
				System.out.println("[RMI] : Wait for remote : " + rmiURL);
				sleep(delaySleepMs);
				}
		// At this point compteur equals nbTentativeMax; it is 0 when nbTentativeMax is not
		// positive, because no attempt runs.
		if (remote == null)
			{
			String message = "[RMI] : Connexion failed : abord after #Tentative=" + compteur;
			System.err.println(message);
			throw new RemoteException(message);
			}
		return remote;
		}

	public static Remote connectionRemoteObjectBloquant(RmiURL rmiURL) throws RemoteException, MalformedURLException
		{
		// Defaults to 500 attempts spaced 200 ms apart, which is about 100 seconds of waiting
		// before giving up.
		return connectionRemoteObjectBloquant(rmiURL, 200, 500);
		}

	@Deprecated
	public static void afficherAllShareObject(final int portLocal)
		{
		try
			{
			InetAddress localAdress = InetAddress.getLocalHost();
			afficherAllShareObject(localAdress, portLocal);
			}
		catch (UnknownHostException e)
			{
			e.printStackTrace();
			}
		}

	public static void afficherAllShareObject(final InetAddress localAdress, final int portLocal)
		{
		String url = "rmi://" + localAdress.getHostAddress() + ":" + portLocal + "/";
		System.out.println("\n[RMI] : List of all object shared in  : " + url);
		try
			{
			Context namingContext = new InitialContext();
			NamingEnumeration<NameClassPair> enumeration = namingContext.list(url);
			while (enumeration.hasMore())
				{
				System.out.println(enumeration.next().getName());
				}
			}
		catch (NamingException e)
			{
			e.printStackTrace();
			}
		}

	public static InetAddress getLocalHost()
		{
		try
			{
			return InetAddress.getLocalHost();
			}
		catch (UnknownHostException e)
			{
			e.printStackTrace();
			// Callers such as the RmiURL constructors and IdTools receive this null and fail later
			// when they dereference it.
			return null;
			}
		}

	public static void sleep(long nMilisecondes)
		{
		System.out.println("[RMI] : Sleeping start ... : " + nMilisecondes);
		try
			{
			Thread.sleep(nMilisecondes);
			}
		catch (Exception e)
			{
			e.printStackTrace();
			}
		System.out.println("[RMI] : Sleeping end");
		}

	public static void setTimeout(long delayMS)
		{
		// The same delay in milliseconds goes to all four sun.rmi transport properties, as decimal
		// text.
		System.setProperty("sun.rmi.transport.connectionTimeout", "" + delayMS);
		System.setProperty("sun.rmi.transport.tcp.handshakeTimeout", "" + delayMS);
		System.setProperty("sun.rmi.transport.tcp.responseTimeout", "" + delayMS);
		System.setProperty("sun.rmi.transport.tcp.readTimeout", "" + delayMS);
		}
	}
