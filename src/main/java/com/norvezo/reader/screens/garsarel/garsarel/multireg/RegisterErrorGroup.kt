package com.norvezo.reader.screens.garsarel.garsarel.multireg

/**
 * FenroFenError defaults to None, and none of its entries set FlowDeviation.
 */
enum class RegisterErrorGroup {
    FlowDeviation,
    None
}
