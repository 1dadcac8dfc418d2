/*
 * Declares an empty interface with no methods or constants.
 */
package com.norvovia.sirt.log;

public interface LogMarker
{
}
