/*
 * Carries a log level response as an ASN.1 SEQUENCE with one mandatory field under context tag 0,
 * rather than as a boxed value, so the level is encoded inside a sequence with that tag.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence( name = "RESP_LOG_LEVEL", isSet = false )
public class RESP_LOG_LEVEL implements IASN1PreparedElement
{
    
	@ASN1Element( name = "log-level", isOptional =  false  , hasTag =  true , tag = 0 , hasDefaultValue =  false  )
	private LOG_LEVEL  log_level = null;

	public LOG_LEVEL getLog_level() {
		return this.log_level;
	}

	public void setLog_level(LOG_LEVEL value) {
		this.log_level = value;
	}
	
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_LOG_LEVEL.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }
    
    /**
     * Sets nothing; log_level stays null until setLog_level is called.
     */
    public void initWithDefaults() {
    }
}
