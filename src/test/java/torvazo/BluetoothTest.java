/*
 * Checks that Bluetooth events reach the managed side through three Java peers: the app adapter
 * registered for adapter state changes, the scan callback and the GATT callback. Robolectric's
 * Bluetooth shadows deliver the results and GATT events, and some callbacks are called directly to
 * reach other paths. Each test clears the record first and then checks the recorded calls by
 * index. For the GATT callback, the test also checks its activation with the adapter as
 * constructor argument.
 */
package torvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import java.util.List;
import java.util.UUID;
import melleto.AppBleAdapter;
import mono.android.Received;
import mono.android.TypeManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class BluetoothTest
{
	// getRemoteDevice rejects a malformed address, so this has to be a valid MAC form.
	private static final String ADDRESS = "00:11:22:33:44:55";
	private final Context context = RuntimeEnvironment.getApplication ();
	// The field initializers run for each test instance, against that test's application.
	private final BluetoothAdapter bluetooth = context.getSystemService (BluetoothManager.class).getAdapter ();

	@Before
	public void clear ()
	{
		Received.clear ();
	}

	@Test
	public void stateChangeReachesTheAppAdapter ()
	{
		AppBleAdapter adapter = new AppBleAdapter ();
		// Registered at runtime so the state-change broadcast below is delivered to it.
		context.registerReceiver (adapter, new IntentFilter (BluetoothAdapter.ACTION_STATE_CHANGED));
		context.sendBroadcast (new Intent (BluetoothAdapter.ACTION_STATE_CHANGED).putExtra (BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		shadowOf (Looper.getMainLooper ()).idle ();

		// Only one activation, made by constructing the adapter; delivering the broadcast creates
		// no further peer.
		assertEquals (1, TypeManager.activated.size ());
		assertEquals ("Dalvania.Droid.Helper.AppBleAdapter, Smartify.Droid", TypeManager.peerOf (adapter).type);
		Object[] args = Received.call (0, "Dalvania.Droid.Helper.AppBleAdapter, Smartify.Droid", "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler");
		// The receiver may be handed a wrapping context, so the comparison goes through
		// getApplicationContext.
		assertSame (context, ((Context) args [0]).getApplicationContext ());
		// The default of 0 makes a missing extra fail the check instead of passing it.
		assertEquals (BluetoothAdapter.STATE_ON, ((Intent) args [1]).getIntExtra (BluetoothAdapter.EXTRA_STATE, 0));
	}

	@Test
	public void scanResultsAndFailuresReachTheScanCallback ()
	{
		String type = "Dalvania.Shared.Droid.Bluetooth.BleScanner+BleScanCallback, Dalvania.Shared.Droid";
		BleScanner_BleScanCallback callback = new BleScanner_BleScanCallback ();
		BluetoothLeScanner scanner = bluetooth.getBluetoothLeScanner ();
		ScanResult result = new ScanResult (bluetooth.getRemoteDevice (ADDRESS), null, -60, 0);
		// Queued before startScan, which delivers it with CALLBACK_TYPE_ALL_MATCHES, as the first
		// recorded call expects.
		shadowOf (scanner).addScanResult (result);
		scanner.startScan (callback);
		// Called directly to reach the failure path; it is recorded right after the scan result.
		callback.onScanFailed (ScanCallback.SCAN_FAILED_INTERNAL_ERROR);

		Received.call (0, type, "GetOnScanResult_ILandroid_bluetooth_le_ScanResult_Handler", ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
		Received.call (1, type, "GetOnScanFailed_IHandler", ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
	}

	@Test
	public void gattEventsReachTheGattCallback ()
	{
		String type = "Dalvania.Shared.Droid.Bluetooth.GattCallback, Dalvania.Shared.Droid";
		Adapter adapter = new Adapter ();
		// The constructor activates the callback's peer with this adapter as its only argument,
		// which the lines below check.
		GattCallback callback = new GattCallback (adapter);
		TypeManager.Peer peer = TypeManager.peerOf (callback);
		assertEquals (type, peer.type);
		assertEquals (List.of ("Dalvania.Shared.Droid.Bluetooth.Adapter, Dalvania.Shared.Droid"), peer.parameterTypes);
		assertSame (adapter, peer.args [0]);

		BluetoothGatt gatt = bluetooth.getRemoteDevice (ADDRESS).connectGatt (context, false, callback);
		// Random UUIDs are used because only the identity of these objects matters to the checks.
		BluetoothGattService service = new BluetoothGattService (UUID.randomUUID (), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic (UUID.randomUUID (),
			BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
		BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor (UUID.randomUUID (), 0);
		characteristic.addDescriptor (descriptor);
		service.addCharacteristic (characteristic);
		characteristic.setValue (new byte[] { 1 });
		// Each step from here on produces one recorded call, in the same order the indices below
		// check.
		shadowOf (gatt).notifyConnection (ADDRESS);
		shadowOf (gatt).addDiscoverableService (service);
		gatt.discoverServices ();
		shadowOf (gatt).readIncomingCharacteristic (characteristic);
		// Called directly with new bytes; the recorded call carries only gatt and characteristic,
		// matching the two-parameter connector.
		callback.onCharacteristicChanged (gatt, characteristic, new byte[] { 2 });
		shadowOf (gatt).writeIncomingCharacteristic (characteristic);
		gatt.writeDescriptor (descriptor);

		Received.call (0, type, "GetOnConnectionStateChange_Landroid_bluetooth_BluetoothGatt_IIHandler", gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		Received.call (1, type, "GetOnServicesDiscovered_Landroid_bluetooth_BluetoothGatt_IHandler", gatt, BluetoothGatt.GATT_SUCCESS);
		Received.call (2, type, "GetOnCharacteristicRead_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler", gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
		Received.call (3, type, "GetOnCharacteristicChanged_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_Handler", gatt, characteristic);
		Received.call (4, type, "GetOnCharacteristicWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler", gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
		Received.call (5, type, "GetOnDescriptorWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattDescriptor_IHandler", gatt, descriptor, BluetoothGatt.GATT_SUCCESS);
		// Six calls in all, one for each event, and nothing else reached the managed side.
		assertEquals (6, mono.android.Runtime.calls.size ());
	}
}
