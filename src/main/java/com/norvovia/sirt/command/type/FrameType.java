package com.norvovia.sirt.command.type;

/**
 * The frame a command is sent in: ZERO for commands without payload fields (EmptyCommand), ONE
 * for commands that carry data (time sync, event reset).
 */
public enum FrameType {
    ZERO,
    ONE
}
