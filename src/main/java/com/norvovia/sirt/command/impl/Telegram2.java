package com.norvovia.sirt.command.impl;

import com.norvovia.sirt.api.SirtResponse;
import com.norvovia.sirt.command.type.FrameType;

/**
 * Adds the frame type, acknowledgement flag, label and repeat count that each command carries.
 */
public interface Telegram2 extends SirtResponse {
    FrameType getFrame();

    boolean isAckRequired();

    String getLabel();

    int getRepeatCount();
}
