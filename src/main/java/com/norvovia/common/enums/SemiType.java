package com.norvovia.common.enums;

public enum SemiType {

	/**
	 * The name string differs from the constant name only for E_REGISTER_CI, whose string is
	 * E_REGISTER_C&I.
	 */
	UNKNOWN("UNKNOWN"),
	E_REGISTER("E_REGISTER"),
	E_REGISTER_CI("E_REGISTER_C&I"),
	I_PERL("I_PERL"),
	PULSE_RF("PULSE_RF"),
	CORDONEL("CORDONEL"),
	COMPACT("COMPACT");
	
	private String name;

	private SemiType(String name){
		this.name = name;
	}
	
	/**
	 * Returns the name string typed as Object.
	 */
	public final Object getName() {
		return name;
	}
    
    /**
     * Maps a device type to its SemiType.
     *
     * @param deviceType the device type to map
     * @return the matching SemiType, or UNKNOWN if there is none
     */
    public static SemiType getSemiTypeFromDeviceType(DeviceType deviceType) {
        
        // Switching on a null deviceType throws NullPointerException. The 433 and 868 variants map
        // to the same SemiType.
        switch(deviceType){
        
	        case COMPACT_433:
	        case COMPACT_868: 
	        	return SemiType.COMPACT;
	        case CORDONEL_433:
	        case CORDONEL_868:
	        	return SemiType.CORDONEL;
	        case IPERL_433:
	        case IPERL_868: 
	        	return SemiType.I_PERL;
	        case EREGISTER_433:
	        case EREGISTER_868: 
	        	return SemiType.E_REGISTER;
	        case EREGISTER_433_CI: 
	        case EREGISTER_868_CI: 
	        	return SemiType.E_REGISTER_CI;
	        case PULSERF_433:
	        case PULSERF_868: 
	        	return SemiType.PULSE_RF;
	    	// Every device type not listed, including non-Semi ones, maps to UNKNOWN.
	    	default: 
	    		return SemiType.UNKNOWN;
    	}
    }	   
}
