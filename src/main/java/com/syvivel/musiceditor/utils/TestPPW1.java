/*
 * Shows a popup built from the test_bt_ppw1 layout at the screen's top-left corner. Each call to
 * startPopWin makes a new window and keeps it, its context and its content view in static fields,
 * so the last call's values win.
 */
package com.syvivel.musiceditor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.syvivel.musicecut.R;

/** 测试的弹出窗口 */
public class TestPPW1
{
	private static PopupWindow pop;
	private static Context context;
	private static View view;

	/**开启弹出窗口*/
	@SuppressLint({ "InlinedApi", "InflateParams" })
	public static void startPopWin(Context content)
	{
		// Saved so that ShowToast, which takes no context argument, can use it; ShowToast
		// therefore needs startPopWin to have run first.
		context = content;
		view = LayoutInflater.from(content).inflate(R.layout.test_bt_ppw1,
				null);

		pop = new PopupWindow(view,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				false);

		// Gives the window a background so that touches outside it can close it, together with the
		// outside-touchable and focusable flags below.
		pop.setBackgroundDrawable(new BitmapDrawable()); 
		pop.setAnimationStyle(R.style.AlphaBottom); 

		// 设置外部可点击
		pop.setOutsideTouchable(true);
		// 可以点击PopupWindow框以外的区域来关闭PopupWindow（PopupWindow消失）
		pop.setFocusable(true);

		if (pop.isShowing())
		{
			pop.dismiss();
		} else
		{
			pop.showAtLocation(view, Gravity.TOP|Gravity.LEFT, 0, 0);
		}

	}

	private static void ShowToast(String mShowStr)
	{
		Toast.makeText(context, mShowStr, Toast.LENGTH_SHORT)
				.show();
	}
	
}
