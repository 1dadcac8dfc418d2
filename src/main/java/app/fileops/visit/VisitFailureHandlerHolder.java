/*
 * Base for builders that carry a handler for failed file visits. The setter stores the handler in
 * a field and returns the builder, so calls can be chained before get builds the result, which may
 * throw IOException.
 */
package app.fileops.visit;

import builder.AbstractSupplierBuilder;

import function.ThrowingBiFunction;

import java.io.IOException;

public abstract class VisitFailureHandlerHolder
    extends AbstractSupplierBuilder
{
    /**
     * Null until setVisitFileFailedFunction is called; the field is public, so it can also be
     * assigned directly.
     */
    public ThrowingBiFunction visitFileFailedFunction;

    @Override public abstract Object get() throws IOException;

    public AbstractSupplierBuilder setVisitFileFailedFunction(
        final ThrowingBiFunction visitFileFailedFunction)
    {
        this.visitFileFailedFunction = visitFileFailedFunction;

        return asThis();
    }
}
