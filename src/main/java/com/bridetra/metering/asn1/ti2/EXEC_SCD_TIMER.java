/*
 * Represents the ASN.1 NULL action type EXEC-SCD-TIMER for the BinaryNotes coders, with no payload
 * carried by an instance.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * 
 *       EXEC-SCD-TIMER ::= [ABSTRACT-CLASS:ACTION] NULL
 * 
 */
@ASN1BoxedType( name = "EXEC_SCD_TIMER" )
@ASN1PreparedElement
public class EXEC_SCD_TIMER implements IASN1PreparedElement
{
	
	
	
	
	
	
	
	
	
	/**
	 * Created once at class load through the coder factory and shared by all instances rather than
	 * rebuilt for each object.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXEC_SCD_TIMER.class);
	    public IASN1PreparedElementData getPreparedData()
	    {
	        return preparedData;
	    }
	    
	    /**
	     * Nothing to initialise, since a NULL value has no fields.
	     */
	    public void initWithDefaults()
	    {
	         		        
	    }
	
}
