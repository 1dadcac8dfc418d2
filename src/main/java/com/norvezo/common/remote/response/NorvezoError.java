/*
 * Exception that carries a parsed error reply; its message is the reply's toString, so a null
 * reply makes getMessage throw NullPointerException.
 */
package com.norvezo.common.remote.response;

import com.norvezo.common.remote.response.xml.ErrorXmlResponse;

public class NorvezoError extends Exception {

    private final ErrorXmlResponse errorResponse;

    public NorvezoError(ErrorXmlResponse response) {
        this.errorResponse = response;
    }

    public ErrorXmlResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public String getMessage() {
        return errorResponse.toString();
    }

}
