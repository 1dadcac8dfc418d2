package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Direct SyviVikAction subtype rather than FormContentAction, carrying no parameters.
 */
data object LaunchNFCTool : SyviVikAction()
