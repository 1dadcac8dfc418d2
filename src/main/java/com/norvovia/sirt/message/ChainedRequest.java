package com.norvovia.sirt.message;

import com.norvovia.sirt.api.Request;
import com.norvovia.sirt.pam.enums.Channel2;

/**
 * A request that can be chained with others into one PAM message: same channel, same group
 * (label) and same repeat count.
 */
public interface ChainedRequest extends Request {

    Channel2 getChannel();

    boolean isEncrypted();

    String getLabel();

    int getRepeatCount();
}
