package teltafen.callerinfo.trackcaller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's start in its host: Robolectric starts the manifest's launcher activity, as Android does.
 * Files in the folder -Drecordings names are first put into the app's recordings folder, and
 * -Dclicks="play 1,delete 2" clicks those buttons of those rows; the screen's rows are printed
 * after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String from = System.getProperty("recordings");
		if (from != null) {
			for (File file : new File(from).listFiles()) {
				File copy = new File(folder(app), file.getName());
				Files.copy(file.toPath(), copy.toPath());
				// Robolectric's MediaPlayer decodes nothing: the host lets it play each non-empty file.
				if (file.length() > 0) {
					playable(copy);
				}
			}
		}
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println(rows(screen));
		for (String click : System.getProperty("clicks", "").split(",")) {
			if (!click.isBlank()) {
				click(screen, click.trim());
				System.out.println(click.trim() + ": " + rows(screen));
			}
		}
	}

	/** The app's recordings folder, made if missing. */
	static File folder(Application app) {
		File folder = new File(app.getFilesDir(), "recordings");
		folder.mkdirs();
		return folder;
	}

	static void playable(File file) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** "play 2" or "delete 2" clicks that button of the second row. */
	static void click(Activity screen, String click) {
		String[] words = click.split(" ");
		View row = ((ListView) screen.findViewById(android.R.id.list)).getChildAt(Integer.parseInt(words[1]) - 1);
		row.findViewById(words[0].equals("play") ? R.id.play : R.id.dalete).performClick();
	}

	/** Each row shown, as "1: name [play]". */
	static List<String> rows(Activity screen) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = screen.findViewById(android.R.id.list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			int icon = shadowOf(((ImageView) row.findViewById(R.id.play)).getDrawable()).getCreatedFromResId();
			rows.add(((TextView) row.findViewById(R.id.text1)).getText() + " " + ((TextView) row.findViewById(R.id.text)).getText()
					+ " [" + screen.getResources().getResourceEntryName(icon) + "]");
		}
		return rows;
	}
}
