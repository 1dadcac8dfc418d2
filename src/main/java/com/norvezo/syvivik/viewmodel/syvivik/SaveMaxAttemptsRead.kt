package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Direct SyviVikAction subtype, outside FormContentAction, with no fields of its own.
 */
data object SaveMaxAttemptsRead : SyviVikAction()
