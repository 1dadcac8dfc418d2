package com.norvezo.common.bravarix

/**
 * isConsumption is fixed at construction. The entered index and comment stay editable.
 */
data class RegisterInputData (var enteredIndex: String, var enteredComment: String, val isConsumption: Boolean)
