import java.rmi.Remote;
import java.rmi.RemoteException;

import com.torrario.tools.reseau.PortTools;
import com.torrario.tools.reseau.rmi.IdTools;
import com.torrario.tools.reseau.rmi.RmiTools;
import com.torrario.tools.reseau.rmi.RmiURL;

/**
 * Shares an echo object in a registry started in this JVM, reaches it by its URL, calls it once with
 * the first argument, lists the registry, then exits.
 */
public class RmiExample
	{
	public interface Echo extends Remote
		{
		String echo(String word) throws RemoteException;
		}

	public static class EchoImpl implements Echo
		{
		@Override
		public String echo(String word)
			{
			return "echo : " + word;
			}
		}

	public static void main(String[] args) throws Exception
		{
		int port = PortTools.searchPortFree(PortTools.PORT_RMI_DEFAUT);
		RmiURL url = new RmiURL(IdTools.createID("echo"), port);
		RmiTools.shareObject(new EchoImpl(), url);
		Echo echo = (Echo)RmiTools.connectionRemoteObjectBloquant(url, 200, 10);
		System.out.println(echo.echo(args.length > 0 ? args[0] : "hello"));
		RmiTools.afficherAllShareObject(url.getServeurInetAdressRMI(), port);
		System.exit(0);
		}
	}
