/*
 * A plain View with no drawing or state of its own; each constructor only passes its arguments on
 * to View.
 */
package com.syvivel.musiceditor.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表行的播放状态条，一条普通的横条
 */
public class MyMusicPlayBar extends View {

	public MyMusicPlayBar(Context context) {
		super(context);
	}

	public MyMusicPlayBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
