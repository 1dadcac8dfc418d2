/*
 * A single shared action instance that logs as RequestNewMiu.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object RequestNewMiuAction : SyviVikAction() {
    override fun toString() = "RequestNewMiu"
}
