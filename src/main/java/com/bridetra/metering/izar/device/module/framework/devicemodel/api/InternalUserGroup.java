/*
 * Package-private interface that extends EMF's Enumerator and adds nothing.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.common.util.Enumerator;

interface InternalUserGroup extends Enumerator {
}
