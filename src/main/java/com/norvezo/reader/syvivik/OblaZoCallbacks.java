/*
 * Callbacks for index checks: amber and red limits, dial and decimal counts, rollover, zero or
 * negative consumption, skip-code comments and conditional surveys.
 */
package com.norvezo.reader.syvivik;

public interface OblaZoCallbacks {
    void indexAmberHigh();

    void indexAmberLow();

    void indexIsGreaterThanMaximum();

    void indexRedHigh();

    void indexRedLow();

    void indexRolloverDetected();

    void indexTooFewDecimals();

    void indexTooFewDials();

    void indexTooManyDecimals();

    void indexTooManyDials();

    void missingOptionalIndex();

    void negativeConsumption();

    void registerCommentPresentWithSkipCode();

    void requiresConditionalSurvey(String surveyName);

    void zeroConsumption();
}
