package com.norvezo.syvivik.activity

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import org.maplibre.android.maps.k1_2

/**
 * Shared callback whose behaviour is selected by [kind]:
 * 0 draws the group skip on the map style, 1 draws the meter pin,
 * anything else registers a lifecycle observer inside a DisposableEffect.
 */
class EffectCallback(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : (Any?) -> Any? {

    /**
     * Fixes kind to 1. Payload comes first here but last in the primary constructor.
     */
    constructor(payload: MeterInfo, owner: Context) : this(1, owner, payload)

    override fun invoke(argument: Any?): Any? {
        // Each branch casts owner, payload and argument to the types its kind expects, and a
        // mismatch throws ClassCastException.
        return when (kind) {
            0 -> applyGroupSkipStyle(owner as Context, payload as OptionalAction.GroupSkip, argument as k1_2)
            1 -> applyMeterPinStyle(payload as MeterInfo, owner as Context, argument as k1_2)
            else -> {
                // the DisposableEffect receiver must be present even though it is not used
                argument as DisposableEffectScope
                val dispatcherObserver = ResumeEventObserver(payload as ConfigurationDispatcher)
                val lifecycleOwner = owner as LifecycleOwner
                // The observer stays registered after this call. The returned handle, holding both
                // owner and observer, is the effect's result.
                lifecycleOwner.lifecycle.addObserver(dispatcherObserver)
                LifecycleObserverHandle(lifecycleOwner, dispatcherObserver)
            }
        }
    }
}
