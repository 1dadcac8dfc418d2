/*
 * Another stateless GarraLinAction singleton, extending the sealed hierarchy from its own file.
 */
package com.norvezo.syvivik.state.garralin

data object SkipRfctConfigurationWarning : GarraLinAction()
