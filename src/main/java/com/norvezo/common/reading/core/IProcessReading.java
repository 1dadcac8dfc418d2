/*
 * Declares five operations for implementers, and only storeReadOrSkip takes an argument, the
 * doExplicitSubmit flag.
 */
package com.norvezo.common.reading.core;

public interface IProcessReading {
    void updateComments();

    void updateSurveyData();

    void storeReadOrSkip(boolean doExplicitSubmit);

    void storeGroupSkip();

    void storeSurveySkip();
}
