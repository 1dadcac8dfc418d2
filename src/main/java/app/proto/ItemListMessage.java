/*
 * Message with a repeated items field, a label, a format number and an unknown-fields holder, plus
 * a static parseFrom that turns bytes into an instance. parseFrom gets a fresh message from j and
 * looks up a schema by the message's class. The schema fills the message from the whole array, and
 * v0_2.h must then accept the result before it is returned. The c1_2 built by j lists
 * BarcodeResult2 for the items and ModeVerifier for the format values.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgr;

import java.io.IOException;
import java.util.List;

public final class ItemListMessage extends v0_2 implements U0_2 {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private C0_2 items;
    private String label;
    private int bitField0;
    private int format;
    private byte memoizedIsInitialized = 2;
    private zzdf unknownFields;

    static {
        f(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        unknownFields = zzdf.zzb;
        items = b1_2.zze();
        label = "";
    }

    public static ItemListMessage parseFrom(byte[] data, k0_2 extensionRegistry) throws zzer {
        v0_2 defaultInstance = DEFAULT_INSTANCE;
        int length = data.length;
        v0_2 message = defaultInstance;
        // An empty array skips parsing entirely and takes the default instance to the final check,
        // so zero bytes return DEFAULT_INSTANCE itself if it passes.
        if (length != 0) {
            // j(4, null) falls on case 3 of the i - 1 switch, which constructs a new
            // ItemListMessage, so parsing never writes into the shared default.
            message = (v0_2) defaultInstance.j(4, null);
            try {
                h1_2 schema = a1_2.zza().zzb(message.getClass());
                // The whole array, from offset 0 to length, is read, and zzf runs only after zzh
                // returns without throwing.
                schema.zzh(message, data, 0, length, new U_2(extensionRegistry));
                schema.zzf(message);
            } catch (zzer e) {
                throw e;
            } catch (zzgr e) {
                throw e.zza();
            } catch (IOException e) {
                if (e.getCause() instanceof zzer) {
                    throw ((zzer) e.getCause());
                }
                throw new zzer(e);
            } catch (IndexOutOfBoundsException e) {
                throw new zzer("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
        }
        // A message that fails v0_2.h(message, true) is not returned; it is wrapped in a zzgr and
        // thrown as whatever zza() produces.
        if (message == null || v0_2.h(message, true)) {
            return (ItemListMessage) message;
        }
        throw new zzgr(message).zza();
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[7];
                objects[0] = "";
                objects[1] = "";
                objects[2] = BarcodeResult2.class;
                objects[3] = "";
                objects[4] = ModeVerifier.INSTANCE;
                objects[5] = "";
                objects[6] = "";
                return new c1_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    /**
     * Returns the items field itself; no copy is made here.
     */
    public final List getItems() {
        return items;
    }
}
