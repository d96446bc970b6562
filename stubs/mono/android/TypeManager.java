/*
 * Stand-in for the Mono for Android runtime's type manager: Activate makes a Java peer's managed
 * peer, here a record of its managed type, its constructor's parameter types and arguments.
 */
package mono.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TypeManager
{
	/** A managed peer: the instance it belongs to, its managed type, its constructor's parameter types and arguments. */
	public static final class Peer
	{
		public final Object instance;
		public final String type;
		public final List<String> parameterTypes;
		public final Object[] args;

		Peer (Object instance, String type, List<String> parameterTypes, Object[] args)
		{
			this.instance = instance;
			this.type = type;
			this.parameterTypes = parameterTypes;
			this.args = args;
		}
	}

	/** Every activation, in order. */
	public static final List<Peer> activated = Collections.synchronizedList (new ArrayList<Peer> ());

	private TypeManager ()
	{
	}

	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		List<String> parameterTypes = signature.isEmpty () ? List.of () : Arrays.asList (signature.split (":"));
		activated.add (new Peer (instance, typeName, parameterTypes, parameterList));
	}

	/** The managed peer that the last activation of this instance made, or null. */
	public static Peer peerOf (Object instance)
	{
		synchronized (activated) {
			for (int i = activated.size () - 1; i >= 0; i--)
				if (activated.get (i).instance == instance)
					return activated.get (i);
		}
		return null;
	}
}
