package com.norvovia.sirt.log;

/**
 * Destination of the SIRT telegram log. A connection started with logging requested must be given
 * one; without it logging cannot start.
 */
public interface TelegramLogger
{
}
