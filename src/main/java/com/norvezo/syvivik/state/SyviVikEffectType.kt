/*
 * Declares a closed set of seventeen named constants with no fields, constructors or methods.
 */
package com.norvezo.syvivik.state

enum class SyviVikEffectType {
    /**
     * Ordinals follow declaration order, with New at 0, so inserting or reordering entries shifts
     * later ordinals.
     */
    New,
    Success,
    Failure,
    ValidatingWorkflows,
    ReplaceMeter,
    LaunchingRdcSurveys,
    MenuActionsNotSupported,
    RequiredSurveysWarning,
    BookmarkChanged,
    RequestNewMiu,
    OpenAssetFormBarcodeScanner,
    CancelHardwareOperation,
    UnsavedWorkWarning,
    TakeConditionalSurvey,
    MaxAttemptsSkip,
    EditPhoto,
    ProposeGroupSkip,
}
