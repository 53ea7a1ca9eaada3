/*
 * Builds a scrolling settings screen entirely in code and handles the few actions that stay inside
 * the fragment: the font-size toggle, the language change and the purchase and language dialogs.
 * onCreateView runs first in the fragment lifecycle and sets appContext, screenWidth and
 * screenHeight, which every other method reads. The layout is built from state held on the host
 * ToThePointActivity (language, textSize, unlocked, resName, appMode, themeColor, buttonStyle) and
 * from AppUtils.theme. Buttons carry numeric ids and send clicks to separate listener classes
 * built with this fragment. Those classes call back into showPurchaseDialog, showLanguageDialog,
 * setLanguage and toggleFontSize, and toggleFontSize finds its label again by id 310.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;

import java.util.LinkedHashMap;

/**
 * Settings screen built entirely in code: a vertical LinearLayout inside a ScrollView. Which
 * sections appear depends on AppUtils.theme, the activity's appMode, its unlocked flag and its
 * resName. Each button gets its own id, while most of them share the MenuClickListener
 * class.
 */
public final class GeneralSettingsFragment extends Fragment implements Runnable {

	/**
	 * Factory with no arguments. No Bundle is attached, so everything the screen shows comes from
	 * the hosting activity when the view is built.
	 */
	static GeneralSettingsFragment newInstance() {
		return new GeneralSettingsFragment();
	}

	/**
	 * Application context assigned at the start of onCreateView. Views, the database helper and
	 * toasts use it, so any method that reads it needs the view to have been created first.
	 */
	Context appContext;
	/**
	 * Display width in pixels, captured in onCreateView. It sizes nearly every button, picks the
	 * default text size and sets the width of both dialogs.
	 */
	int screenWidth;
	/**
	 * Display height in pixels, used as the root layout's minimum height and as the height of both
	 * dialogs.
	 */
	int screenHeight;

    /**
     * The fragment lifecycle calls this after onCreateView, so appContext and the screen size are
     * already set when trackScreen and showPurchaseDialog read them.
     */
    @Override  
	public void onActivityCreated(Bundle savedInstanceState) {  
        super.onActivityCreated(savedInstanceState);  
        ((ToThePointActivity) getActivity()).handleCommand("[CLOSEPD]");
        AppUtils.trackScreen(((ToThePointActivity) getActivity()).screenTracker, "settings", appContext, ((ToThePointActivity) getActivity()).screenTrackerConfig);
        // pendingAction acts as a one-shot request and must not be null, since equals is called on
        // it. It is cleared before the dialog opens, so running this method again later does not
        // reopen the purchase dialog.
        if (((ToThePointActivity) getActivity()).pendingAction.equals("AUTOSTARTRECOVER") )
        {
        	((ToThePointActivity) getActivity()).pendingAction = "";
        	showPurchaseDialog();
        }
    }  

	public final void run() {

	}
	
	/**
	 * Offers recover or buy. LinkedHashMap keeps insertion order, so key 1 (recover) is listed
	 * above key 2 (new purchase). The chosen label goes to InAppPurchaseListener, which looks for
	 * "new purchase" in it, so those two words stay untranslated.
	 */
	void showPurchaseDialog()
	{
		LinkedHashMap<Integer,String> rp = new LinkedHashMap<Integer,String>();
		rp.put(1, AppUtils.translate(((ToThePointActivity) getActivity()).language, "<small>Already unlocked? Tap here to recover past purchase</small>"));
		rp.put(2, "New Purchase<br><small>" + AppUtils.translate(((ToThePointActivity) getActivity()).language, "one-time unlock") + "</small>");
		AppUtils.setDialogState(0, true);
		// The two map entries become the dialog's options in key order. The listener receives the
		// chosen label text and decides between recovering and buying.
		OptionListDialog rcset = new OptionListDialog(getActivity(), new InAppPurchaseListener(this, (byte) 0), 
				rp, ((ToThePointActivity) getActivity()).themeColor, "", ((ToThePointActivity) getActivity()).buttonStyle , ((ToThePointActivity) getActivity()).textSize, false, ((ToThePointActivity) getActivity()).fontName);
		// The dialog takes the full display size recorded in onCreateView, so this method relies
		// on the view having been built.
		rcset.width = screenWidth;
		rcset.height = screenHeight;
		rcset.title = "Back button to cancel";
		rcset.tag = "";
		rcset.show();
		
	}
	
	void toggleFontSize()
	{
		try {
			// lsett is declared without a value. Java accepts its use in the condition because the
			// || short-circuit reaches the comparisons only after the parse has assigned it.
			int lsett;
			// The length check comes first so parseInt never sees an empty string. lsett is
			// assigned only when the string is non-empty. A non-numeric string throws here, and
			// the catch below shows a toast with textSize unchanged.
			if (((ToThePointActivity) getActivity()).textSize.length() == 0
					|| (lsett = Integer.parseInt(((ToThePointActivity) getActivity()).textSize)) < AppUtils.MIN_TEXT_SIZE || lsett > AppUtils.MAX_TEXT_SIZE)
			{
				((ToThePointActivity) getActivity()).textSize = AppUtils.defaultTextSize(screenWidth);
			}
			// Reads the value that was just normalized, so the parse sees a valid integer string.
			// For example "14" gives 16, which is kept unless 16 is above MAX_TEXT_SIZE, in which
			// case MIN_TEXT_SIZE is stored.
			int nextSize = Integer.parseInt(((ToThePointActivity) getActivity()).textSize) + 2;
			// past the largest size, start again from the smallest
			int newSize = nextSize > AppUtils.MAX_TEXT_SIZE ? AppUtils.MIN_TEXT_SIZE : nextSize;
			((ToThePointActivity) getActivity()).textSize = String.valueOf(newSize);
			// The new size is written to tblsettings so it survives restarts. The stored text is
			// always the string form of the int computed above, and the database is closed through
			// its db field right after this single update.
			DatabaseHelper dbHelper = new DatabaseHelper(appContext);
			dbHelper.open();
			dbHelper.execute("update tblsettings set p123763478='" + ((ToThePointActivity) getActivity()).textSize + "';");
			dbHelper.db.close();
			// Finds the font-size label that onCreateView gave id 310 and updates it in place, so
			// the screen is not rebuilt. A missing view raises a NullPointerException that ends in
			// the catch below.
			TextView tvSize = (TextView) getActivity().findViewById(310);
			tvSize.setTextSize(Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
			tvSize.setText(Html.fromHtml("Font size is: " + ((ToThePointActivity) getActivity()).textSize + " pt"));
		} catch (Exception e) {
			// Any failure here, whether a parse, the database or the view lookup, shows as a short
			// toast prefixed err000. textSize may already have changed in memory by then, even if
			// the database write did not happen.
			Toast.makeText(appContext, "err000: " + e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Language picker. The choice goes to LanguageChoiceListener, and backing out goes to
	 * PhotoPickerCancelListener.
	 */
	void showLanguageDialog()
	{
		// The activity is held in a local and passed to the dialog. The remaining arguments copy
		// the same theme, style, size and font values that the purchase dialog uses.
		FragmentActivity activity = getActivity();
		AppUtils.setDialogState(0, true);
		LanguageDialog langDialog = new LanguageDialog(activity, new LanguageChoiceListener(this),
				((ToThePointActivity) getActivity()).themeColor, ((ToThePointActivity) getActivity()).buttonStyle, ((ToThePointActivity) getActivity()).textSize, false, ((ToThePointActivity) getActivity()).fontName);
		langDialog.width = screenWidth;
		langDialog.height = screenHeight;
		langDialog.cancelHint = "Back button to cancel";
		// The translated note is followed by an untranslated prompt. The message is HTML, so the
		// br tags produce the line breaks.
		langDialog.message = AppUtils.translate(((ToThePointActivity) getActivity()).language, "Translations by translate.google.com (this might not work well)") + "<br><br>Select Language:<br>";
		langDialog.setOnCancelListener(new PhotoPickerCancelListener(this));
		langDialog.show();
	}
	
	/**
	 * Saves the chosen code and asks the activity to show the general screen again. That rebuild
	 * runs onCreateView, which reloads language from the "lang" preference. Codes of any other
	 * length are ignored, and every exception, including a null lang, is swallowed without a
	 * message.
	 */
	void setLanguage(String lang)
	{
		try {
			// language codes are three letters, e.g. "eng"
			if (lang.length() == 3) {
				SharedPreferences.Editor editor = ((ToThePointActivity) getActivity()).preferences.edit();
				editor.putString("lang", lang);
				// commit writes synchronously, so the new value is stored before showScreen
				// triggers the rebuild that reads it.
				editor.commit();
				((ToThePointActivity) getActivity()).showScreen("general", true);
			}
		} catch (Exception e) {}
	}
	
    /**
     * Sections are added top to bottom, so the order of the addView calls is the on-screen order.
     * Each block stands alone and is guarded by a test on theme, appMode, unlocked, resName or
     * textSize. The returned ScrollView is the fragment's root, and container is not used.
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		appContext = getActivity().getApplicationContext();
		LinearLayout ll;
		LinearLayout.LayoutParams llp;
		ScrollView sv = null;

	    // The raw display size in pixels is read once. Every pixel width below is derived from
	    // screenWidth, so rotating the screen needs a rebuild to resize anything.
	    Display display = getActivity().getWindowManager().getDefaultDisplay();
	    screenWidth = display.getWidth();
	    screenHeight = display.getHeight();
		((ToThePointActivity) getActivity()).language = ((ToThePointActivity) getActivity()).preferences.getString("lang", "eng");
		String txtDebug = "lang: " + ((ToThePointActivity) getActivity()).language;
		AppUtils.log(3);
		
	    
		// ourfont is applied only to the font-size label further down. Every other view keeps the
		// default typeface.
		Typeface ourfont = AppUtils.getTypeface(appContext, ((ToThePointActivity) getActivity()).fontName);
		

		ll = new LinearLayout(appContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		// Width is fixed to the display width. The minimum height equals the display height, so a
		// short list still fills the screen with the theme background color.
		llp = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		ll.setMinimumHeight(screenHeight);
		ll.setLayoutParams(llp);
		ll.setBackgroundColor(AppUtils.themeBackgroundColor(((ToThePointActivity) getActivity()).themeColor));
		ll.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		
		// The header is HTML. The unlocked flag only inserts one extra word before the version
		// number.
		String txtAppUnlocked = "<b><i>ToDo Agenda Photo v" + AppUtils.appVersion + " by appdev&nbsp;</i></b>";
		if (((ToThePointActivity) getActivity()).unlocked)
		{
			txtAppUnlocked = "<b><i>ToDo Agenda Photo Unlocked v" + AppUtils.appVersion + " by appdev&nbsp;</i></b>";
		}
		
		// If building the header throws, the exception is swallowed and the header is left out.
		// The rest of the screen is still built.
		try {
			TextView tv2 = new TextView(appContext);
			tv2.setTextColor(Color.rgb(200, 200, 255));
		    tv2.setText(Html.fromHtml(txtAppUnlocked));
		    tv2.setPadding(5, 2, 0, 0);
		    ll.addView(tv2);
		} catch (Exception ee) {}

		
		// Both checks work on a lower-cased theme. Any theme that contains startrek but also the
		// fragment kling, such as a klingon variant, gets no language row.
		if (AppUtils.theme.toLowerCase().contains("startrek") && !AppUtils.theme.toLowerCase().contains("kling")) {
			LinearLayout ll0 = AppUtils.createLayout(appContext, "vert", screenWidth, 0, 5, 0, 0);
			ll0.setPadding(0, 15, 0, 15);
			
			 // *** [start] multiple language ***
			LinearLayout ll0a = AppUtils.createLayout(appContext, "hor", 0, 0, 5, 0, 0);
			
			// The listener sits on the whole horizontal row, so tapping either the caption or the
			// flag triggers it.
			ll0a.setOnClickListener(new RefreshClickListener(this, (byte) 0));
	    	
			
	    	TextView tv2 = new TextView(appContext);
			tv2.setTextColor(Color.rgb(200, 200, 255));
			tv2.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "Language:&nbsp;<br><small><i>Tap to change</i></small>")));
			tv2.setPadding(5, 2, 0, 0);
			ll0a.addView(tv2);
			
	    	LinearLayout ll01a = new LinearLayout(appContext);
	    	// The flag box is a fixed 146 by 80 pixels, whatever the screen size.
	    	LinearLayout.LayoutParams llp01a = new LinearLayout.LayoutParams(146, 80);
	    	ll01a.setLayoutParams(llp01a);
	    	ll01a.setGravity(Gravity.CENTER);
	    	
	    	ImageView iv01a = new ImageView(appContext);

	    	// Only eng, spa, ger and ita map to a flag. Any other language code leaves the
	    	// ImageView empty, while the row still shows and still responds to taps.
	    	if (((ToThePointActivity) getActivity()).language.equals("eng"))
	    	{
	    		iv01a.setImageResource(R.drawable.flagusa);
	    	} else if (((ToThePointActivity) getActivity()).language.equals("spa"))
	    	{
	    		iv01a.setImageResource(R.drawable.flagspain);
	    	} else if (((ToThePointActivity) getActivity()).language.equals("ger"))
	    	{
	    		iv01a.setImageResource(R.drawable.flaggermany);
	    	} else if (((ToThePointActivity) getActivity()).language.equals("ita"))
	    	{
	    		iv01a.setImageResource(R.drawable.flagitaly);
	    	}
	    	ll01a.addView(iv01a);

	    	ll0a.addView(ll01a);
			ll0.addView(ll0a);
			// *** [end] multiple language ***
			
			ll.addView(ll0);
		}

		
		// The background preview section appears only when resName is non-empty, and resName must
		// not be null for this test.
		if (((ToThePointActivity) getActivity()).resName.length() > 0) {
	    	LinearLayout ll0 = new LinearLayout(appContext);
	    	ll0.setOrientation(LinearLayout.VERTICAL);
	    	LinearLayout.LayoutParams llp0 = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	ll0.setLayoutParams(llp0);
	    	ll0.setBackgroundColor(Color.DKGRAY);

	    	LinearLayout ll01 = new LinearLayout(appContext);
	    	ll01.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
	    	ll01.setGravity(Gravity.CENTER);
	    	ll01.setOrientation(LinearLayout.HORIZONTAL);
	    	ll0.addView(ll01);

	    	LinearLayout ll01a = new LinearLayout(appContext);
	    	// The image box is a fixed 200 by 200 pixels, while loadBitmap is asked for 400 by
	    	// 400.
	    	LinearLayout.LayoutParams llp01a = new LinearLayout.LayoutParams(200, 200);
	    	ll01a.setLayoutParams(llp01a);
	    	ll01a.setGravity(Gravity.CENTER);
	    	
			ImageView iv0 = new ImageView(appContext);

		    Bitmap bmap0 = AppUtils.loadBitmap(400, 400, appContext, ((ToThePointActivity) getActivity()).resName,
		    		((ToThePointActivity) getActivity()).appMode, true);
			iv0.setImageBitmap(bmap0);
			ll01a.addView(iv0);

			ll01.addView(ll01a);
			
			LinearLayout llA = new LinearLayout(appContext);
			llA.setOrientation(LinearLayout.VERTICAL);
			ll01.addView(llA);

			LinearLayout ll01b = new LinearLayout(appContext);
			ll01b.setPadding(1, 0, 1, 0);
			ll01b.setOrientation(LinearLayout.HORIZONTAL);
			
			// The Theme Color button is left out for any theme containing klingon, compared after
			// lower-casing.
			if (AppUtils.theme.toLowerCase().contains("klingon")==false)
			{
				Button bo0 = new Button(appContext);
				// Each small button takes 12/40 of the width: a 720-pixel display gives 720*12/40
				// = 216. Multiplying before the integer division keeps the result exact.
				bo0.setLayoutParams(new LinearLayout.LayoutParams((screenWidth*12/40), LinearLayout.LayoutParams.WRAP_CONTENT));
				bo0.setTextColor(Color.WHITE);
				bo0.setPadding(1, 1, 1, 1);
				bo0.setText(Html.fromHtml("<small>Theme<br>Color</small>"));
				bo0.setId(304);
				// The background drawable is looked up by name from buttonStyle and themeColor, so
				// style 2 with color 3 gives but2_3_xml. getIdentifier returns 0 when no drawable
				// has that name, which leaves the button without a background resource.
				bo0.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
				bo0.setOnClickListener(new MenuClickListener(this, (byte) 0));
				ll01b.addView(bo0);
			}

			// The brightness button is left out for every startrek theme, klingon ones included.
			if (AppUtils.theme.toLowerCase().contains("startrek")==false)
			{
				Button bob = new Button(appContext);
				bob.setLayoutParams(new LinearLayout.LayoutParams((screenWidth*12/40), LinearLayout.LayoutParams.WRAP_CONTENT));
				bob.setTextColor(Color.WHITE);
				bob.setPadding(1, 1, 1, 1);
				bob.setText(Html.fromHtml("<small>Change<br>Brightness</small>"));
				bob.setId(306);
				bob.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
				bob.setOnClickListener(new MenuClickListener(this, (byte) 0));
				ll01b.addView(bob);
			}
			
			llA.addView(ll01b);
			
			LinearLayout ll01c = new LinearLayout(appContext);
			ll01c.setPadding(1, 0, 1, 0);
			ll01c.setOrientation(LinearLayout.HORIZONTAL);
			
			// Only a resName that contains a dot gets the crop and file buttons. The same test
			// then chooses between the file button and the hint text below.
			if (((ToThePointActivity) getActivity()).resName.contains(".")==true)
			{
				Button bo0 = new Button(appContext);
				bo0.setLayoutParams(new LinearLayout.LayoutParams((screenWidth*12/40), LinearLayout.LayoutParams.WRAP_CONTENT));
				bo0.setTextColor(Color.WHITE);
				bo0.setPadding(1, 1, 1, 1);
				bo0.setText(Html.fromHtml("<small>Adjust<br>Cropping</small>"));
				bo0.setId(302);
				bo0.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
				bo0.setOnClickListener(new MenuClickListener(this, (byte) 0));
				ll01c.addView(bo0);
			}
			
			if (((ToThePointActivity) getActivity()).resName.contains(".")==true)
			{
				Button bo2 = new Button(appContext);
				bo2.setLayoutParams(new LinearLayout.LayoutParams((screenWidth*12/40), LinearLayout.LayoutParams.WRAP_CONTENT));
				bo2.setTextColor(Color.WHITE);
				bo2.setPadding(1, 1, 1, 1);
				bo2.setText(Html.fromHtml("<small>Manage<br>File</small>"));
				bo2.setId(301);
				bo2.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
				bo2.setOnClickListener(new MenuClickListener(this, (byte) 0));
				ll01c.addView(bo2);
			}
			else if ((((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_NASA) && (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_KLINGON) && (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_BEACH)
					&& (((ToThePointActivity) getActivity()).appMode != 6641)  && (((ToThePointActivity) getActivity()).appMode != 6642) && (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_EARTHLINGS) )
			{
				TextView tv0 = new TextView(appContext);
				tv0.setTextColor(Color.WHITE);
				tv0.setPadding(15, 5, 0, 0);
				tv0.setText(Html.fromHtml("<i>You can load your own photos easily in settings</i>"));
				ll01c.addView(tv0);
			}
			
			llA.addView(ll01c);

			TextView tv1 = new TextView(appContext);
			tv1.setTextColor(Color.WHITE);
			tv1.setPadding(15, 5, 0, 0);
			// Display only: the "ttp_mike_bg" prefix becomes "built-in #" and "/mnt/" is dropped.
			// The stored path is not changed.
			tv1.setText(Html.fromHtml("<b>Current Background: </b><br><i>" + ((ToThePointActivity) getActivity()).resName.replace("ttp_mike_bg", "built-in #").replace("/mnt/", "") + "</i>"));
			ll0.addView(tv1);
	    	
	    	// The whole preview block is added at once, and an empty padded layout follows it as a
	    	// 10-pixel gap before the next section.
	    	ll.addView(ll0);

	    	LinearLayout lll = new LinearLayout(appContext);
	    	lll.setPadding(5, 5, 5, 5);
	    	ll.addView(lll);
		}
		
		
	
		// This section appears only in music mode and only when the last-played name contains a
		// dot. getCurrentMusicFile must not return null here.
		if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
			String mp3Last = AppUtils.getCurrentMusicFile(appContext);
			if (mp3Last.contains(".")==true) {
				
		    	LinearLayout ll0 = new LinearLayout(appContext);
		    	ll0.setOrientation(LinearLayout.VERTICAL);
		    	LinearLayout.LayoutParams llp0 = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		    	ll0.setLayoutParams(llp0);
		    	ll0.setBackgroundColor(Color.DKGRAY);
		    	ll.addView(ll0);
		    	
				TextView tv1 = new TextView(appContext);
				tv1.setTextColor(Color.WHITE);
				tv1.setPadding(15, 10, 0, 0);
				tv1.setText(Html.fromHtml("<b>MP3 last played: </b><br><i>" + mp3Last + "</i><br>"));
				ll0.addView(tv1);
				
				LinearLayout llA = new LinearLayout(appContext);
				llA.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout llA2 = new LinearLayout(appContext);
				llA2.setPadding(10, 0, 10, 0);
				Button bo18 = new Button(appContext);
				bo18.setText(Html.fromHtml("<small>Delete MP3</small>"));
				// This button gets id 303 but no themed background, unlike the other buttons on
				// the screen.
				bo18.setId(303);
				bo18.setOnClickListener(new MenuClickListener(this, (byte) 0));
				llA2.addView(bo18);
				llA.addView(llA2);

				ll0.addView(llA);
				
				LinearLayout llB = new LinearLayout(appContext);
				llB.setPadding(5, 5, 5, 5);
				ll0.addView(llB);
				
		    	LinearLayout lll = new LinearLayout(appContext);
		    	lll.setPadding(5, 5, 5, 5);
		    	ll.addView(lll);
			}
		}
		

		// ll0 is reused as the holder for each section that follows. Every block assigns a fresh
		// LinearLayout before adding to it, so earlier sections are not touched.
		LinearLayout ll0;

		if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA) {
			ll0 = new LinearLayout(appContext);
			ll0.setOrientation(LinearLayout.HORIZONTAL);
			ll0.setPadding(0, 5, 0, 15);
			ll0.setGravity(Gravity.CENTER);
			
			LinearLayout llnasa = new LinearLayout(appContext);
			llnasa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			Button borand = new Button(appContext);
			borand.setTextColor(Color.WHITE);
			borand.setText(Html.fromHtml("Open NASA's APOD Website"));
			// Full-width buttons use 0.9 of the display width, truncated to an int: 720 pixels
			// gives 648.
			borand.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			borand.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
			borand.setId(215);
			// This button alone uses ApodClickListener. The others in this method mostly use
			// MenuClickListener.
			borand.setOnClickListener(new ApodClickListener(this, (byte) 0));
								
			llnasa.addView(borand);
			
			ll0.addView(llnasa);
			ll.addView(ll0);
		}

		// Music mode gets a directory button here and a directory line in the next block, each
		// behind the same appMode test.
		if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
			ll0 = new LinearLayout(appContext);
			ll0.setOrientation(LinearLayout.HORIZONTAL);
			ll0.setPadding(0, 5, 0, 5);
			ll0.setGravity(Gravity.CENTER);
			
			LinearLayout llnasa = new LinearLayout(appContext);
			llnasa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			Button borand = new Button(appContext);
			borand.setTextColor(Color.WHITE);
			borand.setText(Html.fromHtml("Change MP3 Directory"));
			borand.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			borand.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
			borand.setId(231);
			borand.setOnClickListener(new MenuClickListener(this, (byte) 0));
								
			llnasa.addView(borand);
			
			ll0.addView(llnasa);
			ll.addView(ll0);
		}
		
		if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
			try {
			// The line shows the storage root joined to the directory name stored in tblsettings.
			// If either lookup throws, the line is left out without a message.
			String dirLocation = AppUtils.storageRoot(true);
			String dirName = AppUtils.queryString("select pp139eiu83u from tblsettings;", appContext);
			TextView tv1 = new TextView(appContext);
			tv1.setTextColor(Color.WHITE);
		    tv1.setText(Html.fromHtml("Directory is: <b>" + dirLocation + "/" + dirName + "</b><br><i>Note: subdirectory scanning goes up to 5 levels</i>"));
			tv1.setPadding(25, 0, 0, 15);
			ll.addView(tv1);
			} catch (Exception ee) {}
		}

	
		if  ( AppUtils.theme.toLowerCase().contains("todo")) {
			ll0 = new LinearLayout(appContext);
			ll0.setOrientation(LinearLayout.HORIZONTAL);
			ll0.setPadding(0, 5, 0, 15);
			ll0.setGravity(Gravity.CENTER);
			
			LinearLayout llnasa = new LinearLayout(appContext);
			llnasa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			Button borand = new Button(appContext);
			borand.setTextColor(Color.WHITE);
			
			borand.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Load Next Theme</i>")));
			
			borand.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			borand.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
			borand.setId(305);
			borand.setOnClickListener(new MenuClickListener(this, (byte) 0));
								
			llnasa.addView(borand);
			
			ll0.addView(llnasa);
			ll.addView(ll0);
		}

		
		ll0 = new LinearLayout(appContext);
		ll0.setOrientation(LinearLayout.VERTICAL);
		ll0.setPadding(0, 5, 0, 5);
		ll0.setGravity(Gravity.CENTER);
		LinearLayout ll2ndx = new LinearLayout(appContext);
		ll2ndx.setOrientation(LinearLayout.VERTICAL);
		ll2ndx.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		Button fontSizeButton = new Button(appContext);
		fontSizeButton.setTextColor(Color.WHITE);
		
		fontSizeButton.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "Toggle Font Size")));
		
		fontSizeButton.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
		fontSizeButton.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
		// The MenuClickListener instances on this screen are all built with identical arguments,
		// so the buttons that use them differ only by id, here 211.
		fontSizeButton.setId(211);
		fontSizeButton.setOnClickListener(new MenuClickListener(this, (byte) 0));
							
		ll2ndx.addView(fontSizeButton);
		
		ll0.addView(ll2ndx);
		

		
		// textSize must be empty or an integer string. Empty or out-of-range values fall back to
		// the screen-based default, the same rule toggleFontSize applies.
		if (((ToThePointActivity) getActivity()).textSize.length() == 0)
		{
			((ToThePointActivity) getActivity()).textSize = AppUtils.defaultTextSize(screenWidth);
		}
		else
		{
			// This parse sits outside any try block, so a textSize that is not a number throws out
			// of onCreateView instead of being reset.
			int lsett = Integer.parseInt(((ToThePointActivity) getActivity()).textSize);
			if ((lsett < AppUtils.MIN_TEXT_SIZE) || (lsett > AppUtils.MAX_TEXT_SIZE))
				((ToThePointActivity) getActivity()).textSize = AppUtils.defaultTextSize(screenWidth);
		}
		
		try {
			TextView tv2 = new TextView(appContext);
		    tv2.setTextColor(Color.GRAY);
		    // Id 310 is what toggleFontSize searches for. The label is drawn at the configured
		    // size, so it previews the setting.
		    tv2.setId(310);
		    tv2.setTextSize(Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
		    tv2.setText(Html.fromHtml("Font size is: " + ((ToThePointActivity) getActivity()).textSize + " pt"));
		    tv2.setTypeface(ourfont);
		    tv2.setPadding(25, 2, 0, 5);
			ll0.addView(tv2);
		} catch (Exception ee) {}
		
		try {
			// The screen-based default is shown as a suggestion, whatever size is currently set.
			String insize = AppUtils.defaultTextSize(screenWidth);
			TextView tv3 = new TextView(appContext);
		    tv3.setTextColor(Color.LTGRAY);
		    tv3.setId(310);
			tv3.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "The font size setting affects how well parts of the app fit on your screen.<br>") + "Size " + insize + " is my best guess for your screen, but please adjust to your preference."));
			tv3.setPadding(25, 2, 0, 25);
			ll0.addView(tv3);
		} catch (Exception e) {}

		ll.addView(ll0);

		// spacer
    	LinearLayout lls = new LinearLayout(appContext);
    	// A fixed 5 by 5 pixel empty view used purely as vertical spacing.
    	lls.setLayoutParams(new LinearLayout.LayoutParams(5, 5));
    	ll.addView(lls);
		
		
		ll0 = new LinearLayout(appContext);
		ll0.setOrientation(LinearLayout.HORIZONTAL);
		ll0.setPadding(0, 5, 0, 15);
		ll0.setGravity(Gravity.CENTER);
		
		LinearLayout llspro = new LinearLayout(appContext);
		llspro.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		Button bor = new Button(appContext);
		bor.setTextColor(Color.WHITE);
		bor.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "Advanced Settings")));
		bor.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
		bor.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
		// Advanced Settings appears in every mode and theme, with id 200.
		bor.setId(200);
		bor.setOnClickListener(new MenuClickListener(this, (byte) 0));
							
		llspro.addView(bor);
		
		ll0.addView(llspro);
		ll.addView(ll0);

	
		// The purchase block, a spacer plus the Donate/Unlock button with id 204, appears only
		// while the app is locked.
		if (!((ToThePointActivity) getActivity()).unlocked) {
			ll.addView(AppUtils.createSpacer(appContext, 25, 25));

			ll0 = new LinearLayout(appContext);
			ll0.setOrientation(LinearLayout.HORIZONTAL);
			ll0.setPadding(0, 5, 0, 5);
			ll0.setGravity(Gravity.CENTER);
			
			LinearLayout llspro2 = new LinearLayout(appContext);
			llspro2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			Button bor2 = new Button(appContext);
			bor2.setTextColor(Color.WHITE);
			// Only the label is translated. The price is appended afterwards, so it reads the same
			// in every language.
			String paidstr = AppUtils.translate(((ToThePointActivity) getActivity()).language, "Donate/Unlock") + " ($1.89)";
			bor2.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			bor2.setText(Html.fromHtml(paidstr));
			bor2.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
			bor2.setId(204);
			bor2.setOnClickListener(new MenuClickListener(this, (byte) 0));
								
			llspro2.addView(bor2);
			
			ll0.addView(llspro2);
			ll.addView(ll0);
		}

		
		// Same locked-only test as the block above. It adds the recover button with id 205, then
		// the explanation text and a closing spacer.
		if (!((ToThePointActivity) getActivity()).unlocked) {

			ll0 = new LinearLayout(appContext);
			ll0.setOrientation(LinearLayout.HORIZONTAL);
			ll0.setPadding(0, 5, 0, 15);
			ll0.setGravity(Gravity.CENTER);
			
			LinearLayout llresore = new LinearLayout(appContext);
			llresore.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			Button brestore = new Button(appContext);
			brestore.setTextColor(Color.WHITE);
			brestore.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "Already purchased before?<br>Recover Unlock")));
			brestore.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			brestore.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
			brestore.setId(205);
			brestore.setOnClickListener(new MenuClickListener(this, (byte) 0));

			llresore.addView(brestore);
			
			ll0.addView(llresore);
			ll.addView(ll0);
			
			// second blurb about google market recovery
			if (!((ToThePointActivity) getActivity()).unlocked) {
				try {
					String txtPurch = AppUtils.translate(((ToThePointActivity) getActivity()).language, "This in-app unlock is a one-time purchase managed by the google play market (Google's market screen comes up if you tap the above buttons). Once purchased, you'll always be able to re-unlock for free if you change devices or reinstall, forever! Thanks for your support.");
					TextView tv2 = new TextView(appContext);
					tv2.setTextColor(Color.LTGRAY);
				    tv2.setText(Html.fromHtml("<i>" + txtPurch + "&nbsp;</i>"));
					tv2.setPadding(5, 0, 0, 15);
					ll.addView(tv2);
				} catch (Exception ee) {}
			}

			ll.addView(AppUtils.createSpacer(appContext, 25, 25));
		
		}
	

		
		// Export to email is offered only for the modes listed here, which include the bare codes
		// 6641, 6642 and 6221. Music mode is not among them.
		if ((((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_TODO)||(((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA)||(((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH)||(((ToThePointActivity) getActivity()).appMode == 6641)||(((ToThePointActivity) getActivity()).appMode == 6642)||(((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON)||(((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS)||(((ToThePointActivity) getActivity()).appMode == 6221)) {
			ll0 = new LinearLayout(appContext);
			ll0.setOrientation(LinearLayout.HORIZONTAL);
			ll0.setPadding(0, 5, 0, 5);
			ll0.setGravity(Gravity.CENTER);
			
			LinearLayout llex = new LinearLayout(appContext);
			
			llex.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			Button bors = new Button(appContext);
			bors.setTextColor(Color.WHITE);
			
			bors.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "Export data to email")));
			
			bors.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			bors.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
			
			bors.setId(207);
			bors.setOnClickListener(new MenuClickListener(this, (byte) 0));
								
			llex.addView(bors);
			
			ll0.addView(llex);
			ll.addView(ll0);
		}
		
		// The reset button, id 203, appears in every mode and theme.
		ll0 = new LinearLayout(appContext);
		ll0.setOrientation(LinearLayout.HORIZONTAL);
		ll0.setPadding(0, 5, 0, 15);
		ll0.setGravity(Gravity.CENTER);
		
		LinearLayout llres = new LinearLayout(appContext);
		llres.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		Button brs = new Button(appContext);
		brs.setTextColor(Color.WHITE);
		brs.setText(Html.fromHtml(AppUtils.translate(((ToThePointActivity) getActivity()).language, "Reset to default settings")));
		brs.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
		brs.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
		
		brs.setId(203);
		brs.setOnClickListener(new MenuClickListener(this, (byte) 0));
							
		llres.addView(brs);
		
		ll0.addView(llres);
		ll.addView(ll0);

		
		
		
	
		// New LinearLayout.
		ll0 = new LinearLayout(appContext);
		ll0.setOrientation(LinearLayout.HORIZONTAL);
		ll0.setPadding(0, 5, 0, 5);
		ll0.setGravity(Gravity.CENTER);
		
		LinearLayout ll2 = new LinearLayout(appContext);
		ll2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The contact button, id 202, appears in every mode and theme.
		Button bo2n = new Button(appContext);
		bo2n.setTextColor(Color.WHITE);
		bo2n.setText(Html.fromHtml("Email developer (Alex)<br>appdev@mail.example"));
		
		bo2n.setLayoutParams(new LinearLayout.LayoutParams((int)(0.9*screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
		bo2n.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
		bo2n.setId(202);
		bo2n.setOnClickListener(new MenuClickListener(this, (byte) 0));
							
		ll2.addView(bo2n);
		
		ll0.addView(ll2);
		ll.addView(ll0);

		// Both klingon blocks test the theme without lower-casing it, unlike the earlier checks
		// that call toLowerCase first.
		if (AppUtils.theme.contains("klingon")) {
			try {
			TextView tv3 = new TextView(appContext);
		    tv3.setTextColor(Color.GRAY);
		    String klingform = "<b>" + "<i>Theme graphics courtesy of Jordan from <b>LCARSC<br>The LCARS Community</b></i>" + "</b>";
			tv3.setText(Html.fromHtml(klingform));
			tv3.setPadding(25, 15, 0, 5);
			ll.addView(tv3);
			} catch (Exception ee) {}
		}

		if (AppUtils.theme.contains("klingon")) {
			LinearLayout flb = AppUtils.createLayout(appContext, "vert", 150, 41, Gravity.CENTER, 0, 0);
			// The logo and the link text below are given separate instances of the same listener
			// class, so a tap on either one behaves the same way.
			flb.setOnClickListener(new LcarsClickListener(this));
			flb.setBackgroundResource(R.drawable.lcarsclogo);
			ll.addView(flb);
			
			try {
			TextView tv4 = new TextView(appContext);
			tv4.setGravity(Gravity.CENTER);
		    tv4.setTextColor(Color.rgb(200, 200, 255));
		    String klingform2 = "<b>" + "<b><u><i>http://www.lcarsc.com</i></u></b>" + "</b>";
			tv4.setText(Html.fromHtml(klingform2));
			tv4.setPadding(0, 0, 0, 35);
			tv4.setOnClickListener(new LcarsClickListener(this));
		    ll.addView(tv4);
			} catch (Exception ee) {}
		}
		
		// The tips form one HTML string. A base tip, replaced for klingon and earthlings modes, is
		// followed by appended groups. For example, TYPE_NASA on a locked startrek theme gives the
		// base tip, the notepad tip, then the ten-backgrounds donate tip. Any exception drops the
		// whole tip block.
		try {
			TextView tvfy = new TextView(appContext);
			tvfy.setTextColor(Color.LTGRAY);
			String fyform = "<i>Tip: long press small middle square button on main screen for bonus features.</i>&nbsp;";
			
			if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON ) {
				fyform = AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: on the main screen, tap anywhere around the top of the app to switch to notepad and calculator modes.</i>&nbsp;");
			} else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS ) {
				fyform = AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: on the main screen, tap anywhere around the top of the app to switch to notepad and calculator modes.</i>&nbsp;");
			}
			
			if ((((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA)||(((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH)||(((ToThePointActivity) getActivity()).appMode == 6641)||(((ToThePointActivity) getActivity()).appMode == 6642)||(((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_TODO)) {
				fyform += "<br><br>";
				fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: on the main screen, tap anywhere around the top of the app to switch to notepad and calculator modes.</i>&nbsp;");
			}
			if (AppUtils.theme.toLowerCase().contains("todo")) {
				fyform += "<br><br>";
				fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: there is an option to have a themed keyboard, or to use the regular one.</i>&nbsp;");
				fyform += "<br><br>";
				fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: for notification alerts to really go off, the agenda widget must be on your homescreen (because this app does not have an always running alarm service outside of a widget).</i>&nbsp;");
				fyform += "<br><br>";
				fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: tap the mic icon (under 'today') for voice-to-text add-new-task. there is a 1x1 mic homescreen widget that also does this.</i>&nbsp;");
				fyform += "<br><br>";
				fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: 'time' can be entered by typing, for example, '0830 dental appt', or by setting an alert. use 24-hour time, not am/pm</i>&nbsp;");
				fyform += "<br><br>";
				fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: long press on a task or memo to export that specific item to email</i>&nbsp;");
			}

			if (!((ToThePointActivity) getActivity()).unlocked) {
				// The donate tip needs a locked app and a theme containing trek. Klingon themes
				// get the few-backgrounds wording and all others the ten-backgrounds wording.
				if ((AppUtils.theme.toLowerCase().contains("trek"))) {
					if (AppUtils.theme.toLowerCase().contains("klingon")) {
						fyform += "<br><br>";
						fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: donate to unlock options and a few extra graphic backgrounds</i>&nbsp;");
					} else {
						fyform += "<br><br>";
						fyform += AppUtils.translate(((ToThePointActivity) getActivity()).language, "<i>Tip: donate to unlock options and ten extra graphic backgrounds</i>&nbsp;");
					}
				}
			}
			
			if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
				fyform += "<br><br>";
				fyform += "<i>Tip: if you would like a 100% personalized ToDo app using your own vacation photos, email me for details. Or you could use my more general 'ToDo Photo' app that lets you load photos from your phone's storage/sd card.</i>&nbsp;";
			}
			// The whole assembled string is wrapped in bold, on top of each tip's own italics.
			tvfy.setText(Html.fromHtml("<b>" + fyform + "</b>"));
			tvfy.setPadding(40, 15, 40, 15);
			ll.addView(tvfy);
		} catch (Exception ee) {}
		


		// The banner appears only on a locked app with a startrek theme that is not klingon, and
		// these checks are case-sensitive.
		if ( (!((ToThePointActivity) getActivity()).unlocked) && (AppUtils.theme.contains("startrek")) && (!AppUtils.theme.contains("klingon")) ) {
			// The width is 9/10 of the screen and the height keeps a 720:400 ratio: 720 pixels
			// gives 648 wide and 648*400/720 = 360 high.
			int buttonWidth = 9*screenWidth/10;
			int buttonHeight = buttonWidth*400/720;
			
			LinearLayout flb = AppUtils.createLayout(appContext, "vert", 0, 0, Gravity.CENTER, 0, 0);
			flb.setPadding(0, 30, 0, 30);
			
			Button iab2 = AppUtils.createButton(appContext, buttonWidth, buttonHeight, 0, 0, "");
			int drawId = getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + "startrek_plug_federation_bgex", null, null);
			iab2.setBackgroundResource(drawId);
			// Tapping the banner goes to PhotoPickerDoneClickListener.
			iab2.setOnClickListener(new PhotoPickerDoneClickListener(this));

			flb.addView(iab2);
			
			ll.addView(flb);
		}


		
		// The ScrollView lets content taller than the display scroll. It becomes the fragment's
		// root view, wrapping the vertical layout built above.
		sv = new ScrollView(appContext);
		sv.addView(ll);

				
		return sv;
	    
	}
	
}
