/*
 * Formats each log event as a single line: timestamp, level, abbreviated logger name, a dash, then
 * the message, followed by any stack trace.
 */
package com.norvezo.common.logging;

import ch.qos.logback.classic.pattern.TargetLengthBasedClassNameAbbreviator;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.CoreConstants;
import ch.qos.logback.core.LayoutBase;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Log layout that formats timestamps with the English locale and appends any exception in full.
 */
public class EnglishLocale extends LayoutBase<ILoggingEvent> {
    /**
     * Joda formatters are immutable and thread-safe, so one shared instance can serve concurrent
     * doLayout calls.
     */
    final DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss,SSS").withLocale(Locale.ENGLISH);
    /**
     * Shortens package segments of logger names toward 30 characters while keeping the final class
     * name whole.
     */
    final TargetLengthBasedClassNameAbbreviator classNameAbbreviator = new TargetLengthBasedClassNameAbbreviator(30);
    @Override
    public String doLayout(ILoggingEvent event) {
        StringBuilder builder = new StringBuilder();
        builder.append(format.print(event.getTimeStamp()));
        builder.append(" ");
        builder.append(event.getLevel());
        builder.append(" ");
        builder.append(classNameAbbreviator.abbreviate(event.getLoggerName()));
        builder.append(" - ");
        builder.append(event.getFormattedMessage());
        // The proxy is null when no exception was logged.
        if (event.getThrowableProxy() != null) {
            builder.append(ThrowableProxyUtil.asString(event.getThrowableProxy()));
        }
        // Ends every record, including ones with a stack trace, with the platform line separator.
        builder.append(CoreConstants.LINE_SEPARATOR);
        return builder.toString();
    }
}
