/*
 * Reads an AMR mode's tags and turns them into exactly one read plan: a command with optional JSON
 * MIU parameters, arrays of multi-blocks, a list of frame names or a list of block numbers. The
 * tags are checked in that order, the first one present wins, and the fields of the other kinds
 * stay null. If none is present, the constructor throws IllegalStateException. The class also maps
 * the vendor type to a driver type and prints the chosen plan in toString.
 */
package com.norvezo.common.masters.rfmaster;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvezo.reader.db.model.AMRMode;

import java.util.Arrays;

public class ItronAMRMode extends AMRMode {

    /**
     * True when the nomultiframe tag is present, whatever the plan kind.
     */
    public final boolean noMultiFrame;
    /**
     * The raw tagsRead value, which is null when the tag is absent.
     */
    public final String tagsRead;
    public enum CommandType { Command, ReadFrames, ReadBlocks, ReadMultiBlocks }
    public final CommandType commandType;

    public final String[] frames;
    public final int[] blocks;
    public final int[][] arrayBlocks;
    public final String command;
    /**
     * An empty object for a command without parameters, and null for the other plan kinds.
     */
    public final JsonObject miuParameters;

    public static final String ITRONPULSE  = "itronpulse";
    public static final String ITRONCYBLE  = "itroncyble";

    public ItronAMRMode(int id, String name, String vendortype, String note) {
        super(id, name, vendortype, note);

        String commandString = tags.valueForIgnoringError("command");
        String framesString = tags.valueForIgnoringError("frames");
        String blocksString = tags.valueForIgnoringError("blocks");
        String arrayBlocksString = tags.valueForIgnoringError("arrayBlocks");
        tagsRead = tags.valueForIgnoringError("tagsRead");

        noMultiFrame = tags.taggedIgnoringError("nomultiframe");

        // A command takes precedence even when frames or blocks tags are also set.
        if (commandString != null) {
            commandType = CommandType.Command;
            this.command = commandString;

            // The argument string uses single quotes; they are changed to double quotes before parsing.
            String miuParametersString = tags.valueForIgnoringError("miuParameters");
            if (miuParametersString != null) {
                // For example, {'a':'1'} becomes {"a":"1"}. Every single quote is replaced,
                // including any inside a value, and text that is not a JSON object makes
                // getAsJsonObject throw IllegalStateException.
                this.miuParameters = JsonParser.parseString(miuParametersString.replace("\'", "\"")).getAsJsonObject();

            } else 
                this.miuParameters = new JsonObject();

            this.frames = null;
            this.blocks = null;
            arrayBlocks = null;
        }
        else if (arrayBlocksString != null) {
            commandType = CommandType.ReadMultiBlocks;
            this.command = null;
            this.miuParameters = null;
            this.frames = null;
            this.blocks = null;
            // This string arrives formatted like "0,1,1;0,3,0;0,5,0;0,6,1;0,4,0;0,1,0;"
            // split on semicolons
            String[] subblockStrings = arrayBlocksString.split(";");



            // Outer array only; each sub-block array is created below
            this.arrayBlocks = new int[subblockStrings.length][];

            // Step through the sub-block strings and create the int arrays
            for (int i = 0; i < subblockStrings.length; i++) {
                // String.split drops trailing empty strings, so "0,1,1;0,3,0;" gives two rows,
                // [0,1,1] and [0,3,0]. An inner ";;" gives an empty field, which parseInt rejects
                // with NumberFormatException, as it does " 1" with a space.
                String[] intString = subblockStrings[i].split(",");
                this.arrayBlocks[i] = new int[intString.length];
                for (int j = 0; j < intString.length ;j++) {
                    arrayBlocks[i][j] = Integer.parseInt(intString[j]);
                }
            }


            
            
        }
        else if (framesString != null) {
            commandType = CommandType.ReadFrames;
            this.command = null;
            this.miuParameters = null;
            // Frame names are kept as split, without trimming spaces.
            frames = framesString.split(",");
            this.blocks = null;
            arrayBlocks = null;
        }
        else if (blocksString != null) {
            commandType = CommandType.ReadBlocks;
            this.command = null;
            this.miuParameters = null;
            this.frames = null;

            // For example, "3,5" gives [3,5]; a space or empty entry throws NumberFormatException.
            String[] blockStrings = blocksString.split(",");
            blocks = new int[blockStrings.length];
            for (int i = 0; i < blockStrings.length ;i++) {
                blocks[i] = Integer.parseInt(blockStrings[i]);
            }
            arrayBlocks = null;

        }
        else {
            throw new IllegalStateException("No frames, blocks or command set for AMR Mode "+ note);
        }
    }

    public boolean isWriteOnly() {
      // Needs an exact match on the command; a null command gives false.
      return "SetPollingNonRevenueWaterConfig".equals(command);
    }

    public ItronWHDriverType driverForVendorType() {
        // A null vendortype throws NullPointerException here; any unlisted value, including
        // ITRONCYBLE, falls through to the Cyble driver.
        switch (vendortype) {
            case ITRONPULSE:
            case "itronpe":
                return ItronWHDriverType.ItronWHDriverPulse;
            case "itronrfoption":
                return ItronWHDriverType.ItronWHDriverRFOptionBoard;
            case "itrontellis":
                return ItronWHDriverType.ItronWHDriverIntelis;
        }
        return ItronWHDriverType.ItronWHDriverCyble;
    }

    @Override
    public String toString() {
        // Appends the data of whichever plan the constructor chose to the base description.
        switch (commandType) {
            case Command: return super.toString()+" Command "+command;
            case ReadBlocks: return super.toString()+" Blocks "+Arrays.toString(blocks);
            case ReadMultiBlocks: return super.toString()+" ArrayBlocks "+Arrays.deepToString(arrayBlocks);
            case ReadFrames: return super.toString()+" Frames "+Arrays.toString(frames);
        }
        return super.toString();
    }
}
