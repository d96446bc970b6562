/*
 * Loads a small PNG through the image loader with managed listeners and checks the recorded order
 * of calls. The start comes first, progress updates follow, and completion lands right after the
 * last progress update. A fresh view then gets two loads in quick succession. Replacing the first
 * load cancels it, and the second load fails because its file does not exist.
 */
package renlefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import mono.android.Received;
import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class ImageLoadingTest
{
	private static final String LISTENER = "UniversalImageLoader.Core.Listener.ImageLoadingListener, UniversalImageLoader";

	@Before
	public void clear ()
	{
		Received.clear ();
	}

	@Test
	public void loadingEventsReachTheManagedListeners () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		ImageLoader loader = ImageLoader.getInstance ();
		loader.init (ImageLoaderConfiguration.createDefault (context));
		File file = new File (context.getCacheDir (), "dot.png");
		// A 2×2 RGB PNG gives the loader a real file to decode.
		ImageIO.write (new BufferedImage (2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
		String uri = Uri.fromFile (file).toString ();
		DisplayImageOptions options = new DisplayImageOptions.Builder ().cacheOnDisk (true).build ();
		ImageLoadingListener listener = new ImageLoadingListener ();
		ImageView view = new ImageView (context);

		loader.displayImage (uri, view, options, listener, new SimpleImageLoadingProgressListener ());
		// The load runs off the main thread; await idles the main looper until the completion call
		// appears.
		Runtime.Call complete = Received.await ("GetOnLoadingComplete_");
		assertEquals (LISTENER, complete.type);
		// The bitmap now shown in the view must be the same one handed to the completion callback.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable ()).getBitmap ();
		assertArrayEquals (new Object[] { uri, view, bitmap }, complete.args);
		Received.call (0, LISTENER, "GetOnLoadingStarted_Ljava_lang_String_Landroid_view_View_Handler", uri, view);
		// Completion is the last call recorded, so the final progress update sits just before it;
		// with 5 calls, for example, index 3 is progress and index 4 is completion.
		int last = Runtime.calls.size () - 2;
		// A complete read reports the file length both as bytes read and as total bytes.
		int length = (int) file.length ();
		Received.call (last, "UniversalImageLoader.Core.Listener.SimpleImageLoadingProgressListener, UniversalImageLoader",
			"GetOnProgressUpdate_Ljava_lang_String_Landroid_view_View_IIHandler", uri, view, length, length);
		assertSame (complete, Runtime.calls.get (last + 1));

		// The same view given a missing file when the first image is loaded but not yet shown:
		// the first load is cancelled, the second fails.
		ImageView reused = new ImageView (context);
		String missing = uri + ".missing";
		loader.displayImage (uri, reused, options, listener);
		// Waits, for up to 1000 sleeps of 10 ms, while the main looper stays idle, that is, until
		// the first load has posted work to it; the second request then arrives while the first is
		// underway but not yet shown.
		for (int i = 0; i < 1000 && shadowOf (Looper.getMainLooper ()).isIdle (); i++)
			Thread.sleep (10);
		// Giving the same view a new URI makes the loader cancel the first load for it.
		loader.displayImage (missing, reused, options, listener);
		assertArrayEquals (new Object[] { uri, reused }, Received.await ("GetOnLoadingCancelled_").args);
		Object[] failed = Received.await ("GetOnLoadingFailed_").args;
		assertEquals (missing, failed [0]);
		assertSame (reused, failed [1]);
		// A missing file surfaces as an I/O failure.
		assertEquals (FailReason.FailType.IO_ERROR, ((FailReason) failed [2]).getType ());
	}
}
