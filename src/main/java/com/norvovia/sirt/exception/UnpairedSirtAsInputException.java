package com.norvovia.sirt.exception;

/**
 * This exception is thrown when a SIRT that is not paired is given as input.
 */
public class UnpairedSirtAsInputException extends SirtConnectionException {

    private final String sirtMacAddress;

    /**
     * The address is kept apart from the message so callers need not parse the message to get it.
     * A null address prints as "null".
     */
    public UnpairedSirtAsInputException(String sirtMacAddress) {
        super("SIRT with address " + sirtMacAddress + " is not paired");
        this.sirtMacAddress = sirtMacAddress;
    }

    /**
     * Get MAC address of the SIRT that is not paired.
     * @return String SIRT MAC address.
     */
    public String getSirtMacAddress() {
        return sirtMacAddress;
    }

}
