package com.norvezo.common.masters.itronwmbusdriver;

/**
 * Fields shared by the driver's requests and responses. The driver echoes requestUserId in its
 * responses, so a response can be matched to the request that asked for it.
 */
public class CommandBase {

    public String driver;
    public String command;
    public Integer requestUserId;

    public CommandBase(String driver, String command) {
        this.driver = driver;
        this.command = command;
    }
}
