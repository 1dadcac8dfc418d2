/*
 * Holds four percentage offsets for the four edges of a scan area, with factory methods that get a
 * preset instance from provider singletons.
 */
package com.norvezo.opticalscanner

// TODO - make square filter configurable?
class ScanAreaOffsets(
    val leftOffsetPercent: Float,
    val rightOffsetPercent: Float,
    val topOffsetPercent: Float,
    val bottomOffsetPercent: Float
) {
    companion object {
        /**
         * The landscape case delegates to SquareFilterProvider's shared instance.
         */
        fun onLandscape(): ScanAreaOffsets {
            return SquareFilterProvider.INSTANCE.squareFilter()
        }

        /**
         * The portrait case delegates to AlternateSquareFilterProvider's shared instance.
         */
        fun onPortrait(): ScanAreaOffsets {
            return AlternateSquareFilterProvider.INSTANCE.squareFilter()
        }
    }
}
