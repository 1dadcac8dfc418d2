/*
 * Supplies view model creation extras from an optional producer or the activity.
 */
package com.norvezo.syvivik.composable

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SyviVikViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The activity's defaults also apply when the producer itself returns null.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
