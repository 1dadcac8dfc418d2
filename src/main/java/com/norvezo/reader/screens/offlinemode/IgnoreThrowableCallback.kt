package com.norvezo.reader.screens.offlinemode

import callbacks.ValueCallback

/** Ignores the given throwable. */
class IgnoreThrowableCallback : ValueCallback {
	/**
	 * Returns Unit for any argument, including null.
	 */
	override fun invoke(p1: Any?) = Unit
}
