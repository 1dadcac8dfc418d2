/*
 * Declares the one entry point through which view-model state actions are sent for handling.
 */
package com.norvezo.syvivik.viewmodel.syvivik

interface ISyviVikDispatch {
    fun dispatch(action: IViewModelStateAction)
}
