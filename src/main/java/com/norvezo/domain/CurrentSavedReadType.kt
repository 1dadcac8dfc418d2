/*
 * Defines a four-value enum whose constants name the current saved read type.
 */
package com.norvezo.domain

enum class CurrentSavedReadType { Manual, Wireless, Skip, None }
