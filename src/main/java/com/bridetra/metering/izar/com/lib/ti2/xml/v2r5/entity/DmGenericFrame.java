/*
 * Binds one frame record with seven attributes (type, ts, schedState, repeated, rssi, dir and snr)
 * and two optional children, a data text element and a single metaData entry. Only ts and dir are
 * required. Every other value is null when absent and is left out on write. The numeric attributes
 * use wrapper types, so an absent value stays distinct from zero.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGenericFrame")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "type", "ts", "schedState", "repeated", "rssi", "dir", "snr" },
        elements = { "data", "metaData" })
public class DmGenericFrame {

    @Attribute(name = "type", required = false)
    private String type;

    // The data is carried as plain text content, and this class does no decoding of it.
    @Element(name = "data", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String data;

    // The value is parsed as a Long, so text that is not a whole number within long range makes
    // reading fail. Because it is required, setTs must be called before writing.
    @Attribute(name = "ts", required = true)
    private Long ts;

    @Attribute(name = "schedState", required = false)
    private DmTransmissionSchedulerResult schedState;

    @Attribute(name = "repeated", required = false)
    private DmRepetition repeated;

    // With the Double wrapper, null means no value was present, which is not the same as 0.0. snr
    // follows the same rule.
    @Attribute(name = "rssi", required = false)
    private Double rssi;

    // This attribute is required together with ts. Writing while dir is null raises an error.
    @Attribute(name = "dir", required = true)
    private DmDirection dir;

    @Attribute(name = "snr", required = false)
    private Double snr;

    // This is a single optional element rather than a list, so at most one DmTaggedValue is held
    // and getMetaData may return null.
    @Element(name = "metaData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTaggedValue metaData;

    public String getData() {
        return data;
    }

    public DmDirection getDir() {
        return dir;
    }

    public DmTaggedValue getMetaData() {
        return metaData;
    }

    public DmRepetition getRepeated() {
        return repeated;
    }

    public Double getRssi() {
        return rssi;
    }

    public DmTransmissionSchedulerResult getSchedState() {
        return schedState;
    }

    public Double getSnr() {
        return snr;
    }

    public Long getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public void setData(final String data) {
        this.data = data;
    }

    public void setDir(final DmDirection dir) {
        this.dir = dir;
    }

    public void setMetaData(final DmTaggedValue metaData) {
        this.metaData = metaData;
    }

    public void setRepeated(final DmRepetition repeated) {
        this.repeated = repeated;
    }

    public void setRssi(final Double rssi) {
        this.rssi = rssi;
    }

    public void setSchedState(final DmTransmissionSchedulerResult schedState) {
        this.schedState = schedState;
    }

    public void setSnr(final Double snr) {
        this.snr = snr;
    }

    public void setTs(final Long ts) {
        this.ts = ts;
    }

    public void setType(final String type) {
        this.type = type;
    }

}
