/*
 * Static expiry checks for SSO credentials. Each check reads getExpires_on as a UTC instant and
 * compares it with the current UTC time. hasExpired reports an expiry already in the past, while
 * shouldRefresh flags credentials with under twenty minutes left.
 */
package com.norvezo.common;

import com.norvezo.common.api.sso.SsoRefreshResponseProcessor;
import com.norvezo.reader.db.utils.Conversion;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Minutes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SsoCredentialsUtils
{
    private static final Logger log = LoggerFactory.getLogger(SsoRefreshResponseProcessor.class);

    public static int getMinutesBetweenTimes(DateTime dateTime1, DateTime dateTime2)
    {
        return Minutes.minutesBetween(dateTime1, dateTime2).getMinutes();
    }

    public static boolean hasExpired(SsoCredentials ssoCredentials)
    {
        DateTime now = DateTime.now().withZone(DateTimeZone.UTC);
        DateTime dateTime = new DateTime(ssoCredentials.getExpires_on()).withZone(DateTimeZone.UTC);

        log.debug("Expiration date is " + Conversion.FILE_TIMESTAMP.print(dateTime));

        return dateTime.isBefore(now);
    }

    public static boolean shouldRefresh(SsoCredentials ssoCredentials)
    {
        DateTime now = DateTime.now().withZone(DateTimeZone.UTC);
        DateTime dateTime = new DateTime(ssoCredentials.getExpires_on()).withZone(DateTimeZone.UTC);

        // Counts whole minutes from now until expiry, truncated toward zero and negative once
        // expiry has passed, so 20 minutes 59 seconds counts as 20.
        int minutes = getMinutesBetweenTimes(now, dateTime);

        // An already-expired credential also returns true here; 19 minutes left gives true, and 20
        // gives false.
        return minutes < 20;
    }

}
