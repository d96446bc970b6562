package mono.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Reads the runtime stand-in's record for the tests. */
public final class Received
{
	private Received ()
	{
	}

	public static void clear ()
	{
		Runtime.calls.clear ();
		TypeManager.activated.clear ();
	}

	/** Asserts the call recorded at index and returns its arguments. */
	public static Object[] call (int index, String type, String connector, Object... args)
	{
		Runtime.Call call = Runtime.calls.get (index);
		assertEquals (type, call.type);
		assertEquals (connector, call.connector);
		if (args.length > 0)
			assertArrayEquals (args, call.args);
		return call.args;
	}
}
