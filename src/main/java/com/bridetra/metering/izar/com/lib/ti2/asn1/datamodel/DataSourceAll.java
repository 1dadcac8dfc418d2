package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

/**
 * Data source item that takes the data of all devices, not of a device id or medium; it carries
 * only the alarm flag.
 */
public class DataSourceAll extends AbstractDataSourceItem {

    public DataSourceAll(boolean alarmFlag) {
        super(alarmFlag);
    }
}
