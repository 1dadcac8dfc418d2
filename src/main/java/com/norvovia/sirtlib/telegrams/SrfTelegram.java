/*
 * Adds an application code and two sequence counters to the Telegram base state. The counter
 * setters store each value modulo 16. Equality and hashing extend Telegram's versions with the two
 * counters.
 */
package com.norvovia.sirtlib.telegrams;

import java.util.Objects;

public abstract class SrfTelegram extends Telegram {
    
    private int appCode;
    
    private int appSequence;
    
    private int rfSequence;
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        
        if (!super.equals(obj)) {
            return false;
        }
        
        final SrfTelegram that = (SrfTelegram) obj;
        // super.equals has already compared the base fields, so only the two counters are left to
        // check here.
        return (this.rfSequence == that.rfSequence) && (this.appSequence == that.appSequence);
    }
    
    public int getAppCode() {
        return this.appCode;
    }
    
    public int getAppSequence() {
        return this.appSequence;
    }
    
    public int getRfSequence() {
        return this.rfSequence;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.rfSequence, this.appSequence);
    }
    
    public boolean isBupWithLat() {
        // (byte) 0x00 is simply 0, so this is true only when the stored application counter is 0,
        // for example after setAppSequence(16).
        return this.getAppSequence() == ((byte) 0x00);
    }
    
    public void setAppCode(final int appCode) {
        this.appCode = appCode;
    }
    
    public void setAppSequence(int appSequence) {
        // Java's % keeps the sign of the left operand, so 18 becomes 2 and 16 becomes 0, but -3
        // stays -3. Only non-negative input ends up in 0 to 15.
        appSequence %= 0x10;
        this.appSequence = appSequence;
    }
    
    public void setRfSequence(int rfSequence) {
        // Reduced the same way as setAppSequence, so 31 is stored as 15.
        rfSequence %= 0x10;
        this.rfSequence = rfSequence;
    }
    
    @Override
    public String toString() {
        return "SrfTelegram { timestamp=" + this.getTimestamp() + ", rssi=" + this.getRssi() + ", address=" + this.getAddress() + ", decrypted="
                + this.isDecrypted() + ", appCode=" + this.getAppCode() + ", rfSequence=" + this.getRfSequence() + ", appSequence="
                + this.getAppSequence() + " }";
    }
}
