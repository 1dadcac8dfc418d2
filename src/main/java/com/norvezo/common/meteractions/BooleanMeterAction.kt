/*
 * Wraps an optional action entity with its current answer, passing the base class whether the
 * entity exists plus its category type name, title and message, each null when absent.
 */
package com.norvezo.common.meteractions

import com.norvezo.reader.db.MeterActionEntity

class BooleanMeterAction(action: MeterActionEntity?, currentAnswer: YesNoUnableToVerify?) :
    MeterAction<YesNoUnableToVerify>(
        action != null,
        currentAnswer,
        action?.categorytypename,
        action?.title,
        action?.message
    ) {
    var radioGroupEnabled = true
}
