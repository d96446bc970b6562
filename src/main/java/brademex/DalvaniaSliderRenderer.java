/*
 * Lets the Mono runtime pair each Java instance of this view renderer with a managed object. The
 * static block registers the class, each constructor activates the managed peer, and the reference
 * list keeps Java objects alive for that peer. No Java method is routed to managed code, because
 * the method table is empty.
 */
package brademex;

public class DalvaniaSliderRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSliderRenderer, Smartify.Droid", DalvaniaSliderRenderer.class, __md_methods);
	}


	public DalvaniaSliderRenderer (android.content.Context context)
	{
		super (context);
		// Activation runs only when the runtime class is exactly this one; a subclass instance
		// skips it here, so this class's signature is not used to activate it a second time.
		if (getClass () == DalvaniaSliderRenderer.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSliderRenderer, Smartify.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public DalvaniaSliderRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == DalvaniaSliderRenderer.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSliderRenderer, Smartify.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public DalvaniaSliderRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		if (getClass () == DalvaniaSliderRenderer.class)
			mono.android.TypeManager.Activate ("Dalvania.Droid.Renderer.CustomViews.DalvaniaSliderRenderer, Smartify.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that never receives a reference allocates
		// nothing.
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
