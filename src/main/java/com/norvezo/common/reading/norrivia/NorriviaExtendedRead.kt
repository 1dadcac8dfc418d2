/*
 * Takes the pulse weight, input count, logging period and four detection-enabled flags from a
 * `NorriviaReadParser` at construction, alongside what `ExtendedRead` takes from the same parser.
 */
package com.norvezo.common.reading.norrivia

import com.norvezo.common.model.route.ExtendedRead
import java.math.BigDecimal

class NorriviaExtendedRead(parser: NorriviaReadParser) : ExtendedRead(parser) {
    val pulseWeight: BigDecimal? = parser.pulseWeight
    val inputs: Int = parser.inputs
    val loggingPeriod: String = parser.loggingPeriod
    val isLeakageDetectionEnabled: Boolean = parser.isLeakageDetectionEnabled
    val isBurstDetectionEnabled: Boolean = parser.isBurstDetectionEnabled
    val isMagneticDetectionEnabled: Boolean = parser.isMagneticDetectionEnabled
    val isTamperDetectionEnabled: Boolean = parser.isTamperDetectionEnabled
}
