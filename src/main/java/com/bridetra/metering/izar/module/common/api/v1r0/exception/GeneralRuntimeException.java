/*
 * Unchecked counterpart of GeneralException, carrying the same error code and argument list. Its
 * getMessage adds the space only when arguments exist, and its getArguments returns a fresh empty
 * array instead of recreating the list.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GeneralRuntimeException extends RuntimeException {

    private final IEnumErrorCode<?> errorCode;

    /**
     * Transient, so it is null after deserialization; addArgument recreates it, while getArguments
     * and getMessage treat null as no arguments.
     */
    private transient List<Object> arguments;

    private static final long serialVersionUID = 8697892254340072795L;

    public GeneralRuntimeException(IEnumErrorCode<?> errorCode, Object... arguments) {
        super(errorCode.name());
        this.errorCode = errorCode;
        if (arguments == null) {
            this.arguments = new ArrayList<>();
        } else {
            this.arguments = new ArrayList<>(arguments.length);
            this.arguments.addAll(Arrays.asList(arguments));
        }
    }

    public GeneralRuntimeException(IEnumErrorCode<?> errorCode, Throwable cause, Object... arguments) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
        if (arguments == null) {
            this.arguments = new ArrayList<>(1);
        } else {
            this.arguments = new ArrayList<>(arguments.length);
            this.arguments.addAll(Arrays.asList(arguments));
        }
    }

    public final void addArgument(Object... arguments) {
        if (arguments != null) {
            if (this.arguments == null) {
                this.arguments = new ArrayList<>(1);
            }
            this.arguments.addAll(Arrays.asList(arguments));
        }
    }

    /**
     * Returns a new array each time, so callers cannot change the stored list through it.
     */
    public final Object[] getArguments() {
        if (arguments == null) {
            return new Object[0];
        }
        return arguments.toArray(new Object[arguments.size()]);
    }

    public final IEnumErrorCode<?> getErrorCode() {
        return errorCode;
    }

    @Override
    public final String getMessage() {
        final StringBuilder sb = new StringBuilder();
        sb.append(errorCode.name());
        // The space is appended only before the first argument, so no trim is needed: an empty
        // list gives just the code name, and arguments [1, null] give the name, a space and "1,
        // null".
        if (arguments != null && !arguments.isEmpty()) {
            sb.append(' ');
            for (final Iterator<Object> it = arguments.iterator(); it.hasNext(); ) {
                sb.append(String.valueOf(it.next()));
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
        }
        return sb.toString();
    }
}
