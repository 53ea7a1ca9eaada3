/*
 * onCreateView sizes the column to about half the screen width and measures a hidden probe text to
 * get an icon height. It then runs one sorted query on tbldata and walks the cursor, adding a date
 * heading whenever the date changes, plus the "Just Later" and "Plus 7 Days Divider" separators.
 * Each task becomes a coloured TextView, led by a promoted or clock icon when one applies, whose
 * click and long-click listeners call back into ToThePointActivity. The walk also refills the
 * activity's datesWithTasks map with every date that gets a heading.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Builds the agenda column by hand from tbldata. It shows one row per task due on or after
 * formatDate(1, false), grouped under date headings. When hideTaskList is set, the column
 * stays empty.
 */
public final class TaskListFragment extends Fragment implements Runnable {
    /**
     * Application context set in onCreateView. ItemClickListener and ItemLongClickListener pass it
     * to AppUtils.playSound.
     */
    Context context;
    /**
     * Display width in pixels, read on each onCreateView. Every column and divider width is
     * derived from it.
     */
    private int screenWidth;

    public static TaskListFragment newInstance() {
        TaskListFragment f = new TaskListFragment();
        return f;
    }

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity().getApplicationContext();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // This is the width of the default display in pixels, for example 1080.
        this.screenWidth = display.getWidth();
        display.getHeight();
        Typeface tf = AppUtils.getTypeface(this.context, ((ToThePointActivity) getActivity()).fontName);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (((ToThePointActivity) getActivity()).layoutMode == AppUtils.LAYOUT_LARGE_MARGIN) {
            // Large margin: with a width of 1080, alterWidth6 is (int)172.8 = 172, so the column
            // is (1080 - 10 - 172) / 2 = 449 px wide. Height -2 means wrap content.
            int alterWidth6 = (int) (this.screenWidth * 0.16d);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(((this.screenWidth - 10) - alterWidth6) / 2, -2));
        } else if (((ToThePointActivity) getActivity()).layoutMode == AppUtils.LAYOUT_SMALL_MARGIN) {
            // Small margin: with a width of 1080, alterWidth8 is (int)64.8 = 64, which gives (1070
            // - 64) / 2 = 503 px.
            int alterWidth8 = (int) (this.screenWidth * 0.06d);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(((this.screenWidth - 10) - alterWidth8) / 2, -2));
        } else {
            // Any other layoutMode gives (1080 - 10) / 2 = 535 px. The dividers below always use
            // this width minus 10.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2, -2));
        }
        // Invisible probe text, measured to size the task icons
        TextView tView1 = new TextView(this.context);
        tView1.setGravity(Gravity.TOP | Gravity.LEFT);
        tView1.setBackgroundDrawable(null);
        tView1.setTypeface(tf);
        tView1.setShadowLayer(1.0f, 2.25f, 2.25f, ViewCompat.MEASURED_STATE_MASK);
        // textSize must hold an integer string. parseInt runs outside the try below, so a bad
        // value ends onCreateView with the exception.
        tView1.setTextSize(Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
        tView1.setText(Html.fromHtml("ABC"));
        tView1.setId(99998);
        // Colour 0 is fully transparent. The view is only measured and is never added to the
        // layout.
        tView1.setTextColor(0);
        // measure(0, 0) passes UNSPECIFIED specs, so the result is the natural height of one line
        // of "ABC" in this font and size.
        tView1.measure(0, 0);
        int tixicon_h = tView1.getMeasuredHeight();
        // Heights of 10 px or less are raised to 10 after a warning toast, so icons are at least
        // 10 px.
        if (tixicon_h <= 10) {
            Toast.makeText(this.context, "\n\nwarning: icon size might be off, please email support@app.example the name of your phone/device\n\n", Toast.LENGTH_LONG).show();
            tixicon_h = 10;
        }
        // The padding unit is a third of the icon height by integer division, so 45 gives 15. It
        // is used for text padding and icon spacers.
        int differenceHACK = tixicon_h / 3;
        // datesWithTasks is cleared and refilled only when the list is shown. With hideTaskList
        // set, it keeps its earlier contents.
        if (!((ToThePointActivity) getActivity()).hideTaskList) {
            DatabaseHelper db = new DatabaseHelper(this.context);
            ((ToThePointActivity) getActivity()).datesWithTasks.clear();
            try {
                // By default rows sort by due date, then zorder, then task text ignoring case.
                // sortMode "1" sorts by due date, then _id. duedate is compared as text, so it
                // must keep the zero-padded year-month-day form seen in "2100-01-01".
                String x3 = "order by duedate, zorder,taskstr COLLATE NOCASE";
                if (((ToThePointActivity) getActivity()).sortMode.equals("1")) {
                    x3 = "order by duedate, _id";
                }
                db.open();
                // Columns are read below by index 0 to 7, so their order in this SELECT must stay
                // fixed.
                Cursor cursor = db.query("SELECT _id,duedate,taskstr,optnote,zorder, alarm1, alarm2, alarm3 from tbldata where length(duedate)>0 and duedate>='" + AppUtils.formatDate(1, false) + "' " + x3 + ";");
                // With no rows the walk is skipped, and the column stays empty.
                if (cursor.moveToFirst()) {
                    // d1 holds the previous row's date. Starting it at the string "null" makes the
                    // first row's date count as a change, so that row gets a heading.
                    String d1 = "null";
                    String currdate = "";
                    // Each flag keeps its divider to at most one per build.
                    boolean dividerTodayTgr = false;
                    boolean dividerJustLaterTgr = false;
                    while (true) {
                        int _id = cursor.getInt(0);
                        String currdate2 = cursor.getString(1);
                        String currtask = cursor.getString(2);
                        String currnote = cursor.getString(3);
                        int zorder = cursor.getInt(4);
                        String alarm1 = cursor.getString(5);
                        String alarm2 = cursor.getString(6);
                        String alarm3 = cursor.getString(7);
                        // Tasks dated 2100-01-01 are grouped under a single "Just Later" divider
                        if (!dividerJustLaterTgr && currdate2.equals("2100-01-01")) {
                            // The first 2100-01-01 row gets this divider instead of a date heading
                            // and is not added to datesWithTasks. After it, d1 equals
                            // "2100-01-01", so later rows with that date take the last branch and
                            // add nothing.
                            dividerJustLaterTgr = true;
                            currdate = currdate2;
                            LinearLayout xlLinearA = new LinearLayout(this.context);
                            xlLinearA.setPadding(10, 15, 0, 15);
                            xlLinearA.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout dividerLinearA = new LinearLayout(this.context);
                            // Top rule: 1 px tall and (screenWidth - 10) / 2 - 10 wide, which is
                            // 525 px on a 1080 px screen, in the theme's accent colour.
                            dividerLinearA.setLayoutParams(new LinearLayout.LayoutParams(((this.screenWidth - 10) / 2) - 10, 1));
                            dividerLinearA.setGravity(Gravity.CENTER);
                            dividerLinearA.setBackgroundColor(AppUtils.themeAccentColor(((ToThePointActivity) getActivity()).themeColor));
                            xlLinearA.addView(dividerLinearA);
                            LinearLayout dividerLinearB = new LinearLayout(this.context);
                            // The middle band carries the translated "Just Later" label in italics
                            // on the theme background. A rule like the top one follows it.
                            dividerLinearB.setLayoutParams(new LinearLayout.LayoutParams(((this.screenWidth - 10) / 2) - 10, -2));
                            dividerLinearB.setGravity(Gravity.CENTER);
                            dividerLinearB.setBackgroundColor(AppUtils.themeBackgroundColor(((ToThePointActivity) getActivity()).themeColor));
                            TextView tdivider = new TextView(this.context);
                            tdivider.setGravity(Gravity.CENTER);
                            tdivider.setTextColor(AppUtils.themeAccentColor(((ToThePointActivity) getActivity()).themeColor));
                            tdivider.setText(Html.fromHtml("<i>" + AppUtils.translate(((ToThePointActivity) getActivity()).language, "Just Later") + "&nbsp;</i>"));
                            dividerLinearB.addView(tdivider);
                            xlLinearA.addView(dividerLinearB);
                            LinearLayout dividerLinearC = new LinearLayout(this.context);
                            dividerLinearC.setLayoutParams(new LinearLayout.LayoutParams(((this.screenWidth - 10) / 2) - 10, 1));
                            dividerLinearC.setGravity(Gravity.CENTER);
                            dividerLinearC.setBackgroundColor(AppUtils.themeAccentColor(((ToThePointActivity) getActivity()).themeColor));
                            xlLinearA.addView(dividerLinearC);
                            linearLayout.addView(xlLinearA);
                        } else if (!d1.equals(currdate2)) {
                            // Each new date gets a heading and is recorded in datesWithTasks with
                            // the value 1.
                            currdate = currdate2;
                            ((ToThePointActivity) getActivity()).datesWithTasks.put(currdate2, 1);
                            // Added once, before the first date later than formatDate(7, true)
                            // by text comparison. Rows are sorted by date, so it sits between that
                            // week and the rest. If only 2100-01-01 rows lie beyond, it never
                            // appears.
                            if (!dividerTodayTgr && AppUtils.formatDate(7, true).compareTo(currdate2) < 0) {
                                dividerTodayTgr = true;
                                LinearLayout xlLinearA2 = new LinearLayout(this.context);
                                xlLinearA2.setPadding(10, 15, 0, 15);
                                xlLinearA2.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout dividerLinearB2 = new LinearLayout(this.context);
                                dividerLinearB2.setLayoutParams(new LinearLayout.LayoutParams(((this.screenWidth - 10) / 2) - 10, -2));
                                dividerLinearB2.setGravity(Gravity.CENTER);
                                dividerLinearB2.setBackgroundColor(AppUtils.themeBackgroundColor(((ToThePointActivity) getActivity()).themeColor));
                                TextView tdivider2 = new TextView(this.context);
                                tdivider2.setGravity(Gravity.CENTER);
                                tdivider2.setTextColor(AppUtils.themeAccentColor(((ToThePointActivity) getActivity()).themeColor));
                                // Unlike "Just Later", this label does not go through
                                // AppUtils.translate.
                                tdivider2.setText(Html.fromHtml("<small><i>Plus 7 Days Divider&nbsp;</i></small>"));
                                dividerLinearB2.addView(tdivider2);
                                xlLinearA2.addView(dividerLinearB2);
                                linearLayout.addView(xlLinearA2);
                            }
                            tView1 = new TextView(this.context);
                            tView1.setGravity(Gravity.TOP | Gravity.LEFT);
                            // MEASURED_STATE_MASK is 0xFF000000. Combined with 65280 (0x00FF00),
                            // it gives the heading an opaque green of 0xFF00FF00.
                            tView1.setTextColor(ViewCompat.MEASURED_STATE_MASK | 65280);
                            // Headings get no right padding, unlike task rows.
                            tView1.setPadding(differenceHACK, differenceHACK, 0, differenceHACK);
                            tView1.setShadowLayer(1.0f, 2.25f, 2.25f, ViewCompat.MEASURED_STATE_MASK);
                            tView1.setTextSize(Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                            // The heading shows the day name and then the formatted date, both in
                            // the activity's language, in small type.
                            tView1.setText(Html.fromHtml("<small>" + AppUtils.dayName(currdate, ((ToThePointActivity) getActivity()).language) + "&nbsp;&nbsp;" + AppUtils.formatDate(currdate, ((ToThePointActivity) getActivity()).language) + "</small>"));
                            tView1.setTypeface(tf);
                            linearLayout.addView(tView1);
                        } else {
                            // The date matches the previous row, so no heading is added, and
                            // currdate keeps the date that becomes d1 next.
                            currdate = d1;
                        }
                        // linear2 right-aligns a horizontal linear3, which holds the optional icon
                        // and then the task text.
                        LinearLayout linear2 = new LinearLayout(this.context);
                        linear2.setGravity(Gravity.TOP | Gravity.RIGHT);
                        LinearLayout linear3 = new LinearLayout(this.context);
                        linear3.setOrientation(LinearLayout.HORIZONTAL);
                        linear3.setGravity(Gravity.TOP);
                        tView1 = new TextView(this.context);
                        tView1.setGravity(Gravity.TOP | Gravity.RIGHT);
                        tView1.setPadding(differenceHACK, differenceHACK, differenceHACK, differenceHACK);
                        boolean orangeTgr = false;
                        // A task whose first four characters pass isTime is drawn orange
                        // with a clock icon. zorder -2 takes precedence: it shows the promoted
                        // icon instead and clears the orange flag.
                        if (currtask.length() >= 4 && AppUtils.isTime(((Object) currtask.subSequence(0, 4)) + "")) {
                            orangeTgr = true;
                        }
                        if (zorder == -2) {
                            // The icon column is tixicon_h wide. The icon sits below a spacer of
                            // differenceHACK, the same as the text's top padding.
                            LinearLayout linearClock = AppUtils.createLayout(this.context, "vert", tixicon_h, 0, 51, 0, 0);
                            linearClock.addView(AppUtils.createSpacer(this.context, differenceHACK, differenceHACK));
                            Drawable drawable = this.context.getResources().getDrawable(R.drawable.promoted);
                            // A square button tixicon_h on each side, with the icon drawable as
                            // its background.
                            Button tixclock = AppUtils.createButton(this.context, tixicon_h, tixicon_h, 0, 0, "");
                            tixclock.setGravity(Gravity.TOP | Gravity.LEFT);
                            tixclock.setBackgroundDrawable(drawable);
                            linearClock.addView(tixclock);
                            linear3.addView(linearClock);
                            orangeTgr = false;
                        }
                        if (orangeTgr) {
                            LinearLayout linearClock2 = AppUtils.createLayout(this.context, "vert", tixicon_h, 0, 51, 0, 0);
                            linearClock2.addView(AppUtils.createSpacer(this.context, differenceHACK, differenceHACK));
                            Drawable drawable2 = this.context.getResources().getDrawable(R.drawable.orangeclock);
                            Button tixclock2 = AppUtils.createButton(this.context, tixicon_h, tixicon_h, 0, 0, "");
                            tixclock2.setGravity(Gravity.TOP | Gravity.LEFT);
                            // The alarm flags are strings. alarm3 takes precedence over alarm2,
                            // and alarm2 over alarm1. If none equals "1", the plain orangeclock
                            // remains. A null alarm column throws here and lands in the catch
                            // below.
                            if (alarm3.equals("1")) {
                                drawable2 = this.context.getResources().getDrawable(R.drawable.orangeclock4);
                            } else if (alarm2.equals("1")) {
                                drawable2 = this.context.getResources().getDrawable(R.drawable.orangeclock2);
                            } else if (alarm1.equals("1")) {
                                drawable2 = this.context.getResources().getDrawable(R.drawable.orangeclock1);
                            }
                            tixclock2.setBackgroundDrawable(drawable2);
                            linearClock2.addView(tixclock2);
                            linear3.addView(linearClock2);
                            // Color.rgb(255, 165, 0) is orange.
                            tView1.setTextColor(Color.rgb(255, 165, 0));
                        } else {
                            // 0xFF000000 | 0x00FFFFFF gives opaque white for ordinary tasks.
                            tView1.setTextColor(ViewCompat.MEASURED_STATE_MASK | ViewCompat.MEASURED_SIZE_MASK);
                        }
                        tView1.setTextSize(Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                        // A leading " N " for 1 to 9 becomes a small italic number followed by two
                        // non-breaking spaces; the rest of the text stays as it is.
                        if (currtask.startsWith(" 1 ") || currtask.startsWith(" 2 ") || currtask.startsWith(" 3 ") || currtask.startsWith(" 4 ") || currtask.startsWith(" 5 ") || currtask.startsWith(" 6 ") || currtask.startsWith(" 7 ") || currtask.startsWith(" 8 ") || currtask.startsWith(" 9 ")) {
                            // For example, " 3 Buy milk" becomes "<small><i>
                            // 3&nbsp;&nbsp;</i></small>Buy milk", because substring(0, 2) is " 3"
                            // and substring(3) is "Buy milk".
                            currtask = "<small><i>" + currtask.substring(0, 2) + "&nbsp;&nbsp;</i></small>" + currtask.substring(3);
                        }
                        // A non-empty note follows on a new line in italics, with each newline
                        // turned into a line break. currnote must not be null.
                        if (currnote.length() > 0) {
                            currtask = currtask + "<br>" + ("<i>" + currnote.replace("\n", "&nbsp;<br>") + "&nbsp;</i>");
                        }
                        tView1.setText(Html.fromHtml(currtask));
                        // The byte argument only selects the package-private constructor. Both
                        // listeners reach ToThePointActivity through this fragment.
                        tView1.setOnClickListener(new ItemClickListener(this, (byte) 0));
                        tView1.setOnLongClickListener(new ItemLongClickListener(this, (byte) 0));
                        // The view id is the row's _id plus 1000, so _id 7 gives 1007. This view
                        // is the one the listeners hand to the activity.
                        tView1.setId(_id + 1000);
                        tView1.setShadowLayer(1.0f, 2.25f, 2.25f, ViewCompat.MEASURED_STATE_MASK);
                        // Promoted tasks end up yellow, overriding the white or orange set above.
                        if (zorder == -2) {
                            tView1.setTextColor(Color.YELLOW);
                        }
                        tView1.setTypeface(tf);
                        linear3.addView(tView1);
                        linear2.addView(linear3);
                        linearLayout.addView(linear2);
                        // When moveToNext returns false, the walk ends after the last row.
                        // Otherwise this row's date becomes d1 for the next comparison.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        d1 = currdate;
                    }
                }
                cursor.close();
                db.db.close();
            } catch (Exception e) {
                // Any failure in the query or the walk shows err005 with the exception text. Rows
                // added before the failure stay in the column.
                Toast.makeText(this.context, "err005: " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // The layout is returned in every case, and it is empty when hideTaskList is set or no
        // rows match.
        return linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
