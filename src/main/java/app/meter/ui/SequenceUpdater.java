/*
 * Receives a new sequence number for one meter, identified by its mid.
 */
package app.meter.ui;

public interface SequenceUpdater {
   void updateSequence(int mid, int sequence);
}
