/*
 * Implements the Universal Image Loader listener interface in Java so that a managed Mono type can
 * receive image load events. The library calls the four lifecycle methods with the image URI and
 * target view. Each method forwards its arguments, plus the bitmap or fail reason where present,
 * to a native method. The static block binds those natives before first use, and the constructor
 * attaches the managed peer.
 */
package renlefen;

import mono.android.IGCUserPeer;

public class ImageLoadingListener
	implements
		IGCUserPeer,
		com.nostra13.universalimageloader.core.listener.ImageLoadingListener
{
	public static final String __md_methods;
	static {
		// Unlike class overrides, each entry adds a fourth field naming the interface invoker type
		// and assembly that supply the handler, because these methods come from a Java interface
		// rather than a base class.
		__md_methods = 
			"n_onLoadingCancelled:(Ljava/lang/String;Landroid/view/View;)V:GetOnLoadingCancelled_Ljava_lang_String_Landroid_view_View_Handler:UniversalImageLoader.Core.Listener.IImageLoadingListenerInvoker, UniversalImageLoader\n" +
			"n_onLoadingComplete:(Ljava/lang/String;Landroid/view/View;Landroid/graphics/Bitmap;)V:GetOnLoadingComplete_Ljava_lang_String_Landroid_view_View_Landroid_graphics_Bitmap_Handler:UniversalImageLoader.Core.Listener.IImageLoadingListenerInvoker, UniversalImageLoader\n" +
			"n_onLoadingFailed:(Ljava/lang/String;Landroid/view/View;Lcom/nostra13/universalimageloader/core/assist/FailReason;)V:GetOnLoadingFailed_Ljava_lang_String_Landroid_view_View_Lcom_nostra13_universalimageloader_core_assist_FailReason_Handler:UniversalImageLoader.Core.Listener.IImageLoadingListenerInvoker, UniversalImageLoader\n" +
			"n_onLoadingStarted:(Ljava/lang/String;Landroid/view/View;)V:GetOnLoadingStarted_Ljava_lang_String_Landroid_view_View_Handler:UniversalImageLoader.Core.Listener.IImageLoadingListenerInvoker, UniversalImageLoader\n" +
			"";
		// Binds this Java peer to its managed type in the Mono runtime
		mono.android.Runtime.register ("UniversalImageLoader.Core.Listener.ImageLoadingListener, UniversalImageLoader", ImageLoadingListener.class, __md_methods);
	}


	public ImageLoadingListener ()
	{
		super ();
		// The class check keeps Java subclasses from activating a managed peer under this type
		// name.
		if (getClass () == ImageLoadingListener.class)
			mono.android.TypeManager.Activate ("UniversalImageLoader.Core.Listener.ImageLoadingListener, UniversalImageLoader", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onLoadingCancelled (java.lang.String imageUri, android.view.View view)
	{
		n_onLoadingCancelled (imageUri, view);
	}

	private native void n_onLoadingCancelled (java.lang.String imageUri, android.view.View view);


	@Override
	public void onLoadingComplete (java.lang.String imageUri, android.view.View view, android.graphics.Bitmap loadedImage)
	{
		n_onLoadingComplete (imageUri, view, loadedImage);
	}

	private native void n_onLoadingComplete (java.lang.String imageUri, android.view.View view, android.graphics.Bitmap loadedImage);


	@Override
	public void onLoadingFailed (java.lang.String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason failReason)
	{
		n_onLoadingFailed (imageUri, view, failReason);
	}

	private native void n_onLoadingFailed (java.lang.String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason failReason);


	@Override
	public void onLoadingStarted (java.lang.String imageUri, android.view.View view)
	{
		n_onLoadingStarted (imageUri, view);
	}

	private native void n_onLoadingStarted (java.lang.String imageUri, android.view.View view);

	/**
	 * Holds strong references on behalf of the managed side so the Java garbage collector keeps
	 * those objects alive; it is created lazily on the first add and emptied, not nulled, by
	 * monodroidClearReferences.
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
