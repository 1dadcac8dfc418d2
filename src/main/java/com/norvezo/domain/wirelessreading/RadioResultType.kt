/*
 * Lists the four kinds of outcome a radio operation can end with.
 */
package com.norvezo.domain.wirelessreading

enum class RadioResultType {
    CANCELLED,
    FATAL,
    OPERATION_COMPLETED,
    READ_COMPLETED
}
