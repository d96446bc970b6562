/*
 * Relays Bluetooth LE scan callbacks into managed code. Each scan result and each scan failure
 * passes unchanged to a native method whose handler is listed in the method table. The static
 * block registers both mappings before any instance exists.
 */
package torvazo;

public class BleScanner_BleScanCallback
	extends android.bluetooth.le.ScanCallback
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onScanResult:(ILandroid/bluetooth/le/ScanResult;)V:GetOnScanResult_ILandroid_bluetooth_le_ScanResult_Handler\n" +
			"n_onScanFailed:(I)V:GetOnScanFailed_IHandler\n" +
			"";
		mono.android.Runtime.register ("Dalvania.Shared.Droid.Bluetooth.BleScanner+BleScanCallback, Dalvania.Shared.Droid", BleScanner_BleScanCallback.class, __md_methods);
	}


	public BleScanner_BleScanCallback ()
	{
		super ();
		if (getClass () == BleScanner_BleScanCallback.class)
			mono.android.TypeManager.Activate ("Dalvania.Shared.Droid.Bluetooth.BleScanner+BleScanCallback, Dalvania.Shared.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onScanResult (int callbackType, android.bluetooth.le.ScanResult result)
	{
		// callbackType and result pass through without filtering, so every delivery reaches the
		// managed side.
		n_onScanResult (callbackType, result);
	}

	private native void n_onScanResult (int callbackType, android.bluetooth.le.ScanResult result);


	@Override
	public void onScanFailed (int errorCode)
	{
		// The error code is forwarded as it is; the managed handler interprets it.
		n_onScanFailed (errorCode);
	}

	private native void n_onScanFailed (int errorCode);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is built on first use and is never null after that.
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
