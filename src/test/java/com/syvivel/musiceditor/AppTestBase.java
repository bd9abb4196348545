package com.syvivel.musiceditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.utils.GroupList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Starts HomeActivity under Robolectric and makes MP3 files for the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** MPEG1 Layer III, 128 kbps, 44.1 kHz, no padding: 417 bytes a frame. */
	static final int FRAME_LEN = 417;

	protected HomeActivity activity;
	protected File root;

	@Before
	public void clearMergeList() {
		// App statics outlive a test; the merge list is the one that no start rebuilds.
		GroupList.GetFiles().clear();
		// Players refuse calls in a wrong state as a device's do, instead of obeying them.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
		root = new File(Environment.getExternalStorageDirectory(), "音乐剪辑");
	}

	protected HomeActivity start() {
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		return activity;
	}

	/** A frame of the given length: header bytes 0xFF, b1, b2, 0, then the body filled with fill. */
	static byte[] frame(int b1, int b2, int length, int fill) {
		byte[] frame = new byte[length];
		java.util.Arrays.fill(frame, (byte) fill);
		frame[0] = (byte) 0xFF;
		frame[1] = (byte) b1;
		frame[2] = (byte) b2;
		frame[3] = 0;
		return frame;
	}

	/** Frame i's body is filled with the byte mark + i, so copies can be told apart. */
	static byte[] frames(int mark, int count) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < count; i++)
			out.write(frame(0xFB, 0x90, FRAME_LEN, mark + i), 0, FRAME_LEN);
		return out.toByteArray();
	}

	/** Writes an MP3 of count frames; the host player can't load it until media() gives its length. */
	static File writeFrames(File file, int mark, int count) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(frames(mark, count));
		out.close();
		return file;
	}

	/** Writes an MP3 of count frames and tells the host player its length. */
	static File mp3(File file, int mark, int count, int durationMs) throws IOException {
		media(writeFrames(file, mark, count), durationMs);
		return file;
	}

	static void media(File file, int durationMs) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
	}

	static byte[] read(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	/** Opens the "more" menu of the clip list's row at position. */
	static void openMore(int position) {
		tap(HomeActivity.mEditorMusicAD.getView(position, null, null).findViewById(R.id.music_list_more_btn));
	}

	/** A view of the popup window shown last. */
	static View popup(int id) {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	/** Types a name into the name popup and confirms it. */
	static void enterName(String name) {
		((EditText) popup(R.id.content_tv)).setText(name);
		tap(popup(R.id.true_btn));
	}
}
