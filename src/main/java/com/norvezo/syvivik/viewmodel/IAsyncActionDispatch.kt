package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Entry point for any SyviVikAction that is not a direct field setter.
 */
interface IAsyncActionDispatch {
    fun asynchronouslyDispatch(formAction: SyviVikAction)
}
