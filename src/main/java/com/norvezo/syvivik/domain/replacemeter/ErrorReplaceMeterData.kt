/*
 * Groups serial errors and index validation errors, which both start as empty lists; hasErrors is
 * true once either list holds an entry.
 */
package com.norvezo.syvivik.domain.replacemeter

import com.norvezo.syvivik.domain.validation.SyviVikValidationError

data class ErrorReplaceMeterData(
    var serialErrors: MutableList<SerialError> = mutableListOf(),
    var indexErrors: MutableList<SyviVikValidationError> = mutableListOf()
){
    val hasErrors get() = serialErrors.isNotEmpty() || indexErrors.isNotEmpty()
}
