package com.norvovia.sirtlib.telegrams;

import com.norvovia.common.enums.SemiType;
import com.norvovia.sirt.data.measurement.ParsedValue;
import com.norvovia.sirt.frame.CompactFrame;
import com.norvovia.sirt.util.LogTelegramDecoder;
import com.norvovia.sirtlib.telegrams.logs.LogContent;
import com.norvovia.sirtlib.telegrams.logs.LogParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A Telegram class for log telegrams.
 */
public final class LogTelegram extends SrfTelegram
{
    private LogContent logContent;

    private int interval;

    private int startIndex;

    private boolean hasError;

    private byte[] rawData;

    private SemiType semiType;

    /**
     * Filled only by parseValues and handed to callers as this same list, not a copy.
     */
    private final List<ParsedValue> values = new ArrayList<>();

    /**
     * Set only after a successful decode; stays false when logContent is null or decoding fails,
     * so a later call tries again.
     */
    private boolean parsed = false;

    /**
     * @param value the log content for the telegram.
     */
    public final void setLogContent(int value)
    {
        logContent = LogContent.forValue(value);
    }

    /**
     * Parses the raw data into values once and keeps them for later calls.
     *
     * @param semiType use the according SemiType for the Fep that sent the log.
     * @return the list of parsed values
     * @throws LogParseException in case of invalid rawData.
     */
    private List<ParsedValue> parseValues(SemiType semiType) throws LogParseException
    {
        try
        {
            // Once parsed, later calls return the cached values even if a different semiType is
            // passed.
            if (!this.parsed)
            {
                // Without log content nothing is decoded and an empty list is returned.
                if (logContent != null)
                {
                    List<CompactFrame.LongPair> values = LogTelegramDecoder.decode(LogContent.forValue(logContent.getValue()), getTimestamp(), interval, rawData, semiType);
                    for (CompactFrame.LongPair longPair : values)
                    {
                        this.values.add(new ParsedValue(longPair.getFirst(), longPair.getSecond()));
                    }
                    this.semiType = semiType;
                    this.parsed = true;
                }
            }
        }

        catch (Exception e)
        {
            // Cleared so a partial decode never stays visible; parsed remains false.
            this.values.clear();
            throw new LogParseException();
        }
        return values;
    }

    /**
     * @param hasError the error information of the telegram.
     */
    public final void setHasError(boolean hasError)
    {
        this.hasError = hasError;
    }

    /**
     * @param rawData the raw data of the telegram as a byte array.
     */
    public final void setRawData(byte[] rawData)
    {
        this.rawData = rawData;
    }

    /**
     * @param interval The interval of the telegram.
     */
    public final void setInterval(int interval)
    {
        this.interval = interval;
    }

    /**
     * @param startIndex The start index of the telegram.
     */
    public final void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The class is final, so comparing with LogTelegram.class matches getClass().
        if (o == null || LogTelegram.class != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        LogTelegram that = (LogTelegram) o;
        return interval == that.interval && startIndex == that.startIndex && hasError == that.hasError &&
                parsed == that.parsed && logContent == that.logContent &&
                Objects.equals(values, that.values) && semiType == that.semiType &&
                Arrays.equals(rawData, that.rawData);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode()
    {
        int result = Objects
                .hash(super.hashCode(), logContent, interval, startIndex, hasError, values, semiType,
                        parsed);
        // rawData is an array, so Objects.hash would only use its identity; Arrays.hashCode hashes
        // its contents.
        result = 31 * result + Arrays.hashCode(rawData);
        return result;
    }

    @Override
    public final String toString()
    {
        final StringBuilder builder = new StringBuilder("LogTelegram { ");
        builder.append("timestamp=").append(getTimestamp());
        builder.append(", rssi=").append(getRssi());
        builder.append(", address=").append(getAddress());
        builder.append(", decrypted=").append(isDecrypted());
        builder.append(", appCode=").append(getAppCode());
        builder.append(", rfSequence=").append(getRfSequence());
        builder.append(", appSequence=").append(getAppSequence());
        builder.append(", logContent=").append(logContent);
        builder.append(", interval=").append(interval);
        builder.append(", startIndex=").append(startIndex);
        builder.append(", hasError=").append(hasError);
        builder.append(", semiType=").append(semiType);
        // semiType is only set once the values were parsed, so this only returns the already parsed values.
        if (semiType != null)
        {
            try
            {
                List<ParsedValue> values = parseValues(semiType);

                if (values != null)
                {
                    builder.append(", values(").append(values.size()).append(")=[ ");
                    for (ParsedValue value : values)
                    {
                        builder.append(value.toString());
                    }
                }
            }
            catch (LogParseException logParseException)
            {
                // Values that cannot be parsed are left out.
            }
        }
        builder.append(" ] }");
        return builder.toString();
    }
}
