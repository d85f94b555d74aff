/*
 * Radio-group dialog for choosing one hard key, home, back or recent apps, where each choice is
 * stored as its Android key code. The start value is parsed from "intent_params" and defaults to
 * home. The static getLabel maps such a key code string to the same labels without needing an
 * activity instance.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadHardKeySettingActivity extends SepPreloadRadioGroupDialogActity
{
	/**
	 * This is the same number as Android's KeyEvent.KEYCODE_APP_SWITCH.
	 */
	private static final int KEYCODE_RECENT_APP = 187;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initValue()
	{
		int initValue = -1;
		Intent intent = getIntent();
		if (intent != null)
		{
			String intentParams = intent.getStringExtra("intent_params");
			if (intentParams != null)
			{
				// Non-numeric params throw NumberFormatException, and "-1" is treated as absent,
				// which gives home.
				initValue = Integer.parseInt(intentParams);
			}
		}
		if (initValue == -1)
		{
			initValue = KeyEvent.KEYCODE_HOME;
		}
		setInitValue(initValue);
	}

	@Override
	public void initList()
	{
		List<Integer> valueList = new ArrayList<>();
		valueList.add(KeyEvent.KEYCODE_HOME);
		valueList.add(KeyEvent.KEYCODE_BACK);
		valueList.add(KEYCODE_RECENT_APP);
		setValueList(valueList);
	}

	@Override
	public String convertValueToString(int data)
	{
		String label = "";
		switch (data)
		{
			case KeyEvent.KEYCODE_HOME:
				label = getString(R.string.home_key);
				break;

			case KeyEvent.KEYCODE_BACK:
				label = getString(R.string.back_key);
				break;

			case KEYCODE_RECENT_APP:
				label = getString(R.string.recent_key);
				break;

			default:
				break;
		}
		return label;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the dialog, and the event still goes on to the base handling.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public static String getLabel(Context context, String param) {
		String label = "";
		// param must be a decimal key code: null or non-numeric text throws NumberFormatException,
		// and codes other than the three listed give an empty label.
		switch (Integer.parseInt(param)) {
			case KeyEvent.KEYCODE_HOME:
				label = context.getString(R.string.home_key);
				break;

			case KeyEvent.KEYCODE_BACK:
				label = context.getString(R.string.back_key);
				break;

			case KEYCODE_RECENT_APP:
				label = context.getString(R.string.recent_key);
				break;

			default:
				break;
		}
		return label;
	}

}
