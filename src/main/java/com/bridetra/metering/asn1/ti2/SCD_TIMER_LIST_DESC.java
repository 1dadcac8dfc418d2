/*
 * Describes a timer list as an ASN.1 SEQUENCE: a LIST_DESC, three mandatory Boolean flags and two
 * optional descriptors, under context tags 0 to 5 in declaration order. Callers fill the fields
 * through the setters. The BinaryNotes coder reads them through the shared prepared data, and the
 * two presence methods let a reader test whether an optional descriptor was given.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "SCD_TIMER_LIST_DESC", isSet = false )
public class SCD_TIMER_LIST_DESC  implements IASN1PreparedElement  {
    

    @ASN1Element ( name = "list-desc", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 0)
    private LIST_DESC  list_desc = null;
    
    // Mandatory flag; as a boxed Boolean it is still null until set, so set it before encoding.
    @ASN1Boolean ( name = "" )
    @ASN1Element ( name = "supports-execute-every", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 1)
    private Boolean   supports_execute_every = null;
    
    // Optional; null means the element is left out. Nothing in this class checks it against
    // supports_execute_every, so one can be set without the other.
    @ASN1Element ( name = "execute-every-desc", isOptional =  true , hasTag =  true , hasDefaultValue =  false , tag = 2)
    private EXECUTE_EVERY_DESC  execute_every_desc = null;
    
    @ASN1Boolean ( name = "" )
    @ASN1Element ( name = "supports-execute-at", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 3)
    private Boolean   supports_execute_at = null;
    
    // Follows the same rule as execute_every_desc, here with tag 4 and the supports_execute_at
    // flag.
    @ASN1Element ( name = "execute-at-desc", isOptional =  true , hasTag =  true , hasDefaultValue =  false , tag = 4)
    private EXECUTE_AT_DESC  execute_at_desc = null;
    
    @ASN1Boolean ( name = "" )
    @ASN1Element ( name = "supports-name", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 5)
    private Boolean   supports_name = null;
    
    
	public LIST_DESC getList_desc () { 
		return list_desc;
	}
	
	public Boolean getSupports_execute_every () { 
		return supports_execute_every;
	}
	
	public EXECUTE_EVERY_DESC getExecute_every_desc () { 
		return execute_every_desc;
	}
	
	public Boolean getSupports_execute_at () { 
		return supports_execute_at;
	}
	
	public EXECUTE_AT_DESC getExecute_at_desc () { 
		return execute_at_desc;
	}
	
	public Boolean getSupports_name () { 
		return supports_name;
	}
	
	public void setList_desc (LIST_DESC value ) {
		this.list_desc = value;
	}
	
	public void setSupports_execute_every (Boolean value ) {
		this.supports_execute_every = value;
	}
	
	public void setExecute_every_desc (EXECUTE_EVERY_DESC value ) {
		this.execute_every_desc = value;
	}
	
	public void setSupports_execute_at (Boolean value ) {
		this.supports_execute_at = value;
	}
	
	public void setExecute_at_desc (EXECUTE_AT_DESC value ) {
		this.execute_at_desc = value;
	}
	
	public void setSupports_name (Boolean value ) {
		this.supports_name = value;
	}
	
	
	
    
    // Empty, so on a fresh instance the flags are null and both optional descriptors are absent.
    @Override
	public void initWithDefaults() {
		
	}
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SCD_TIMER_LIST_DESC.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}

	// Presence is only a null test; for example, after setExecute_every_desc(null) this returns
	// false.
	public boolean isExecute_every_descPresent() { return this.execute_every_desc != null; }

	public boolean isExecute_at_descPresent() { return this.execute_at_desc != null; }
}
