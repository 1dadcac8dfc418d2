/*
 * Base hooks shared by all parser interfaces: a parser-specific context derived from the shared
 * one, and results returned before and after a package is handled.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;

public interface Parser<T extends IzarDataContext> {

    /**
     * Receives the shared context and the sender header and returns a context of the same type for
     * this parser.
     */
    T getParserSpecificContext(T dataContext, IzarDataPackageInfo sender);
    /**
     * Both hooks return a CallbackResult, so the caller can act on what the parser reports around
     * handling.
     */
    CallbackResult before(T dataContext, IzarDataPackageInfo sender);
    CallbackResult after(T dataContext, IzarDataPackageInfo sender);

}
