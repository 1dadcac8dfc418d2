/*
 * A parser state that stands for one fixed character and always hands off to its child. Each
 * Transition it returns carries the next state and a character. The boolean is true only when the
 * input matched.
 */
package app.parser.states;

import app.parser.State;
import app.parser.Transition;

public final class CharacterState extends State {
    public final char ownCharacter;

    public CharacterState(State child, char ownCharacter) {
        super(child);
        this.ownCharacter = ownCharacter;
    }

    // A matching character is consumed; otherwise the fixed character is inserted
    @Override // app.parser.State
    public final Transition accept(char c) {
        char own = this.ownCharacter;
        if (own == c) {
            return new Transition(nextState(), c, true, c);
        }
        return new Transition(nextState(), own, false, own);
    }

    @Override // app.parser.State
    public final Transition autocomplete() {
        // Gives the same transition as a mismatch in accept: the fixed character with the false
        // flag, needing no input.
        char own = this.ownCharacter;
        return new Transition(nextState(), own, false, own);
    }

    public final char getOwnCharacter() {
        return this.ownCharacter;
    }

    @Override // app.parser.State
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append(this.ownCharacter);
        sb.append("} -> ");
        // A null child prints as "null", so the last state of a chain shows as, for example, "{-}
        // -> null".
        sb.append(getChild() == null ? "null" : getChild().toString());
        return sb.toString();
    }
}
