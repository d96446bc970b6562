/*
 * Relays Bluetooth GATT events into managed code. Connection state changes, service discovery,
 * characteristic reads, writes and change notifications, and descriptor writes each go to a native
 * method mapped in the method table. Two constructors activate the managed peer; one also passes
 * an Adapter broadcast receiver along. The Java side keeps no state beyond the reference list, so
 * the managed handlers make every decision about these events.
 */
package torvazo;

public class GattCallback
	extends android.bluetooth.BluetoothGattCallback
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature and the managed handler
		// connector, joined by colons and ended by a newline. The trailing empty string closes the
		// list.
		__md_methods = 
			"n_onConnectionStateChange:(Landroid/bluetooth/BluetoothGatt;II)V:GetOnConnectionStateChange_Landroid_bluetooth_BluetoothGatt_IIHandler\n" +
			"n_onServicesDiscovered:(Landroid/bluetooth/BluetoothGatt;I)V:GetOnServicesDiscovered_Landroid_bluetooth_BluetoothGatt_IHandler\n" +
			"n_onCharacteristicRead:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattCharacteristic;I)V:GetOnCharacteristicRead_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler\n" +
			"n_onCharacteristicChanged:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattCharacteristic;)V:GetOnCharacteristicChanged_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_Handler\n" +
			"n_onCharacteristicWrite:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattCharacteristic;I)V:GetOnCharacteristicWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler\n" +
			"n_onDescriptorWrite:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattDescriptor;I)V:GetOnDescriptorWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattDescriptor_IHandler\n" +
			"";
		mono.android.Runtime.register ("Dalvania.Shared.Droid.Bluetooth.GattCallback, Dalvania.Shared.Droid", GattCallback.class, __md_methods);
	}


	public GattCallback ()
	{
		super ();
		if (getClass () == GattCallback.class)
			mono.android.TypeManager.Activate ("Dalvania.Shared.Droid.Bluetooth.GattCallback, Dalvania.Shared.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The adapter is not stored on the Java side; it is only handed to the managed constructor
	 * whose signature names the Adapter type.
	 */
	public GattCallback (torvazo.Adapter adapter)
	{
		super ();
		if (getClass () == GattCallback.class)
			mono.android.TypeManager.Activate ("Dalvania.Shared.Droid.Bluetooth.GattCallback, Dalvania.Shared.Droid", "Dalvania.Shared.Droid.Bluetooth.Adapter, Dalvania.Shared.Droid", this, new java.lang.Object[] { adapter });
	}


	@Override
	public void onConnectionStateChange (android.bluetooth.BluetoothGatt gatt, int status, int newState)
	{
		// Both status and newState reach managed code unchanged, so any check of success or of the
		// connection state happens there.
		n_onConnectionStateChange (gatt, status, newState);
	}

	private native void n_onConnectionStateChange (android.bluetooth.BluetoothGatt gatt, int status, int newState);


	@Override
	public void onServicesDiscovered (android.bluetooth.BluetoothGatt gatt, int status)
	{
		n_onServicesDiscovered (gatt, status);
	}

	private native void n_onServicesDiscovered (android.bluetooth.BluetoothGatt gatt, int status);


	@Override
	public void onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status)
	{
		n_onCharacteristicRead (gatt, characteristic, status);
	}

	private native void n_onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status);


	@Override
	public void onCharacteristicChanged (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic)
	{
		// Change notifications carry no status, so only the gatt and the characteristic are
		// forwarded.
		n_onCharacteristicChanged (gatt, characteristic);
	}

	private native void n_onCharacteristicChanged (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic);


	@Override
	public void onCharacteristicWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status)
	{
		n_onCharacteristicWrite (gatt, characteristic, status);
	}

	private native void n_onCharacteristicWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status);


	@Override
	public void onDescriptorWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattDescriptor descriptor, int status)
	{
		// Descriptor writes forward the descriptor instead of a characteristic, along with the
		// write status.
		n_onDescriptorWrite (gatt, descriptor, status);
	}

	private native void n_onDescriptorWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattDescriptor descriptor, int status);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily on the first added reference, so an instance that never gets
		// one allocates no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated, so a later add reuses it.
		if (refList != null)
			refList.clear ();
	}
}
