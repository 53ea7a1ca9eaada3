/*
 * Builds the screen for adjusting how an image is cropped. It has a hint, a square ViewCropper
 * preview and three columns of four buttons. Before the buttons are built, onCreateView loads the
 * stored crop values for the activity's resName from tblimages into ToThePointActivity fields.
 * Every button has its own ImageNudgeClickListener, which changes one of those fields, writes it
 * back and refreshes the preview. The listener finds the preview by id 300000 and reads smallStep,
 * largeStep and context from this fragment, so the view must be created before any tap.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewCropper;

public final class ImageEditorFragment extends Fragment implements Runnable {
    private int screenWidth;
    private int screenHeight;
    /**
     * The nudge listener adds or subtracts smallStep (1) for the "a little" buttons and largeStep
     * (3) for the plain ones, so changing these changes every nudge.
     */
    int smallStep = 1;
    int largeStep = 3;
    /**
     * Application context set in onCreateView and used by the nudge listeners to open the
     * database, so it is null until the view exists.
     */
    Context context;


    public static ImageEditorFragment newInstance() {
        return new ImageEditorFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        // Screen size in pixels from the default display, used for every size in this layout.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);

        try {
            // The hint sits in its own try, so if it fails it is left out and the rest of the
            // layout is still built.
            TextView e = new TextView(context);
            e.setTextColor(Color.rgb(200, 200, 255));
            e.setText(Html.fromHtml("Tap \'back\' when finished."));
            e.setPadding(5, 5, 0, 5);
            linearLayout.addView(e);
        } catch (Exception ex) {
        }

        LinearLayout wrap1 = new LinearLayout(context);
        LinearLayout wrap2 = new LinearLayout(context);
        // The preview box is a square of 70% of the screen width on both sides: for a 1080-pixel
        // width it is 756 by 756.
        wrap2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 70 / 100, screenWidth * 70 / 100));
        // The first size passed to the cropper is 70% of the width and the second is 70% of the
        // height (1344 for a 1920-pixel height), while its layout params below use the width
        // twice.
        ViewCropper cropImg = new ViewCropper(screenWidth * 70 / 100, screenHeight * 70 / 100, context, null, screenWidth, screenWidth,
            ((ToThePointActivity)getActivity()).resName, ((ToThePointActivity)getActivity()).cropSetting, ((ToThePointActivity)getActivity()).appMode, null, 1);
        cropImg.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 70 / 100, screenWidth * 70 / 100));
        // ImageNudgeClickListener looks up this id through the activity to refresh the preview, so
        // the value must match there and must not be reused by another view.
        cropImg.setId(300000);
        wrap2.addView(cropImg);
        wrap1.addView(wrap2);
        linearLayout.addView(wrap1);


        DatabaseHelper dbcore = new DatabaseHelper(context);
        try {
            dbcore.open();
            // Single quotes in resName are doubled so the name stays inside the SQL string
            // literal.
            String sql = "SELECT x1,y1,x2,y2,pushx,pushy,pushshrink from tblimages where resname='" + ((ToThePointActivity)getActivity()).resName.replace("'", "''") + "';";
            Cursor cur = dbcore.query(sql);

            // When no row matches, the activity's bgX1 through pushShrink keep whatever values
            // they already held, and the nudge listeners parse those.
            if (cur.moveToFirst()) {
                ((ToThePointActivity)getActivity()).bgX1 = cur.getString(0);
                ((ToThePointActivity)getActivity()).bgY1 = cur.getString(1);
                ((ToThePointActivity)getActivity()).bgX2 = cur.getString(2);
                ((ToThePointActivity)getActivity()).bgY2 = cur.getString(3);
                ((ToThePointActivity)getActivity()).pushX = cur.getString(4);
                ((ToThePointActivity)getActivity()).pushY = cur.getString(5);
                ((ToThePointActivity)getActivity()).pushShrink = cur.getString(6);
            }

            // The cursor is closed before the helper's database, and both closes happen only when
            // the query succeeds.
            cur.close();
            dbcore.db.close();
        } catch (Exception ex) {
            // A failed load is reported in a short toast with the exception text, and the layout
            // is still built.
            Toast.makeText(context, "err000: " + ex.toString(), Toast.LENGTH_SHORT).show();
        }


        // Loads the resName bitmap with the full screen width as both bounds; a null result would
        // throw here, outside any try.
        Bitmap tmpbmp = AppUtils.loadBitmap(screenWidth, screenWidth, context, ((ToThePointActivity)getActivity()).resName, ((ToThePointActivity)getActivity()).appMode, true);
        int imgwidth = tmpbmp.getWidth();
        int imgheight = tmpbmp.getHeight();


        // A horizontal row holding three vertical columns: box size, left/right and up/down.
        LinearLayout toptoolbars = new LinearLayout(context);
        toptoolbars.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout boxsize = new LinearLayout(context);
        boxsize.setOrientation(LinearLayout.VERTICAL);
        // The box-size column takes a third of the width (360 for 1080), and the other two take a
        // third of 90% (324 each), so the row totals 1008.
        boxsize.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button btnbig = new Button(context);
        // The ids 100 to 103 are the only way ImageNudgeClickListener tells these buttons apart,
        // so the id, not the label, picks the action.
        btnbig.setId(100);
        btnbig.setOnClickListener(new ImageNudgeClickListener(this));
        btnbig.setText(Html.fromHtml("<small>Little<br>smaller box</small>"));
        // The background drawable is found by name from "but0_" plus themeColor plus "_xml";
        // getIdentifier returns 0 when no such drawable exists, and then no background resource is
        // set.
        btnbig.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        // Text colour comes from the same themeColor, so the text matches the chosen background.
        btnbig.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        boxsize.addView(btnbig);
        Button btnsmall = new Button(context);
        btnsmall.setId(101);
        btnsmall.setOnClickListener(new ImageNudgeClickListener(this));
        btnsmall.setText(Html.fromHtml("<small>Smaller<br>box</small>"));
        btnsmall.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnsmall.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        boxsize.addView(btnsmall);
        Button btnswide = new Button(context);
        btnswide.setId(102);
        btnswide.setOnClickListener(new ImageNudgeClickListener(this));
        btnswide.setText(Html.fromHtml("<small>Bigger<br>box</small>"));
        btnswide.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnswide.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        boxsize.addView(btnswide);
        Button btnball = new Button(context);
        btnball.setId(103);
        btnball.setOnClickListener(new ImageNudgeClickListener(this));
        btnball.setText(Html.fromHtml("<small>Little<br>bigger box</small>"));
        btnball.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnball.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        boxsize.addView(btnball);
        toptoolbars.addView(boxsize);


        LinearLayout horzbts = new LinearLayout(context);
        horzbts.setOrientation(LinearLayout.VERTICAL);
        horzbts.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 9 / 10) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button btnleft = new Button(context);
        // Ids 200 to 203 move the image on x: the first two subtract from pushX and the last two
        // add to it.
        btnleft.setId(200);
        btnleft.setOnClickListener(new ImageNudgeClickListener(this));
        btnleft.setText(Html.fromHtml("<small>Push a<br>little left</small>"));
        btnleft.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnleft.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        horzbts.addView(btnleft);
        Button btnleft2 = new Button(context);
        btnleft2.setId(201);
        btnleft2.setOnClickListener(new ImageNudgeClickListener(this));
        btnleft2.setText(Html.fromHtml("<small>Push<br>left</small>"));
        btnleft2.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnleft2.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        horzbts.addView(btnleft2);
        Button btnright = new Button(context);
        btnright.setId(202);
        btnright.setOnClickListener(new ImageNudgeClickListener(this));
        btnright.setText(Html.fromHtml("<small>Push<br>right</small>"));
        btnright.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnright.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        horzbts.addView(btnright);
        Button btnright2 = new Button(context);
        btnright2.setId(203);
        btnright2.setOnClickListener(new ImageNudgeClickListener(this));
        btnright2.setText(Html.fromHtml("<small>Push a<br>little right</small>"));
        btnright2.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnright2.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        horzbts.addView(btnright2);
        toptoolbars.addView(horzbts);


        LinearLayout vertbts = new LinearLayout(context);
        vertbts.setOrientation(LinearLayout.VERTICAL);
        vertbts.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 9 / 10) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button btnup = new Button(context);
        // Ids 300 to 303 move the image on y: the first two subtract from pushY and the last two
        // add to it.
        btnup.setId(300);
        btnup.setOnClickListener(new ImageNudgeClickListener(this));
        btnup.setText(Html.fromHtml("<small>Push a<br>little up</small>"));
        btnup.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnup.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        vertbts.addView(btnup);
        Button btnup2 = new Button(context);
        btnup2.setId(301);
        btnup2.setOnClickListener(new ImageNudgeClickListener(this));
        btnup2.setText(Html.fromHtml("<small>Push<br>up</small>"));
        btnup2.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btnup2.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        vertbts.addView(btnup2);
        Button btndown = new Button(context);
        btndown.setId(302);
        btndown.setOnClickListener(new ImageNudgeClickListener(this));
        btndown.setText(Html.fromHtml("<small>Push<br>down</small>"));
        btndown.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btndown.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        vertbts.addView(btndown);
        Button btndown2 = new Button(context);
        btndown2.setId(303);
        btndown2.setOnClickListener(new ImageNudgeClickListener(this));
        btndown2.setText(Html.fromHtml("<small>Push a<br>little down</small>"));
        btndown2.setBackgroundResource(context.getResources().getIdentifier("com.stanlm.todoagenda"
            + ":drawable/" + "but0_" + ((ToThePointActivity)getActivity()).themeColor + "_xml", null, null));
        btndown2.setTextColor(AppUtils.buttonTextColor(((ToThePointActivity)getActivity()).themeColor));
        vertbts.addView(btndown2);
        toptoolbars.addView(vertbts);


        linearLayout.addView(toptoolbars);




        // The whole column is wrapped in a ScrollView so it can scroll when the content is taller
        // than the screen.
        ScrollView scrW = new ScrollView(context);
        scrW.addView(linearLayout);
        return scrW;

    }

    @Override
    public final void run() {}
}
