/*
 * Contract for map items that expose a meter id and a mutable spiderified flag.
 */
package com.norvezo.reader.driveby.mvvm;

public interface Spiderifiable {
    int getMeterId();
    boolean isCurrentlySpiderified();
    void setCurrentlySpiderified(boolean currentlySpiderified);
}
