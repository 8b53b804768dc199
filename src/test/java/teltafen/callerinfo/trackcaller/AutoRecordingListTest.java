/*
 * Checks the recording screen under Robolectric. Files written to the recordings folder show as
 * numbered, sorted rows, and play switches a row's image between play and stop. Playing a second
 * row stops the first, and delete removes both the file and its row. A missing folder shows no
 * rows, and a file that was never registered as playable keeps its play image. Start's helpers
 * write the files, click the row buttons and read the rows back as text.
 */
package teltafen.callerinfo.trackcaller;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoRecordingListTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The three bytes are never decoded. Registering the file with playable is what lets the
	 * shadow MediaPlayer accept it.
	 */
	private File recording(String name) throws Exception {
		File file = new File(Start.folder(app), name);
		Files.write(file.toPath(), new byte[] {1, 2, 3});
		Start.playable(file);
		return file;
	}

	private Activity open() {
		return Robolectric.buildActivity(AutoRecordingList.class).setup().get();
	}

	@Test
	public void listsPlaysStopsAndDeletesRecordings() throws Exception {
		File first = recording("call1.3gp");
		recording("call2.3gp");
		Activity screen = open();
		assertEquals(asList("1: call1.3gp [play]", "2: call2.3gp [play]"), Start.rows(screen));

		Start.click(screen, "play 1");
		assertEquals(asList("1: call1.3gp [stop]", "2: call2.3gp [play]"), Start.rows(screen));
		// A second click on the same row stops it.
		Start.click(screen, "play 1");
		assertEquals(asList("1: call1.3gp [play]", "2: call2.3gp [play]"), Start.rows(screen));

		Start.click(screen, "delete 1");
		assertFalse(first.exists());
		// The folder is read again after the delete, so call2.3gp moves up to row 1.
		assertEquals(asList("1: call2.3gp [play]"), Start.rows(screen));
	}

	@Test
	public void playingAnotherRowStopsTheFirst() throws Exception {
		recording("call1.3gp");
		recording("call2.3gp");
		Activity screen = open();
		Start.click(screen, "play 1");
		Start.click(screen, "play 2");
		assertEquals(asList("1: call1.3gp [play]", "2: call2.3gp [stop]"), Start.rows(screen));
	}

	@Test
	public void noFolderShowsAnEmptyList() {
		// Start.folder is never called here, so the folder is missing and list() returns null.
		assertEquals(asList(), Start.rows(open()));
	}

	@Test
	public void fileThatCannotBePlayedStaysAtPlay() throws Exception {
		// The file is empty and not registered as playable, so the test expects playback to fail
		// and the image to stay at play.
		Files.write(new File(Start.folder(app), "broken.3gp").toPath(), new byte[0]);
		Activity screen = open();
		Start.click(screen, "play 1");
		assertEquals(asList("1: broken.3gp [play]"), Start.rows(screen));
	}
}
