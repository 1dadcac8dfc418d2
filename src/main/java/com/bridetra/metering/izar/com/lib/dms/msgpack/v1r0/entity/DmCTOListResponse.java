/*
 * Lists status reports for a transaction. The statusReport entries are optional, so a response may
 * carry none, while transactionId stays required.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* CTO List Info
*/
@Namespace(reference="http://www.vendor.example/")
@Order(attributes="transactionId", elements="statusReport")
@Root(name="DmCTOListResponse")
public class DmCTOListResponse {

    /**
     * Inline list: each entry is a statusReport element directly under the root, and
     * required=false lets reading succeed with zero entries.
     */
    @ElementList(entry="statusReport", inline=true, name="statusReport", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private List<DmCTOStatusReport> statusReport;

    @Attribute(name="transactionId", required=true)
    private String transactionId;

    public List<DmCTOStatusReport> getStatusReport() {
        // Lazily creates and stores an empty list, so this getter never returns null.
        if (this.statusReport == null) {
            this.statusReport = new ArrayList<DmCTOStatusReport>();
        }
        return this.statusReport;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setStatusReport(List<DmCTOStatusReport> statusReport) {
        this.statusReport = statusReport;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
