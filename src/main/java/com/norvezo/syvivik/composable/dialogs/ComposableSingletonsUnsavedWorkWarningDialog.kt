/*
 * Keeps one composable lambda instance, created with a fixed key and tracking off, that wraps
 * UnsavedWorkWarningDialogLambda1.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$UnsavedWorkWarningDialogKt` {
	/**
	 * The cast to a Composer-and-Int Function2 cannot be checked at runtime.
	 */
	@Suppress("UNCHECKED_CAST")
	internal val `lambda$-1660430774`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(-1660430774, false, UnsavedWorkWarningDialogLambda1) as Function2<Composer, Int, Unit>
}
