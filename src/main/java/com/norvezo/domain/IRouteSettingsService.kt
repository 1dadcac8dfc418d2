package com.norvezo.domain

/**
 * Route-level settings that decide how photos are captured.
 */
interface IRouteSettingsService {
    /** Whether photos are taken with the in-app camera activity. */
    fun useInAppCameraActivity(): Boolean
}
