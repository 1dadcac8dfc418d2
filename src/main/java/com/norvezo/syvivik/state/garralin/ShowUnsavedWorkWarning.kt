/*
 * Stateless GarraLinAction singleton; as a data object, its toString is just its name.
 */
package com.norvezo.syvivik.state.garralin

data object ShowUnsavedWorkWarning : GarraLinAction()
