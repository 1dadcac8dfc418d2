/*
 * Declares the boolean checks a device variant answers about its revision and facelift generation,
 * in exact and at-least forms.
 */
package com.evnevan.device.module.common.sharky;

public interface ISharkyVariant {

    public boolean isR3();

    public boolean isR4();

    public boolean isR4OrMore();

    public boolean isFacelift2OrMore();
    
    public boolean isFacelift2();
    
    public boolean isFacelift3();
    
    public boolean isFacelift3OrMore();
    
    public boolean isSharky774();
}
