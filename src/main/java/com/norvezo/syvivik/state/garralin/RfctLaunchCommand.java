/*
 * Launch request for RFCT, identified only by a long id.
 */
package com.norvezo.syvivik.state.garralin;

public interface RfctLaunchCommand {
    long getId();
}
