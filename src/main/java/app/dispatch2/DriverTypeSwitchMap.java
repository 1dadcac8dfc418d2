/*
 * Maps each TransponderType ordinal to a small case number, filled once when the class loads; the
 * array has one slot per enum constant, and constants not listed below keep 0.
 */
package app.dispatch2;

import com.norvezo.reader.db.model.TransponderType;

public abstract class DriverTypeSwitchMap {
    /**
     * Eleven types get numbers 1 through 11 in listing order, so MbwBlue434 is 1 and Bridetra is
     * 11.
     */
    public static final int[] $SwitchMap$com$norvezo$reader$db$model$TransponderType = new int[TransponderType.values().length];

    static {
        // Each assignment sits in its own try so that a constant missing from the loaded enum
        // throws NoSuchFieldError only for that entry, which is skipped while the others are still
        // filled.
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.MbwBlue434.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.MbwBlue868.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.RfMaster5_434.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.RfMaster5_868.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.RfMaster5_920.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.Itron.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.Imr.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.Homerider.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.BirdzBtz.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The two Bridetra types get separate numbers, 10 and 11.
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.BridetraRdcMotion.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$reader$db$model$TransponderType[TransponderType.Bridetra.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
    }
}
