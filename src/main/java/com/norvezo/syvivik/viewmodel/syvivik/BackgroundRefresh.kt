/*
 * Lists the kinds of background refresh as plain constants with no data, and their declared order
 * sets each ordinal.
 */
package com.norvezo.syvivik.viewmodel.syvivik

enum class BackgroundRefresh {
    RfctConfiguration,
    MeterConfiguration,
    MeterRensaNor,
    ReplaceMiuCancellation,
    NfcToolConfiguration,
    LorsaRel,
    RefreshMeterKeyStatus,
    SavedValidationWorkflows,
    SuccessfulRead,
    BackgroundReadCompleted,
    BackgroundPartialReadArrived,
    BackgroundPartialReadTimedOut,
}
