/*
 * Maps a validation error to displayable text by resolving its res through the Context given at
 * construction.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Context
import com.norvezo.syvivik.domain.validation.SyviVikValidationError

class ValidationErrorFormatter(private val context: Context) : (SyviVikValidationError) -> CharSequence {
    override fun invoke(it: SyviVikValidationError): CharSequence =
        it.res.asStringRes(context)
}
