/*
 * Wraps one image loader as a suspend function that returns its full-size model when invoked.
 */
package com.norvezo.ui.containers

import com.norvezo.domain.IRemoteGlideModelLoader

class FullSizeModelReference(
    private val loader: IRemoteGlideModelLoader
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = loader.loadFullSizeModel()
}
