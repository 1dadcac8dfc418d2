/*
 * Models the CELL_MODEM_STATE ASN.1 SEQUENCE, which combines a CELL_MODEM_CONNECTION_STATE under
 * tag 0 with a SIGNAL_STRENGTH under tag 1. Both members are mandatory and start null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence( name = "CELL_MODEM_STATE", isSet= false )
@ASN1PreparedElement
public class CELL_MODEM_STATE implements IASN1PreparedElement {

    /**
     * Prepared metadata is built once from the annotations and shared by all instances.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(CELL_MODEM_STATE.class);


    /**
     * Holds the wrapper object, so both the wrapper and its EnumType value have to be set. A
     * wrapper whose own value is null still leaves the connection state unset.
     */
    @ASN1Element(name = "connection", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
    private CELL_MODEM_CONNECTION_STATE connection = null;


    /**
     * Mandatory as well, with no default; it stays null until setSignal supplies a
     * SIGNAL_STRENGTH.
     */
    @ASN1Element(name = "signal", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
    private SIGNAL_STRENGTH signal = null;


    public CELL_MODEM_CONNECTION_STATE getConnection() {
        return this.connection;
    }


    public void setConnection(CELL_MODEM_CONNECTION_STATE value) {
        this.connection = value;
    }

    public SIGNAL_STRENGTH getSignal() {
        return this.signal;
    }


    public void setSignal(SIGNAL_STRENGTH value) {
        this.signal = value;
    }





    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }
}
