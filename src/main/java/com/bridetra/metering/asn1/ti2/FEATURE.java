/*
 * Holds one ASN.1 SEQUENCE of three required elements: a MSG_ID, a Boolean apply flag and a
 * USER_LEVEL, under context tags 0, 1 and 2. All three start as null, so a caller sets each one
 * through its setter before encoding. Decoding fills them, and the getters read them back.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence (
		name = "FEATURE",
		isSet = false 
	)
@ASN1PreparedElement
public class FEATURE implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FEATURE.class);
  
  @ASN1Element (
		    name = "msg-id",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  MSG_ID  msg_id = null;
  
  // The Boolean wrapper keeps null apart from false, so an apply flag that was never set or
  // decoded is not read as false.
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "apply",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  Boolean  apply = null;
  
  @ASN1Element (
		    name = "user-level",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 2,
		    hasDefaultValue =  false 
		  )
  private  USER_LEVEL  user_level = null;
  
	/**
	 * @return the apply
	 */
	public  Boolean  getApply() {
		return apply;
	}
	/**
	 * @return the msg_id
	 */
	public  MSG_ID  getMsg_id() {
		return msg_id;
	}
	/**
	 * @param apply the apply to set
	 */
	public void setApply( Boolean  apply) {
		this.apply = apply;
	}
	/**
	 * @param msg_id the msg_id to set
	 */
	public void setMsg_id( MSG_ID  msg_id) {
		this.msg_id = msg_id;
	}
	
	// Empty because no element declares a default value to fill in.
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
	/**
	 * @param user_level the user_level to set
	 */
	public void setUser_level( USER_LEVEL  user_level) {
		this.user_level = user_level;
	}
  

	public USER_LEVEL getUser_level() { return this.user_level; }
}
