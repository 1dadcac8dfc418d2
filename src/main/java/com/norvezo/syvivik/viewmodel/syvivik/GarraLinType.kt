package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Constant names are parcelled by GarraLinArgs, so renaming one breaks reading old
 * parcels.
 */
enum class GarraLinType {
    NewMeter,
    ReplaceMeter,
    ReplaceMiu,
    Adhoc
}
