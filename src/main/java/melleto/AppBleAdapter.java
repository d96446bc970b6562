/*
 * Gives a managed Mono type a Java peer that extends the torvazo Adapter class. Its method table
 * is empty, so no Java calls are forwarded to native code. Instances exist only to be activated
 * and to pin references.
 */
package melleto;

import torvazo.Adapter;

import mono.android.IGCUserPeer;

public class AppBleAdapter
	extends Adapter
	implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Binds this Java peer to its managed type in the Mono runtime
		mono.android.Runtime.register ("Dalvania.Droid.Helper.AppBleAdapter, Smartify.Droid", AppBleAdapter.class, __md_methods);
	}


	public AppBleAdapter ()
	{
		super ();
		if (getClass () == AppBleAdapter.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Helper.AppBleAdapter, Smartify.Droid", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
