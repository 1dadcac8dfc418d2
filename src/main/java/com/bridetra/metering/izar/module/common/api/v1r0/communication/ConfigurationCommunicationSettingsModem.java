/*
 * Collects the settings for a modem call: a connection flag, phone number, PIN, call timeout,
 * retry count, and the command strings for initialising, calling, ending and hanging up. Every
 * field is stored and returned exactly as set, with no validation or formatting of the number or
 * the commands. The copy constructor takes all nine fields from another instance. toString lists
 * them for logging while masking the PIN.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public final class ConfigurationCommunicationSettingsModem {
    /**
     * No field has an initialiser, so a new instance starts with the strings null, the numbers 0
     * and connection false.
     */
    private boolean connection;
    private String phoneNumber;
    private String pin;
    private int timeoutCall;
    private int retriesCall;
    private String callCmd;
    private String hangUpCmd;
    private String init;
    private String cmdEnd;

    public ConfigurationCommunicationSettingsModem() {
    }

    /**
     * A null source returns early and leaves every field at its Java default. Otherwise all nine
     * values are copied, the strings by reference. A field added to the class has to be added here
     * too, or copies will not carry it.
     */
    public ConfigurationCommunicationSettingsModem(ConfigurationCommunicationSettingsModem configuration) {
        if (configuration == null) {
            return;
        }

        this.connection = configuration.connection;
        this.phoneNumber = configuration.phoneNumber;
        this.pin = configuration.pin;
        this.timeoutCall = configuration.timeoutCall;
        this.retriesCall = configuration.retriesCall;
        this.callCmd = configuration.callCmd;
        this.hangUpCmd = configuration.hangUpCmd;
        this.init = configuration.init;
        this.cmdEnd = configuration.cmdEnd;
    }

    public final String getCallCmd() {
        return this.callCmd;
    }

    public final String getCmdEnd() {
        return this.cmdEnd;
    }

    public final String getHangUpCmd() {
        return this.hangUpCmd;
    }

    public final String getInit() {
        return this.init;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPin() {
        return this.pin;
    }

    public final int getRetriesCall() {
        return this.retriesCall;
    }

    public final int getTimeoutCall() {
        return this.timeoutCall;
    }

    public final boolean isConnection() {
        return this.connection;
    }

    public final void setCallCmd(String callCmd) {
        this.callCmd = callCmd;
    }

    public final void setCmdEnd(String cmdEnd) {
        this.cmdEnd = cmdEnd;
    }

    public final void setConnection(boolean connection) {
        this.connection = connection;
    }

    public final void setHangUpCmd(String hangUpCmd) {
        this.hangUpCmd = hangUpCmd;
    }

    public final void setInit(String init) {
        this.init = init;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPin(String pin) {
        this.pin = pin;
    }

    public final void setRetriesCall(int retriesCall) {
        this.retriesCall = retriesCall;
    }

    public final void setTimeoutCall(int timeoutCall) {
        this.timeoutCall = timeoutCall;
    }

    /**
     * The output order is phone number, call timeout, the four commands, retries, and then the PIN
     * as a fixed mask, so the real PIN never appears. Unset strings print as "null", and the
     * connection flag is not printed.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Phone number=");
        sb.append(this.phoneNumber);
        sb.append("\nTimeout call=");
        sb.append(this.timeoutCall);
        sb.append("\nCall command=");
        sb.append(this.callCmd);
        sb.append("\nEnd command=");
        sb.append(this.cmdEnd);
        sb.append("\nHang up command=");
        sb.append(this.hangUpCmd);
        sb.append("\nInitial command=");
        sb.append(this.init);
        sb.append("\nRetries=");
        sb.append(this.retriesCall);
        sb.append("\nPin=******\n");
        return sb.toString();
    }
}
