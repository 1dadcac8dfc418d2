/*
 * Sorts validation errors by ordinal, lowest first; equal ordinals compare as 0.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SyviVikValidationError

class ValidationErrorOrderComparator : Comparator<SyviVikValidationError> {
    override fun compare(o1: SyviVikValidationError, o2: SyviVikValidationError): Int {
        return compareValues(o1.ordinal, o2.ordinal)
    }
}
