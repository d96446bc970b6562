/*
 * Checks that app widget broadcasts and the widget configuration activity reach the managed side
 * as the expected sequence of recorded calls. Every widget broadcast is recorded first as a
 * generic receive, then as its specific update, deleted, enabled or disabled call, so generic and
 * specific calls alternate by index. The record is cleared before each test, so indices start at
 * 0.
 */
package com.dalvania.plejdapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import mono.android.Received;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class WidgetTest
{
	private static final String MANAGER = "Dalvania.Droid.Widget.DroidWidgetManager, Smartify.Droid";
	// Connector of the generic receive that precedes each specific widget callback.
	private static final String RECEIVE = "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler";
	private final Context context = RuntimeEnvironment.getApplication ();

	@Before
	public void clear ()
	{
		Received.clear ();
	}

	private Intent toWidget (String action)
	{
		// The explicit component sends the broadcast straight to the app's widget provider.
		return new Intent (action).setComponent (new ComponentName (context, widget.class));
	}

	@Test
	public void widgetBroadcastsReachTheManagedWidgetManager ()
	{
		// Unlike the other three, this one has no component and still reaches the provider, by its
		// action alone.
		context.sendBroadcast (new Intent (AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra (AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { 4, 5 }));
		context.sendBroadcast (toWidget (AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, 5));
		context.sendBroadcast (toWidget (AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		context.sendBroadcast (toWidget (AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		// Delivers all four queued broadcasts in the order they were sent.
		shadowOf (Looper.getMainLooper ()).idle ();

		Object[] received = Received.call (0, MANAGER, RECEIVE);
		assertEquals (AppWidgetManager.ACTION_APPWIDGET_UPDATE, ((Intent) received [1]).getAction ());
		Object[] updated = Received.call (1, MANAGER, "GetOnUpdate_Landroid_content_Context_Landroid_appwidget_AppWidgetManager_arrayIHandler");
		// The same context object must reach both the receive and the update call that follows it.
		assertSame (received [0], updated [0]);
		// The manager passed to the update callback must be the very object that getInstance
		// returns for this context.
		assertSame (AppWidgetManager.getInstance (context), updated [1]);
		assertArrayEquals (new int[] { 4, 5 }, (int[]) updated [2]);
		Received.call (2, MANAGER, RECEIVE);
		// The deleted callback gets the single id 5 wrapped in an array, at index 1 after the
		// context.
		assertArrayEquals (new int[] { 5 }, (int[]) Received.call (3, MANAGER, "GetOnDeleted_Landroid_content_Context_arrayIHandler") [1]);
		Received.call (4, MANAGER, RECEIVE);
		// Enabled and disabled take only the context, and it is compared with the object the first
		// receive got.
		Received.call (5, MANAGER, "GetOnEnabled_Landroid_content_Context_Handler", received [0]);
		Received.call (6, MANAGER, RECEIVE);
		Received.call (7, MANAGER, "GetOnDisabled_Landroid_content_Context_Handler", received [0]);
		// Eight calls in all: four receives, each followed by exactly one specific callback.
		assertEquals (8, mono.android.Runtime.calls.size ());
	}

	@Test
	public void configurationScreenOpensAndReceivesResults ()
	{
		String type = "Dalvania.Droid.Widget.DroidWidgetConfiguration, Smartify.Droid";
		Intent configure = new Intent (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, 4);
		// The configure intent carries widget id 4; after setup, the attached decor view shows the
		// screen is on display.
		WidgetConfiguration screen = Robolectric.buildActivity (WidgetConfiguration.class, configure).setup ().get ();
		assertTrue (screen.getWindow ().getDecorView ().isAttachedToWindow ());
		Intent pick = new Intent (Intent.ACTION_PICK);
		screen.startActivityForResult (pick, 7);
		Intent data = new Intent ().putExtra ("room", 2);
		// Delivers RESULT_OK with the room extra for request code 7.
		shadowOf (screen).receiveResult (pick, Activity.RESULT_OK, data);

		// A new activity gets a null saved-state bundle; the cast makes null a single argument
		// rather than the whole varargs array.
		Received.call (0, type, "GetOnCreate_Landroid_os_Bundle_Handler", (Object) null);
		// The result arrives with request code 7, the result code and the very data intent that
		// was sent.
		Received.call (1, type, "GetOnActivityResult_IILandroid_content_Intent_Handler", 7, Activity.RESULT_OK, data);
	}
}
