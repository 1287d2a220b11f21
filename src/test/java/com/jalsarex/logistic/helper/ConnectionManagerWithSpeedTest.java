/*
 * Checks two static helpers of ConnectionManagerWithSpeed: a string list stored in preferences and
 * read back, and the wait dialog opened by callDialog and closed by closeDialog.
 */
package com.jalsarex.logistic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.jalsarex.logistic.AppTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ConnectionManagerWithSpeedTest extends AppTest {

    @Test
    public void stringListsRoundTripAndAreEmptyWhenAbsent() {
        assertTrue(ConnectionManagerWithSpeed.getStringArrayPref(app, "absent").isEmpty());
        // The second value holds a comma and quotes, so a format that split on commas or dropped
        // quotes would break the round trip.
        ConnectionManagerWithSpeed.setStringArrayPref(app, "k", new ArrayList<>(Arrays.asList("6200", "a, \"b\"")));
        assertEquals(Arrays.asList("6200", "a, \"b\""), ConnectionManagerWithSpeed.getStringArrayPref(app, "k"));
    }

    @Test
    public void aSecondWaitDialogLeavesNoneOpenAfterClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectionManagerWithSpeed.callDialog(activity, "first");
        Dialog first = ShadowDialog.getLatestDialog();
        ConnectionManagerWithSpeed.callDialog(activity, "second");
        // A second callDialog dismisses the first dialog instead of stacking a new one on top of
        // it.
        assertFalse(first.isShowing());
        ConnectionManagerWithSpeed.closeDialog(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
