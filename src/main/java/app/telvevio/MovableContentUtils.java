/*
 * Helpers for moving movable content within a slot table. positionToInsert moves a slot reader and
 * a node applier together to where a group, given by its location, would be inserted, and returns
 * how many nodes come before that point. releaseMovableGroup copies a movable group into a
 * standalone table and gives it to the parent context as released state. The stack-trace helpers
 * wrap a trace source so that errors can carry the reader's position.
 */
package app.telvevio;

import androidx.compose.runtime.K0_2;
import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.composer.linkbuffer.SlotTable;
import androidx.compose.runtime.m0_2;

import w0.S_2;

import app.telvevio.Y_2;

public abstract class MovableContentUtils {
    /**
     * Without a trace source the throwable is returned unchanged. Otherwise a Y_2 built from the
     * location, reader and source is attached to it.
     */
    public static final Throwable _access$attachComposeStackTrace(Throwable throwable, S_2 stackTraceSource,
            androidx.compose.runtime.composer.linkbuffer.v_2 reader, long location) {
        if (stackTraceSource == null) {
            return throwable;
        }
        return androidx.compose.runtime.tooling.e.attachComposeStackTrace(throwable, new Y_2(location, reader, stackTraceSource));
    }

    // Moves the reader to the insertion point of the given location and returns the node index there
    public static final int _access$positionToInsert(androidx.compose.runtime.composer.linkbuffer.v_2 reader, long location,
            androidx.compose.runtime.c_2 applier) {
        // This phase runs only when the reader is inside a group. It collects every ancestor of
        // the target's parent, then closes groups until the reader sits in one of them. The
        // applier moves up for each node group that is left, which keeps it in step with the
        // reader.
        if (reader.getParentGroup() >= 0) {
            androidx.collection.Q_2 ancestors = androidx.collection.v_2.mutableIntSetOf();
            SlotTable table = reader.getTable();
            int start = reader.parentOf(androidx.compose.runtime.composer.linkbuffer.g_2.getGroup(location));
            int[] groups = table.getAddressSpace().getGroups();
            int group;
            // The parent link of a group is stored two slots after its address
            for (group = start; group > 0; group = groups[group + 2]) {
                ancestors.add(group);
            }
            // The climb stops at the first non-positive link. Ending on 0, rather than on a
            // negative link, triggers the "not in the slot table" call.
            if (group == 0) {
                androidx.compose.foundation.text.contextmenu.internal.l_2.y(start,
                        "Traversing parent of group not in the slot table: ");
            }
            // Leave groups until the reader is inside a common ancestor
            while (reader.getParentGroup() >= 0 && !ancestors.contains(reader.getParentGroup())) {
                if (reader.isParentGroupANode()) {
                    applier.up();
                }
                reader.endGroup();
            }
        }
        // Records the chain from the target group up to the reader's current parent on a stack, so
        // the outermost group still to enter is popped first. Example: target 40, whose parent is
        // 30, under reader parent 10, pushes 40 and then 30. Group 30 is entered first.
        int parentGroup = reader.getParentGroup();
        int targetGroup = androidx.compose.runtime.composer.linkbuffer.g_2.getGroup(location);
        m0_2 path = new m0_2();
        int[] groups = reader.getTable().getAddressSpace().getGroups();
        int current = targetGroup;
        while (true) {
            if (current <= 0) {
                if (current == 0) {
                    androidx.compose.foundation.text.contextmenu.internal.l_2.y(targetGroup,
                            "Traversing parent of group not in the slot table: ");
                }
                break;
            }
            if (current == parentGroup) {
                break;
            }
            path.push(current);
            current = groups[current + 2];
        }
        if (reader.getParentGroup() != parentGroup) {
            androidx.compose.runtime.r_2.composeImmediateRuntimeError("Unexpected slot table structure when inserting movable content");
        }
        // startGroup is where the reader stood before descending. It is used later to count the
        // nodes before that point if no node gets entered.
        int startGroup = reader.getCurrentGroup();
        int precedingNodes = 0;
        int skippedNodes = 0;
        boolean enteredNode = false;
        // Walk down to the target group, entering the groups on its path and skipping the others
        while (reader.getCurrentGroup() != targetGroup) {
            // A group matching the next path entry is entered rather than skipped. If it is a
            // node, the applier moves down into it and the skipped count restarts, so only nodes
            // skipped inside the innermost entered node are counted.
            if (path.tos != 0 && reader.getCurrentGroup() == path.peek()) {
                if (reader.isNode()) {
                    applier.down(reader.getNode());
                    enteredNode = true;
                    skippedNodes = 0;
                }
                reader.startGroup();
                path.pop();
                continue;
            }
            // Groups off the path are skipped whole, and skippedNodes grows by the count that
            // skipGroup returns.
            skippedNodes += reader.skipGroup();
        }
        // If no node was entered, the index must also include nodes that come before the start
        // position within its enclosing node. So climb from startGroup until a node group or the
        // root is reached, adding at each level the node counts of the earlier siblings.
        if (!enteredNode && startGroup >= 0) {
            SlotTable table = reader.getTable();
            int[] parentLinks = table.getAddressSpace().getGroups();
            int ancestor = startGroup;
            int child = ancestor;
            while (true) {
                if (ancestor <= 0) {
                    if (ancestor == 0) {
                        androidx.compose.foundation.text.contextmenu.internal.l_2.y(startGroup,
                                "Traversing parent of group not in the slot table: ");
                    }
                    break;
                }
                if (reader.isNode(ancestor)) {
                    break;
                }
                int parentOf = reader.parentOf(ancestor);
                int sibling;
                // A group with no parent starts its sibling scan at the table root.
                if (parentOf < 0) {
                    sibling = table.getRoot();
                } else {
                    sibling = reader.firstChildOf(parentOf);
                }
                int[] siblingLinks = table.getAddressSpace().getGroups();
                // Count the nodes of the siblings before the child; the next sibling link follows the address
                for (; sibling >= 0 && sibling != child; sibling = siblingLinks[sibling + 1]) {
                    precedingNodes += reader.nodeCountOf(sibling);
                }
                // Ancestor and child both become the parent, so the next round counts the siblings
                // that come before the parent, one level up.
                ancestor = parentLinks[ancestor + 2];
                child = parentOf;
            }
        }
        // Example: with no node entered, 2 skipped nodes plus 3 preceding nodes give index 5. Once
        // a node is entered, precedingNodes stays 0 and only the count skipped since then is
        // returned.
        return skippedNodes + precedingNodes;
    }

    // Copies the movable group into a table of its own and hands it to the parent context as released state
    public static final void _access$releaseMovableGroup(androidx.compose.runtime.M_2 composition,
            androidx.compose.runtime.t_2 parentContext, V0_2 reference, androidx.compose.runtime.composer.linkbuffer.v_2 reader,
            androidx.compose.runtime.c_2 applier) {
        SlotTable table = reader.getTable();
        SlotTable.a_2 companion = SlotTable.Companion;
        androidx.compose.runtime.composer.linkbuffer.r_2 addressSpace = table.getAddressSpace();
        // The builder is made on the source table's address space, which is what moveFrom then
        // takes the group from.
        androidx.compose.runtime.composer.linkbuffer.s_2 builder = new androidx.compose.runtime.composer.linkbuffer.s_2(addressSpace,
                false, false);
        builder.buildStart();
        K0_2 content = reference.getContent$runtime();
        // The new root group wraps the content. Its flag argument is 0 only when the content
        // equals the empty value.
        androidx.compose.runtime.composer.linkbuffer.s_2._access$startNewGroup(builder, 126665345,
                content == androidx.compose.runtime.p_2.Companion.getEmpty() ? 0 : 16777216, content, null, null);
        builder.addFlags(268435456);
        // The movable content's parameter is appended to the wrapper group before the moved group
        // is added under it.
        builder.append(reference.getParameter$runtime());
        // The anchor resolves to an address in the shared address space. The int three slots after
        // it goes into the low 32 bits of moveFrom's argument, with 0 in the high half.
        int address = androidx.compose.runtime.composer.linkbuffer.k_2.asLinkAnchor(reference.getAnchor$runtime())
                .getAddress();
        builder.moveFrom(reader,
                (long) 0 << 32
                | kotlin.r_2.constructor_impl(reader.getTable().getAddressSpace().getGroups()[address + 3]) & 0xffffffffL);
        builder.endGroup();
        SlotTable movedTable = builder.build();
        U0_2 releasedState = new U0_2(movedTable);
        // Scopes are re-parented only when the new table holds any. The collector then owns them,
        // so later invalidations reach the original composition or are kept on the reference.
        if (movedTable.hasRecomposeScopes(movedTable.getRoot())) {
            InvalidationCollector collector = new InvalidationCollector(composition, reference);
            androidx.compose.runtime.composer.linkbuffer.A_2.adoptScopesInGroupToNewParent(movedTable, movedTable.getRoot(), collector);
        }
        // The parent context receives the reference, the standalone table wrapped as released
        // state, and the applier.
        parentContext.movableContentStateReleased$runtime(reference, releasedState, applier);
    }

    public static final S_2 _access$withCurrentStackTrace(S_2 stackTraceSource,
            androidx.compose.runtime.composer.linkbuffer.v_2 reader) {
        return new ComposeStackTraceProvider(stackTraceSource, reader);
    }
}
