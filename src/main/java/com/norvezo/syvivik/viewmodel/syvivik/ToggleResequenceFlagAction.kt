/*
 * A single shared action instance that logs as ToggleResequenceFlag.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object ToggleResequenceFlagAction : SyviVikAction() {
    override fun toString() = "ToggleResequenceFlag"
}
