/*
 * Tests the preflight activity's age gate under Robolectric. On a first launch it shows a
 * non-cancelable numeric age dialog, and pressing OK saves the entered text under "ageGateAge" and
 * starts DuckTalesActivity in a fresh task. A later launch after that skips the dialog and starts
 * the game directly.
 */
package com.evtetec.ducktalesremastered_goo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DuckTalesPreflightActivityTest
{
	private DuckTalesPreflightActivity launch()
	{
		// setup() runs the lifecycle through resume, so the dialog already exists when callers
		// look for it.
		return Robolectric.buildActivity(DuckTalesPreflightActivity.class).setup().get();
	}

	private void assertGameStarted(DuckTalesPreflightActivity activity)
	{
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DuckTalesActivity.class.getName(), intent.getComponent().getClassName());
		// Compares the flags exactly, so any extra flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void freshLaunchAsksAgeAndOkStartsGame()
	{
		DuckTalesPreflightActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		EditText age = (EditText) shadowOf(dialog).getView();
		assertEquals(InputType.TYPE_CLASS_NUMBER, age.getInputType());
		age.setText("30");
		// Confirms nothing starts until OK is pressed.
		assertNull(shadowOf(activity).getNextStartedActivity());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper by the click before asserting.
		shadowOf(Looper.getMainLooper()).idle();
		assertGameStarted(activity);
		assertEquals("30", PreferenceManager.getDefaultSharedPreferences(activity).getString("ageGateAge", null));
	}

	@Test
	public void checkedAgeGateGoesStraightToGame()
	{
		launch();
		// Clicking OK with the field left empty still records the gate as passed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clears the recorded dialog so the null check below reflects only the second launch.
		ShadowAlertDialog.reset();
		DuckTalesPreflightActivity activity = launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertGameStarted(activity);
	}
}
