package app.parser.states;

import app.parser.State;
import app.parser.Transition;

public final class EndOfLineState extends State {
    public EndOfLineState() {
        // No child is passed, so this state ends the chain.
        super(null);
    }

    // Nothing can follow the end of line
    @Override // app.parser.State
    public final Transition accept(char c) {
        return null;
    }

    @Override // app.parser.State
    public final String toString() {
        return "EOL";
    }
}
