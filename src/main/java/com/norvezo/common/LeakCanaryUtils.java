package com.norvezo.common;

// No-op: LeakCanary is not configured in this build
public class LeakCanaryUtils {
    public static void configureLeakCanary(){}
}
