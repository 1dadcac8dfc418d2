/*
 * Final CommonException subtype whose single constructor hands the given message to its base.
 */
package com.norvovia.common.util.addressexception;

import com.norvovia.common.exceptions.CommonException;

public final class AddressValueException extends CommonException {
    public AddressValueException(String message) {
        super(message);
    }
}
