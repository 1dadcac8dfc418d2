/*
 * Pairs two no-argument callbacks, stored as on and off, for the caller to invoke.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

class NavEventCallbacks(val on : () -> Unit, val off : () -> Unit)
