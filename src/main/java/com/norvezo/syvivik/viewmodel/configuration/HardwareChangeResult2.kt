package com.norvezo.syvivik.viewmodel.configuration

/**
 * Every coordinator call resolves to this type, and callers branch on its category. (Kotlin form
 * of HardwareChangeResult2.java, so that Kotlin results can override the category as a property.)
 */
interface HardwareChangeResult2 {
    val hardwareChangeCategory: HardwareChangeStatus.HardwareChangeCategory
}
