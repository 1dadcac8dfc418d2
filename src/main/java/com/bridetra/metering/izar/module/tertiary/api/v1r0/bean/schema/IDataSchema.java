package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema;

/**
 * @param <T> the enum type implementing this schema
 */
public interface IDataSchema<T extends Enum<T>>
{
    /**
     * Both shown implementations return this, so generic code can reach the enum constant through
     * the interface.
     */
    T getEnum();
}
