/*
 * Command type that BaseSirtApi sends in lists; requestSemi uses getCount as the key for looking
 * up responses.
 */
package com.norvovia.sirt.api;

import java.util.List;

public interface SirtResponse {
    byte[] getData();
    int getCount();
    List<Integer> getValues();
    boolean isSuccess();
}
