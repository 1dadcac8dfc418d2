/*
 * Contract for turning an Identifiable record into an int key.
 */
package app.sync;

import app.db.dao.Identifiable;

public interface Extractor {
    public int extract(Identifiable x);
}
