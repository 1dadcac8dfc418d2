/*
 * Base state shared by all telegrams: address, decrypted flag, rssi and timestamp. These are set
 * through setters and used by equals, hashCode and toString.
 */
package com.norvovia.sirtlib.telegrams;

import java.util.Objects;

public abstract class Telegram {
    
    private long address;
    
    private boolean decrypted;
    
    private float rssi;
    
    private long timestamp;
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // Because of the getClass() check, a Telegram equals only an object of the identical
        // runtime class.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        
        final Telegram telegram = (Telegram) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f.
        // This matches how the boxed Float is hashed in hashCode.
        return (this.timestamp == telegram.timestamp) && (Float.compare(telegram.rssi, this.rssi) == 0) && (this.address == telegram.address)
                && (this.decrypted == telegram.decrypted);
    }
    
    public long getAddress() {
        return this.address;
    }
    
    public float getRssi() {
        return this.rssi;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares. The extra multiplication by 31 may
        // wrap on int overflow, which still keeps equal objects with equal hashes.
        return Objects.hash(this.timestamp, this.rssi, this.address, this.decrypted) * 31;
    }
    
    public boolean isDecrypted() {
        return this.decrypted;
    }
    
    public void setAddress(final long address) {
        this.address = address;
    }
    
    public void setDecrypted(final boolean decrypted) {
        this.decrypted = decrypted;
    }
    
    public void setRssi(final float rssi) {
        this.rssi = rssi;
    }
    
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public String toString() {
        return "Telegram { timestamp=" + this.getTimestamp() + ", rssi=" + this.getRssi() + ", address=" + this.getAddress() + ", decrypted="
                + this.isDecrypted() + " }";
    }
}
