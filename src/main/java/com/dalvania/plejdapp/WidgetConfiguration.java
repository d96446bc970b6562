/*
 * Lets the Android framework launch an activity whose behaviour lives in a managed Mono type. The
 * static block registers the native methods, and the constructor activates the managed peer.
 * onCreate and onActivityResult hand their arguments straight to their native counterparts. The
 * reference list keeps Java objects reachable for the managed side until it is cleared.
 */
package com.dalvania.plejdapp;

import android.app.Activity;

import mono.android.IGCUserPeer;

public class WidgetConfiguration extends Activity
	implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		// Binds this Java peer to its managed type in the Mono runtime
		mono.android.Runtime.register ("Dalvania.Droid.Widget.DroidWidgetConfiguration, Smartify.Droid", WidgetConfiguration.class, __md_methods);
	}


	public WidgetConfiguration ()
	{
		super ();
		// Activation runs only when exactly this class is constructed, so a Java subclass does not
		// create a second managed peer under this type name.
		if (getClass () == WidgetConfiguration.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Widget.DroidWidgetConfiguration, Smartify.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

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
