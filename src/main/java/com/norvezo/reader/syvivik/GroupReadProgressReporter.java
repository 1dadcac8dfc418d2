package com.norvezo.reader.syvivik;

import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.domain.wirelessreading.GroupRadioReadingChannel;
import com.norvezo.domain.wirelessreading.GroupReadEvent;

// Specialized progress reporter which emits progress updates
// out through the group radio reading channel
public final class GroupReadProgressReporter extends ProgressReporter {
    
    public final GroupRadioReadingChannel channel;
    
    public GroupReadProgressReporter(GroupRadioReadingChannel channel) {
        // The channel is fixed for the reporter's lifetime, so every update goes to the same
        // channel.
        this.channel = channel;
    }

    @Override
    public final void publishProgress() {
        // Each publish wraps the reporter's current message text in a Progress event before
        // sending it on the channel.
        var msg = new GroupReadEvent.Progress(getMessage());
        channel.notify(msg);
    }
}
