/*
 * Drives the merge page under Robolectric with two clips: a has 3 frames and b has 2. The tests
 * check that adding, unticking and removing rows rebuild the preview file, and that the preview
 * plays and pauses. They also check that saving joins the ticked frames, and leaves no file when a
 * source cannot be read. Frame bodies carry different marks, so the joined bytes show both order
 * and source.
 */
package com.syvivel.musiceditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.utils.MusicList;
import com.syvivel.musiceditor.utils.MusicPlayOrStop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MergeTest extends AppTestBase {
	private File preview;

	@Before
	public void startWithTwoClips() throws Exception {
		mp3(new File(root, "剪辑片段/a.mp3"), 0, 3, 78);
		mp3(new File(root, "剪辑片段/b.mp3"), 50, 2, 52);
		preview = new File(root, "cache/groupforcache.mp3");
		// The preview's duration is registered up front as 65000 ms, whatever the file later
		// holds, so its time label is known in advance.
		media(preview, 65000);
		start();
	}

	/** The clip row's "more" menu, then its merge button. */
	private void addToMerge(String name) {
		// The row is found by song name, so the test does not depend on the clip list's order.
		for (int i = 0; i < MusicList.mEditorList.size(); i++)
			if (name.equals(MusicList.mEditorList.get(i).get("song_name")))
				openMore(i);
		tap(popup(R.id.group_btn));
	}

	private View mergeRow(int position) {
		ListView list = (ListView) activity.findViewById(R.id.group_music_lv);
		// A fresh row view on each call shows the adapter's current state.
		return list.getAdapter().getView(position, null, list);
	}

	private static byte[] joined(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts)
			out.write(part, 0, part.length);
		return out.toByteArray();
	}

	@Test
	public void addedTracksAreTickedAndJoinedInThePreview() throws Exception {
		addToMerge("a");
		addToMerge("b");
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		ListAdapter rows = ((ListView) activity.findViewById(R.id.group_music_lv)).getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("b", ((TextView) mergeRow(1).findViewById(R.id.title)).getText().toString());
		assertTrue(((CheckBox) mergeRow(1).findViewById(R.id.checkBox1)).isChecked());
		// The preview holds a's three frames and then b's two, in the order they were added.
		assertArrayEquals(joined(frames(0, 3), frames(50, 2)), read(preview));
		// 65000 ms is shown as 01:05.
		assertEquals("01:05", ((TextView) activity.findViewById(R.id.group_stop_time_tv)).getText().toString());
	}

	@Test
	public void untickAndRemoveRebuildListAndPreview() throws Exception {
		addToMerge("a");
		addToMerge("b");
		// Unticking a rebuilds the preview from b alone.
		tap(mergeRow(0).findViewById(R.id.checkBox1));
		assertFalse(((CheckBox) mergeRow(0).findViewById(R.id.checkBox1)).isChecked());
		assertArrayEquals(frames(50, 2), read(preview));

		tap(mergeRow(1).findViewById(R.id.bt2));
		// Confirming removes b, and only the unticked a remains, so the preview is written empty.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(1, ((ListView) activity.findViewById(R.id.group_music_lv)).getAdapter().getCount());
		assertEquals("a", ((TextView) mergeRow(0).findViewById(R.id.title)).getText().toString());
		assertEquals(0, read(preview).length);
	}

	@Test
	public void previewPlaysAndPauses() throws Exception {
		addToMerge("a");
		tap(activity.findViewById(R.id.group_play_btn));
		assertTrue(MusicPlayOrStop.isPlay());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.group_stop_btn).getVisibility());
		// Playing swaps which of the play and stop buttons is visible.
		assertEquals(View.GONE, activity.findViewById(R.id.group_play_btn).getVisibility());
		tap(activity.findViewById(R.id.group_stop_btn));
		assertFalse(MusicPlayOrStop.isPlay());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.group_play_btn).getVisibility());
	}

	@Test
	public void saveJoinsTheTickedTracksAndShowsTheMergedPage() throws Exception {
		addToMerge("a");
		addToMerge("b");
		tap(activity.findViewById(R.id.group_finish_and_save_btn));
		enterName("mix");
		// Saving writes the same join into the merged-music folder.
		assertArrayEquals(joined(frames(0, 3), frames(50, 2)), read(new File(root, "合成音乐/mix.mp3")));
		// The new file is the first row of the merged list.
		assertEquals("mix", MusicList.mGroupList.get(0).get("song_name"));
		AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
		tap(finish.getWindow().findViewById(R.id.finish_win_see_btn));
		assertEquals(1, ((TabHost) activity.findViewById(R.id.home_tabhost)).getCurrentTab());
		// The see button opens tab 1 on page 2.
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.vPager)).getCurrentItem());
	}

	@Test
	public void aTrackThatCannotBeReadSavesNoMerge() throws Exception {
		addToMerge("a");
		// a's file is removed after it was added, so reading it fails during the save.
		new File(root, "剪辑片段/a.mp3").delete();
		tap(activity.findViewById(R.id.group_finish_and_save_btn));
		enterName("mix");
		assertFalse(new File(root, "合成音乐/mix.mp3").exists());
		// The failed save deletes its output and sends no message, so no finish dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anExistingNameAsksAgain() throws Exception {
		// An existing one-frame mix with mark 9 must be left as it is.
		File mix = mp3(new File(root, "合成音乐/mix.mp3"), 9, 1, 26);
		addToMerge("a");
		tap(activity.findViewById(R.id.group_finish_and_save_btn));
		enterName("mix");
		assertEquals("歌曲已经存在，请输入新的名称", ShadowToast.getTextOfLatestToast());
		// The name field is filled again with the default name.
		assertEquals("她叫我小林-", ((TextView) popup(R.id.content_tv)).getText().toString());
		assertArrayEquals(frames(9, 1), read(mix));
	}
}
