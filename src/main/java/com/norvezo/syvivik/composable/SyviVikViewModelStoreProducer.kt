/*
 * Returns the activity's view model store on each invocation, acting as a store producer.
 */
package com.norvezo.syvivik.composable

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SyviVikViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
