/*
 * Package-private interface extending EMF's Enumerator, declaring no members itself.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.common.util.Enumerator;

interface InternalEnumUserRole extends Enumerator {
}
