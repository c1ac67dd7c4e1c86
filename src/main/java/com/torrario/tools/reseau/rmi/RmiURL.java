package com.torrario.tools.reseau.rmi;

import java.io.Serializable;
import java.net.InetAddress;

import com.torrario.tools.reseau.PortTools;

public class RmiURL implements Serializable
	{
	private String idObjectRMI;
	private InetAddress serveurInetAdress;
	private int portRMI;

	public RmiURL(String idObject, InetAddress serveurInetAdress, int portRMI)
		{
		this.idObjectRMI = idObject;
		this.serveurInetAdress = serveurInetAdress;
		this.portRMI = portRMI;
		}

	public RmiURL(String idObject, InetAddress serveurInetAdress)
		{
		this(idObject, serveurInetAdress, PortTools.PORT_RMI_DEFAUT);
		}

	public RmiURL(String idObject, int portRMI)
		{
		this(idObject, RmiTools.getLocalHost(), portRMI);
		}

	public RmiURL(String idObject)
		{
		this(idObject, RmiTools.getLocalHost(), PortTools.PORT_RMI_DEFAUT);
		}

	@Override
	public String toString()
		{
		// Uses the numeric host address, not the host name; a null server address, as
		// RmiTools.getLocalHost can give, makes this throw NullPointerException.
		return RmiTools.url(getServeurHostAdress(), portRMI, idObjectRMI);
		}

	public String getIdObjectRMI()
		{
		return idObjectRMI;
		}

	public InetAddress getServeurInetAdressRMI()
		{
		return serveurInetAdress;
		}

	public String getServeurHostAdress()
		{
		return serveurInetAdress.getHostAddress();
		}

	public int getPortRMI()
		{
		return portRMI;
		}
	}
