/*
 * Builds the task list column in code each time the fragment's view is created. It sizes the
 * column from the screen width and the activity's layout mode, measures a sample line to size the
 * icons, moves undated and overdue tasks to today in the database, then queries today's tasks.
 * Each task gets one row, with an optional promoted or clock icon and HTML text plus its note.
 * Rows pass clicks and long clicks to the activity through TaskClickListener and
 * TaskLongClickListener, and an unlock prompt and a microphone button may follow. Font, text size,
 * sort and visibility settings are read from the hosting ToThePointActivity, so the fragment must
 * be attached to one.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public final class MainListFragment extends Fragment implements Runnable {
    /**
     * Application context shared with the click listeners, which hand it to AppUtils.playSound.
     */
    Context context;
    private int screenWidth;

    public static MainListFragment newInstance() {
        return new MainListFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.context = super.getActivity().getApplicationContext();
        Display display = super.getActivity().getWindowManager().getDefaultDisplay();
        this.screenWidth = display.getWidth();
        display.getHeight();
        Typeface typeface = AppUtils.getTypeface(this.context, ((ToThePointActivity)super.getActivity()).fontName);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int columnWidth;
        // The column is half of the screen width left after 10 px and a side margin. On a 720 px
        // screen, the large margin (115 px) gives 297, the small margin (43 px) gives 333 and no
        // margin gives 355.
        if (((ToThePointActivity)super.getActivity()).layoutMode == AppUtils.LAYOUT_LARGE_MARGIN) {
            int margin = (int)(this.screenWidth * 0.16);
            columnWidth = (this.screenWidth - 10 - margin) / 2;
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, -2));
        } else if (((ToThePointActivity)super.getActivity()).layoutMode == AppUtils.LAYOUT_SMALL_MARGIN) {
            int margin = (int)(this.screenWidth * 0.06);
            columnWidth = (this.screenWidth - 10 - margin) / 2;
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, -2));
        } else {
            columnWidth = (this.screenWidth - 10) / 2;
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, -2));
        }
        // Measure a sample line of text to size the icons.
        TextView textView = new TextView(this.context);
        textView.setGravity(Gravity.TOP | Gravity.LEFT);
        textView.setBackgroundDrawable(null);
        textView.setTypeface(typeface);
        textView.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
        textView.setTextSize(Integer.parseInt(((ToThePointActivity)super.getActivity()).textSize));
        textView.setText(Html.fromHtml("ABC"));
        textView.setId(99998);
        textView.setTextColor(0);
        // Zero specs are unspecified measure specs, so the measured height is the natural height
        // of one line in the chosen font and size.
        textView.measure(0, 0);
        int lineHeight = textView.getMeasuredHeight();
        // A height of 10 or less is taken as a failed measurement: icons fall back to 10 and a
        // warning toast is shown.
        if (lineHeight <= 10) {
            lineHeight = 10;
            Toast.makeText(this.context, "\n\nwarning: icon size might be off, please email developer@mail.example the name of your phone/device\n\n", Toast.LENGTH_LONG).show();
        }
        // Padding is a third of the line height, e.g. 48 gives 16; it also sizes the spacer above
        // each icon to match the text's top padding.
        int padding = lineHeight / 3;
        String today = AppUtils.formatDate(0, false);
        // Every view creation rewrites blank and past due dates to today, so the query below sees
        // them as due today; this runs even when the task list is hidden. The <= test compares
        // text, so formatDate's output must sort in date order.
        AppUtils.execSql("update tbldata set duedate='" + today + "' where length(duedate)=0 or duedate<='" + today + "';", this.context);
        if (!((ToThePointActivity)super.getActivity()).hideTaskList) {
            DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
            try {
                // sortMode "1" keeps insertion order by _id; any other value sorts by zorder, then
                // by text ignoring case.
                String orderBy = ((ToThePointActivity)super.getActivity()).sortMode.equals("1") ? "order by _id" : "order by zorder,taskstr COLLATE NOCASE";
                databaseHelper.open();
                // The cursor indexes read below follow this select list: 0 _id, 1 taskstr, 2
                // optnote, 3 zorder, 4 to 6 alarm1 to alarm3.
                Cursor cursor = databaseHelper.query("SELECT _id,taskstr, optnote, zorder, alarm1, alarm2, alarm3 from tbldata where length(duedate)=0 or duedate<='" + today + "' " + orderBy + ";");
                if (cursor.moveToFirst()) {
                    do {
                        int taskId = cursor.getInt(0);
                        String taskText = cursor.getString(1);
                        String note = cursor.getString(2);
                        int zorder = cursor.getInt(3);
                        String alarm1 = cursor.getString(4);
                        String alarm2 = cursor.getString(5);
                        String alarm3 = cursor.getString(6);
                        LinearLayout rowLayout = new LinearLayout(this.context);
                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                        rowLayout.setGravity(Gravity.TOP | Gravity.LEFT);
                        TextView taskView = new TextView(this.context);
                        taskView.setGravity(Gravity.TOP | Gravity.LEFT);
                        taskView.setPadding(padding, padding, 0, padding);
                        boolean timed = false;
                        // A task counts as timed when its first four characters pass
                        // AppUtils.isTime; texts shorter than four characters are never timed.
                        if (taskText.length() >= 4 && AppUtils.isTime(taskText.subSequence(0, 4).toString())) {
                            timed = true;
                        }
                        // zorder -2 marks a promoted task: it gets the promoted icon and its timed
                        // flag is cleared, so at most one icon comes before the text.
                        if (zorder == -2) {
                            LinearLayout iconLayout = AppUtils.createLayout(this.context, "vert", lineHeight, 0, 51, 0, 0);
                            iconLayout.addView(AppUtils.createSpacer(this.context, padding, padding));
                            Button iconButton = AppUtils.createButton(this.context, lineHeight, lineHeight, 0, 0, "");
                            iconButton.setGravity(Gravity.TOP | Gravity.LEFT);
                            iconButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.promoted));
                            iconLayout.addView(iconButton);
                            rowLayout.addView(iconLayout);
                            timed = false;
                        }
                        if (timed) {
                            LinearLayout iconLayout = AppUtils.createLayout(this.context, "vert", lineHeight, 0, 51, 0, 0);
                            iconLayout.addView(AppUtils.createSpacer(this.context, padding, padding));
                            Button iconButton = AppUtils.createButton(this.context, lineHeight, lineHeight, 0, 0, "");
                            iconButton.setGravity(Gravity.TOP | Gravity.LEFT);
                            // Alarm flags are tested from alarm3 down, so the highest one set to
                            // "1" picks the clock image; with none set the plain clock is used.
                            if (alarm3.equals("1")) {
                                iconButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.orangeclock4));
                            } else if (alarm2.equals("1")) {
                                iconButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.orangeclock2));
                            } else if (alarm1.equals("1")) {
                                iconButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.orangeclock1));
                            } else {
                                iconButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.orangeclock));
                            }
                            iconLayout.addView(iconButton);
                            rowLayout.addView(iconLayout);
                            taskView.setTextColor(Color.rgb(255, 165, 0));
                        } else {
                            taskView.setTextColor(-1);
                        }
                        // This runs after the timed colouring, so a promoted task always ends with
                        // this colour.
                        if (zorder == -2) {
                            taskView.setTextColor(-256);
                        }
                        taskView.setTypeface(typeface);
                        taskView.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                        taskView.setTextSize(Integer.parseInt(((ToThePointActivity)super.getActivity()).textSize));
                        // A leading digit 1 to 9 between spaces is shrunk and italicised: " 2 buy"
                        // becomes "<small><i> 2&nbsp;&nbsp;</i></small>buy", and the space after
                        // the digit is dropped.
                        if (taskText.startsWith(" 1 ") || taskText.startsWith(" 2 ") || taskText.startsWith(" 3 ") || taskText.startsWith(" 4 ") || taskText.startsWith(" 5 ") || taskText.startsWith(" 6 ") || taskText.startsWith(" 7 ") || taskText.startsWith(" 8 ") || taskText.startsWith(" 9 ")) {
                            // Only the prefix is styled: " 2 buy 3 eggs" keeps "3" as it is.
                            taskText = "<small><i>" + taskText.substring(0, 2) + "&nbsp;&nbsp;</i></small>" + taskText.substring(3);
                        }
                        // Each newline in the note becomes &nbsp;<br>, because HTML rendering
                        // would otherwise fold it into a space; the note goes on its own italic
                        // line after the task text.
                        if (note.length() > 0) {
                            taskText = new StringBuilder(String.valueOf(taskText)).append("<br>").append("<i>").append(note.replace("\n", "&nbsp;<br>")).append("&nbsp;").append("</i>").toString();
                        }
                        taskView.setText(Html.fromHtml(taskText));
                        taskView.setOnClickListener(new TaskClickListener(this));
                        taskView.setOnLongClickListener(new TaskLongClickListener(this));
                        // The view id is the row's _id plus 1000, e.g. row 7 gets 1007; the click
                        // listeners hand this view to the activity.
                        taskView.setId(taskId + 1000);
                        rowLayout.addView(taskView);
                        linearLayout.addView(rowLayout);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                databaseHelper.db.close();
                // While the app is not unlocked, a small prompt row follows the tasks. It shares
                // TaskClickListener, and its fixed id 688 is below the ids that task rows get for
                // non-negative _id values.
                if (!((ToThePointActivity)super.getActivity()).unlocked) {
                    LinearLayout unlockLayout = new LinearLayout(this.context);
                    unlockLayout.setOrientation(LinearLayout.HORIZONTAL);
                    unlockLayout.setGravity(Gravity.TOP | Gravity.LEFT);
                    TextView unlockView = new TextView(this.context);
                    unlockView.setGravity(Gravity.TOP | Gravity.LEFT);
                    unlockView.setPadding(padding, padding, 0, padding);
                    unlockView.setTextColor(-3355444);
                    unlockView.setTypeface(typeface);
                    unlockView.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                    unlockView.setTextSize(Integer.parseInt(((ToThePointActivity)super.getActivity()).textSize));
                    unlockView.setText(Html.fromHtml("<small>Tap here if you've purchased the unlock already, thanks!</small>"));
                    unlockView.setOnClickListener(new TaskClickListener(this));
                    unlockView.setId(688);
                    unlockLayout.addView(unlockView);
                    linearLayout.addView(unlockLayout);
                }
            }
            catch (Exception exception) {
                // Any failure while opening, querying or building rows ends the loop; rows added
                // so far stay in the layout, and the error is shown with the err004 prefix.
                Toast.makeText(this.context, "err004: " + exception.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // Unless hideMic is "1", a spacer of a sixth of the column comes first, then a button 40%
        // of the column wide; for a 355 px column these are 59 px and 142 px.
        if (!((ToThePointActivity)super.getActivity()).hideMic.equals("1")) {
            linearLayout.addView(AppUtils.createSpacer(this.context, columnWidth / 3 / 2, columnWidth / 3 / 2));
            LinearLayout micLayout = AppUtils.createLayout(this.context, "vert", columnWidth, 0, 17, 0, 0);
            Button micButton = AppUtils.createButton(this.context, columnWidth * 4 / 10, columnWidth * 4 / 10, 0, 0, "");
            micButton.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.mic_xml));
            micButton.setOnClickListener(new MicClickListener(this));
            micLayout.addView(micButton);
            linearLayout.addView(micLayout);
            linearLayout.addView(AppUtils.createSpacer(this.context, 15, 15));
        }
        return linearLayout;
    }

    /**
     * Runnable hook with an empty body; calling it has no effect.
     */
    @Override
    public final void run() {
    }
}
