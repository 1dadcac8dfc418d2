/*
 * Defines a fixed set of four manufacturer constants.
 */
package com.norvezo.common.reading.homerider

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming these constants.
 */
@Keep
enum class BirdzManufacturer {
  BIRDZ,
  ITRON,
  BRIDETRA,
  KAMSTRUP
}
