/*
 * Pairs a timestamp with a meter index, with a mutable Builder that refuses to build until both
 * values are set.
 */
package com.norvezo.common.model.route

class DateTimeIndex(val timeStamp: Long,
                    val index : Long
                    ) {

    class Builder(){
        /**
         * -1 marks a value as unset; any negative value blocks building, while zero is accepted.
         */
        var timeStamp: Long = -1
        var index: Long = -1
        fun buildOrThrow() : DateTimeIndex {
            if(timeStamp >= 0 && index >= 0)
                return DateTimeIndex(
                    timeStamp = timeStamp,
                    index = index
                )
            else
                throw IllegalArgumentException("The data and time must be populated to create a date time index")
        }
        fun canBuild() = timeStamp >= 0 && index >= 0

        fun reset(){
            timeStamp = -1
            index = -1
        }
    }
}
