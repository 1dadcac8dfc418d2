/*
 * Declares eighteen plain enum constants with no properties, each naming one menu event; callers
 * tell them apart only by identity or name.
 */
package com.norvezo.reader.screens.meterlist

enum class MeterListMenuEvent(){
    OnResequence,
    OnAddAdhocReading,
    OnAddNewMeterMenu,
    OnClickedReplaceMeterMenu,
    OnClickedReplaceMiu,
    OnClickedSetSpecialInstruction,
    OnClickedSetSafeguardNotice,
    OnClickedCancelMiuReplacement,
    OnClickedCancelMeterReplacementMenu,
    OnClickedLaunchRFCT,
    /**
     * This name starts lowercase, unlike the others, so `valueOf` lookups must match that case
     * exactly.
     */
    onClickLaunchedNFC,
    OnClickedLaunchSurvey,
    OnClickedAddMiu,
    OnClickedConfigure,
    OnAfterMeterListMenuFragmentLaunched,
    OnResequenceFlagChanged,
    OnCheckForLeaks,
    OnBookMarkMeter
}
