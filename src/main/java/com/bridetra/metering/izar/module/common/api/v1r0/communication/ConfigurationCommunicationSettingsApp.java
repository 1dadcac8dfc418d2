/*
 * Holds the retry counts, timeouts and app-reset option for one communication setup as plain
 * mutable fields, each with a getter and setter that store and return the value unchanged. A
 * second constructor copies every field from another instance, so a caller can derive a variant
 * without touching the source, and passing null keeps the field defaults. toString renders every
 * value as one "Label=value" line for logging. No method checks ranges, so any int, including zero
 * or a negative number, is kept as given.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public final class ConfigurationCommunicationSettingsApp {
    /**
     * All four counters default to 1, so a new instance and one copied from null hold the same
     * values.
     */
    private int retries = 1;
    private int retriesWakeUp = 1;
    private int retriesReOpen = 1;
    private int triesWakeUp = 1;
    /**
     * The timeouts without the Bt suffix start with these nonzero defaults, while every Bt
     * counterpart below starts at 0.
     */
    private int timeoutNoAnswer = 509;
    private int timeoutNoDataFollows = 10;
    private int timeoutAfterTelegram = 10;
    private int timeoutWakeUp = 500;
    private int timeoutConnect = 1000;
    private int timeoutNoReceive = 1000;
    /**
     * The Bt fields pair one-to-one with the six timeouts above, and toString labels each one
     * "bittime". They are copied and set independently of their partners, so changing
     * timeoutConnect leaves timeoutConnectBt as it was.
     */
    private int timeoutNoAnswerBt = 0;
    private int timeoutNoDataFollowsBt = 0;
    private int timeoutAfterTelegramBt = 0;
    private int timeoutWakeUpBt = 0;
    private int timeoutConnectBt = 0;
    private int timeoutNoReceiveBt = 0;
    /**
     * These default to null and false and are independent of each other, so sendAppReset can be
     * true while appResetValue is still null.
     */
    private String appResetValue;
    private boolean sendAppReset;

    public ConfigurationCommunicationSettingsApp() {
    }

    /**
     * A null source returns before any assignment, keeping the initialisers, for example retries 1
     * and timeoutConnect 1000. Otherwise all eighteen fields are copied one by one, so a field
     * added to the class must also be added here, or copies keep its default instead of the
     * source's value.
     */
    public ConfigurationCommunicationSettingsApp(ConfigurationCommunicationSettingsApp configuration) {
        if (configuration == null) {
            return;
        }

        this.retries = configuration.retries;
        this.retriesWakeUp = configuration.retriesWakeUp;
        this.retriesReOpen = configuration.retriesReOpen;
        this.triesWakeUp = configuration.triesWakeUp;
        this.timeoutNoAnswer = configuration.timeoutNoAnswer;
        this.timeoutNoDataFollows = configuration.timeoutNoDataFollows;
        this.timeoutAfterTelegram = configuration.timeoutAfterTelegram;
        this.timeoutWakeUp = configuration.timeoutWakeUp;
        this.timeoutConnect = configuration.timeoutConnect;
        this.timeoutNoReceive = configuration.timeoutNoReceive;
        this.timeoutNoAnswerBt = configuration.timeoutNoAnswerBt;
        this.timeoutNoDataFollowsBt = configuration.timeoutNoDataFollowsBt;
        this.timeoutAfterTelegramBt = configuration.timeoutAfterTelegramBt;
        this.timeoutWakeUpBt = configuration.timeoutWakeUpBt;
        this.timeoutConnectBt = configuration.timeoutConnectBt;
        this.timeoutNoReceiveBt = configuration.timeoutNoReceiveBt;
        this.appResetValue = configuration.appResetValue;
        this.sendAppReset = configuration.sendAppReset;
    }

    public final String getAppResetValue() {
        return this.appResetValue;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final int getRetriesReOpen() {
        return this.retriesReOpen;
    }

    public final int getRetriesWakeUp() {
        return this.retriesWakeUp;
    }

    public final int getTimeoutAfterTelegram() {
        return this.timeoutAfterTelegram;
    }

    public final int getTimeoutAfterTelegramBt() {
        return this.timeoutAfterTelegramBt;
    }

    public final int getTimeoutConnect() {
        return this.timeoutConnect;
    }

    public final int getTimeoutConnectBt() {
        return this.timeoutConnectBt;
    }

    public final int getTimeoutNoAnswer() {
        return this.timeoutNoAnswer;
    }

    public final int getTimeoutNoAnswerBt() {
        return this.timeoutNoAnswerBt;
    }

    public final int getTimeoutNoDataFollows() {
        return this.timeoutNoDataFollows;
    }

    public final int getTimeoutNoDataFollowsBt() {
        return this.timeoutNoDataFollowsBt;
    }

    public final int getTimeoutNoReceive() {
        return this.timeoutNoReceive;
    }

    public final int getTimeoutNoReceiveBt() {
        return this.timeoutNoReceiveBt;
    }

    public final int getTimeoutWakeUp() {
        return this.timeoutWakeUp;
    }

    public final int getTimeoutWakeUpBt() {
        return this.timeoutWakeUpBt;
    }

    public final int getTriesWakeUp() {
        return this.triesWakeUp;
    }

    public final boolean isSendAppReset() {
        return this.sendAppReset;
    }

    public final void setAppResetValue(String appResetValue) {
        this.appResetValue = appResetValue;
    }

    public final void setRetries(int retries) {
        this.retries = retries;
    }

    public final void setRetriesReOpen(int retriesReOpen) {
        this.retriesReOpen = retriesReOpen;
    }

    public final void setRetriesWakeUp(int retriesWakeUp) {
        this.retriesWakeUp = retriesWakeUp;
    }

    public final void setSendAppReset(boolean sendAppReset) {
        this.sendAppReset = sendAppReset;
    }

    public final void setTimeoutAfterTelegram(int timeoutAfterTelegram) {
        this.timeoutAfterTelegram = timeoutAfterTelegram;
    }

    public final void setTimeoutAfterTelegramBt(int timeoutAfterTelegramBt) {
        this.timeoutAfterTelegramBt = timeoutAfterTelegramBt;
    }

    public final void setTimeoutConnect(int timeoutConnect) {
        this.timeoutConnect = timeoutConnect;
    }

    public final void setTimeoutConnectBt(int timeoutConnectBt) {
        this.timeoutConnectBt = timeoutConnectBt;
    }

    public final void setTimeoutNoAnswer(int timeoutNoAnswer) {
        this.timeoutNoAnswer = timeoutNoAnswer;
    }

    public final void setTimeoutNoAnswerBt(int timeoutNoAnswerBt) {
        this.timeoutNoAnswerBt = timeoutNoAnswerBt;
    }

    public final void setTimeoutNoDataFollows(int timeoutNoDataFollows) {
        this.timeoutNoDataFollows = timeoutNoDataFollows;
    }

    public final void setTimeoutNoDataFollowsBt(int timeoutNoDataFollowsBt) {
        this.timeoutNoDataFollowsBt = timeoutNoDataFollowsBt;
    }

    public final void setTimeoutNoReceive(int timeoutNoReceive) {
        this.timeoutNoReceive = timeoutNoReceive;
    }

    public final void setTimeoutNoReceiveBt(int timeoutNoReceiveBt) {
        this.timeoutNoReceiveBt = timeoutNoReceiveBt;
    }

    public final void setTimeoutWakeUp(int timeoutWakeUp) {
        this.timeoutWakeUp = timeoutWakeUp;
    }

    public final void setTimeoutWakeUpBt(int timeoutWakeUpBt) {
        this.timeoutWakeUpBt = timeoutWakeUpBt;
    }

    public final void setTriesWakeUp(int triesWakeUp) {
        this.triesWakeUp = triesWakeUp;
    }

    /**
     * Fields are listed in a fixed order that differs from the declaration order: retries, retries
     * reopen, retries wake up and tries wake up, then each timeout followed by its Bt value, then
     * the two reset settings, each on its own line ending in a newline. With defaults the output
     * begins "Retries=1\nRetries reopen=1\nRetries wake up=1\nTries wake up=1\nTimeout after
     * telegram=10\nTimeout after telegram bittime=0\n".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Retries=");
        sb.append(this.retries);
        sb.append("\nRetries reopen=");
        sb.append(this.retriesReOpen);
        sb.append("\nRetries wake up=");
        sb.append(this.retriesWakeUp);
        sb.append("\nTries wake up=");
        sb.append(this.triesWakeUp);
        sb.append("\nTimeout after telegram=");
        sb.append(this.timeoutAfterTelegram);
        sb.append("\nTimeout after telegram bittime=");
        sb.append(this.timeoutAfterTelegramBt);
        sb.append("\nTimeout connect=");
        sb.append(this.timeoutConnect);
        sb.append("\nTimeout connect bittime=");
        sb.append(this.timeoutConnectBt);
        sb.append("\nTimeout no answer=");
        sb.append(this.timeoutNoAnswer);
        sb.append("\nTimeout no answer bittime=");
        sb.append(this.timeoutNoAnswerBt);
        sb.append("\nTimeout no data follows=");
        sb.append(this.timeoutNoDataFollows);
        sb.append("\nTimeout no data follows bittime=");
        sb.append(this.timeoutNoDataFollowsBt);
        sb.append("\nTimeout no receive=");
        sb.append(this.timeoutNoReceive);
        sb.append("\nTimeout no receive bittime=");
        sb.append(this.timeoutNoReceiveBt);
        sb.append("\nTimeout wake up=");
        sb.append(this.timeoutWakeUp);
        sb.append("\nTimeout wake up bittime=");
        sb.append(this.timeoutWakeUpBt);
        sb.append("\nApp reset=");
        // StringBuilder appends an unset appResetValue as the text "null".
        sb.append(this.appResetValue);
        sb.append("\nApp reset active=");
        // Reads the flag through its getter rather than the field. Both give the same result,
        // because the getter is final and returns the field directly.
        sb.append(isSendAppReset());
        sb.append('\n');
        return sb.toString();
    }
}
