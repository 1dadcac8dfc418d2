/*
 * Outcomes of a cancel request: success, transaction id not found, or denied.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Cancellation result
*/
@Namespace(reference="http://www.vendor.example/")
@Root(name="DmCTOCancelResult")
public enum DmCTOCancelResult {
    SUCCESS,
    ERROR_ID_NOT_FOUND,
    DENIED
}
