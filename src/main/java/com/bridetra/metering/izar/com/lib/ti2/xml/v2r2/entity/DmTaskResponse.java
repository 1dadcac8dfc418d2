/*
 * Holds a task's outcome for XML mapping: an optional success element, an optional failed element
 * and an optional message text, written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTaskResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "success", "failed", "message" })
public class DmTaskResponse {

    // All three elements are optional and independent. The class itself allows success and failed
    // to be both set or both absent, and choosing between them is left to the code that fills it.
    @Element(name = "failed", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFailed failed;

    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String message;

    @Element(name = "success", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSuccess success;

    public DmTaskResponse() {
    }

    public DmFailed getFailed() {
        return failed;
    }

    public String getMessage() {
        return message;
    }

    public DmSuccess getSuccess() {
        return success;
    }

    public void setFailed(final DmFailed failed) {
        this.failed = failed;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setSuccess(final DmSuccess success) {
        this.success = success;
    }
}
