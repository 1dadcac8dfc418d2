/*
 * Defines a closed set of three fail type constants without behavior.
 */
package com.norvezo.common.model

enum class FailTypes {
    DriveBy,
    PointToPoint,
    Manual
}
