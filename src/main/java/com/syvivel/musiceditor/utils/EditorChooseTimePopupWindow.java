/*
 * Builds a popup with two ChooseListView columns and shows it centred. Each column gets its own
 * ChooseList adapter, and both adapters are built over one list of the five labels "01" to "05".
 * Each call inflates a fresh view and window. The context of the call is stored in a static field,
 * and that stored context is what the adapters receive.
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

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.customcontrol.ChooseListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑界面选择时间PopUpWindow
 *
 */
public class EditorChooseTimePopupWindow {
	
	/**
	 * Overwritten on each startPopWin call; both adapters receive this value, not the parameter
	 * directly.
	 */
	private static Context context;
	
	@SuppressLint("InflateParams")
	public static void startPopWin(Context content,View v){
		context = content;
		View view;
		final PopupWindow pop;
		
		   view = LayoutInflater.from(content).inflate(R.layout.editor_time_choose_mpw, null);
		   pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		   // The background goes with the outside-touchable and focusable settings below, so that
		   // a touch outside the window or the back key can dismiss it.
		   pop.setBackgroundDrawable(new BitmapDrawable());
		   pop.setOutsideTouchable(true);
		   pop.setFocusable(true);

		   ChooseListView mListOnw;
		   ChooseListView mListTwo;
		   
		   mListOnw = (ChooseListView)view.findViewById(R.id.choose_list_one);
		   mListTwo = (ChooseListView)view.findViewById(R.id.choose_list_two);
		   
		   // One list instance is handed to both adapters.
		   List<String> list = new ArrayList<String>();
		   
		   list.add("01");
		   list.add("02");
		   list.add("03");
		   list.add("04");
		   list.add("05");
		   ChooseList mAdapterOne = new ChooseList(context,list);
		   mListOnw.setAdapter(mAdapterOne);
		   
		   ChooseList mAdapterTwo = new ChooseList(context,list);
		   mListTwo.setAdapter(mAdapterTwo);

		   	if(pop.isShowing()){
			    //判断当前popupwindow的状态,是否是可见状态
			    pop.dismiss();
			    //将popupwindow至为不可见状态
		   	}else{
			   // Centres the window in the window that holds v, with no offset.
			   pop.showAtLocation(v, Gravity.CENTER, 0, 0);
		   }
	}
	
}
