/*
 * Describes a WMBus command transaction as a tree. The transaction holds shared generic settings,
 * one radio configuration and an ordered list of command sequences. Each sequence holds an ordered
 * list of commands, and each command pairs a HexString payload with a messageType. Callers build
 * it bottom-up: create commands, add them to a sequence with addCommand, then attach the sequence
 * with addSequence. Nothing is copied or validated, so lists are returned live and attached
 * objects stay mutable.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.IzarBasicCommandTransactionInfo;

import java.util.ArrayList;
import java.util.List;

public class 
IzarWMBusCommandTransaction 
{

    /**
     * These option sets feed IzarWMBusRadioInformation, except ResponseDelayMode, which the outer
     * transaction holds directly.
     */
    public 
    enum CoreFrameHandling 
    {
        ONCE,
        TWICE
    }

    public 
    enum CrystalTolerance 
    {
        WORSE_THAN_TEN_PPM,
        BETTER_THAN_TEN_PPM
    }

    public 
    enum ExtensionBlockInterval 
    {
        LONG,
        SHORT
    }

    public 
    enum RadioMode 
    {
        AUTO,
        C2,
        L1
    }

    public 
    enum ResponseDelayMode 
    {
        SLOW,
        FAST,
        COPY
    }



    /**
     * The references are final, but both objects have setters, so their contents can still change
     * after construction.
     */
    private final IzarBasicCommandTransactionInfo generic;
    private final IzarWMBusRadioInformation radioInformation;
    /**
     * Sequences keep insertion order and are exposed live by getSequences.
     */
    private final List<IzarMBusCommandSequence> sequences = new ArrayList<>();

    private final String transactionUuid;
    /**
     * Stays null until setRtuSize is called.
     */
    private Integer rtuSize;
    /**
     * Defaults to COPY, so a new transaction has a mode without any setter call.
     */
    private ResponseDelayMode responseDelayMode = ResponseDelayMode.COPY;

    /**
     * Stores all three arguments without null checks. Note that the parameter order (generic,
     * radioInformation, transactionUuid) differs from the field declaration order.
     */
    public 
    IzarWMBusCommandTransaction(final IzarBasicCommandTransactionInfo generic, IzarWMBusRadioInformation        radioInformation, final String transactionUuid)
    {
        this.generic = generic;
        this.transactionUuid = transactionUuid;
        this.radioInformation = radioInformation;
    }

    public void 
    addSequence(IzarMBusCommandSequence sequence){
        sequences.add(sequence);
    }

    public IzarBasicCommandTransactionInfo 
    getGeneric()
    {
        return generic;
    }

    public IzarWMBusRadioInformation 
    getRadioInformation()
    {
        return radioInformation;
    }

    public ResponseDelayMode 
    getResponseDelayMode()
    {
        return responseDelayMode;
    }

    public Integer 
    getRtuSize()
    {
        return rtuSize;
    }

    public List<IzarMBusCommandSequence> 
    getSequences()
    {
        return sequences;
    }

    public String 
    getTransactionUuid()
    {
        return transactionUuid;
    }

    public void 
    setResponseDelayMode(ResponseDelayMode responseDelayMode)
    {
        this.responseDelayMode = responseDelayMode;
    }

    public void 
    setRtuSize(Integer rtuSize)
    {
        this.rtuSize = rtuSize;
    }

    /**
     * Groups commands under two message-counter values fixed at construction. Nothing relates the
     * two counters, so a pair such as (10, 5) is stored as given.
     */
    public static class 
    IzarMBusCommandSequence 
    {
        private final int startFromMessageCounter;
        private final int startEndMessageCounter;
        /**
         * Commands keep insertion order and getCommands returns this list itself.
         */
        private final List<IzarWMBusCommand> commands = new ArrayList<>();

        public 
        IzarMBusCommandSequence(int startFromMessageCounter, int startEndMessageCounter)
        {
            this.startFromMessageCounter = startFromMessageCounter;
            this.startEndMessageCounter = startEndMessageCounter;
        }

        public void 
        addCommand(IzarWMBusCommand command)
        {
            commands.add(command);
        }

        public List<IzarWMBusCommand> 
        getCommands()
        {
            return commands;
        }

        public int 
        getStartEndMessageCounter()
        {
            return startEndMessageCounter;
        }

        public int 
        getStartFromMessageCounter()
        {
            return startFromMessageCounter;
        }

    }

    public static class 
    IzarWMBusCommand 
    {
        private final String messageType;
        private final HexString commandData;

        /**
         * Takes the data first and the messageType second, the reverse of the field declaration
         * order.
         */
        public 
        IzarWMBusCommand(HexString commandData, String messageType)
        {
            this.commandData = commandData;
            this.messageType = messageType;
        }

        public HexString 
        getCommandData()
        {
            return commandData;
        }

        public String 
        getMessageType()
        {
            return messageType;
        }
    }

    /**
     * Radio configuration whose defaults are AUTO, WORSE_THAN_TEN_PPM, LONG and ONCE. moduleId is
     * a primitive int starting at 0, so an unset id looks the same as an explicit 0. The enum
     * setters accept null.
     */
    public static class 
    IzarWMBusRadioInformation 
    {
        private int moduleId;

        private RadioMode type = RadioMode.AUTO;
        private CrystalTolerance crystalTolerance = CrystalTolerance.WORSE_THAN_TEN_PPM;
        private ExtensionBlockInterval extensionBlockInterval = ExtensionBlockInterval.LONG;
        private CoreFrameHandling coreFrameHandling = CoreFrameHandling.ONCE;

        public CoreFrameHandling 
        getCoreFrameHandling(){return coreFrameHandling;}

        public CrystalTolerance 
        getCrystalTolerance(){return crystalTolerance;}

        public ExtensionBlockInterval 
        getExtensionBlockInterval(){return extensionBlockInterval;}

        public int 
        getModuleId(){return moduleId;}

        public RadioMode 
        getType(){return type;}

        public void 
        setCoreFrameHandling(CoreFrameHandling coreFrameHandling){this.coreFrameHandling = coreFrameHandling;}

        public void 
        setCrystalTolerance(CrystalTolerance crystalTolerance){this.crystalTolerance = crystalTolerance;}

        public void 
        setExtensionBlockInterval(ExtensionBlockInterval extensionBlockInterval){this.extensionBlockInterval = extensionBlockInterval;}

        public void 
        setModuleId(int moduleId){this.moduleId = moduleId;}

        public void 
        setType(RadioMode type){this.type = type;}
    }
}
