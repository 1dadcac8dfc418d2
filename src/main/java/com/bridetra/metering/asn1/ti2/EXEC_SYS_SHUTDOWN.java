/*
 * Represents the ASN.1 NULL type EXEC-SYS-SHUTDOWN for the BinaryNotes coders, an instance that
 * holds no data beyond its presence.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * 
 *      EXEC-SYS-SHUTDOWN ::= NULL
 * 
 */
@ASN1Null( name = "EXEC-SYS-SHUTDOWN" )
@ASN1PreparedElement
public class EXEC_SYS_SHUTDOWN implements IASN1PreparedElement
{
	
	
	
	
	
	
	
	
	
	/**
	 * Prepared once when the class loads and shared across all instances, so coders need not
	 * rebuild it.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXEC_SYS_SHUTDOWN.class);
	    public IASN1PreparedElementData getPreparedData()
	    {
	        return preparedData;
	    }
	    
	    /**
	     * Has no body because the type defines no fields.
	     */
	    public void initWithDefaults()
	    {
	         		        
	    }
	
}
