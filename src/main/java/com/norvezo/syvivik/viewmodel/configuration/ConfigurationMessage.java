/*
 * Empty root type that the action, command and signal markers extend.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ConfigurationMessage {}
