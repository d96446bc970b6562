/*
 * Stand-in for the Mono for Android runtime's interface of Java peers whose references the
 * managed side's garbage collector keeps reachable.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
