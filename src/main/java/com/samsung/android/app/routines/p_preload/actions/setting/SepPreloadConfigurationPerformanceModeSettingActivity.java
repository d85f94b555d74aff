/*
 * Radio-group dialog for picking one of four performance modes, stored as the ints 0 to 3 in the
 * order listed. initValue takes the start value from "intent_params", or otherwise from the secure
 * setting, and convertValueToString maps each value to its string resource.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadConfigurationPerformanceModeSettingActivity extends SepPreloadRadioGroupDialogActity
{
	private static final int OPTIMIZED = 0;
	private static final int GAME = 1;
	private static final int ENTERTAINMENT = 2;
	private static final int HIGH_PERFORMANCE = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initList()
	{
		List<Integer> valueList = new ArrayList<>();
		valueList.add(OPTIMIZED);
		valueList.add(GAME);
		valueList.add(ENTERTAINMENT);
		valueList.add(HIGH_PERFORMANCE);
		setValueList(valueList);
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
				// A non-numeric param throws NumberFormatException here, and a param of "-1" is
				// treated like no param.
				initValue = Integer.parseInt(intentParams);
			}
		}
		if (initValue == -1)
		{
			// Falls back to the system's stored mode, or to OPTIMIZED when that setting is absent.
			initValue = Settings.Secure.getInt(getContentResolver(), "sem_perfomance_mode", OPTIMIZED);
		}

		setInitValue(initValue);
	}

	@Override
	public String convertValueToString(int data)
	{
		String label = "";
		switch (data)
		{
			case OPTIMIZED:
				label = getString(R.string.optimized_mode);
				break;

			case GAME:
				label = getString(R.string.game_mode);
				break;

			case ENTERTAINMENT:
				label = getString(R.string.entertainment_mode);
				break;

			case HIGH_PERFORMANCE:
				label = getString(R.string.high_performance_mode);
				break;

			// Values outside 0 to 3 get an empty label.
			default:
				break;
		}
		return label;
	}
}
