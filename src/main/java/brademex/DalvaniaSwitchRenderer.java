/*
 * Registers a view renderer with the Mono runtime and activates a managed peer for each Java
 * instance, using whichever of the three view constructors Android calls. A reference list keeps
 * objects reachable from Java while the peer needs them, and an empty method table means no calls
 * are forwarded.
 */
package brademex;

public class DalvaniaSwitchRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSwitchRenderer, Smartify.Droid", DalvaniaSwitchRenderer.class, __md_methods);
	}


	public DalvaniaSwitchRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == DalvaniaSwitchRenderer.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSwitchRenderer, Smartify.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public DalvaniaSwitchRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The signature string lists managed parameter types separated by colons, in the same
		// order as the argument array.
		if (getClass () == DalvaniaSwitchRenderer.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSwitchRenderer, Smartify.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public DalvaniaSwitchRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Here the three entries are Context, AttributeSet and Int32, which line up with context,
		// attrs and defStyle.
		if (getClass () == DalvaniaSwitchRenderer.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSwitchRenderer, Smartify.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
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
		// Clearing empties the list but keeps it allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
