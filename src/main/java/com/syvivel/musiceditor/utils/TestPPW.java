/*
 * Inflates the test_bt_ppw layout into a new popup and shows it at the bottom-left of the screen
 * with the AnimBottom animation. Each call stores the new view, window and context in static
 * fields, replacing the previous references.
 */
package com.syvivel.musiceditor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.syvivel.musicecut.R;

public class TestPPW {
	
	private static PopupWindow pop;
	private static View view;
	private static Context context;
	
	@SuppressLint({ "InlinedApi", "InflateParams" })
	public static void startPopWin(final Context content){
		context = content;
		   view = LayoutInflater.from(content).inflate(R.layout.test_bt_ppw, null);
		   pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		   pop.setBackgroundDrawable(new BitmapDrawable());
		   // AnimBottom supplies the show and hide animations.
		   pop.setAnimationStyle(R.style.AnimBottom);
		   pop.setOutsideTouchable(true);
		   // Focusable and outside-touchable with a background let the back key or an outside
		   // touch dismiss the popup.
		   pop.setFocusable(true);

		   	if(pop.isShowing()){
			    pop.dismiss();
		    //判断当前popupwindow的状态,是否是可见状态
		   }else{
		       pop.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		   }
	}
	
	private static void ShowToast(String mShowStr){
		Toast.makeText(context, mShowStr, Toast.LENGTH_SHORT).show();
		
	}
	
}
