/*
 * Callback pair for a popup: confirm carries a string result, cancel carries nothing.
 */
package com.syvivel.musiceditor.api;

public interface OnPPWClickListener {
	public void onConfirm(String str);
	public void onCancel();
}
