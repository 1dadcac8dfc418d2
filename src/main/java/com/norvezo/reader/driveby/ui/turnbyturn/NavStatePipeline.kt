/*
 * Combines the user-intention listener and menu-state renderer roles into one interface.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

interface NavStatePipeline : TurnByTurnUserIntentionListener, TurnByTurnMenuStateRenderer { }
