/*
 * Event that says whether the back action should check and warn first.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class BackButton(val checkAndWarn: Boolean = true) : ConfigurationEvent
