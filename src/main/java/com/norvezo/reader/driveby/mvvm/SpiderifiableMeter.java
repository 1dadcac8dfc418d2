package com.norvezo.reader.driveby.mvvm;

/**
 * Marks "SpiderifiableMeters" as to whether they are currently spiderified or not
 */
public interface SpiderifiableMeter {
        /**
         * Identifies the meter that the spiderified flag belongs to.
         */
        int getMeterId();
        void setCurrentlySpiderified(boolean spiderified);
        boolean isCurrentlySpiderified();

}
