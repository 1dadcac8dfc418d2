/*
 * Holds the three mandatory header values of a message as an ASN.1 SEQUENCE, which the BinaryNotes
 * coders encode and decode from the field annotations. Callers fill it through the setters before
 * encoding, and a decoder fills the fields directly. Because initWithDefaults does nothing, every
 * element stays null until it is set.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "PDU_HEAD", isSet = false )
public class PDU_HEAD implements IASN1PreparedElement
{
	// Built once when the class loads and shared by all instances; getPreparedData hands it to the
	// coder so the annotation metadata is not rebuilt for each message.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PDU_HEAD.class);
	
	// None of the three elements is optional, so all must be set before encoding; the context tags
	// 0, 1 and 2 tell them apart on the wire, and renumbering any of them changes the encoding.
	@ASN1Element ( name = "session-id", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private SESSION_ID session_id = null;
	
	@ASN1Element ( name = "transaction-id", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false )
	private TRANSACTION_ID transaction_id = null;
	
	@ASN1Element ( name = "msg-id", isOptional =  false , hasTag =  true, tag = 2,  hasDefaultValue =  false )
	private MSG_ID msg_id = null;
	

    public MSG_ID getMsg_id() {
		return this.msg_id;
	}


	public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public void initWithDefaults() {
	}


	public void setMsg_id(MSG_ID msg_id) {
		this.msg_id = msg_id;
	}


	public void setSession_id(SESSION_ID session_id) {
		this.session_id = session_id;
	}


	public void setTransaction_id(TRANSACTION_ID transaction_id) {
		this.transaction_id = transaction_id;
	}



	public SESSION_ID getSession_id() { return this.session_id; }

	public TRANSACTION_ID getTransaction_id() { return this.transaction_id; }
}
