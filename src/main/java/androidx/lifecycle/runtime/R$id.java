package androidx.lifecycle.runtime;

public final class R$id {
    /**
     * Compile-time constant, so callers compiled against it keep the old value if changed.
     */
    public static final int view_tree_lifecycle_owner = 2131231249;
}
