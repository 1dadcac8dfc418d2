package com.norvezo.syvivik.viewmodel.syvivik

/**
 * A photo was added to the form: what depends on the form's photos (the replacement's recent-photo
 * rule) is brought up to date.
 */
data object ImageAddedToMeterDependenciesChanged : SyviVikAction()
