/*
 * Checked exception that carries an error code plus a list of arguments. The code's name is the
 * base message, and getMessage rebuilds the text from the code and the current arguments, so
 * values added later through addArgument show up too.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GeneralException extends Exception {
    private final IEnumErrorCode<?> errorCode;

    /**
     * Transient, so it is null after deserialization; addArgument and getArguments recreate it
     * lazily, and getMessage skips it when null.
     */
    private transient List<Object> arguments;

    private static final long serialVersionUID = -5953977470160617179L;

    public GeneralException(IEnumErrorCode<?> errorCode, Object... arguments) {
        super(errorCode.name());
        this.errorCode = errorCode;
        // A null varargs array, passed as an explicit null, yields an empty list rather than a
        // list holding null.
        if (arguments == null) {
            this.arguments = new ArrayList<>();
        } else {
            this.arguments = new ArrayList<>(arguments.length);
            this.arguments.addAll(Arrays.asList(arguments));
        }
    }

    public GeneralException(IEnumErrorCode<?> errorCode, Throwable cause, Object... arguments) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
        if (arguments == null) {
            this.arguments = new ArrayList<>();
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

    public final Object[] getArguments() {
        if (arguments == null) {
            arguments = new ArrayList<>(1);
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
        sb.append(' ');
        if (arguments != null && !arguments.isEmpty()) {
            for (final Iterator<Object> it = arguments.iterator(); it.hasNext(); ) {
                sb.append(String.valueOf(it.next()));
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
        }
        // Trim drops the trailing space left when there are no arguments, so only the code name
        // remains; with arguments [5, x] the message is the name, a space, then "5, x".
        return sb.toString().trim();
    }
}
