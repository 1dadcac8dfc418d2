/*
 * Stores the fully qualified RadianConfigurationViewModel class name in a static, non-final string
 * field.
 */
package com.norvezo.syvivik.activity.hardware;

public final class RadianConfigurationClassKeyB {
    public static java.lang.String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel";
    
    public RadianConfigurationClassKeyB() {
        super();
    }
}
