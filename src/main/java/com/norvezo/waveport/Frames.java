/*
 * Collects the response frames for one request and tracks whether the sequence has ended and
 * whether every expected part arrived. A plain frame finishes it at once. Multi-part frames carry
 * a total count in payload byte 1, and the part whose payload byte 2 equals 1 ends the sequence.
 */
package com.norvezo.waveport;

import java.util.ArrayList;
import java.util.List;

public class Frames {
    private List<Frame> frames = new ArrayList<>();
    private boolean multiframe;
    private boolean finished;
    private boolean complete;

    public void add(Frame frame) {
        if (frame.getCommand() == CommandCodes.RECEIVED_FRAME_MULTI) {
            multiframe = true;
            byte[] payload = frame.getPayload();
            // Both counts are read unsigned; the payload must hold at least three bytes or
            // indexing throws.
            int totalFrames = payload[1] & 0xFF;
            int currentFrames = payload[2] & 0xFF;
            if (currentFrames == 1) {
                finished = true;
                // With a total of 3, two stored frames plus this one makes 3, so complete is set;
                // if a part went missing, finished is true but complete stays false.
                if (frames.size() + 1 == totalFrames)
                    complete = true;
            }
        }
        else {
            // A plain frame after any multi-part frame throws, while repeated plain frames are
            // accepted.
            if (multiframe)
                throw new RuntimeException("Unexpected single frame");
            complete = true;
            finished = true;
        }
        frames.add(frame);
    }

    public boolean isMultiframe() {
        return multiframe;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * The live internal list is returned, so changes by the caller alter this collection.
     */
    public List<Frame> getFrames() {
        return frames;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("[\n");
        for (Frame frame : frames) {
            stringBuilder.append("{\n");
            stringBuilder.append(frame.toString());
            stringBuilder.append("}\n");
        }
        stringBuilder.append("\n]\n");
        return stringBuilder.toString();
    }
}
