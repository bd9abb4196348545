/*
 * Callback that hands a tapped item's title string to its receiver.
 */
package com.syvivel.musiceditor.api;

public interface OnNowAdapterClickListener {
	public void onClick(String title);
}
