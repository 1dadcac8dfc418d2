/*
 * Normalizes status codes: validateStatusCode keeps 0, 1 and 1000–1005, so 1006 becomes 1, and
 * statusFromCode builds a Status, mapping 1 to 13.
 */
package location.client;

import com.google.android.gms.common.api.Status;

public abstract class StatusCodes {

    // Known codes pass through; anything else becomes 1.
    public static int validateStatusCode(int code) {
        if (code >= 0 && code <= 1 || 1000 <= code && code < 1006) {
            return code;
        }
        return 1;
    }

    public static Status statusFromCode(int code) {
        int statusCode = code == 1 ? 13 : code;
        return new Status(statusCode);
    }
}
