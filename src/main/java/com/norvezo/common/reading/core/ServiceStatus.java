/*
 * Lists four service states, with ordinals 0 to 3 in declaration order.
 */
package com.norvezo.common.reading.core;

public enum ServiceStatus {
    Starting,
    Running,
    Stopping,
    Stopped,
}
