/*
 * Checks CheapMP3 on files built from bytes. Each test writes chosen parts to a temporary file and
 * reads it back, then compares the frame count and each frame written out against the input.
 */
package com.syvivel.musiceditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.syvivel.musiceditor.AppTestBase.frame;

import com.syvivel.musiceditor.onfile.CheapMP3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CheapMP3Test {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CheapMP3 read(byte[]... parts) throws IOException {
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		for (byte[] part : parts)
			out.write(part);
		out.close();
		CheapMP3 mp3 = new CheapMP3();
		mp3.ReadFile(file);
		return mp3;
	}

	private static byte[] written(CheapMP3 mp3, int start, int stop) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		mp3.WriteFrames(out, start, stop);
		return out.toByteArray();
	}

	@Test
	public void framesAreMeasuredFromTheirHeaders() throws IOException {
		byte[][] frames = {
				frame(0xFB, 0x92, 418, 1), // MPEG1 layer III, 128 kbps, 44.1 kHz, padded
				frame(0xF3, 0x80, 208, 2), // MPEG2 layer III, 64 kbps, 22.05 kHz
				frame(0xFD, 0xA4, 576, 3), // MPEG1 layer II, 192 kbps, 48 kHz
				frame(0xFF, 0x10, 32, 4), // MPEG1 layer I, 32 kbps, 44.1 kHz
				frame(0xE3, 0x18, 72, 5) }; // MPEG2.5 layer III, 8 kbps, 8 kHz
		// 0x00 after 0xFF fails the sync check, so the scanner steps byte by byte until the next
		// real header.
		byte[] junk = { (byte) 0xFF, 0x00, 0x11 };
		// A valid header whose 418-byte frame runs past the end of the file must not be counted,
		// which leaves 5 frames.
		byte[] cut = java.util.Arrays.copyOf(frames[0], 100);
		CheapMP3 mp3 = read(frames[0], frames[1], junk, frames[2], frames[3], frames[4], cut);
		assertEquals(5, mp3.getNumFrames());
		for (int i = 0; i < frames.length; i++)
			assertArrayEquals(frames[i], written(mp3, i, i + 1));
	}

	@Test
	public void anId3TagIsSkipped() throws IOException {
		// A 20-byte tag whose body looks like a frame header.
		byte[] tag = new byte[30];
		tag[0] = 'I';
		tag[1] = 'D';
		tag[2] = '3';
		tag[3] = 3;
		// Size bytes 0, 0, 0, 20 give a 20-byte body, so frames start at 10 + 20 = 30, past the
		// fake header at offset 12.
		tag[9] = 20;
		System.arraycopy(frame(0xFB, 0x90, 4, 0), 0, tag, 12, 4);
		byte[] frames = AppTestBase.frames(1, 3);
		CheapMP3 mp3 = read(tag, frames);
		assertEquals(3, mp3.getNumFrames());
		assertArrayEquals(frames, written(mp3, 0, 3));
	}

	@Test(expected = IOException.class)
	public void anUnreadableFileThrows() throws IOException {
		// FileInputStream throws FileNotFoundException, which is an IOException, before anything
		// is read.
		new CheapMP3().ReadFile(new File(folder.getRoot(), "missing.mp3"));
	}
}
