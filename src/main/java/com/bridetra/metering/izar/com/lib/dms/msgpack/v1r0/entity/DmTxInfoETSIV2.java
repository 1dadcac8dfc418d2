/*
 * Describes the ETSI V2 transmit settings of a message as one XML element with two required child
 * elements, dlTiming and dlPattern, and a set of attributes. Of those attributes only freqOff and
 * band are required. Simple XML fills and reads the fields directly, and the getters and setters
 * only pass values through, with no checking. Optional values use wrapper or reference types, so
 * an absent attribute stays null and is left out on write. The class also offers string constants
 * for carrier offset ranges and response delay values.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the listed order, which differs from field declaration order, and
 * dlTiming is written before dlPattern.
 */
@Root(name = "DmTxInfoETSIV2")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"symbolRate", "trxTime", "extensionBlockInterval","carrSpace", "macType", "coreFrameHandling","bp",
        "nCO","sync", "responseDelay", "freqOff","band"},
       elements = {"dlTiming","dlPattern"}
)

public class DmTxInfoETSIV2 {

    // These are strings, so compare them with equals rather than ==, since a String read from XML
    // is a separate object.
    public static final String DM_CARRIER_OFFSET_RANGE_1 = "1";
    public static final String DM_CARRIER_OFFSET_RANGE_3 = "3";
    public static final String DM_CARRIER_OFFSET_RANGE_5 = "5";
    public static final String DM_CARRIER_OFFSET_RANGE_11 = "11";
    public static final String DM_CARRIER_OFFSET_RANGE_19 = "19";

    // Each delay value is a power of two: 2048 is 2^11, followed by 2^13, 2^14, 2^15 and 2^16
    // (65536); 4096 (2^12) is not among them.
    public static final String DM_RESPONSE_DELAY_VALUES_2048 = "2048";
    public static final String DM_RESPONSE_DELAY_VALUES_8192 = "8192";
    public static final String DM_RESPONSE_DELAY_VALUES_16384 = "16384";
    public static final String DM_RESPONSE_DELAY_VALUES_32768 = "32768";
    public static final String DM_RESPONSE_DELAY_VALUES_65536 = "65536";

    // Both child elements are required, so reading fails when either is missing, and writing fails
    // when either is null.
    @Element(name = "dlTiming", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTSI dlTiming;

    @Element(name = "dlPattern", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPattern dlPattern;

    // From here to responseDelay all attributes are optional and null when absent; unboxing
    // trxTime, macType or sync without a null check throws NullPointerException.
    @Attribute(name="symbolRate",required = false)
    private DmEtsiV2SymbolRate symbolRate;

    @Attribute(name="trxTime",required = false)
    private Long trxTime;

    @Attribute(name="extensionBlockInterval",required = false)
    private DmExtensionBlockInterval extensionBlockInterval;

    @Attribute(name="carrSpace",required = false)
    private DmCarrierSpacing carrSpace;

    @Attribute(name="macType",required = false)
    private Integer macType;

    @Attribute(name="coreFrameHandling",required = false)
    private DmCoreFrameHandling coreFrameHandling;

    @Attribute(name="bp",required = false)
    private DmBandProfile bp;

    // nCO and responseDelay are free text; setNCO and setResponseDelay accept any string, and
    // nothing here limits them to the constants above.
    @Attribute(name="nCO",required = false)
    private String nCO;

    @Attribute(name="sync",required = false)
    private Long sync;

    @Attribute(name="responseDelay",required = false)
    private String responseDelay;

    // freqOff and band are the only required attributes; freqOff is parsed as a Double, so
    // non-numeric text such as "abc" fails the read.
    @Attribute(name="freqOff",required = true)
    private Double freqOff;

    @Attribute(name="band",required = true)
    private DmRadioBand band;

    public DmRadioBand getBand() {
        return band;
    }

    public DmBandProfile getBp() {
        return bp;
    }

    public DmCarrierSpacing getCarrSpace() {
        return carrSpace;
    }

    public DmCoreFrameHandling getCoreFrameHandling() {
        return coreFrameHandling;
    }

    public DmPattern getDlPattern() {
        return dlPattern;
    }

    public DmTSI getDlTiming() {
        return dlTiming;
    }

    public DmExtensionBlockInterval getExtensionBlockInterval() {
        return extensionBlockInterval;
    }

    // Returns null only for an object built in code without setFreqOff, because reading a document
    // requires the attribute.
    public Double getFreqOff() {
        return freqOff;
    }

    public Integer getMacType() {
        return macType;
    }

    public String getNCO() {
        return nCO;
    }

    public String getResponseDelay() {
        return responseDelay;
    }

    public DmEtsiV2SymbolRate getSymbolRate() {
        return symbolRate;
    }

    public Long getSync() {
        return sync;
    }

    public Long getTrxTime() {
        return trxTime;
    }

    public void setBand(DmRadioBand band) {
        this.band = band;
    }

    public void setBp(DmBandProfile bp) {
        this.bp = bp;
    }

    public void setCarrSpace(DmCarrierSpacing carrSpace) {
        this.carrSpace = carrSpace;
    }

    public void setCoreFrameHandling(DmCoreFrameHandling coreFrameHandling) {
        this.coreFrameHandling = coreFrameHandling;
    }

    public void setDlPattern(DmPattern dlPattern) {
        this.dlPattern = dlPattern;
    }

    public void setDlTiming(DmTSI dlTiming) {
        this.dlTiming = dlTiming;
    }

    public void setExtensionBlockInterval(DmExtensionBlockInterval extensionBlockInterval) {
        this.extensionBlockInterval = extensionBlockInterval;
    }

    public void setFreqOff(Double freqOff) {
        this.freqOff = freqOff;
    }

    public void setMacType(Integer macType) {
        this.macType = macType;
    }

    public void setNCO(String NCO) {
        this.nCO = NCO;
    }

    public void setResponseDelay(String responseDelay) {
        this.responseDelay = responseDelay;
    }

    public void setSymbolRate(DmEtsiV2SymbolRate symbolRate) {
        this.symbolRate = symbolRate;
    }

    public void setSync(Long sync) {
        this.sync = sync;
    }

    public void setTrxTime(Long trxTime) {
        this.trxTime = trxTime;
    }
}
