/*
 * Holds a local and a remote identifier string, set once in the constructor and exposed through
 * getters and toString.
 */
package com.torrario.tools.reseau.rmi;

public class RmiID
	{

	private String localID, RemoteID;

	public RmiID(String localID, String remoteID)
		{
		this.localID = localID;
		RemoteID = remoteID;
		}

	@Override
	public String toString()
		{
		StringBuilder builder = new StringBuilder();
		builder.append("RmiID [localID=");
		builder.append(localID);
		builder.append(", RemoteID=");
		builder.append(RemoteID);
		builder.append("]");
		return builder.toString();
		}

	public String getLocalID()
		{
		return localID;
		}

	public String getRemoteID()
		{
		return RemoteID;
		}

	}
