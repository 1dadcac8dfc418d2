/*
 * Radio modes; Gson writes and reads each constant by its name.
 */
package com.norvezo.common.rfct

enum class RadioMode {
    MobileOnly,
    MobileOms,
    MobileLorawan,
    MobileSigfox,
    MobileCellular,
    OMS
}
