package mono.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
		// With no args, only the type and connector are checked.
		if (args.length > 0)
			assertArrayEquals (args, call.args);
		return call.args;
	}

	/** Runs the main looper until a call to the connector is recorded, and returns it. */
	public static Runtime.Call await (String connector) throws InterruptedException
	{
		// At most 1000 rounds of 10 ms, about 10 s, before failing.
		for (int i = 0; i < 1000; i++) {
			shadowOf (Looper.getMainLooper ()).idle ();
			// A synchronized list must be locked while iterating, since loader threads add to it.
			synchronized (Runtime.calls) {
				for (Runtime.Call call : Runtime.calls)
					if (call.connector.startsWith (connector))
						return call;
			}
			Thread.sleep (10);
		}
		throw new AssertionError ("no call to " + connector);
	}
}
