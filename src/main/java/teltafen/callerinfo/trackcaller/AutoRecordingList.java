/*
 * Shows the sorted names of the files in the recordings folder under the app's files directory,
 * and plays or deletes one of them on request. At most one MediaPlayer exists at a time: player
 * holds it, and playing holds the image of its row. stop() resets both fields, which turns that
 * image back to play.
 */
package teltafen.callerinfo.trackcaller;

import android.app.ListActivity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

import teltafen.callerinfo.trackcaller.adapter1.RecordListAdapter;

/**
 * The app's start: lists the recordings in the app's files folder "recordings" and plays or
 * deletes them.
 */
public class AutoRecordingList extends ListActivity {
	private MediaPlayer player;
	private ImageView playing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList();
	}

	private File folder() {
		return new File(getFilesDir(), "recordings");
	}

	private void showList() {
		// list() returns null when the folder is missing, so an empty array makes the screen show
		// no rows.
		String[] names = folder().list();
		if (names == null) {
			names = new String[0];
		}
		Arrays.sort(names);
		setListAdapter(new RecordListAdapter(this, names));
	}

	public void playStop(int position, String[] objects, ImageView play) {
		// This is compared before stop() clears playing. Clicking the image of the row that is
		// playing only stops it, so "play 1" twice leaves row 1 at play.
		boolean again = play == playing;
		stop();
		if (again) {
			return;
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(new File(folder(), objects[position]).getPath());
			player.prepare();
			player.start();
		} catch (Exception e) {
			stop();
			return;
		}
		// This is set only after start() succeeds, so a file that fails to prepare keeps its play
		// image.
		playing = play;
		play.setImageResource(R.drawable.stop);
	}

	private void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
		if (playing != null) {
			playing.setImageResource(R.drawable.play);
			playing = null;
		}
	}

	public void delete(int position, String[] objects) {
		// Playback ends before the file is removed, and showList() then reads the folder again so
		// the rows that remain move up.
		stop();
		new File(folder(), objects[position]).delete();
		showList();
	}

	@Override
	protected void onDestroy() {
		stop();
		super.onDestroy();
	}
}
