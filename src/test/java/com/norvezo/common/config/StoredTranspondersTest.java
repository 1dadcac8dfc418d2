package com.norvezo.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvezo.common.model.Transponder;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After the application's start a stored transponder list is read back as stored (it was judged
 * damaged and wiped while the localised type names could not be resolved), and each transponder
 * type knows the collection methods of its readers.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredTranspondersTest {
    @Before
    public void setUp() {
        AppUi.assumeInBuild();
    }

    @Test
    public void storedListIsReadBackAfterTheStart() {
        Transponder stored = new Transponder(1, "SIRT-0001", "00:11:22:33:44:55", TransponderType.Norvovia);
        TranspondersConfig.INSTANCE.addTransponder(stored, true);
        TranspondersConfig.clearForTests();

        TranspondersConfig.INSTANCE.reloadFromSettingsForTests();

        assertEquals(1, TranspondersConfig.getTransponders().size());
        assertEquals("00:11:22:33:44:55", TranspondersConfig.getTransponders().get(0).getMacaddress());
        assertFalse(ReaderConfig.INSTANCE.getTranspondersClearedDueToError());
    }

    @Test
    public void typesKnowTheirReadersCollectionMethods() {
        assertTrue(TransponderType.Norvovia.getCollectionMethods().contains(CollectionMethod.NorvoviaRF));
        assertTrue(TransponderType.Homerider.getCollectionMethods().contains(CollectionMethod.Homerider));
    }
}
