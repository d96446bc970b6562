/*
 * Routes each app widget callback from the Android widget framework to a managed Mono type:
 * enable, disable, delete, update and raw receive. Context, manager, intents and widget id arrays
 * pass through unchanged. Registration in the static block must finish before any native n_ method
 * can be called, and class initialization guarantees this ahead of the constructor.
 */
package com.dalvania.plejdapp;

import mono.android.IGCUserPeer;

public class widget extends android.appwidget.AppWidgetProvider
	implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onEnabled:(Landroid/content/Context;)V:GetOnEnabled_Landroid_content_Context_Handler\n" +
			"n_onDisabled:(Landroid/content/Context;)V:GetOnDisabled_Landroid_content_Context_Handler\n" +
			"n_onDeleted:(Landroid/content/Context;[I)V:GetOnDeleted_Landroid_content_Context_arrayIHandler\n" +
			"n_onUpdate:(Landroid/content/Context;Landroid/appwidget/AppWidgetManager;[I)V:GetOnUpdate_Landroid_content_Context_Landroid_appwidget_AppWidgetManager_arrayIHandler\n" +
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		// Binds this Java peer to its managed type in the Mono runtime
		mono.android.Runtime.register ("Dalvania.Droid.Widget.DroidWidgetManager, Smartify.Droid", widget.class, __md_methods);
	}


	public widget ()
	{
		super ();
		// Skipped for subclasses, so only the exact type triggers managed activation.
		if (getClass () == widget.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Widget.DroidWidgetManager, Smartify.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onEnabled (android.content.Context context)
	{
		n_onEnabled (context);
	}

	private native void n_onEnabled (android.content.Context context);


	@Override
	public void onDisabled (android.content.Context context)
	{
		n_onDisabled (context);
	}

	private native void n_onDisabled (android.content.Context context);


	@Override
	public void onDeleted (android.content.Context context, int[] appWidgetIds)
	{
		n_onDeleted (context, appWidgetIds);
	}

	private native void n_onDeleted (android.content.Context context, int[] appWidgetIds);


	@Override
	public void onUpdate (android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		n_onUpdate (context, appWidgetManager, appWidgetIds);
	}

	private native void n_onUpdate (android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds);


	/**
	 * AppWidgetProvider's own onReceive is not called here, so dispatching broadcasts to onUpdate,
	 * onDeleted and the others depends entirely on the managed handler.
	 */
	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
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
