/*
 * Enumerates two spinner row kinds: an unclickable header and a normal option.
 */
package com.norvezo.common.model

enum class MeterSizeSpinnerViewType {
    UNCLICKABLE_HEADER_OPTION, NORMAL_OPTION
}
