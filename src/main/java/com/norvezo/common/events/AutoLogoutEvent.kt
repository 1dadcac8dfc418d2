package com.norvezo.common.events

/**
 * Posted when the auto-logout alarm fires, so open screens run the logout check.
 */
class AutoLogoutEvent
