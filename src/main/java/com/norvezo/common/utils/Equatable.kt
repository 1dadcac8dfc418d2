/*
 * Declares a single generic contentEquals method that takes a value and returns a Boolean.
 */
package com.norvezo.common.utils

interface Equatable<T> { fun <T> contentEquals(other: T) : Boolean }
