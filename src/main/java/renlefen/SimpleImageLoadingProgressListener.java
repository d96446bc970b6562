/*
 * Lets the Universal Image Loader report download progress to a managed Mono type.
 * onProgressUpdate passes the URI, view, and current and total counts to a native method
 * registered in the static block, with no processing in Java.
 */
package renlefen;

import mono.android.IGCUserPeer;

public class SimpleImageLoadingProgressListener
	implements
		IGCUserPeer,
		com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
{
	public static final String __md_methods;
	static {
		// The single entry's fourth field names the interface invoker type, as needed for a method
		// implemented from a Java interface.
		__md_methods = 
			"n_onProgressUpdate:(Ljava/lang/String;Landroid/view/View;II)V:GetOnProgressUpdate_Ljava_lang_String_Landroid_view_View_IIHandler:UniversalImageLoader.Core.Listener.IImageLoadingProgressListenerInvoker, UniversalImageLoader\n" +
			"";
		// Binds this Java peer to its managed type in the Mono runtime
		mono.android.Runtime.register ("UniversalImageLoader.Core.Listener.SimpleImageLoadingProgressListener, UniversalImageLoader", SimpleImageLoadingProgressListener.class, __md_methods);
	}


	public SimpleImageLoadingProgressListener ()
	{
		super ();
		if (getClass () == SimpleImageLoadingProgressListener.class)
			mono.android.TypeManager.Activate ("UniversalImageLoader.Core.Listener.SimpleImageLoadingProgressListener, UniversalImageLoader", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onProgressUpdate (java.lang.String imageUri, android.view.View view, int current, int total)
	{
		n_onProgressUpdate (imageUri, view, current, total);
	}

	private native void n_onProgressUpdate (java.lang.String imageUri, android.view.View view, int current, int total);

	/**
	 * Created lazily on the first add, so an instance that never pins a reference allocates no
	 * list.
	 */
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
