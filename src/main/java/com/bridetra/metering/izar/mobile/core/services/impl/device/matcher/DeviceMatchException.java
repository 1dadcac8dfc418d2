/*
 * A checked exception with only the implicit no-argument constructor, so it carries no message and
 * no cause.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.matcher;

public final class DeviceMatchException extends Exception {
}
