package androidx.savedstate;

public final class R {
    /**
     * Resource id holder for the saved-state registry view tag.
     */
    public static final class id {
        public static final int view_tree_saved_state_registry_owner = 0x7f080212;
    }
}
