/*
 * Binds the group list from GroupList.GetFiles() to rows, each showing a name and a checkbox. The
 * checkbox writes its new state back through GroupList.updataStatus, and the second button asks
 * for confirmation before passing the row index to GroupList.deleteIteam. The list is read once in
 * the constructor, so later changes made through GroupList only appear if that returned list is
 * the same object or the adapter is rebuilt.
 */
package com.syvivel.musiceditor.baseadapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.utils.GroupList;

import java.util.List;
import java.util.Map;

public class ADHomeGroupList extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	public static String path11;
	public static int isPlay = 100000;// 播放

	@Override
	public int getCount() {
		return list.size();
	}
	
	private List<Map<String, Object>> list;// 数据源集合

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Takes its data source once at construction; getCount depends on this list being non-null.
	 */
	public ADHomeGroupList(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		list = GroupList.GetFiles();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row already carries a Holder in its tag, and a new row gets a fresh one that
		// is stored at the end of this method.
		Holder holder;
		if (convertView != null) {
			holder = (Holder) convertView.getTag();
		} else {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.test2, null);
		}

		// The views are looked up again on every bind, so a reused Holder ends up pointing at the
		// current row's views in either case.
		holder.imbt1 = (Button) convertView.findViewById(R.id.bt1);
		holder.imbt2 = (Button) convertView.findViewById(R.id.bt2);
		holder.imbt3 = (CheckBox) convertView.findViewById(R.id.checkBox1);

		holder.immingzi = (TextView) convertView.findViewById(R.id.title);

		holder.immingzi.setText((String) list.get(position).get("name"));

		// Each map must have a "boolean" entry, because toString is called on it; any text other
		// than "true" leaves the box unchecked.
		String boo = list.get(position).get("boolean").toString();
		if (boo.equals("true")) {
			holder.imbt3.setChecked(true);
		} else {
			holder.imbt3.setChecked(false);
		}
		convertView.setTag(holder);
		
		// The listener captures position, so each click acts on the index this row was bound with.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a tap on the positive button calls deleteIteam; cancelling just closes the
				// dialog.
				if (v == holder.imbt2) {
					new AlertDialog.Builder(context)
							.setTitle("移除音乐")
							.setMessage("是否将音乐从列表中移除？")
							.setNegativeButton(
									"取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setPositiveButton("移除",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											GroupList.deleteIteam(position);
										}
									}).show();

				}

				if (v == holder.imbt3) {

					boolean checked = holder.imbt3.isChecked();
					String bln;
					if (checked == true) {
						bln = "true";
					} else {
						bln = "false";
					}
					GroupList.updataStatus(position, bln);

				}

			}
		};

		// One listener serves all three controls and tells them apart by comparing the clicked
		// view.
		holder.imbt1.setOnClickListener(listener);
		holder.imbt2.setOnClickListener(listener);
		holder.imbt3.setOnClickListener(listener);
		return convertView;
	}

	class Holder {
		public TextView immingzi, imzuozhe;
		public Button imbt1, imbt2;
		public CheckBox imbt3;
	}
}
