/*
 * A GarraLinAction singleton with no data; being a data object, it prints as its name.
 */
package com.norvezo.syvivik.state.garralin

data object FinishActivity : GarraLinAction()
