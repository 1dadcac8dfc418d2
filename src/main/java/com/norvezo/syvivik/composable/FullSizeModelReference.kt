/*
 * Adapts a loader into a suspend function that returns its full-size model load.
 */
package com.norvezo.syvivik.composable

import com.norvezo.domain.IRemoteGlideModelLoader

class FullSizeModelReference(
    private val loader: IRemoteGlideModelLoader,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return loader.loadFullSizeModel()
    }
}
