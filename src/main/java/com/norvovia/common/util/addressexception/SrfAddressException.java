/*
 * Final CommonException subtype, built either with a caller's message or with a fixed default one.
 */
package com.norvovia.common.util.addressexception;

import com.norvovia.common.exceptions.CommonException;

public final class SrfAddressException extends CommonException {

    public SrfAddressException() {
        super("Invalid address");
    }

    public SrfAddressException(String msg) {
        super(msg);
    }

}
