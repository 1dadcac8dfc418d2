package com.norvezo.common.reading.bridetra

const val BLUETOOTH_ISSUE_TAG = "BridetraBT"
const val G4_WAIT_TAG = "BridetraG4Wait"
