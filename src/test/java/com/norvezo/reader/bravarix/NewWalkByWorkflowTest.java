package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsActions;

import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.workflow.activity.WorkflowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4 beside NewWalkByTest, as dev.bravo.tester on R310 of FLOW: a read above the meter's high
 * check opens the network's validation workflow, whose answers come back and are saved with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWalkByWorkflowTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void readAboveHighCheckIsSavedWithItsWorkflowAnswers() throws Exception {
        Activity activity = openWalkBy("dev.bravo.tester", "devbravopass");
        openForm(activity, "SN3101");
        saveIndex(activity, "5000");

        // the high check fails: the workflow screen opens on the network's high-consumption workflow
        Intent workflowIntent = AppUi.nextStarted();
        assertNotNull("the workflow screen did not open: " + texts(activity), workflowIntent);
        assertEquals(WorkflowActivity.class.getName(), workflowIntent.getComponent().getClassName());
        Activity workflow = AppUi.start(workflowIntent);
        shown = workflow;
        assertNotNull("no workflow step: " + texts(workflow), awaitNode(workflow, "Cause of the high read"));
        click(NewWalkByFormTest.clickableAfter(workflow, "Cause of the high read"));
        click(awaitNode(workflow, "Visible leak"));
        click(awaitNode(workflow, "Go next plain"));
        assertNotNull("no second step: " + texts(workflow), awaitNode(workflow, "Note for the office"));
        type(NewWalkByFormTest.after(workflow, "Note for the office", SemanticsActions.INSTANCE.getSetText()), "Tap dripping");
        click(awaitNode(workflow, "Go next plain"));
        click(awaitNode(workflow, "Finish"));
        assertNotNull("the workflow screen did not finish", AppUi.await(workflow::isFinishing));

        // its answers come back to the form, and the read is saved with them
        shown = activity;
        shadowOf(activity).receiveResult(workflowIntent, shadowOf(workflow).getResultCode(), shadowOf(workflow).getResultIntent());
        Read read = AppUi.await(() -> {
            frame();
            return Route.getInstance().readDao.getMeterCurrentRead(3101);
        });
        assertNotNull("no read was saved for meter 3101", read);
        assertEquals("5000", read.getEnteredIndex());
        String answers = read.getValidationWorkflows();
        assertTrue("the workflow's answers were not saved: " + answers,
                answers != null && answers.contains("leak") && answers.contains("Tap dripping"));
    }
}
