/*
 * Names four frequency bands, each holding its string in driverFrequencyString.
 */
package com.norvezo.common.masters.master5

enum class Master5Frequency(val driverFrequencyString: String) {
    Frequency169("F169MHz"),
    Frequency434("F434MHz"),
    Frequency868("F868MHz"),
    Frequency920("F920MHz"),
}
