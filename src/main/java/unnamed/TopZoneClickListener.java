package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

final class TopZoneClickListener implements View.OnClickListener
{
	private MainFragment fragment;

	private TopZoneClickListener(MainFragment fragment)
	{
		this.fragment = fragment;
	}

	TopZoneClickListener(MainFragment fragment, byte unused)
	{
		this(fragment);
	}

	@Override
	public final void onClick(View v)
	{
		if (AppUtils.theme.contains("todo")==false)
		{
			return;
		}
		// A mode in none of the three groups below keeps its value and saves no setting.
		if (!((ToThePointActivity)this.fragment.getActivity()).actionsLocked)
		{
			((ToThePointActivity)this.fragment.getActivity()).prepareEdit();
			((ToThePointActivity)this.fragment.getActivity()).pendingAction="topzone";
			// cycles theme -> 6221 -> alternate theme -> theme matching the app variant
			if ( (((ToThePointActivity)this.fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON) || (((ToThePointActivity)this.fragment.getActivity()).appMode == AppUtils.TYPE_BEACH) || (((ToThePointActivity)this.fragment.getActivity()).appMode == 6641) || (((ToThePointActivity)this.fragment.getActivity()).appMode == 6642) || (((ToThePointActivity)this.fragment.getActivity()).appMode == AppUtils.TYPE_NASA) || (((ToThePointActivity)this.fragment.getActivity()).appMode == AppUtils.TYPE_TODO) || (((ToThePointActivity)this.fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) )
			{
				((ToThePointActivity)this.fragment.getActivity()).appMode = 6221;
				// The saved value follows the position: "1" after the first step, "2" after the
				// second, and "" once the cycle returns.
				AppUtils.saveSetting(this.fragment.context, "catt47r8y34rzzz", "1");
			}
			else
				if (((ToThePointActivity)this.fragment.getActivity()).appMode == 6221)
				{
					((ToThePointActivity)this.fragment.getActivity()).appMode = AppUtils.TYPE_CALCULATOR;
					AppUtils.saveSetting(this.fragment.context, "catt47r8y34rzzz", "2");
				}
				else
					if (((ToThePointActivity)this.fragment.getActivity()).appMode == AppUtils.TYPE_CALCULATOR)
					{
						AppUtils.saveSetting(this.fragment.context, "catt47r8y34rzzz", "");
						if (AppUtils.theme.contains("klingon"))
						{
							((ToThePointActivity)this.fragment.getActivity()).appMode = AppUtils.TYPE_EARTHLINGS;
						}
						else
							if (AppUtils.theme.contains("trek"))
							{
								((ToThePointActivity)this.fragment.getActivity()).appMode = AppUtils.TYPE_KLINGON;
							}
							else
								if (AppUtils.theme.contains("hawaii"))
								{
									((ToThePointActivity)this.fragment.getActivity()).appMode = AppUtils.TYPE_BEACH;
								}
								else
									if (AppUtils.theme.contains("military"))
									{
										((ToThePointActivity)this.fragment.getActivity()).appMode = 6641;
									}
									else
										if (AppUtils.theme.contains("streetfighter"))
										{
											((ToThePointActivity)this.fragment.getActivity()).appMode = 6642;
										}
										else
											if (AppUtils.theme.contains("nasa"))
											{
												((ToThePointActivity)this.fragment.getActivity()).appMode = AppUtils.TYPE_NASA;
											}
											else
											{
												((ToThePointActivity)this.fragment.getActivity()).appMode = AppUtils.TYPE_TODO;
											}
					}
			// Runs on every unlocked click, even when appMode matched no branch and stayed the
			// same.
			this.fragment.clearBackground();
		}
	}
}
