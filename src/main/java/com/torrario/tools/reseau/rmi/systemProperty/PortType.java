/*
 * Declares one port kind, REMOTE, as the enum's only constant.
 */
package com.torrario.tools.reseau.rmi.systemProperty;

public enum PortType {
	REMOTE
}
