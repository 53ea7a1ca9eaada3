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

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	TopZoneClickListener(MainFragment fragment, byte unused)
	{
		this(fragment);
	}

	@Override
	public final void onClick(View v)
	{
		if (AppUtils.appName.contains("todo")==false)
		{
			return;
		}
		if (!((ToThePointActivity)this.fragment.getActivity()).topZoneLocked)
		{
			((ToThePointActivity)this.fragment.getActivity()).resetView();
			((ToThePointActivity)this.fragment.getActivity()).clickSource="topzone";
			// cycles theme -> 6221 -> alternate theme -> theme matching the app variant
			if ( (((ToThePointActivity)this.fragment.getActivity()).themeId == AppUtils.themeTrek) || (((ToThePointActivity)this.fragment.getActivity()).themeId == AppUtils.themeHawaii) || (((ToThePointActivity)this.fragment.getActivity()).themeId == 6641) || (((ToThePointActivity)this.fragment.getActivity()).themeId == 6642) || (((ToThePointActivity)this.fragment.getActivity()).themeId == AppUtils.themeNasa) || (((ToThePointActivity)this.fragment.getActivity()).themeId == AppUtils.themeDefault) || (((ToThePointActivity)this.fragment.getActivity()).themeId == AppUtils.themeKlingon) )
			{
				((ToThePointActivity)this.fragment.getActivity()).themeId = 6221;
				// The stored "catt47r8y34rzzz" value follows the cycle: "1" after moving to 6221,
				// "2" after the alternate theme, and empty after returning to the variant theme.
				AppUtils.saveSetting(this.fragment.context, "catt47r8y34rzzz", "1");
			}
			else
				if (((ToThePointActivity)this.fragment.getActivity()).themeId == 6221)
				{
					((ToThePointActivity)this.fragment.getActivity()).themeId = AppUtils.themeAlternate;
					AppUtils.saveSetting(this.fragment.context, "catt47r8y34rzzz", "2");
				}
				else
					if (((ToThePointActivity)this.fragment.getActivity()).themeId == AppUtils.themeAlternate)
					{
						AppUtils.saveSetting(this.fragment.context, "catt47r8y34rzzz", "");
						// Names are checked in this order, so a name containing both "klingon" and
						// "trek" gets the Klingon theme.
						if (AppUtils.appName.contains("klingon"))
						{
							((ToThePointActivity)this.fragment.getActivity()).themeId = AppUtils.themeKlingon;
						}
						else
							if (AppUtils.appName.contains("trek"))
							{
								((ToThePointActivity)this.fragment.getActivity()).themeId = AppUtils.themeTrek;
							}
							else
								if (AppUtils.appName.contains("hawaii"))
								{
									((ToThePointActivity)this.fragment.getActivity()).themeId = AppUtils.themeHawaii;
								}
								else
									if (AppUtils.appName.contains("military"))
									{
										((ToThePointActivity)this.fragment.getActivity()).themeId = 6641;
									}
									else
										if (AppUtils.appName.contains("streetfighter"))
										{
											((ToThePointActivity)this.fragment.getActivity()).themeId = 6642;
										}
										else
											if (AppUtils.appName.contains("nasa"))
											{
												((ToThePointActivity)this.fragment.getActivity()).themeId = AppUtils.themeNasa;
											}
											else
											{
												((ToThePointActivity)this.fragment.getActivity()).themeId = AppUtils.themeDefault;
											}
					}
			// Runs on every unlocked click, even when themeId matched no branch and stayed the
			// same.
			this.fragment.clearBackground();
		}
	}
}
