/*
 * Checks that each choice in a clip's ring popup sets the system default for its own sound type
 * only. Before each test, a media provider backed by an in-memory database is registered under the
 * MediaStore authority, and RingtoneManager's lookups resolve through it.
 */
package com.syvivel.musiceditor;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.syvivel.musicecut.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class RingTest extends AppTestBase {

	@Before
	public void legacyMediaDatabase() {
		Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
	}

	/**
	 * Reads the _data path of the single row that a default uri names. The provider matches a
	 * trailing numeric id.
	 */
	private String dataOf(Uri uri) {
		Cursor row = activity.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		row.moveToFirst();
		String data = row.getString(0);
		row.close();
		return data;
	}

	/** A clip row's "more" menu, its ring button, then one choice of the ring popup. */
	private void choose(int choice) {
		openMore(0);
		tap(popup(R.id.ring_btn));
		tap(popup(choice));
	}

	@Test
	public void eachChoiceSetsTheDefaultOfItsOwnType() throws Exception {
		File song = mp3(new File(root, "剪辑片段/song.mp3"), 0, 10, 260);
		start();
		// Taken before any choice, so that the check after the alarm choice proves the ringtone
		// default was left unchanged.
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);

		choose(R.id.alarm_btn);
		assertEquals("设置闹钟铃声成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(song.getAbsolutePath(), dataOf(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM)));
		assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

		// A second choice on the same clip goes through the same menu path.
		choose(R.id.call_btn);
		assertEquals(song.getAbsolutePath(), dataOf(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)));
	}
}
