/*
 * Abstract fluent builder for Message2 commands, typed by the concrete command and its own builder
 * so chained calls return the subclass. build() runs the subclass hooks in a fixed order:
 * validate, createCommand, then the shared fields (address, repeaters, label, repeat count,
 * encryption off), and configure last for subclass-specific fields. A missing address throws
 * MissingPamParameterException.
 */
package com.norvovia.sirt.builder;

import com.norvovia.sirt.pam.exception.MissingPamParameterException;
import com.norvovia.sirt.message.Message2;

import java.util.Collections;
import java.util.List;

/**
 * Abstract builder for a PAM-Command
 */
@SuppressWarnings("unused")
public abstract class CommandBuilder<Command extends Message2, Builder extends CommandBuilder<Command, Builder>> {

	private Integer address;
	private String label;
	protected List<Integer> repeaters;
	private int repeatCount;
	protected boolean enabled;

	private Builder builder;

	// prepare default values
	public CommandBuilder() {
		this.repeaters = Collections.emptyList();
		// -1 is the default repeat count here, while a Message2 left unset holds 0.
		this.repeatCount = -1;
		this.enabled = false;

		// self() runs during super construction; the subclasses shown just return this, so
		// withAddress and withLabel hand back the concrete builder.
		this.builder = self();
	}
	public abstract Builder self();

	public abstract void configure(Command command);
	public abstract void validate();
	public abstract Command createCommand();

	public final Builder withAddress(int address) {
		this.address = address;
		return builder;
	}

	public final Builder withLabel(String label) {
		this.label = label;
		return builder;
	}

	public final Command build() {
		validate();

		Command command = createCommand();

		// This check runs after validate(), so subclass validation errors are reported before a
		// missing address.
		if(address != null){
			command.setAddress(address);
		}else{
			throw new MissingPamParameterException("missing SRF address");
		}
        command.setRepeaters(repeaters);
        command.setLabel(label);

		command.setRepeatCount(repeatCount);

		//built messages are never encrypted
		command.setEncrypted(false);

		configure(command);

		return command;
	}
}
