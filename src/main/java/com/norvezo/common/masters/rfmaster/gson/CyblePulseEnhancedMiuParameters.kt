package com.norvezo.common.masters.rfmaster.gson

import androidx.annotation.Keep

// Kept so the field names survive shrinking
@Keep
data class CyblePulseEnhancedMiuParameters(
    var serialNumber: String,
    var extendedMeterId: String)
