/*
 * An ASN.1 CHOICE for the org.bn coder with a single alternative, msg-id, under context tag 0.
 * Calling selectMsg_id chooses it, and a null field means nothing is selected.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Choice(name = "ABORT")
@ASN1PreparedElement
public class ABORT implements IASN1PreparedElement {

    /**
     * Coding metadata is prepared once per class from the annotations and shared by every instance
     * through getPreparedData.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(ABORT.class);


    @ASN1Element(name = "msg-id", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
    private MSG_ID msg_id = null;



    public MSG_ID getMsg_id() {
        return this.msg_id;
    }

    public void selectMsg_id(MSG_ID value) {
        this.msg_id = value;
    }



    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }


		public boolean isMsg_idSelected() { return this.msg_id != null; }
}
