/*
 * Pairs a required status with a mode that may be null.
 */
package com.norvezo.ui.theme.semantics

import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixStatus

data class TorteTixStatusState(
    val mode: TorteTixMode?,
    val status: TorteTixStatus
)
