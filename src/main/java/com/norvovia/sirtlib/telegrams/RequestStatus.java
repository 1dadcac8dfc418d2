/*
 * Names three request states with no fields or behaviour: IN_QUEUE, IN_SIRT and DONE.
 */
package com.norvovia.sirtlib.telegrams;

public enum RequestStatus {
    IN_QUEUE,
    IN_SIRT,
    DONE
}
