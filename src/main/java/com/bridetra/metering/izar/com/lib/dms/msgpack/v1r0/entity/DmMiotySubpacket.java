package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written in order snr, rssi, freqOff, phase. Only phase is optional, so only phase can be absent
 * after a valid read.
 */
@Root(name = "DmMiotySubpacket")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"snr", "rssi", "freqOff", "phase"})
public class DmMiotySubpacket {

    /**Number of hertz of frequency difference between the frequency the data was received on vs the intended frequency of transmission.*/
    @Element(name = "freqOff", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer freqOff;

    /**Demodulated phase of received signal*/
    @Element(name = "phase", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer phase;

    /**The RSSI measured of the inbound packet.*/
    @Element(name = "rssi", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Double rssi;

    /**The SNR measured of the inbound packet.*/
    @Element(name = "snr", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Double snr;

    public Integer getFreqOff(){
        return freqOff;
    }

    // Returns null when the phase element was absent. Unboxing to int without a check throws.
    public Integer getPhase(){
        return phase;
    }

    public Double getRssi(){
        return rssi;
    }

    public Double getSnr(){
        return snr;
    }

    public void setFreqOff(Integer freqOff){
        this.freqOff = freqOff;
    }

    public void setPhase(Integer phase){
        this.phase = phase;
    }

    public void setRssi(Double rssi){
        this.rssi = rssi;
    }

    public void setSnr(Double snr){
        this.snr = snr;
    }
}
