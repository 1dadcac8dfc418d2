/*
 * Holds keyed values that each subclass looks up; equality, hashing and text all come from the
 * entry map, so instances compare by their entries alone.
 */
package androidx.lifecycle.viewmodel

public abstract class CreationExtras {
    public interface Key<T>

    /** Extras that hold no entries. */
    public object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    public abstract fun <T> get(key: Key<T>): T?

    public override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) return false
        return extras == other.extras
    }

    public override fun hashCode(): Int {
        return extras.hashCode()
    }

    public companion object {

        public inline fun <reified T> Key(): Key<T> {
            // Each call builds a new anonymous key that is equal only to itself.
            return object : Key<T> {}
        }
    }
}
