package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Context

import com.norvezo.syvivik.domain.validation.SyviVikValidationError

import resources.asStringRes

/**
 * A class which maps a single [SyviVikValidationError] to a text (typically an error message) via
 * the string resources of the given [context].
 */
class ValidationErrorTextMapper(private val context: Context) : (SyviVikValidationError) -> CharSequence {
    /**
     * The error's res is resolved through this mapper's context on every call; nothing is cached.
     */
    override fun invoke(it: SyviVikValidationError): CharSequence = it.res.asStringRes(context)
}
