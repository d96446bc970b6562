/*
 * Drives one pass over each job the app hands to the managed side: widget broadcasts, the widget
 * configuration screen, Bluetooth state, scan and GATT events, an image load and renderer
 * creation. It then prints every activation and every recorded managed call in the order they
 * happened. The only check is that the image load reaches its completion call. The record is never
 * cleared here, so the printout holds everything this run produced.
 */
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
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import brademex.DalvaniaSliderRenderer;
import brademex.DalvaniaSwitchRenderer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import melleto.AppBleAdapter;
import mono.android.Received;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import renlefen.ImageLoadingListener;
import renlefen.SimpleImageLoadingProgressListener;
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
	public void start () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		ComponentName provider = new ComponentName (context, widget.class);
		// The update names widgets 1 and 2; the deletion that follows removes only widget 2.
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_UPDATE).setComponent (provider).putExtra (EXTRA_APPWIDGET_IDS, new int[] { 1, 2 }));
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_DELETED).setComponent (provider).putExtra (EXTRA_APPWIDGET_ID, 2));
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_ENABLED).setComponent (provider));
		context.sendBroadcast (new Intent (ACTION_APPWIDGET_DISABLED).setComponent (provider));
		// The broadcasts wait on the main looper; idling it delivers all four before the
		// configuration screen starts, so their calls come first in the record.
		shadowOf (Looper.getMainLooper ()).idle ();

		Intent configure = new Intent (ACTION_APPWIDGET_CONFIGURE).putExtra (EXTRA_APPWIDGET_ID, 1);
		// setup creates, starts and resumes the screen; the configure intent carries widget id 1.
		WidgetConfiguration screen = Robolectric.buildActivity (WidgetConfiguration.class, configure).setup ().get ();
		Intent pick = new Intent (Intent.ACTION_PICK);
		screen.startActivityForResult (pick, 1);
		// Hands back RESULT_OK for request code 1 with empty data, as if the picker had returned.
		shadowOf (screen).receiveResult (pick, Activity.RESULT_OK, new Intent ());

		// The managed side's part of the Bluetooth jobs; Robolectric's Bluetooth delivers the events.
		BluetoothAdapter bluetooth = context.getSystemService (BluetoothManager.class).getAdapter ();
		// Registered at runtime so the state-change broadcast below reaches it; creating it
		// records its activation.
		AppBleAdapter adapter = new AppBleAdapter ();
		context.registerReceiver (adapter, new IntentFilter (BluetoothAdapter.ACTION_STATE_CHANGED));
		context.sendBroadcast (new Intent (BluetoothAdapter.ACTION_STATE_CHANGED).putExtra (BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		BluetoothDevice device = bluetooth.getRemoteDevice ("00:11:22:33:44:55");
		BluetoothLeScanner scanner = bluetooth.getBluetoothLeScanner ();
		// The result has to be queued before startScan, which then delivers it to the callback.
		shadowOf (scanner).addScanResult (new ScanResult (device, null, -60, 0));
		scanner.startScan (new BleScanner_BleScanCallback ());
		// The GATT callback takes the app adapter as its constructor argument; notifyConnection
		// then reports this address as connected.
		BluetoothGatt gatt = device.connectGatt (context, false, new GattCallback (adapter));
		shadowOf (gatt).notifyConnection (device.getAddress ());

		// An image, loaded as the managed side does with the library; the renderers, as the forms toolkit creates them.
		ImageLoader.getInstance ().init (ImageLoaderConfiguration.createDefault (context));
		File image = new File (context.getCacheDir (), "dot.png");
		// Writes a 2×2 PNG to the cache directory so the loader has a real file URI to decode.
		ImageIO.write (new BufferedImage (2, 2, BufferedImage.TYPE_INT_RGB), "png", image);
		ImageLoader.getInstance ().displayImage (Uri.fromFile (image).toString (), new ImageView (context),
			new DisplayImageOptions.Builder ().cacheOnDisk (true).build (), new ImageLoadingListener (), new SimpleImageLoadingProgressListener ());
		// Decoding runs off the main thread, so await idles the main looper and polls for up to
		// 1000 rounds, sleeping 10 ms in each, until the completion call is recorded.
		Received.await ("GetOnLoadingComplete_");
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		// Both renderers are built only for their activation records; the instances are dropped.
		new DalvaniaSliderRenderer (context, attrs);
		new DalvaniaSwitchRenderer (context, attrs, 0);

		// Each line shows a peer's managed type, its parameter type list and its arguments.
		for (TypeManager.Peer peer : TypeManager.activated)
			System.out.println ("activated " + peer.type + " " + peer.parameterTypes + " " + Arrays.toString (peer.args));
		for (Runtime.Call call : Runtime.calls)
			System.out.println (call);
	}
}
