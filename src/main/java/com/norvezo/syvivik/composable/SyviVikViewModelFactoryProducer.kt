/*
 * Returns the activity's default view model factory each time it is invoked, acting as a factory
 * producer.
 */
package com.norvezo.syvivik.composable

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SyviVikViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
