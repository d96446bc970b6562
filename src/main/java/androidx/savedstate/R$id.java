package androidx.savedstate;

/**
 * Resource id holder for the saved-state registry view tag.
 */
public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 0x7f080212;   // id:view_tree_saved_state_registry_owner
}
