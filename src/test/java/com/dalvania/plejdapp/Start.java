package com.dalvania.plejdapp;

import static android.appwidget.AppWidgetManager.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import melleto.AppBleAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import torvazo.BleScanner_BleScanCallback;
import torvazo.GattCallback;

/**
 * The app's start (README): Robolectric loads the app from its manifest; Android's part of each job
 * is driven here as the system and the managed side would, and every call that reached the managed
 * side is printed. Run by its own command, not by the tests.
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		ComponentName provider = new ComponentName (context, widget.class);
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_UPDATE).setComponent (provider).putExtra (EXTRA_APPWIDGET_IDS, new int[] { 1, 2 }));
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_DELETED).setComponent (provider).putExtra (EXTRA_APPWIDGET_ID, 2));
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_ENABLED).setComponent (provider));
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_DISABLED).setComponent (provider));
		shadowOf (Looper.getMainLooper ()).idle ();

		Intent configure = new Intent (ACTION_APPWIDGET_CONFIGURE).putExtra (EXTRA_APPWIDGET_ID, 1);
		WidgetConfiguration screen = Robolectric.buildActivity (WidgetConfiguration.class, configure).setup ().get ();
		Intent pick = new Intent (Intent.ACTION_PICK);
		screen.startActivityForResult (pick, 1);
		shadowOf (screen).receiveResult (pick, Activity.RESULT_OK, new Intent ());

		// The managed side's part of the Bluetooth jobs; Robolectric's Bluetooth delivers the events.
		BluetoothAdapter bluetooth = context.getSystemService (BluetoothManager.class).getAdapter ();
		AppBleAdapter adapter = new AppBleAdapter ();
		context.registerReceiver (adapter, new IntentFilter (BluetoothAdapter.ACTION_STATE_CHANGED));
		context.sendBroadcast (new Intent (BluetoothAdapter.ACTION_STATE_CHANGED).putExtra (BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		BluetoothDevice device = bluetooth.getRemoteDevice ("00:11:22:33:44:55");
		BluetoothLeScanner scanner = bluetooth.getBluetoothLeScanner ();
		shadowOf (scanner).addScanResult (new ScanResult (device, null, -60, 0));
		scanner.startScan (new BleScanner_BleScanCallback ());
		BluetoothGatt gatt = device.connectGatt (context, false, new GattCallback (adapter));
		shadowOf (gatt).notifyConnection (device.getAddress ());
		shadowOf (Looper.getMainLooper ()).idle ();

		for (mono.android.Runtime.Call call : mono.android.Runtime.calls)
			System.out.println (call);
	}
}
