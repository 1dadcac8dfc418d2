/*
 * Two-valued flag marking something as either valid or invalid.
 */
package com.norvezo.reader.rdc.viewmodel

enum class ValidOrInvalid {
    Valid, Invalid
}
