/*
 * Shows a full-screen dialog with a title and an editable text field prefilled with content, and
 * reports the result through an OnPPWClickListener. The constructor opens it at once. Confirm
 * closes the window and passes the field's current text to onConfirm; cancel closes it and calls
 * onCancel. The background button and the back key close it without any callback.
 */
package com.syvivel.musiceditor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.api.OnPPWClickListener;

/*******************************************************
 * 弹框1
 *******************************************************/
public class Tankuang_PPW1 {
	private View view;
	private PopupWindow pop;
	private Context context;
	/**
	 * Must not be null, since confirm and cancel call it without a check.
	 */
	private OnPPWClickListener onPPWClickListener=null;
	private String title;
	/**
	 * Sets only the field's starting text; the value reported on confirm is read from the field,
	 * not from this field.
	 */
	private String content;
	public Tankuang_PPW1(Context context,String title,String content,OnPPWClickListener onPPWClickListener) {
		//获取上下文
		this.context=context;
		//获取回调
		this.onPPWClickListener=onPPWClickListener;
		//获取标题
		this.title=title;
		//获取内容
		this.content=content;
		//打开页面
		startPopWin();
	}
	@SuppressLint("InflateParams")
	public void startPopWin() {
		//得到布局
		view = LayoutInflater.from(context).inflate(R.layout.tankuang1, null);
		//设置popWindow大小
		pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		//设置背景，使外部点击生效
		pop.setBackgroundDrawable(new ColorDrawable());
		//设置动画
		pop.setAnimationStyle(R.style.AlphaBottom);
		//外部响应
		pop.setOutsideTouchable(true);
		// 设置宽和高
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.MATCH_PARENT);
		// Focusable mode lets the text field take keyboard input, and with the background set, the
		// back key closes the dialog.
		pop.setFocusable(true);
		// 如果已经显示就取消掉
		if (pop.isShowing()) {
			pop.dismiss();
		} else {
			pop.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
		//确定按钮
		Button true_btn=(Button) view.findViewById(R.id.true_btn);
		//取消按钮
		Button false_btn=(Button) view.findViewById(R.id.false_btn);
		//背景
		Button bg_btn=(Button) view.findViewById(R.id.bg_btn);
		//标题
		TextView title_tv=(TextView) view.findViewById(R.id.title_tv);
		//输入内容
		EditText content_tv=(EditText) view.findViewById(R.id.content_tv);
		//赋值
		title_tv.setText(title);
		content_tv.setText(content);
		//点击空白框
		bg_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					// No callback here, so any typed text is dropped.
					pop.dismiss();
				}
			}
		});
		//确认按钮
		true_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// This passes the text as it stands when confirm is pressed, which may be empty or
				// unchanged from content.
				onPPWClickListener.onConfirm(content_tv.getText().toString());
			}
		});
		//取消按钮
		false_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// The typed text is not passed on cancel.
				onPPWClickListener.onCancel();
			}
		});
	}
}
