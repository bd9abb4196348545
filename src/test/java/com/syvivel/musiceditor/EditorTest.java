/*
 * Drives the editor page under Robolectric. A 100-frame clip is sent to the editor from the clip
 * list's "more" menu. The tests then check the labels and seek bars, the clamps between the start,
 * stop and play bars, the cut-and-save path, name clashes, unreadable or unloadable sources and
 * the time chooser. Durations come from media info registered with the host player, not from the
 * frames.
 */
package com.syvivel.musiceditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.editororgroup.MusicMessageForThree;
import com.syvivel.musiceditor.utils.MusicList;
import com.syvivel.musiceditor.utils.MusicPlayOrStop;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class EditorTest extends AppTestBase {

	/** 100 frames of 26 ms: a time that is a multiple of 26 ms starts a frame. */
	private File track;

	/** Starts the app and sends the clip list's track to the editor from its "more" menu. */
	private void load() throws Exception {
		track = mp3(new File(root, "剪辑片段/track.mp3"), 0, 100, 2600);
		start();
		openMore(0);
		tap(popup(R.id.editor_btn));
	}

	private SeekBar bar(int id) {
		return (SeekBar) activity.findViewById(id);
	}

	/** What a drag by the user does: the bar moves, then its listener hears it from the user. */
	private void drag(int id, int progress) {
		SeekBar bar = bar(id);
		bar.setProgress(progress);
		// setProgress alone reports fromUser as false, so the listener is called again as if the
		// user had moved the bar.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
		idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void moreMenuLoadsTheTrackIntoTheEditor() throws Exception {
		load();
		assertEquals(0, ((TabHost) activity.findViewById(R.id.home_tabhost)).getCurrentTab());
		assertEquals("track.mp3", text(R.id.editor_title_tv));
		assertEquals(2600, bar(R.id.editor_stop_control_sk).getMax());
		assertEquals(2600, bar(R.id.editor_stop_control_sk).getProgress());
		assertEquals("00:02:600", text(R.id.editor_stop_time_tv));
		assertEquals("00:00:000", text(R.id.editor_start_time_tv));
	}

	@Test
	public void dragsKeepTheirClampsAndThePlayheadSeeks() throws Exception {
		load();
		drag(R.id.editor_stop_control_sk, 2000);
		assertEquals("00:02:000", text(R.id.editor_stop_time_tv));
		drag(R.id.editor_start_control_sk, 1950);
		// Start is expected to stay 100 ms below stop: 2000 - 100 = 1900.
		assertEquals(1900, bar(R.id.editor_start_control_sk).getProgress());
		drag(R.id.editor_start_control_sk, 500);
		assertEquals("00:00:500", text(R.id.editor_start_time_tv));
		drag(R.id.editor_stop_control_sk, 550);
		// Likewise stop stays 100 ms above start: 500 + 100 = 600.
		assertEquals(600, bar(R.id.editor_stop_control_sk).getProgress());
		drag(R.id.editor_play_show_sk, 2000);
		// The playhead is held between start and stop, so 2000 becomes 600 here and 100 becomes
		// 500 next.
		assertEquals(600, bar(R.id.editor_play_show_sk).getProgress());
		drag(R.id.editor_play_show_sk, 100);
		assertEquals(500, bar(R.id.editor_play_show_sk).getProgress());

		tap(activity.findViewById(R.id.editor_play_btn));
		assertTrue(MusicPlayOrStop.isPlay());
		drag(R.id.editor_play_show_sk, 550);
		// While playing, dragging the play bar seeks the player to that time.
		assertEquals(550, MusicPlayOrStop.getPlayPosition());
	}

	@Test
	public void saveCutsTheClipListsItAndOpensTheFinishDialog() throws Exception {
		load();
		// Over 100 frames and 2600 ms, stop at 1040 ms and start at 520 ms map to frames 40 and
		// 20.
		drag(R.id.editor_stop_control_sk, 1040);
		drag(R.id.editor_start_control_sk, 520);
		tap(activity.findViewById(R.id.finish_and_save_btn));
		enterName("cut");

		byte[] all = frames(0, 100);
		File clip = new File(root, "剪辑片段/cut.mp3");
		// The saved clip is exactly the source's frames 20 to 39, copied byte for byte.
		assertArrayEquals(Arrays.copyOfRange(all, 20 * FRAME_LEN, 40 * FRAME_LEN), read(clip));
		// The new clip joins the original track in the clip list.
		assertEquals(2, MusicList.mEditorList.size());
		AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(finish.isShowing());
		tap(finish.getWindow().findViewById(R.id.finish_win_see_btn));
		// The finish dialog's see button opens tab 1 on page 1.
		assertEquals(1, ((TabHost) activity.findViewById(R.id.home_tabhost)).getCurrentTab());
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.vPager)).getCurrentItem());
	}

	@Test
	public void anExistingNameAsksAgain() throws Exception {
		// An existing one-frame clip with mark 7, whose bytes must survive the name clash.
		File clip = mp3(new File(root, "剪辑片段/cut.mp3"), 7, 1, 26);
		load();
		tap(activity.findViewById(R.id.finish_and_save_btn));
		enterName("cut");
		assertEquals("歌曲已经存在，请输入新的名称", ShadowToast.getTextOfLatestToast());
		// The name field is filled again with a default built from the track's name.
		assertEquals("片段-track", ((TextView) popup(R.id.content_tv)).getText().toString());
		assertArrayEquals(frames(7, 1), read(clip));
	}

	@Test
	public void aSourceThatCannotBeReadSavesNothing() throws Exception {
		load();
		// The source is removed after loading, so reading it fails at save time.
		track.delete();
		tap(activity.findViewById(R.id.finish_and_save_btn));
		enterName("cut");
		assertFalse(new File(root, "剪辑片段/cut.mp3").exists());
		// A failed save shows no finish dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aTrackStoppedBySendingItHereAgainPlays() throws Exception {
		mp3(new File(root, "剪辑片段/again.mp3"), 0, 100, 2600);
		start();
		openMore(0);
		tap(popup(R.id.editor_btn));
		// Tapping the row starts the track before it is sent to the editor a second time.
		tap(HomeActivity.mEditorMusicAD.getView(0, null, null).findViewById(R.id.home_music_list_rly));
		assertTrue(MusicPlayOrStop.isPlay());
		openMore(0);
		tap(popup(R.id.editor_btn));
		// Sending a playing track to the editor stops it, and the editor's play button must start
		// it again.
		assertFalse(MusicPlayOrStop.isPlay());
		tap(activity.findViewById(R.id.editor_play_btn));
		assertTrue(MusicPlayOrStop.isPlay());
	}

	@Test
	public void aTrackThatFailsToLoadKeepsThePlayButton() throws Exception {
		// No media info is registered, so the host player cannot prepare this file.
		writeFrames(new File(root, "剪辑片段/broken.mp3"), 0, 10);
		start();
		openMore(0);
		tap(popup(R.id.editor_btn));
		tap(activity.findViewById(R.id.editor_play_btn));
		assertFalse(MusicPlayOrStop.isPlay());
		// The play button stays visible because playing failed.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.editor_play_btn).getVisibility());
	}

	@Test
	public void aShortFileGivesNoFrameTimes() throws Exception {
		File small = mp3(new File(root, "cache/small.mp3"), 0, 10, 260);
		// A 10-frame, 260 ms file is expected to give an empty list.
		assertTrue(MusicMessageForThree.getMusicMessageForThree(small.getPath()).isEmpty());
	}

	@Test
	public void timeLabelOpensTheChooser() throws Exception {
		load();
		tap(activity.findViewById(R.id.editor_start_time_tv));
		ListView hours = (ListView) popup(R.id.choose_list_one);
		// The start-time chooser's first list has five entries, and the first one reads 01.
		assertEquals(5, hours.getAdapter().getCount());
		TextView first = (TextView) hours.getAdapter().getView(0, null, hours).findViewById(R.id.choose_list_tv);
		assertEquals("01", first.getText().toString());
	}
}
