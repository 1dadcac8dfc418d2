/*
 * Models one timer list entry as an ASN.1 SEQUENCE: an INDEX, a choice between EXECUTE_EVERY and
 * EXECUTE_AT, and an optional UTF8_STRING name. The nested choice keeps both alternatives as
 * nullable fields and treats the non-null one as selected. Its select methods set one alternative
 * and clear the other, so they leave at most one set. The outer class and the choice each keep
 * their own shared prepared data for the BinaryNotes coder.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "SCD_TIMER_LIST_ITEM", isSet = false )
public class SCD_TIMER_LIST_ITEM  implements IASN1PreparedElement  {
    

    @ASN1Element ( name = "index", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 0)
    private INDEX  index = null;
    
// A choice stored as two nullable fields; whichever field is non-null marks the selected
// alternative.
@ASN1PreparedElement
@ASN1Choice ( name = "execute" )
	public static class ExecuteChoiceType  implements IASN1PreparedElement  {
	    
	    // Tag 0 is marked explicit with isImplicitTag = false, while execute-at at tag 1 leaves
	    // that flag unset.
	    @ASN1Element ( name = "execute-every", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 0, isImplicitTag = false)
	    private EXECUTE_EVERY  execute_every = null;
	    
	    @ASN1Element ( name = "execute-at", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 1)
	    private EXECUTE_AT  execute_at = null;
	    
		// Private; used only by selectExecute_at and selectExecute_every to clear the other
		// alternative.
		private void setExecute_every(EXECUTE_EVERY value) {
			this.execute_every = value;
		}
		
		private void setExecute_at(EXECUTE_AT value) {
			this.execute_at = value;
		}
		
		public EXECUTE_EVERY getExecute_every() {
			return execute_every;
		}
		
	
		public EXECUTE_AT getExecute_at() {
			return execute_at;
		}
		
		
		
		public boolean isExecute_everySelected () {
			return null != execute_every;
		}
		
		// Sets execute_every and clears execute_at. For example, after selectExecute_at(a) then
		// selectExecute_every(e), isExecute_atSelected is false and isExecute_everySelected is
		// true. Passing null clears both, leaving nothing selected.
		public void selectExecute_every (EXECUTE_EVERY value) {
			this.execute_every = value;
			setExecute_at(null);
		}
	
		public boolean isExecute_atSelected () {
			return null != execute_at;
		}
		
		// Mirror of selectExecute_every: sets execute_at and clears execute_every, with the same
		// effect of null.
		public void selectExecute_at (EXECUTE_AT value) {
			this.execute_at = value;
			setExecute_every(null);
		}
	
	    
	    @Override
		public void initWithDefaults() {
			
		}
		
		// Kept apart from the outer preparedData because the choice is coded as its own element.
		private static IASN1PreparedElementData preparedData_ExecuteChoiceType = CoderFactory.getInstance().newPreparedElementData(ExecuteChoiceType.class);
	    @Override
		public IASN1PreparedElementData getPreparedData() {
		    return preparedData_ExecuteChoiceType;
		}
	}
	// Explicit tag 1 wraps the whole choice, and the chosen alternative keeps its own tag 0 or 1
	// inside it.
	@ASN1Element ( name = "execute", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 1, isImplicitTag = false)
    private ExecuteChoiceType  execute = null;
    
    // Optional; null leaves the name out, and isNamePresent tests exactly that.
    @ASN1Element ( name = "name", isOptional =  true , hasTag =  true , hasDefaultValue =  false , tag = 2)
    private UTF8_STRING  name = null;
    
	public INDEX getIndex () { 
		return index;
	}
	
	public ExecuteChoiceType getExecute () { 
		return execute;
	}
	
	public UTF8_STRING getName () { 
		return name;
	}
	
	public void setIndex (INDEX value ) {
		this.index = value;
	}
	
	// Stores the choice object by reference, so later select calls on it change what this item
	// holds.
	public void setExecute (ExecuteChoiceType value ) {
		this.execute = value;
	}
	
	
	
    
    @Override
	public void initWithDefaults() {
		
	}
	
	// Built once at class load and shared by every item.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SCD_TIMER_LIST_ITEM.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}

	public void setName(UTF8_STRING value) { this.name = value; }

	public boolean isNamePresent() { return this.name != null; }
}
