/*
 * Builds IDs shaped prefix_counter_host_millis_pid; the static counter gives each call in this JVM
 * a distinct number, even when two calls fall within the same millisecond.
 */
package com.torrario.tools.reseau.rmi;

import java.lang.management.ManagementFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class IdTools
	{

	private static AtomicInteger compteur = new AtomicInteger(0);
	private static String SEPARATEUR = "_";

	public static String createID(String prefixe)
		{
		String localHost = RmiTools.getLocalHost().toString();
		int indice = compteur.incrementAndGet();
		long time = System.currentTimeMillis();
		String pid = pid();
		return prefixe + SEPARATEUR + indice + SEPARATEUR + localHost + SEPARATEUR + time + SEPARATEUR + pid;
		}

	private static String pid()
		{
		String runtimeName = ManagementFactory.getRuntimeMXBean().getName();
		// Keeps the text before the first '@'; a runtime name without '@' is returned whole.
		String[] tabParsed = runtimeName.split("@");
		return tabParsed[0];
		}

	}
