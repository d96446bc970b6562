/*
 * Checks that each constructor of both renderers records one activation with the renderer's
 * managed type, a managed parameter list as long as its argument list, and the same arguments in
 * the same order.
 */
package brademex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class RendererTest
{
	// Managed parameter type names in constructor order; a constructor taking n arguments is
	// expected to report the first n of them.
	private static final List<String> TYPES = List.of ("Android.Content.Context, Mono.Android", "Android.Util.IAttributeSet, Mono.Android", "System.Int32, mscorlib");

	private static void assertPeer (Object renderer, String type, Object... args)
	{
		TypeManager.Peer peer = TypeManager.peerOf (renderer);
		assertEquals (type, peer.type);
		// With two arguments, for example, subList (0, 2) expects only the context and
		// attribute-set type names.
		assertEquals (TYPES.subList (0, args.length), peer.parameterTypes);
		assertArrayEquals (args, peer.args);
	}

	@Test
	public void renderersActivateTheirManagedTypesWithTheirArguments ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		// Any style attribute works here; it is boxed into the recorded arguments and compared
		// there as an Integer.
		int style = android.R.attr.seekBarStyle;
		String slider = "Dalvania.Droid.Renderer.CustomViews.DalvaniaSliderRenderer, Smartify.Droid";
		String toggle = "Dalvania.Droid.Renderer.CustomViews.DalvaniaSwitchRenderer, Smartify.Droid";
		assertPeer (new DalvaniaSliderRenderer (context), slider, context);
		assertPeer (new DalvaniaSliderRenderer (context, attrs), slider, context, attrs);
		assertPeer (new DalvaniaSliderRenderer (context, attrs, style), slider, context, attrs, style);
		assertPeer (new DalvaniaSwitchRenderer (context), toggle, context);
		assertPeer (new DalvaniaSwitchRenderer (context, attrs), toggle, context, attrs);
		assertPeer (new DalvaniaSwitchRenderer (context, attrs, style), toggle, context, attrs, style);
	}
}
