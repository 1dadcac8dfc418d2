/*
 * Each method signals one outcome of an index check, and only requiresConditionalSurvey takes an
 * argument, the survey name. Consumption, dial count, decimal count, rollover and the red and
 * amber range results each get their own callback.
 */
package com.norvezo.reader.syvivik;

/**
 * Callbacks for index validation events raised by the reading form.
 */
public interface SyviVikIndexListener {
    void zeroConsumption();

    void negativeConsumption();

    void indexIsGreaterThanMaximum();

    void indexTooFewDials();

    void indexTooManyDials();

    void indexTooManyDecimals();

    void indexTooFewDecimals();

    void missingOptionalIndex();

    void registerCommentPresentWithSkipCode();

    void requiresConditionalSurvey(String surveyName);

    void indexRolloverDetected();

    void indexRedLow();

    void indexAmberLow();

    void indexAmberHigh();

    void indexRedHigh();
}
