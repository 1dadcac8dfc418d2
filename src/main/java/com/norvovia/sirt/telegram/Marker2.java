/*
 * Empty serializable marker interface, implemented here by RepeaterTelegram.
 */
package com.norvovia.sirt.telegram;

import java.io.Serializable;

public interface Marker2 extends Serializable {
}
