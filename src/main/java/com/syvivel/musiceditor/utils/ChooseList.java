/*
 * Adapts a list of strings to a list view: each row uses the choose_list layout, and its single
 * text view shows the string at that row's position.
 */
package com.syvivel.musiceditor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvivel.musicecut.R;

import java.util.List;

/**
 * 选择时间列表适配器，每行显示一个字符串
 */
public class ChooseList extends BaseAdapter {

	private List<String> list;
	private LayoutInflater inflater;

	/**
	 * Keeps the caller's list itself, so getCount and getView read its current contents on every
	 * call.
	 */
	public ChooseList(Context context, List<String> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is and only its text is reset, so every row must come
		// from the same layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choose_list, null);
		}
		TextView mChooseTv = (TextView) convertView.findViewById(R.id.choose_list_tv);
		mChooseTv.setText(list.get(position));
		return convertView;
	}
}
