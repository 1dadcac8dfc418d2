package androidx.window.layout

import android.content.Context

object z_2 {

    init {
        A_2::class.simpleName
    }

    @JvmField
    var b: B_2 = f_2.a

    fun getOrCreate(context: Context): A_2 {
        val impl = WindowInfoTrackerImpl(G_2.INSTANCE, windowBackend(context))
        // Each call builds a new tracker and passes it through the current decorator.
        return b.decorate(impl)
    }

    fun overrideDecorator(overridingDecorator: B_2) {
        b = overridingDecorator
    }

    fun reset() {
        b = f_2.a
    }

    internal fun windowBackend(context: Context): y_2 {
        val backend: y_2? = try {
            u_2.INSTANCE.getWindowLayoutComponent()?.let(::i_2)
        } catch (error: Throwable) {
            // Without a layout component the fallback backend is used.
            null
        }
        // A null layout component also selects the fallback backend.
        return backend ?: w_2.Companion.getInstance(context)
    }
}
