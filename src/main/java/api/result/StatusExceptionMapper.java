/*
 * Single method that turns a Status into an Exception for the caller.
 */
package api.result;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionMapper {
    Exception getException(Status status);
}
