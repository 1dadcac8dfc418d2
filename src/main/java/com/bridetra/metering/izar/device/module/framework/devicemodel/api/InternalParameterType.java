/*
 * Package-private interface extending EMF's Enumerator without adding any members.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.common.util.Enumerator;

interface InternalParameterType extends Enumerator {
}
