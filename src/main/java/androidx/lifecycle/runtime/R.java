package androidx.lifecycle.runtime;

public final class R {
    public static final class id {
        /**
         * Compile-time constant, so callers compiled against it keep the old value if changed.
         */
        public static final int view_tree_lifecycle_owner = 0x7f080211;
    }
}
