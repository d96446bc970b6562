/*
 * Receives broadcasts and hands each one, with its context and intent, to the managed handler
 * mapped to n_onReceive. The constructor activates the managed peer, and the reference list holds
 * Java objects the peer needs kept alive.
 */
package torvazo;

public class Adapter
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("Dalvania.Shared.Droid.Bluetooth.Adapter, Dalvania.Shared.Droid", Adapter.class, __md_methods);
	}


	public Adapter ()
	{
		super ();
		// An empty signature string and an empty argument array select the managed parameterless
		// constructor.
		if (getClass () == Adapter.class)
			mono.android.TypeManager.Activate ("Dalvania.Shared.Droid.Bluetooth.Adapter, Dalvania.Shared.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		// Nothing is handled in Java; the native call reaches the handler named in the method
		// table.
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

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
