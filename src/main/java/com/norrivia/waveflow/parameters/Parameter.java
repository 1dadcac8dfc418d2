/*
 * Holds one parameter value tied to its InternalParameter, and subclasses decide how the bytes are
 * produced. The static factory returns a generic instance whose getData returns the same array it
 * was given, so later changes to that array show through getData and toString.
 */
package com.norrivia.waveflow.parameters;

import java.util.Arrays;

public abstract class Parameter {

    // -- Static methods -- //

    public static Parameter fromBytes(final InternalParameter internalParameter, final byte[] data) {
        return new Parameter(internalParameter) {
            @Override
            public byte[] getData() {
                return data;
            }
        };
    }

    // -- Fields -- //

    private InternalParameter internalParameter;

    public Parameter(InternalParameter internalParameter) {
        this.internalParameter = internalParameter;
    }

    // -- Public methods -- //

    public abstract byte[] getData();

    public InternalParameter getInternalParameter() {
        return this.internalParameter;
    }

    @Override
    public String toString() {
        return internalParameter.name() + " = " + Arrays.toString(getData());
    }
}
