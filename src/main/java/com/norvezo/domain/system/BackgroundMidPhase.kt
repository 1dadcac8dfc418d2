/*
 * Names the seven phases BackgroundMidFlag.phase decodes; code 0 maps to null instead.
 */
package com.norvezo.domain.system

enum class BackgroundMidPhase {
    Available,
    Active,
    FrameReceived,
    SaveReadPending,
    Failed,
    PartialReadSaved,
    ReadSaved,
}
