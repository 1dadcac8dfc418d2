/*
 * Collects TransactionReport entries in insertion order through addStatusReport, with no duplicate
 * check. Each report fixes the transaction UUID, IzarTransactionStatus, device address and
 * validityTime at construction. executionTime and rfAdaptorAddress are optional and set
 * afterwards. Report fields resemble those of IzarBasicCommandTransactionInfo, but no code here
 * copies values between them.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

import java.util.ArrayList;
import java.util.List;

public class 
IzarCommandListResponse 
{
    /**
     * Returned live by getStatusReports, so callers can append to or clear it directly.
     */
    private final List<TransactionReport> statusReports = new ArrayList<>();

    public void 
    addStatusReport(TransactionReport report)
    {
        statusReports.add(report);
    }

    public List<TransactionReport> 
    getStatusReports()
    {
        return statusReports;
    }

    public static class 
    TransactionReport
    {
        private final String transactionUuid;
        private final IzarTransactionStatus status;
        private final String deviceAddress;
        private final Long validityTime;

        /**
         * Both stay null until their setters run, since the constructor does not take them.
         */
        private Long executionTime;
        private String rfAdaptorAddress;

        public 
        TransactionReport(String transactionUuid, IzarTransactionStatus status, String deviceAddress, Long validityTime)
        {
            this.transactionUuid = transactionUuid;
            this.status = status;
            this.deviceAddress = deviceAddress;
            this.validityTime = validityTime;
        }

        public String 
        getDeviceAddress()
        {
            return deviceAddress;
        }

        public Long 
        getExecutionTime()
        {
            return executionTime;
        }

        public String 
        getRfAdaptorAddress()
        {
            return rfAdaptorAddress;
        }

        public IzarTransactionStatus 
        getStatus()
        {
            return status;
        }

        public String 
        getTransactionUuid()
        {
            return transactionUuid;
        }

        public Long 
        getValidityTime()
        {
            return validityTime;
        }

        public void 
        setExecutionTime(Long executionTime)
        {
            this.executionTime = executionTime;
        }

        public void 
        setRfAdaptorAddress(String rfAdaptorAddress)
        {
            this.rfAdaptorAddress = rfAdaptorAddress;
        }


    }
}
