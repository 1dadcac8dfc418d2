/*
 * Holds an optional id, a name and a view type; toString yields only the name.
 */
package com.norvezo.common.model

data class MeterSpinnerOption(
    val id: Int?, val name: String, val viewType: MeterSizeSpinnerViewType
) {
    override fun toString(): String {
        return name
    }
}
