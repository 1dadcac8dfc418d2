/*
 * Carries a phone number string as an ActivityLaunchingEffect, compared by value.
 */
package com.norvezo.syvivik.composable.effects

data class DialPhoneNumber(val phoneNumber: String) : ActivityLaunchingEffect
