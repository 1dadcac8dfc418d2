/*
 * Maps a module summary record to XML through Simple XML, held entirely as attributes with no
 * child elements. The required ts and type attributes identify the record. The rssi and snr values
 * and the two record counters are optional and stay null when absent. @Order fixes the written
 * attribute sequence, which differs from the alphabetical field order below.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root ( name = "DmModule" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
@Order ( attributes = {
    "type",
    "rssiAvg",
    "ts",
    "totalRecCnt",
    "snrMin",
    "rssiMax",
    "snrMax",
    "uploadRecCnt",
    "rssiMin",
    "snrAvg"
}, elements = {} )
public class DmModule {

    // Averages are Double while the matching min and max values are Integer. An average such as
    // -71.5 keeps its fraction, but a min written as -71.5 fails to parse.
    @Attribute ( name = "rssiAvg", required = false )
    private Double rssiAvg;

    @Attribute ( name = "rssiMax", required = false )
    private Integer rssiMax;

    @Attribute ( name = "rssiMin", required = false )
    private Integer rssiMin;

    @Attribute ( name = "snrAvg", required = false )
    private Double snrAvg;

    @Attribute ( name = "snrMax", required = false )
    private Integer snrMax;

    @Attribute ( name = "snrMin", required = false )
    private Integer snrMin;

    // Long counter, so the attribute text must fit a 64-bit signed integer; the same holds for
    // uploadRecCnt.
    @Attribute ( name = "totalRecCnt", required = false )
    private Long totalRecCnt;

    // Raw text; no timestamp parsing is done in this class.
    @Attribute ( name = "ts", required = true )
    private String ts;

    // Required enum attribute whose text must match a DmRawDataType constant name exactly.
    @Attribute ( name = "type", required = true )
    private DmRawDataType type;

    @Attribute ( name = "uploadRecCnt", required = false )
    private Long uploadRecCnt;

    public Double getRssiAvg() {
        return rssiAvg;
    }

    public Integer getRssiMax() {
        return rssiMax;
    }

    public Integer getRssiMin() {
        return rssiMin;
    }

    public Double getSnrAvg() {
        return snrAvg;
    }

    public Integer getSnrMax() {
        return snrMax;
    }

    public Integer getSnrMin() {
        return snrMin;
    }

    public Long getTotalRecCnt() {
        return totalRecCnt;
    }

    public String getTs() {
        return ts;
    }

    public DmRawDataType getType() {
        return type;
    }

    public Long getUploadRecCnt() {
        return uploadRecCnt;
    }

    public void setRssiAvg( Double rssiAvg ) {
        this.rssiAvg = rssiAvg;
    }

    public void setRssiMax( Integer rssiMax ) {
        this.rssiMax = rssiMax;
    }

    public void setRssiMin( Integer rssiMin ) {
        this.rssiMin = rssiMin;
    }

    public void setSnrAvg( Double snrAvg ) {
        this.snrAvg = snrAvg;
    }

    public void setSnrMax( Integer snrMax ) {
        this.snrMax = snrMax;
    }

    public void setSnrMin( Integer snrMin ) {
        this.snrMin = snrMin;
    }

    public void setTotalRecCnt( Long totalRecCnt ) {
        this.totalRecCnt = totalRecCnt;
    }

    public void setTs( String ts ) {
        this.ts = ts;
    }

    public void setType( DmRawDataType type ) {
        this.type = type;
    }

    public void setUploadRecCnt( Long uploadRecCnt ) {
        this.uploadRecCnt = uploadRecCnt;
    }

}
