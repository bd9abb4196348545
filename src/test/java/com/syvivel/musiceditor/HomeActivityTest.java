/*
 * Covers the home screen under Robolectric: the first start's tab and folders, and which media
 * rows and clip files fill the lists. It also checks page switching, playback from rows and
 * buttons, a retry after a failed load, opening a file in another app, deletion, and the back-key
 * exit prompt. Files and media rows are made before start(), and each start() call builds a new
 * activity.
 */
package com.syvivel.musiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.utils.MusicList;
import com.syvivel.musiceditor.utils.MusicPlayOrStop;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class HomeActivityTest extends AppTestBase {

	/** A row in the host's media database; it makes the file path from the folder. */
	private void addLocal(String title, String folder) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.TITLE, title);
		values.put(MediaStore.Audio.Media.ARTIST, "artist");
		values.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
		values.put(MediaStore.Audio.Media.RELATIVE_PATH, folder);
		// The insert goes through the content resolver, so the row is in the host's audio table
		// when the next start queries it.
		activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** The start: also the README's command that brings the app up. */
	@Test
	public void startOpensMusicTabMakesFoldersAndBindsTheLists() throws Exception {
		start();
		TabHost tabHost = (TabHost) activity.findViewById(R.id.home_tabhost);
		assertEquals("music", tabHost.getCurrentTabTag());
		// The empty name checks the app's root folder itself.
		for (String dir : new String[] { "", "剪辑片段", "合成音乐", "cache" })
			assertTrue(dir, new File(root, dir).isDirectory());
		tabHost.setCurrentTab(2);
		assertEquals("group", tabHost.getCurrentTabTag());

		mp3(new File(root, "剪辑片段/clip.mp3"), 0, 10, 260);
		addLocal("song", "Music");
		addLocal("own", "音乐剪辑/合成音乐");
		// The second start rebuilds the lists from the clip file and the media rows created after
		// the first start.
		start();
		// Only the row outside the app's merged-music folder is expected as local music.
		assertEquals(1, HomeActivity.mLocalMusicAD.getCount());
		assertEquals("song", MusicList.mLoacalList.get(0).get("song_name"));
		assertEquals(1, HomeActivity.mEditorMusicAD.getCount());
		assertEquals("clip", MusicList.mEditorList.get(0).get("song_name"));
		// The duration is the 260 ms registered for the clip's path.
		assertEquals(260, MusicList.mEditorList.get(0).get("duration"));
		assertEquals(0, HomeActivity.mGroupMusicAD.getCount());
	}

	@Test
	public void pageTitlesSwitchPages() {
		start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vPager);
		tap(activity.findViewById(R.id.text3));
		assertEquals(2, pager.getCurrentItem());
		tap(activity.findViewById(R.id.text2));
		assertEquals(1, pager.getCurrentItem());
		// Tapping a title also moves the cursor with an animation.
		assertTrue(activity.findViewById(R.id.cursor).getAnimation() != null);
	}

	@Test
	public void rowTapTogglesAndButtonsPlayAndPause() throws Exception {
		mp3(new File(root, "剪辑片段/clip.mp3"), 0, 10, 260);
		start();
		tap(HomeActivity.mEditorMusicAD.getView(0, null, null).findViewById(R.id.home_music_list_rly));
		assertTrue(MusicPlayOrStop.isPlay());
		// getView with no recycled view builds a fresh row, so each read shows the state after the
		// last tap.
		View row = HomeActivity.mEditorMusicAD.getView(0, null, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.music_list_stop_btn).getVisibility());
		tap(row.findViewById(R.id.home_music_list_rly));
		assertFalse(MusicPlayOrStop.isPlay());

		row = HomeActivity.mEditorMusicAD.getView(0, null, null);
		tap(row.findViewById(R.id.music_list_paly_btn));
		assertTrue(MusicPlayOrStop.isPlay());
		assertEquals(View.GONE, row.findViewById(R.id.music_list_paly_btn).getVisibility());
		tap(row.findViewById(R.id.music_list_stop_btn));
		assertFalse(MusicPlayOrStop.isPlay());
		assertEquals(View.VISIBLE, row.findViewById(R.id.music_list_paly_btn).getVisibility());
	}

	@Test
	public void aTrackThatFailedToLoadLoadsOnTheNextTap() throws Exception {
		File late = writeFrames(new File(root, "剪辑片段/late.mp3"), 0, 10);
		start();
		tap(HomeActivity.mEditorMusicAD.getView(0, null, null).findViewById(R.id.home_music_list_rly));
		// Without media info, the first load fails and nothing plays.
		assertFalse(MusicPlayOrStop.isPlay());
		media(late, 260);
		tap(HomeActivity.mEditorMusicAD.getView(0, null, null).findViewById(R.id.home_music_list_rly));
		// The failure is not kept: once the info exists, the next tap loads and plays.
		assertTrue(MusicPlayOrStop.isPlay());
	}

	@Test
	public void moreMenuOpensTheFileInAnAudioApp() throws Exception {
		File clip = mp3(new File(root, "剪辑片段/clip.mp3"), 0, 10, 260);
		start();
		// With checkActivities on, startActivity throws when no activity resolves the intent.
		shadowOf(activity.getApplication()).checkActivities(true);
		openMore(0);
		tap(popup(R.id.path_btn));
		// With no audio app, a toast is shown instead.
		assertEquals("没有可以打开音乐的应用", ShadowToast.getTextOfLatestToast());

		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "audio/*");
		ResolveInfo player = new ResolveInfo();
		player.activityInfo = new ActivityInfo();
		player.activityInfo.packageName = "player";
		player.activityInfo.name = "player.Play";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, player);
		openMore(0);
		tap(popup(R.id.path_btn));
		// filterEquals compares action, data, type, package, component and categories, but not
		// extras.
		assertTrue(view.filterEquals(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void deleteWithConfirmRemovesFileAndRow() throws Exception {
		File clip = mp3(new File(root, "剪辑片段/clip.mp3"), 0, 10, 260);
		start();
		openMore(0);
		tap(popup(R.id.delete_btn));
		// Only the confirm popup's true button performs the delete.
		tap(popup(R.id.true_btn));
		assertFalse(clip.exists());
		assertEquals(0, HomeActivity.mEditorMusicAD.getCount());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyAsksBeforeExitAndOtherKeysGoOn() {
		start();
		// Keys other than back are not consumed, so onKeyDown returns false.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(popup(R.id.false_btn));
		// The false button closes the prompt without finishing.
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(popup(R.id.true_btn));
		assertTrue(activity.isFinishing());
	}
}
