/*
 * View-model event, not a reading-screen event, selecting mid as active; activationParameters
 * defaults to null.
 */
package com.norvezo.syvivik.viewmodel

data class SetActiveMeter(val mid: Int, val activationParameters: ActivationParameters? = null): ViewModelEventMarker
