package com.norvovia.sirt.command.builder;

import com.norvovia.sirt.pam.exception.MissingPamParameterException;
import com.norvovia.sirt.command.impl.BaseCommand;

import java.util.Collections;
import java.util.List;

/**
 * Base class for command builders. Subclasses validate their parameters,
 * create the command and fill in their own values.
 */
public abstract class CommandBuilder<Command extends BaseCommand, Builder extends CommandBuilder<Command, Builder>> {

    /**
     * Boxed so that build() can tell whether setAddress() was ever called.
     */
    private Integer address;
    private String description;
    protected List<Integer> repeaters = Collections.emptyList();
    private int repeatCount = -1;
    protected boolean ackRequested = false;
    /**
     * Filled by calling the abstract self() during construction. An override must just return this
     * and not read its own fields, which are not yet set.
     */
    private Builder self = self();

    /**
     * Set the SRF address of the device that should receive this command.
     *
     * @param address address of device
     * @return this command builder
     */
    public final Builder setAddress(final int address) {
        this.address = address;
        return this.self;
    }

    /**
     * Order matters. validate() runs before createCommand(), and apply() runs last, so subclass
     * values are written after the common ones.
     */
    public final Command build() {
        validate();
        Command command = createCommand();
        // Checked after createCommand(), so a command is created and dropped when no address was
        // set.
        if (address == null) {
            throw new MissingPamParameterException("missing SRF address");
        }
        // The address is stored as the command's sequence number.
        command.setSequenceNumber(address);
        command.setRepeaters(this.repeaters);
        command.setLabel(this.description);
        // The default repeatCount is -1.
        command.setRepeatCount(this.repeatCount);
        // Always false, whatever the command's constructor passed.
        command.setAckRequired(false);
        this.apply(command);
        return command;
    }

    /**
     * Set the user friendly description of the command.
     *
     * @param description user friendly description
     * @return this command builder
     */
    public final Builder setDescription(final String description) {
        this.description = description;
        return this.self;
    }

    public abstract Builder self();

    /**
     * Throws a PamException subclass when a parameter is missing or invalid.
     */
    public abstract void validate();
    public abstract Command createCommand();
    public abstract void apply(Command command);
}
