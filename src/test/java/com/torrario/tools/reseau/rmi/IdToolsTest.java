/*
 * Checks that two ids made from one prefix differ. Each must start with the prefix, hold the local
 * host between underscores, and end with the part of the runtime name before the at sign.
 */
package com.torrario.tools.reseau.rmi;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;

import org.junit.Test;

public class IdToolsTest
	{
	@Test
	public void idsHoldPrefixHostAndPidAndDiffer()
		{
		String first = IdTools.createID("obj");
		String second = IdTools.createID("obj");
		assertNotEquals(first, second);
		assertTrue(first, first.startsWith("obj_"));
		assertTrue(first, first.contains("_" + RmiTools.getLocalHost() + "_"));
		assertTrue(first, first.endsWith("_" + ManagementFactory.getRuntimeMXBean().getName().split("@")[0]));
		}
	}
