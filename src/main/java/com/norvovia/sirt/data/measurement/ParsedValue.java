package com.norvovia.sirt.data.measurement;

import java.io.Serializable;
import java.util.Objects;

/**
 * One decoded log value: the time it belongs to and the value itself, either may be null.
 */
public final class ParsedValue implements Serializable
{
    private final Long timestamp;

    private final Long value;

    public ParsedValue(Long timestamp, Long value)
    {
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        ParsedValue that = (ParsedValue) o;
        return Objects.equals(timestamp, that.timestamp) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(timestamp, value);
    }

    @Override
    public String toString()
    {
        return "{ timestamp=" + timestamp + ", value=" + value + " }";
    }
}
