/*
 * Robolectric tests that start AppActivity and check WriteLog's output. They cover the log file's
 * day folder, name pattern and first line, and check that each entry is appended below a timestamp
 * line and shown in a dialog unless ignoreDlg is set. launch() returns the file WriteLog names as
 * current after start-up, and writeEntry() checks the reply string and the file's tail.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	private static File launch() {
		Robolectric.buildActivity(AppActivity.class).setup();
		return new File(WriteLog.dirName + WriteLog.fileName);
	}

	private static void writeEntry(String text) throws Exception {
		File log = launch();
		assertEquals("i received your message", WriteLog.WriteToLogFile(text));
		// Runs pending main-looper messages so any dialog posted by WriteToLogFile is handled
		// before the asserts below.
		ShadowLooper.idleMainLooper();
		List<String> lines = Files.readAllLines(log.toPath());
		// The text sits second from the end with its timestamp just above, so one more line always
		// follows each entry.
		assertTrue(lines.get(lines.size() - 3).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(text, lines.get(lines.size() - 2));
	}

	@After
	public void showDialogsAgain() {
		// ignoreDlg is static, so resetting it keeps one test's setting out of the next test.
		WriteLog.ignoreDlg = false;
	}

	@Test
	public void startOpensANewLogFileInTodaysFolder() throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		File first = launch();
		assertEquals(new File("mnt/sdcard/Log_of_towerDefence/" + today), first.getParentFile());
		assertTrue(first.getName().matches("LOT_\\d{4}-\\d\\d-\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.txt"));
		assertEquals(first.getName(), Files.readAllLines(first.toPath()).get(0));
		// Names go down to seconds, so waiting a second gives the second launch a new name in the
		// same day folder.
		Thread.sleep(1000);
		File second = launch();
		assertNotEquals(first, second);
		assertEquals(first.getParentFile(), second.getParentFile());
	}

	@Test
	public void entryIsAppendedAndShownInADialog() throws Exception {
		writeEntry("wave 3 started");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("\u9474\u6c2d\u6e70\u95bf\u6b12\ue1e4", shadowOf(dialog).getTitle().toString());
		assertEquals("wave 3 started", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void ignoreDlgWritesTheEntryWithoutADialog() throws Exception {
		WriteLog.ignoreDlg = true;
		writeEntry("quiet");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
