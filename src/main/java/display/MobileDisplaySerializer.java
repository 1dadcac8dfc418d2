/*
 * Wraps one stored value as a single-argument function, where an integer fixed at construction
 * picks between writing a MobileDisplay to an XmlSerializer and resolving an anchor's index.
 */
package display;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.composer.gapbuffer.GapAnchor;
import androidx.compose.runtime.composer.gapbuffer.e;

import com.norvezo.common.model.mobiledisplay.MobileDisplay;

import org.xmlpull.v1.XmlSerializer;

import functions.Function1;

public final class MobileDisplaySerializer implements Function1 {

    /**
     * Cast in invoke to MobileDisplay when source is 0, otherwise to l_2.
     */
    public final Iterable kind;
    // selects which function invoke performs
    public final int source;

    public MobileDisplaySerializer(Iterable iterable, int type) {
        this.source = type;
        this.kind = iterable;
    }

    @Override
    public final Object invoke(Object object) {
        switch (source) {
            case 0: {
                return MobileDisplay.serialize((MobileDisplay) kind, (XmlSerializer) object);
            }
            default: {
                // Every source other than 0 lands here; the argument is cast to V0_2 and its
                // anchor converted first.
                GapAnchor anchor = e.asGapAnchor(((V0_2) object).getAnchor$runtime());
                return ((androidx.compose.runtime.composer.gapbuffer.l_2) kind).anchorIndex(anchor);
            }
        }
    }
}
