/*
 * Wraps a loader so that invoking it calls its suspend loadFullSizeModel.
 */
package com.norvezo.syvivik.composable

import com.norvezo.domain.IRemoteGlideModelLoader

class SyviVikLoadFullSizeModel(private val loader: IRemoteGlideModelLoader) : suspend () -> Any? by loader::loadFullSizeModel
