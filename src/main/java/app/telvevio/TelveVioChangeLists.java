/*
 * Narrows a general change list to the app.telvevio a_2 type and throws for any other
 * implementation.
 */
package app.telvevio;

import androidx.compose.runtime.i_2;

import app.telvevio.a_2;

public abstract class TelveVioChangeLists {
    /**
     * A null argument also fails the instanceof check, so it ends in the "Inconsistent
     * composition" throw.
     */
    public static final a_2 asTelveVioChangeList(i_2 changeList) {
        a_2 telveVioChangeList = changeList instanceof a_2 ? (a_2) changeList : null;
        if (telveVioChangeList != null) {
            return telveVioChangeList;
        }
        throw androidx.compose.foundation.text.contextmenu.internal.l_2.C("Inconsistent composition");
    }
}
