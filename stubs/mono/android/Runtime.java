/*
 * Stand-in for the Mono for Android runtime and the managed assemblies it runs, which host these
 * Java peers and can't be had here. register binds each native n_ method (runtime.c); a call that
 * reaches the managed side is recorded in calls and, as a managed override that calls its base,
 * handed to the Java superclass's method of the same name where that one is concrete.
 */
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime
{
	/** A call received by the managed side: the receiving peer's managed type, the connector, the arguments. */
	public static final class Call
	{
		public final String type, connector;
		public final Object[] args;

		Call (String type, String connector, Object[] args)
		{
			this.type = type;
			this.connector = connector;
			this.args = args;
		}

		@Override
		public String toString ()
		{
			return type + " " + connector + " " + Arrays.deepToString (args);
		}
	}

	public static final List<Call> calls = Collections.synchronizedList (new ArrayList<Call> ());
	private static final Map<Class<?>, String> types = new ConcurrentHashMap<> ();
	private static final Map<String, String> connectors = new ConcurrentHashMap<> ();

	static {
		System.loadLibrary ("monostub");
	}

	private Runtime ()
	{
	}

	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		types.put (javaClass, managedType);
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				break;
			String[] parts = line.split (":");
			connectors.put (javaClass.getName () + "." + parts [0], parts [2]);
			if (!bind (javaClass, parts [0], parts [1]))
				throw new UnsupportedOperationException ("no binding for " + javaClass.getName () + "." + parts [0] + parts [1]);
		}
	}

	private static native boolean bind (Class<?> javaClass, String name, String signature);

	/** Called by runtime.c for each n_ method; the native frame below this one names it. */
	static void invoke (Object self, Object[] args) throws Throwable
	{
		StackTraceElement caller = Arrays.stream (new Throwable ().getStackTrace ())
			.filter (StackTraceElement::isNativeMethod).findFirst ().get ();
		Class<?> declaring = Class.forName (caller.getClassName (), false, self.getClass ().getClassLoader ());
		String name = caller.getMethodName ();
		TypeManager.Peer peer = TypeManager.peerOf (self);
		calls.add (new Call (peer != null ? peer.type : types.get (declaring), connectors.get (declaring.getName () + "." + name), args));

		Class<?>[] parameters = Arrays.stream (declaring.getDeclaredMethods ())
			.filter (m -> m.getName ().equals (name)).findFirst ().get ().getParameterTypes ();
		for (Class<?> base = declaring.getSuperclass (); base != null; base = base.getSuperclass ()) {
			Method method;
			try {
				method = base.getDeclaredMethod (name.substring (2), parameters);
			} catch (NoSuchMethodException e) {
				continue;
			}
			if (!Modifier.isAbstract (method.getModifiers ()))
				MethodHandles.privateLookupIn (declaring, MethodHandles.lookup ())
					.unreflectSpecial (method, declaring).bindTo (self).invokeWithArguments (args);
			return;
		}
	}
}
