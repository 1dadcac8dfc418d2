/*
 * Runs the given suspending loader and returns its result unchanged, null included.
 */
package com.norvezo.ui.primitives.images

internal suspend fun filledLoadedModelLoader(
    modelLoader: suspend () -> Any?,
): Any? = modelLoader()
