package com.norvovia.sirt.api;

import java.util.List;

/**
 * A request for a device: its destination address, the repeaters on the way, whether an answer
 * path is asked for, and its encoded content.
 */
public interface Request {

    boolean isAckRequested();

    List<Integer> getRepeaters();

    byte[] encode();

    int getAddress();
}
