/*
 * Persists one string per name as record 1 of a record store of that name, opening and closing the
 * store on every call.
 */
package Templet;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One value a name, kept as record 1 of a record store of that name.
 */
public class rms_counter {

    /**
     * Returns "" when nothing is stored.
     */
    static String Get(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            String value = "";
            // The store is created if absent, so a Get before any Set returns the empty string.
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
            return value;
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return "";
        }
    }

    static void Set(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() > 0) {
                // The first addRecord in a new store gets ID 1, so later Sets overwrite it.
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            // The failure is only printed, so callers cannot tell the value was not stored.
            e.printStackTrace();
        }
    }
}
