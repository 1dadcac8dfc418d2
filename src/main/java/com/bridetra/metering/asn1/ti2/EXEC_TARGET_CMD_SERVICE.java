/*
 * Represents the ASN.1 NULL action type EXEC-TARGET-CMD-SERVICE for the BinaryNotes coders, which
 * carries no value beyond its presence.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * 
 *      EXEC-TARGET-CMD-SERVICE ::= [ABSTRACT-CLASS:ACTION] NULL
 * 
 */
@ASN1BoxedType( name = "EXEC_TARGET_CMD_SERVICE" )
@ASN1PreparedElement
public class EXEC_TARGET_CMD_SERVICE implements IASN1PreparedElement
{
	
	
	
	
	
	
	
	
	
	/**
	 * Computed once at class load from this class's annotations and shared by every instance the
	 * coders handle.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXEC_TARGET_CMD_SERVICE.class);
	    public IASN1PreparedElementData getPreparedData()
	    {
	        return preparedData;
	    }
	    
	    /**
	     * Empty since a NULL value has nothing to default.
	     */
	    public void initWithDefaults()
	    {
	         		        
	    }
	
}
