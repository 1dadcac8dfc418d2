package com.norvezo.reader.screens.garsarel.garsarel.utils;

/**
 * What the read button of the meter detail screen does now; ReadButtonViewModel picks it and its
 * label, GarsaRelCommand acts on it.
 */
public enum ReadButtonStatus {
    SaveRead,
    Skip,
    SurveySkip,
    UpdateComment,
    ClearRead,
    ReplaceRead,
    Cancel,
    UpdateSurvey,
    SaveRevisit,
    UpdateTroubleCodes
}
