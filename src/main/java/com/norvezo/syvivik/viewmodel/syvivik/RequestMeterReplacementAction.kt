/*
 * A single shared action instance that logs as RequestMeterReplacement.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object RequestMeterReplacementAction : SyviVikAction() {
    override fun toString() = "RequestMeterReplacement"
}
