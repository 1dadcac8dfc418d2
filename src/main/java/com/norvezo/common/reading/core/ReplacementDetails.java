/*
 * Immutable, Serializable set of details about a replacement meter, in which blank make, model,
 * size and format values are stored as null.
 */
package com.norvezo.common.reading.core;

import com.google.common.base.Strings;

import java.io.Serializable;

public class ReplacementDetails implements Serializable
{
    public final String meterBrand;
    public final String meterModel;
    public final String meterSize;
    public final String meterFormat;
    public final Integer meterLocation;
    public final String MeterSerial;
    public final String replacementReason;

    public ReplacementDetails(String meterMake, String meterModel, String meterSize, String meterFormat, Integer meterLocationId, String newMeterSerial, String reason)
    {
        // emptyToNull turns "" into null for these four fields only; the location, serial and
        // reason are stored exactly as passed in, so an empty serial stays "".
        this.meterBrand = Strings.emptyToNull(meterMake);
        this.meterModel = Strings.emptyToNull(meterModel);
        this.meterSize = Strings.emptyToNull(meterSize);
        this.meterFormat = Strings.emptyToNull(meterFormat);
        this.meterLocation = meterLocationId;
        this.MeterSerial = newMeterSerial;
        this.replacementReason = reason;
    }
}
