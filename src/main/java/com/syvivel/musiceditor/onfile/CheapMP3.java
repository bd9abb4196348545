/*
 * Loads a whole MP3 into memory and indexes it as a list of frame offsets and lengths, found by
 * walking MPEG audio frame headers after any leading ID3v2 tag. Cutting and joining then copy
 * whole frames byte for byte. ReadFile must run before getNumFrames or any write, and each
 * ReadFile replaces the frame lists of the file read before it.
 */
package com.syvivel.musiceditor.onfile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/*******************************************************
 * MP3读取与截取：按MPEG音频帧头找出每一帧的位置和长度，
 * 截取时原样写出所需的整帧
 *******************************************************/
public class CheapMP3 {
	// 比特率表(kbps)：MPEG1的第I、II、III层，MPEG2/2.5的第I层，MPEG2/2.5的第II、III层
	private static final int[][] BITRATES = {
			{ 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448 },
			{ 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384 },
			{ 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256 },
			{ 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
	// MPEG1的采样率，MPEG2为其一半，MPEG2.5为其四分之一
	private static final int[] SAMPLE_RATES = { 44100, 48000, 32000 };

	private byte[] mFileBytes = new byte[0];
	/**
	 * mFrameOffsets and mFrameLens are parallel lists: entry i of each describes the same frame
	 * inside mFileBytes.
	 */
	private List<Integer> mFrameOffsets = new ArrayList<Integer>();
	private List<Integer> mFrameLens = new ArrayList<Integer>();

	/**
	 * 读取MP3，记录每一帧的起点和长度；文件无法读取时抛出异常
	 */
	public void ReadFile(File inputFile) throws IOException {
		DataInputStream in = new DataInputStream(new FileInputStream(inputFile));
		try {
			mFileBytes = new byte[(int) inputFile.length()];
			in.readFully(mFileBytes);
		} finally {
			in.close();
		}
		mFrameOffsets.clear();
		mFrameLens.clear();
		int pos = 0;
		// 跳过开头的ID3v2标签：10字节标签头，长度为4个7位字节，带标签尾时再加10字节
		if (mFileBytes.length >= 10 && mFileBytes[0] == 'I' && mFileBytes[1] == 'D' && mFileBytes[2] == '3') {
			// Each size byte adds 7 bits, so size bytes 0, 0, 0, 20 give a 20-byte body and the
			// first frame is looked for at 10 + 20 = 30.
			pos = 10 + ((mFileBytes[6] & 0x7f) << 21 | (mFileBytes[7] & 0x7f) << 14
					| (mFileBytes[8] & 0x7f) << 7 | (mFileBytes[9] & 0x7f));
			if ((mFileBytes[5] & 0x10) != 0)
				pos += 10;
		}
		// 逐帧前进；不是完整帧头的位置向后一个字节重新找同步
		while (pos + 4 <= mFileBytes.length) {
			int mFrameLen = getFrameLength(pos);
			// A header whose frame would run past the end of the data is not counted, so a cut-off
			// last frame is dropped and the scan moves on by one byte.
			if (mFrameLen > 0 && pos + mFrameLen <= mFileBytes.length) {
				mFrameOffsets.add(pos);
				mFrameLens.add(mFrameLen);
				pos += mFrameLen;
			} else {
				pos++;
			}
		}
	}

	/**
	 * 帧头所在位置的帧长度（字节），不是有效帧头时为0
	 */
	private int getFrameLength(int pos) {
		int b1 = mFileBytes[pos + 1] & 0xff;
		int b2 = mFileBytes[pos + 2] & 0xff;
		if ((mFileBytes[pos] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0)
			return 0;
		int version = (b1 >> 3) & 3; // 0 MPEG2.5，2 MPEG2，3 MPEG1
		int layer = (b1 >> 1) & 3; // 1 第III层，2 第II层，3 第I层
		int bitrateIndex = b2 >> 4;
		int sampleRateIndex = (b2 >> 2) & 3;
		int padding = (b2 >> 1) & 1;
		if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3)
			return 0;
		boolean mpeg1 = version == 3;
		// Row choice, for example: MPEG1 layer III has layer 1 and takes row 3 - 1 = 2, where
		// bitrate index 9 is 128 kbps.
		int bitrate = BITRATES[mpeg1 ? 3 - layer : (layer == 3 ? 3 : 4)][bitrateIndex - 1] * 1000;
		int sampleRate = SAMPLE_RATES[sampleRateIndex] / (mpeg1 ? 1 : (version == 2 ? 2 : 4));
		if (layer == 3)
			return (12 * bitrate / sampleRate + padding) * 4;
		if (layer == 1 && !mpeg1)
			return 72 * bitrate / sampleRate + padding;
		// For 128 kbps at 44100 Hz with padding, 144 * 128000 / 44100 is 417 after integer
		// division, plus 1 gives 418 bytes.
		return 144 * bitrate / sampleRate + padding;
	}

	public int getNumFrames() {
		return mFrameOffsets.size();
	}

	/**
	 * 按起止时间截取：时间按 帧数 * 毫秒 / 总时长 对应到帧，写出[起始帧, 结束帧)的整帧
	 */
	public void WriteFileForSeconds(File outputFile, int startMs, int stopMs, int allTimeMs) throws IOException {
		// The long cast keeps frame count times milliseconds from overflowing int, and allTimeMs
		// must not be 0. With 100 frames over 2600 ms, 520 ms maps to frame 20 and 1040 ms to
		// frame 40.
		int mStartFrame = (int) ((long) getNumFrames() * startMs / allTimeMs);
		int mStopFrame = (int) ((long) getNumFrames() * stopMs / allTimeMs);
		FileOutputStream out = new FileOutputStream(outputFile);
		try {
			WriteFrames(out, mStartFrame, mStopFrame);
		} finally {
			out.close();
		}
	}

	/**
	 * 原样写出[startFrame, stopFrame)的帧
	 */
	public void WriteFrames(OutputStream out, int startFrame, int stopFrame) throws IOException {
		// Both ends must lie between 0 and getNumFrames(); a stopFrame at or below startFrame
		// writes nothing.
		for (int i = startFrame; i < stopFrame; i++) {
			out.write(mFileBytes, mFrameOffsets.get(i), mFrameLens.get(i));
		}
	}
}
