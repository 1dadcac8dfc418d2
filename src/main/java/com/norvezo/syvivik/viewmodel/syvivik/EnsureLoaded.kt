/*
 * A SyviVikUiAction whose only data is the Int mid it carries.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data class EnsureLoaded(val mid: Int) : SyviVikUiAction
