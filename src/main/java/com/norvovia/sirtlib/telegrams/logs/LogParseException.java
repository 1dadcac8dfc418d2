package com.norvovia.sirtlib.telegrams.logs;

/**
 * The raw data of a log telegram could not be decoded into values.
 */
public class LogParseException extends Exception
{
    public LogParseException()
    {
        super("log telegram could not be parsed");
    }
}
