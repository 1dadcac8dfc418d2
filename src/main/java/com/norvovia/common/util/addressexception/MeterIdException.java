/*
 * Final CommonException subtype whose one constructor forwards its message to the base.
 */
package com.norvovia.common.util.addressexception;

import com.norvovia.common.exceptions.CommonException;

public final class MeterIdException extends CommonException {

    public MeterIdException(String msg) {
        super(msg);
    }
}
