package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Vector;

public final class MainFragment extends Fragment implements Runnable {
    /**
     * Display size in pixels, read from the default display in onCreateView; every layout
     * dimension, the background bitmap and the width and height given to each dialog are derived
     * from these two values.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Application context taken from the hosting activity and used for database helpers, views and
     * toasts; it is set in onCreateView, so run() and the static helpers rely on a view having
     * been built at least once.
     */
    Context context;
    /**
     * Replaced by a shown, cancelable, indeterminate dialog each time startScan or scanMusicFiles
     * starts the worker thread.
     */
    ProgressDialog progressDialog;
    /**
     * Progress text written by run() on the worker thread just before each
     * runOnUiThread(updateRunnable) call, so it names the file being scanned or the final database
     * step.
     */
    String statusText = "";
    /**
     * True once a scan thread has been started for this fragment; onCreateView then returns an
     * empty layout and onActivityCreated skips all of its work. Only the music branch resets it,
     * just before calling scanMusicFiles.
     */
    private boolean scanPending = false;
    /**
     * Task fields filled by onItemClick from the tapped tbldata row and handed to dialogs.
     * taskDate is also the date given to NameInputDialog, which startNewEntry clears first, and
     * taskId holds the row's zorder as text, not its _id.
     */
    String taskName = "";
    String taskDate = "";
    String taskNote = "";
    String taskId = "";
    String spare0 = "";
    /**
     * Selects what run() rebuilds: 0 re-indexes SD photos into tblimages and 1 re-indexes mp3
     * files into tblmusic. It must be set before the thread starts, as onCreateView does before
     * each call that can start a scan.
     */
    int runMode = 0;
    /**
     * Set when a background row carries a color that AppUtils.isValidColor rejects;
     * onActivityCreated then closes the progress dialog and recreates the screen. While it is set
     * on a later build it also keeps loadCount from advancing.
     */
    private boolean reloadPending = false;
    /**
     * Set in TYPE_NASA mode when today's image has no locationstr in tblimages; onActivityCreated
     * then applies the theme and reloads instead of taking the normal reload path.
     */
    private boolean imageRefreshPending = false;
    /**
     * True when this build advanced a background's usecount, or when this is the activity's first
     * build; onActivityCreated uses it to decide whether the remembered background must be saved.
     */
    private boolean imageChanged = false;
    String spare1 = "";
    String spare2 = "";
    String spare3 = "";
    /**
     * Receives messages from run(): what 1 carries an error text in obj, and an empty message 0 is
     * sent when the worker finishes, after the outer try, even when that try caught an exception.
     */
    private Handler handler;
    /**
     * Posted to the UI thread by run() after each change of statusText.
     */
    private Runnable updateRunnable;
    /**
     * SQL statements gathered by run() during a scan and executed together through executeBatch,
     * so the file walk itself performs no writes; the vector is cleared at the start of each scan.
     */
    private Vector pendingSql = new Vector();

    /**
     * Factory that returns a fragment with no arguments; all state is taken from the activity when
     * the view is built.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Creates the handler and the status runnable once per fragment, each given this fragment, so
     * that messages and updates from the worker thread are delivered through them.
     */
    public MainFragment() {
        new LinkedHashMap<>();
        handler = new MainHandler(this);
        updateRunnable = new ScanRunnable(this);
    }

    /**
     * Builds and returns the whole screen. The order matters: settings are loaded first because
     * every later step reads activity fields, tables are ensured before they are queried, a scan
     * that starts ends the build early with an empty layout, and the background is chosen and
     * drawn before the mode layout is added over it. Any exception not caught inside produces an
     * empty LinearLayout with viewState left at 0.
     */
    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view;
        try {
            SystemClock.elapsedRealtime();
            ((ToThePointActivity) getActivity()).viewState = 0;
            // The application context is kept for database access, toasts and the views built
            // below, and is reused by the static helpers and run().
            this.context = getActivity().getApplicationContext();
            // Width and height are read again on every build and size the background bitmap and
            // every computed layout dimension below.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            this.screenWidth = display.getWidth();
            this.screenHeight = display.getHeight();
            // The typeface comes from the activity's fontName as it stands before the settings row
            // below is read, so a first build uses whatever fontName the activity already holds.
            Typeface tf = AppUtils.getTypeface(this.context, ((ToThePointActivity) getActivity()).fontName);
            this.progressDialog = new ProgressDialog(this.context);
            // loadCount 0 marks the first build for this activity instance; the settings read,
            // table checks, seed data and scans run only then, and later builds reuse the fields
            // already on the activity.
            if (((ToThePointActivity) getActivity()).loadCount == 0) {
                DatabaseHelper db = new DatabaseHelper(this.context);
                try {
                    db.open();
                    // Reads the single settings row. The cursor columns are read by position, so
                    // their order here must match the getString indexes below and the value order
                    // of the default insert in the catch block; index 21, for example, is the
                    // remembered background that onActivityCreated writes back under the same
                    // column name.
                    Cursor c = db.query("select c0ur8294uofji,a38r9ucn2yr,tu857hfcnc, xxkjw984, nnfou842yr78,lwieuuuu83287,aa84yr384hf,zzsiu024u8,pp139eiu83u,ee874ry8473yt,pqw389r78u,aaoiuefeyf675,h4857yfueh378,ij87yf3478f,mmm43ryt758ysss,cc48r874yerf,ccr94ry8734r,ttyty7587t8y43, vnv589yu859tu, qqw8ur48ty357, q9348t7yhruiw, aa0983qqqior,lkjhgfd786e78,p123763478,z756378hui3u,vbvbvbv7483,rtrtrtrt6746,qkqkqkqjj384734,acbabcbacbabcab7,aeyaeayetaye778,mk3458kjhhghgj,t5t58fue8wuei,b3b3b3i34uihu,m9m9jrhu3iyr847,cat8349ur834,dog73f84uihfi,catzz89r48r,dogmcm3489c34,catt47r8y34r,catt47r8y34rzzz,dogg3894ruf,mule83yr874y from tblsettings;");
                    if (!c.moveToFirst()) {
                        // An empty table is treated like a broken one: the exception sends control
                        // to the catch block, which drops and recreates tblsettings with default
                        // values.
                        throw new AppException("hi");
                    }
                    ((ToThePointActivity) getActivity()).playlistName = c.getString(0);
                    ((ToThePointActivity) getActivity()).buttonStyle = c.getString(1);
                    ((ToThePointActivity) getActivity()).backgroundIndex = c.getString(2);
                    ((ToThePointActivity) getActivity()).useInternalImages = c.getString(3);
                    ((ToThePointActivity) getActivity()).useSdImages = c.getString(4);
                    ((ToThePointActivity) getActivity()).sortOrder = c.getString(5);
                    ((ToThePointActivity) getActivity()).basePath = c.getString(6);
                    ((ToThePointActivity) getActivity()).sdMusicEnabled = c.getString(7);
                    c.getString(8);
                    ((ToThePointActivity) getActivity()).borderName = c.getString(9);
                    ((ToThePointActivity) getActivity()).musicPath = c.getString(10);
                    ((ToThePointActivity) getActivity()).folderFilter = c.getString(11);
                    ((ToThePointActivity) getActivity()).closeMode = c.getString(12);
                    ((ToThePointActivity) getActivity()).optionText = c.getString(13);
                    ((ToThePointActivity) getActivity()).rememberBackground = c.getString(14);
                    c.getString(15);
                    c.getString(16);
                    c.getString(17);
                    // Column 18 unlocks extra content only when it holds exactly "1"; the default
                    // row stores '0', so a fresh table starts locked unless forceUnlock is set
                    // when ensureDefaultImages runs.
                    if (c.getString(18).equals("1")) {
                        ((ToThePointActivity) getActivity()).unlocked = true;
                    } else {
                        ((ToThePointActivity) getActivity()).unlocked = false;
                    }
                    c.getString(19);
                    ((ToThePointActivity) getActivity()).balance = c.getString(20);
                    ((ToThePointActivity) getActivity()).lastBackground = c.getString(21);
                    ((ToThePointActivity) getActivity()).actionFlag = c.getString(22);
                    ((ToThePointActivity) getActivity()).textSize = c.getString(23);
                    ((ToThePointActivity) getActivity()).smallTextSize = c.getString(24);
                    c.getString(25);
                    ((ToThePointActivity) getActivity()).reminderTime1 = c.getString(26);
                    ((ToThePointActivity) getActivity()).reminderTime2 = c.getString(27);
                    ((ToThePointActivity) getActivity()).reminderTime3 = c.getString(28);
                    ((ToThePointActivity) getActivity()).extraSetting = c.getString(29);
                    c.getString(30);
                    c.getString(31);
                    ((ToThePointActivity) getActivity()).spareText32 = c.getString(32);
                    ((ToThePointActivity) getActivity()).spareText33 = c.getString(33);
                    ((ToThePointActivity) getActivity()).dialogMode = c.getString(34);
                    ((ToThePointActivity) getActivity()).priority = c.getString(35);
                    ((ToThePointActivity) getActivity()).spareText36 = c.getString(36);
                    ((ToThePointActivity) getActivity()).spareText37 = c.getString(37);
                    ((ToThePointActivity) getActivity()).iconSize = c.getString(38);
                    ((ToThePointActivity) getActivity()).typeFlag = c.getString(39);
                    ((ToThePointActivity) getActivity()).deleteFlag = c.getString(40);
                    ((ToThePointActivity) getActivity()).fontName = c.getString(41);
                    ((ToThePointActivity) getActivity()).resolvedPath = AppUtils.resolvePath(((ToThePointActivity) getActivity()).basePath, true);
                    // typeFlag "1" gives appMode 6221, which is the memo screen throughout this
                    // class, and "2" gives the calculator. Any other value keeps the appMode
                    // already set on the activity.
                    if (((ToThePointActivity) getActivity()).typeFlag.equals("1")) {
                        ((ToThePointActivity) getActivity()).appMode = 6221;
                    } else if (((ToThePointActivity) getActivity()).typeFlag.equals("2")) {
                        ((ToThePointActivity) getActivity()).appMode = AppUtils.TYPE_CALCULATOR;
                    }
                    // Cursor and database are closed only on the success path; if reading fails,
                    // the catch block closes the database before rebuilding.
                    c.close();
                    db.closeDb();
                } catch (Exception e) {
                    // Settings could not be read: rebuild the table with default values
                    db.closeDb();
                    // Opens a fresh connection for the rebuild; everything inside this try either
                    // completes or ends in the "database.a" toast, in which case the activity
                    // fields keep whatever values they already had.
                    try {
                        db.open();
                        try {
                            // Dropping a table that does not exist throws; that failure is ignored
                            // so the create below still runs.
                            db.execute("drop table tblsettings;");
                        } catch (Exception e2) {
                        }
                        // storageRoot(true) is the root for the task and photo base path, and
                        // storageRoot(false) is the default music path outside TYPE_NASA mode.
                        String sdcard = AppUtils.storageRoot(true);
                        String localdir = AppUtils.storageRoot(false);
                        String todoPath = String.valueOf(sdcard) + "/sta_todo";
                        String basePath;
                        String musicPath;
                        // TYPE_NASA mode keeps both the base path and the music path in one folder
                        // under storageRoot(true); every other mode uses the sta_todo folder as
                        // base path.
                        if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA) {
                            basePath = String.valueOf(sdcard) + "/sta_NASA";
                            musicPath = String.valueOf(sdcard) + "/sta_NASA";
                        } else {
                            basePath = todoPath;
                            musicPath = localdir;
                        }
                        String borderName;
                        // A borderName of "0" means no border is drawn later, so only the
                        // "streetfighter" theme starts with a border image, border2.
                        if (AppUtils.theme.contains("streetfighter")) {
                            borderName = "2";
                        } else {
                            borderName = "0";
                        }
                        String sdMusicEnabled;
                        // sdMusicEnabled, together with useSdImages, gates the photo scan in
                        // checkMusicDirectory and run(); only TYPE_NASA mode turns it on by
                        // default.
                        if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA) {
                            sdMusicEnabled = "1";
                        } else {
                            sdMusicEnabled = "0";
                        }
                        // The small text size is six below the default, for example "24" gives
                        // "18"; parseInt expects defaultTextSize to return digits only, and
                        // anything else ends in the "database.a" toast.
                        String textSize = AppUtils.defaultTextSize(this.screenWidth);
                        String smallTextSize = String.valueOf(Integer.parseInt(textSize) - 6);
                        String backgroundIndex;
                        if (AppUtils.theme.contains("streetfighter")) {
                            backgroundIndex = "7";
                        } else {
                            backgroundIndex = "0";
                        }
                        String buttonStyle;
                        if (AppUtils.theme.contains("streetfighter")) {
                            buttonStyle = "0";
                        } else {
                            buttonStyle = "1";
                        }
                        String themeFlag;
                        // Tests run in order on the lowercased theme and the first match wins, so
                        // a theme naming two of these gets the earlier color, and no match gives
                        // "clear". The result is stored as value 30 of the default row.
                        if (AppUtils.theme.toLowerCase().contains("kling")) {
                            themeFlag = "red";
                        } else if (AppUtils.theme.toLowerCase().contains("startrek")) {
                            themeFlag = "blue";
                        } else if (AppUtils.theme.toLowerCase().contains("hawaii")) {
                            themeFlag = "white";
                        } else if (AppUtils.theme.toLowerCase().contains("nasa")) {
                            themeFlag = "black";
                        } else if (AppUtils.theme.toLowerCase().contains("military")) {
                            themeFlag = "black";
                        } else if (AppUtils.theme.toLowerCase().contains("streetfighter")) {
                            themeFlag = "black";
                        } else {
                            themeFlag = "clear";
                        }
                        // Recreates the settings table; _id comes first but is not part of the
                        // select or insert lists, which name the other 42 columns explicitly.
                        db.execute("CREATE TABLE tblsettings (_id integer primary key autoincrement, c0ur8294uofji text not null default '', a38r9ucn2yr integer, tu857hfcnc text not null default '', xxkjw984 integer, nnfou842yr78 integer, lwieuuuu83287 text not null default '', aa84yr384hf text not null default '', zzsiu024u8 integer, pp139eiu83u text not null default '', ee874ry8473yt text not null default '', pqw389r78u text not null default '', aaoiuefeyf675 text not null default '', h4857yfueh378 text not null default '', ij87yf3478f text not null default '', mmm43ryt758ysss integer, cc48r874yerf integer, ccr94ry8734r text not null default '', ttyty7587t8y43 integer, vnv589yu859tu integer, qqw8ur48ty357 text not null default '', q9348t7yhruiw text not null default '', aa0983qqqior text not null default '', lkjhgfd786e78 text not null default '', p123763478 text not null default '', z756378hui3u text not null default '', vbvbvbv7483 text not null default '', rtrtrtrt6746 text not null default '', qkqkqkqjj384734 text not null default '', acbabcbacbabcab7 text not null default '', aeyaeayetaye778 text not null default '', mk3458kjhhghgj text not null default '', t5t58fue8wuei text not null default '', b3b3b3i34uihu text not null default '', m9m9jrhu3iyr847 text not null default '', cat8349ur834 text not null default '', dog73f84uihfi text not null default '', catzz89r48r text not null default '', dogmcm3489c34 text not null default '', catt47r8y34r text not null default '', catt47r8y34rzzz text not null default '', dogg3894ruf text not null default '', mule83yr874y text not null default '');");
                        db.closeDb();
                        db.open();
                        // The insert names the same 42 columns in the same order as the select, so
                        // each value's position equals its read index: value 5 'titlestr' becomes
                        // sortOrder, value 8 'sta_mp3s' is the music folder that run() and
                        // scanMusicFiles read by column name, value 15 '0' is the play order, and
                        // value 21 '' is the remembered background.
                        StringBuilder sb = new StringBuilder("insert into tblsettings (c0ur8294uofji,a38r9ucn2yr,tu857hfcnc, xxkjw984, nnfou842yr78,lwieuuuu83287,aa84yr384hf,zzsiu024u8,pp139eiu83u,ee874ry8473yt,pqw389r78u,aaoiuefeyf675,h4857yfueh378,ij87yf3478f,mmm43ryt758ysss,cc48r874yerf,ccr94ry8734r,ttyty7587t8y43, vnv589yu859tu, qqw8ur48ty357, q9348t7yhruiw, aa0983qqqior,lkjhgfd786e78,p123763478,z756378hui3u,vbvbvbv7483,rtrtrtrt6746,qkqkqkqjj384734,acbabcbacbabcab7,aeyaeayetaye778,mk3458kjhhghgj,t5t58fue8wuei,b3b3b3i34uihu,m9m9jrhu3iyr847,cat8349ur834,dog73f84uihfi,catzz89r48r,dogmcm3489c34,catt47r8y34r,catt47r8y34rzzz,dogg3894ruf,mule83yr874y) values ('','");
                        // Values 1 to 12 in order: buttonStyle, backgroundIndex, 1, 1, the sort
                        // column, basePath, sdMusicEnabled, the music folder, borderName,
                        // musicPath, an empty value and "close". The chained appends place the
                        // quotes, so adding a value means adding both its separator and its
                        // quotes.
                        sb.append(buttonStyle).append("','").append(backgroundIndex).append("',1,").append("1").append(",'titlestr','").append(basePath).append("','").append(sdMusicEnabled).append("','sta_mp3s','").append(borderName).append("','").append(musicPath).append("','").append("','").append("close");
                        // Values 13 to 37: the text sizes land at indexes 23 and 24, the reminder
                        // offsets 5, 15 and 60 at indexes 26 to 28, and themeFlag at index 30.
                        sb.append("','',0,'0','','0','0','','0.0','','1','").append(textSize).append("','").append(smallTextSize).append("','lasttasknoticed','5','15','60','0','").append(themeFlag).append("','1','','','1','0','").append("0").append("','").append("0").append("','");
                        // The last four values, indexes 38 to 41, are icon size "4", an empty
                        // typeFlag, deleteFlag "1" and an empty fontName; the closing parenthesis
                        // ends the statement.
                        sb.append("4").append("','").append("").append("','").append("1").append("','").append("").append("');");
                        // After a successful insert, the activity fields below are set to the same
                        // defaults, so this build does not need to read the row back.
                        db.execute(sb.toString());
                        db.closeDb();
                        ((ToThePointActivity) getActivity()).buttonStyle = buttonStyle;
                        ((ToThePointActivity) getActivity()).backgroundIndex = backgroundIndex;
                        ((ToThePointActivity) getActivity()).useSdImages = "1";
                        ((ToThePointActivity) getActivity()).basePath = basePath;
                        ((ToThePointActivity) getActivity()).sdMusicEnabled = sdMusicEnabled;
                        ((ToThePointActivity) getActivity()).borderName = borderName;
                        ((ToThePointActivity) getActivity()).musicPath = musicPath;
                        ((ToThePointActivity) getActivity()).resolvedPath = "";
                        ((ToThePointActivity) getActivity()).closeMode = "close";
                        ((ToThePointActivity) getActivity()).optionText = "";
                        ((ToThePointActivity) getActivity()).rememberBackground = "0";
                        ((ToThePointActivity) getActivity()).balance = "0.0";
                        ((ToThePointActivity) getActivity()).lastBackground = "";
                        ((ToThePointActivity) getActivity()).actionFlag = "1";
                        ((ToThePointActivity) getActivity()).textSize = textSize;
                        ((ToThePointActivity) getActivity()).smallTextSize = smallTextSize;
                        ((ToThePointActivity) getActivity()).reminderTime1 = "5";
                        ((ToThePointActivity) getActivity()).reminderTime2 = "15";
                        ((ToThePointActivity) getActivity()).reminderTime3 = "60";
                        ((ToThePointActivity) getActivity()).extraSetting = "0";
                        ((ToThePointActivity) getActivity()).spareText32 = "";
                        ((ToThePointActivity) getActivity()).spareText33 = "";
                        ((ToThePointActivity) getActivity()).dialogMode = "1";
                        ((ToThePointActivity) getActivity()).priority = "0";
                        ((ToThePointActivity) getActivity()).spareText36 = "0";
                        ((ToThePointActivity) getActivity()).spareText37 = "0";
                        ((ToThePointActivity) getActivity()).iconSize = "4";
                        ((ToThePointActivity) getActivity()).typeFlag = "";
                        ((ToThePointActivity) getActivity()).deleteFlag = "1";
                        ((ToThePointActivity) getActivity()).fontName = "";
                    } catch (Exception e3) {
                        // Shown if any step of the rebuild fails; the build goes on with whatever
                        // the activity fields already held.
                        Toast.makeText(this.context, "failed to create database.a", Toast.LENGTH_LONG).show();
                    }
                }
            }
            int parsedSize;
            // An empty size, or one outside MIN_TEXT_SIZE to MAX_TEXT_SIZE, is replaced by the
            // screen-based default. The parse only happens for a non-empty value, and a
            // non-numeric one throws, so the whole build falls back to the empty layout.
            if (((ToThePointActivity) getActivity()).textSize.length() == 0 || (parsedSize = Integer.parseInt(((ToThePointActivity) getActivity()).textSize)) < AppUtils.MIN_TEXT_SIZE || parsedSize > AppUtils.MAX_TEXT_SIZE) {
                ((ToThePointActivity) getActivity()).textSize = AppUtils.defaultTextSize(this.screenWidth);
            }
            // With column 33 empty the code dialog is switched off; otherwise showCodeDialog keeps
            // whatever value the activity already holds.
            if (((ToThePointActivity) getActivity()).spareText33.length() == 0) {
                ((ToThePointActivity) getActivity()).showCodeDialog = false;
            }
            try {
                // Probe query: if tblimages is missing or lacks the opacity or pushshrink column,
                // the select throws and the table is dropped and recreated empty, losing its rows.
                // The create statement spells tblImages, which SQLite matches to tblimages because
                // table names are not case-sensitive.
                AppUtils.queryString("select opacity,pushshrink from tblimages limit 1;", this.context);
            } catch (Exception e5) {
                try {
                    DatabaseHelper db2 = new DatabaseHelper(this.context);
                    db2.open();
                    try {
                        db2.execute("drop table tblimages;");
                    } catch (Exception e6) {
                    }
                    db2.execute("CREATE TABLE tblImages (_id integer primary key autoincrement, resname text not null default '', usecount integer, holdcount integer, holditr integer, colorscheme text not null default '', titlestr text not null default '', authorstr text not null default '', locationstr text not null default '', photodatestr text not null default '', opacity integer, active integer, fromsd integer, sdauditcheck integer, x1 integer, y1 integer, x2 integer, y2 integer, pushx integer, pushy integer, pushshrink integer);");
                    db2.closeDb();
                } catch (Exception e7) {
                    Toast.makeText(this.context, "failed to create database.b", Toast.LENGTH_LONG).show();
                }
            }
            // The music table is only probed in TYPE_MUSIC mode on the first build, with filedate
            // as the column whose absence forces a rebuild.
            if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC && ((ToThePointActivity) getActivity()).loadCount == 0) {
                try {
                    AppUtils.queryString("select filedate from tblmusic;", this.context);
                } catch (Exception e8) {
                    try {
                        DatabaseHelper db3 = new DatabaseHelper(this.context);
                        db3.open();
                        try {
                            db3.execute("drop table tblmusic;");
                        } catch (Exception e9) {
                        }
                        db3.execute("CREATE TABLE tblmusic (_id integer primary key autoincrement, filestr text not null default '', filedate text not null default '', usecount integer);");
                        db3.closeDb();
                    } catch (Exception e10) {
                        Toast.makeText(this.context, "failed to create database.d", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs even when the probe or the rebuild failed, loading the list for the saved
                // playlist name.
                AppUtils.loadMusicList(this.context, ((ToThePointActivity) getActivity()).playlistName);
            }
            if (((ToThePointActivity) getActivity()).loadCount == 0) {
                boolean dbRebuilt = false;
                try {
                    // A failing count on optnote means tbldata is missing or has an older layout;
                    // the table is dropped and recreated from AppUtils.TASK_TABLE, and dbRebuilt
                    // makes the sample tasks below get inserted.
                    AppUtils.queryString("select count(optnote) from tbldata;", this.context);
                } catch (Exception e11) {
                    try {
                        DatabaseHelper db4 = new DatabaseHelper(this.context);
                        db4.open();
                        try {
                            db4.execute("drop table tbldata;");
                        } catch (Exception e12) {
                        }
                        db4.execute(AppUtils.TASK_TABLE);
                        db4.closeDb();
                        dbRebuilt = true;
                    } catch (Exception e13) {
                        Toast.makeText(this.context, "failed to create database.e", Toast.LENGTH_LONG).show();
                    }
                }
                try {
                    // Tables without alarm3 get the three alarm columns. The ALTER statements
                    // share one try, so the first one that throws, for example because alarm1
                    // already exists, stops the rest without a message.
                    AppUtils.queryString("select count(alarm3) from tbldata;", this.context);
                } catch (Exception e14) {
                    try {
                        DatabaseHelper db5 = new DatabaseHelper(this.context);
                        db5.open();
                        try {
                            db5.execute("ALTER TABLE tbldata ADD alarm1 text not null default '';");
                            db5.execute("ALTER TABLE tbldata ADD alarm2 text not null default '';");
                            db5.execute("ALTER TABLE tbldata ADD alarm3 text not null default '';");
                        } catch (Exception e15) {
                        }
                        db5.closeDb();
                    } catch (Exception e16) {
                        Toast.makeText(this.context, "failed to create database.f", Toast.LENGTH_LONG).show();
                    }
                }
                try {
                    // A freshly created task table gets some sample tasks
                    if (dbRebuilt && (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_TODO || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH || ((ToThePointActivity) getActivity()).appMode == 6641 || ((ToThePointActivity) getActivity()).appMode == 6642 || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS)) {
                        DatabaseHelper db6 = new DatabaseHelper(this.context);
                        db6.open();
                        // First sample row, with zorder -2 and no due date. TYPE_KLINGON and
                        // TYPE_EARTHLINGS share one title, TYPE_BEACH, 6641 and 6642 each get
                        // their own, and TYPE_TODO and TYPE_NASA fall through to the last default.
                        db6.execute("insert into tbldata (zorder, duedate,taskstr,optnote) values (-2,'','" + (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_KLINGON && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_EARTHLINGS ? ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH ? "Swim w/ Sea Turtle" : ((ToThePointActivity) getActivity()).appMode == 6641 ? "Organize Sock Drawer" : ((ToThePointActivity) getActivity()).appMode == 6642 ? "Learn Shoryuken" : "Wear Tie Today" : "Fix Warp Drive") + "','');");
                        // Second sample row, with zorder -1; its title follows a similar mode
                        // chain with a separate default for the remaining modes.
                        db6.execute("insert into tbldata (zorder, duedate,taskstr,optnote) values (-1,'','" + (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON ? "0930 Holodeck" : ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS ? "0930 Meet High Council" : ((ToThePointActivity) getActivity()).appMode == 6641 ? "0600 Shine Boots" : ((ToThePointActivity) getActivity()).appMode == 6642 ? "0600 Smash Car" : "0930 Coffee") + "','');");
                        String taskTag;
                        String taskTagNote;
                        if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                            taskTag = "Fight Klingons";
                            taskTagNote = "Left side is all today or older";
                        } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                            taskTag = "Fight Earthlings";
                            taskTagNote = "";
                        } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                            taskTag = "Read on Beach";
                            taskTagNote = "Left side is all today or older";
                        } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                            taskTag = "Xfer to Hawaii";
                            taskTagNote = "Left side is all today or older";
                        } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                            taskTag = "Find M Bison";
                            taskTagNote = "Left side is all today or older";
                        } else {
                            taskTagNote = "Left side is all today or older";
                            taskTag = "GET MILK";
                        }
                        // Third row, with zorder 0 and no due date; taskTag and its note come from
                        // the mode chain above, and the note is empty in TYPE_EARTHLINGS mode.
                        db6.execute("insert into tbldata (zorder, duedate,taskstr,optnote) values (0,'','" + taskTag + "','" + taskTagNote + "');");
                        String toDoText2;
                        String toDoText32;
                        if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                            toDoText2 = "Need Dilithium";
                            toDoText32 = "Right side is all future items";
                        } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                            toDoText2 = "Need Dilithium";
                            toDoText32 = "";
                        } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                            toDoText2 = "Do Paperwork";
                            toDoText32 = "Right side is all future items";
                        } else {
                            toDoText32 = "Right side is all future items";
                            toDoText2 = "Pay Phone Bill";
                        }
                        // Fourth row, with a due date from AppUtils.formatDate(2, false); titles
                        // and notes here are literal text containing no quotes, so no escaping is
                        // applied.
                        db6.execute("insert into tbldata (zorder, duedate,taskstr,optnote) values (0,'" + AppUtils.formatDate(2, false) + "','" + toDoText2 + "','" + toDoText32 + "');");
                        if (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_KLINGON && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_EARTHLINGS) {
                        }
                        String giftNote = ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_KLINGON && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_EARTHLINGS ? ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH ? "Ukulele\nBeach towel" : "mom flowers\ndad necktie" : "romulan ale\nearl grey";
                        // The gift note holds a newline so that it shows as two lines; it is one
                        // of three pairs chosen by mode.
                        db6.execute("insert into tbldata (zorder, duedate,taskstr,optnote) values (0,'" + AppUtils.formatDate(3, false) + "','Buy gifts','" + giftNote + "');");
                        // The last row shares the previous row's formatDate(3, false) due date.
                        db6.execute("insert into tbldata (zorder, duedate,taskstr,optnote) values (0,'" + AppUtils.formatDate(3, false) + "','Delete sample tasks','');");
                        db6.closeDb();
                    }
                } catch (Exception ex) {
                    // A failure stops the remaining inserts, and the rows already written stay in
                    // tbldata.
                    Toast.makeText(this.context, "err101: " + ex.toString(), Toast.LENGTH_LONG).show();
                }
            }
            if (((ToThePointActivity) getActivity()).loadCount == 0) {
                try {
                    // tblmemos is probed through lastmodified and recreated when the select fails;
                    // any memos it held are lost in that case.
                    AppUtils.queryString("select lastmodified from tblmemos;", this.context);
                } catch (Exception e21) {
                    try {
                        DatabaseHelper db7 = new DatabaseHelper(this.context);
                        db7.open();
                        try {
                            db7.execute("drop table tblmemos;");
                        } catch (Exception e22) {
                        }
                        db7.execute("CREATE TABLE tblmemos (_id integer primary key autoincrement, titlestr text not null default '', memostr text not null default '', lastmodified text not null default '');");
                        db7.closeDb();
                    } catch (Exception e23) {
                        Toast.makeText(this.context, "failed to create database.g", Toast.LENGTH_LONG).show();
                    }
                }
            }
            if (((ToThePointActivity) getActivity()).loadCount == 0) {
                // Built-in rows are checked before the photo check in the same block. A count
                // mismatch there deletes every tblimages row, SD photos included, and the
                // checkMusicDirectory call that follows then finds fewer fromsd rows than files
                // and starts a rescan when SD images are enabled.
                ensureDefaultImages();
            }
            if (((ToThePointActivity) getActivity()).loadCount == 0) {
                // runMode is set before checkMusicDirectory because that call may start the worker
                // thread, which reads runMode to choose the photo scan.
                this.runMode = 0;
                checkMusicDirectory();
                // A scan in progress ends this build with an empty layout; the worker sends
                // message 0 to the handler when it is done.
                if (this.scanPending) {
                    return new LinearLayout(this.context);
                }
                if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
                    // In music mode the flag is cleared and runMode set to 1 before
                    // scanMusicFiles, so any thread it starts rebuilds tblmusic rather than
                    // tblimages.
                    this.scanPending = false;
                    this.runMode = 1;
                    scanMusicFiles();
                    if (this.scanPending) {
                        return new LinearLayout(this.context);
                    }
                }
            }
            // In TYPE_NASA mode the first build expects a file under basePath named after today's
            // date in the EST zone and looks up its locationstr in tblimages, with quotes doubled;
            // an empty result sets imageRefreshPending for onActivityCreated. skipFileCheck turns
            // this step off.
            if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA && ((ToThePointActivity) getActivity()).loadCount == 0 && !((ToThePointActivity) getActivity()).skipFileCheck) {
                ((ToThePointActivity) getActivity()).nasaImagePath = String.valueOf(((ToThePointActivity) getActivity()).basePath) + "/" + AppUtils.formatDate(0, false, "EST") + ".jpg";
                ((ToThePointActivity) getActivity()).nasaLocation = AppUtils.queryString("select locationstr from tblimages where resname='" + ((ToThePointActivity) getActivity()).nasaImagePath.replace("'", "''") + "';", this.context);
                if (((ToThePointActivity) getActivity()).nasaLocation.length() == 0) {
                    this.imageRefreshPending = true;
                }
            }
            // Root view that every section is added to, filling its parent; its id 222 lets other
            // code find it, and the drawing cache is enabled on it.
            LinearLayout screenLayout = new LinearLayout(this.context);
            screenLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            screenLayout.setDrawingCacheEnabled(true);
            screenLayout.setId(222);
            String filter;
            // Builds the WHERE clause for choosing a background from the two image flags: both "1"
            // allows built-in rows plus SD rows that passed the last audit, a single flag allows
            // only its kind, and neither falls back to row _id 1 with a toast.
            if (((ToThePointActivity) getActivity()).useInternalImages.equals("1") && ((ToThePointActivity) getActivity()).useSdImages.equals("1")) {
                filter = String.valueOf("where active='1' and ") + " (fromsd=0 or (fromsd=1 and sdauditcheck=1)) ";
            } else if (((ToThePointActivity) getActivity()).useInternalImages.equals("1") && !((ToThePointActivity) getActivity()).useSdImages.equals("1")) {
                filter = String.valueOf("where active='1' and ") + " (fromsd=0) ";
            } else if (!((ToThePointActivity) getActivity()).useInternalImages.equals("1") && ((ToThePointActivity) getActivity()).useSdImages.equals("1")) {
                filter = String.valueOf("where active='1' and ") + " ((fromsd=1 and sdauditcheck=1)) ";
            } else {
                Toast.makeText(this.context, "\n\na.no images found, defaulting to theme 1\n\n", Toast.LENGTH_SHORT).show();
                filter = String.valueOf("where active='1' and ") + " (_id=1) ";
            }
            try {
                // A row with holditr above zero is being held on screen; its name is added to the
                // filter so that the same background is chosen again until its hold runs out.
                String autoResName = AppUtils.queryString("select resname from tblimages where holditr>0;", this.context);
                // With remembering on, the activity's first build shows the background saved last (index 21).
                if (autoResName.length() == 0 && ((ToThePointActivity) getActivity()).resName.length() == 0 && ((ToThePointActivity) getActivity()).rememberBackground.equals("1")) {
                    autoResName = ((ToThePointActivity) getActivity()).lastBackground;
                }
                if (autoResName.length() > 0) {
                    // Pins the filter to one resname, with quotes doubled for the SQL literal. A
                    // name that matches no active row makes the select below find nothing, which
                    // leads to the built-in fallback.
                    filter = String.valueOf(filter) + " and resname='" + autoResName.replace("'", "''") + "' ";
                } else {
                    AppUtils.queryString("select count(usecount) from tblimages " + filter + " group by usecount order by usecount", this.context);
                }
            } catch (Exception e24) {
                // A failure leaves the filter as it was built so far and only shows a toast.
                Toast.makeText(this.context, "err001: " + e24.toString(), Toast.LENGTH_LONG).show();
            }
            if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
                ((ToThePointActivity) getActivity()).prepareMusic();
            }
            // When keepCurrentBg ends up true and the activity still holds a cached bitmap, that
            // bitmap is drawn instead of loading the image again.
            boolean keepCurrentBg = false;
            // Builds of the memo editor keep the current background without touching usecount, so
            // rebuilds while a memo is open do not rotate the picture.
            if (((ToThePointActivity) getActivity()).appMode == 6221 && ((ToThePointActivity) getActivity()).selectedMemoId.length() > 0) {
                keepCurrentBg = true;
            } else if (((ToThePointActivity) getActivity()).pendingColorReset) {
                ((ToThePointActivity) getActivity()).pendingColorReset = false;
                keepCurrentBg = true;
                // A stored color that fails validation becomes "gray", and reloadPending makes
                // onActivityCreated recreate the screen with it.
                if (!AppUtils.isValidColor(((ToThePointActivity) getActivity()).themeColor)) {
                    ((ToThePointActivity) getActivity()).themeColor = "gray";
                    this.reloadPending = true;
                }
            } else {
                // Pick the least used background, or keep the current one while its hold count lasts
                try {
                    // Chooses the least used matching row, with ties broken by the lowest _id;
                    // limit 1 leaves at most one row, which moveToLast then reads. The crop
                    // columns are read as strings and may be null, which the drawing step handles.
                    String loadSql = "select holdcount, holditr, resname,colorscheme,opacity,x1,y1,x2,y2,pushx,pushy,pushshrink from tblimages " + filter + " order by usecount, _id limit 1;";
                    String bgSql = "BGSQL: " + loadSql;
                    AppUtils.log(3);
                    DatabaseHelper db8 = new DatabaseHelper(this.context);
                    db8.open();
                    Cursor c2 = db8.query(loadSql);
                    if (c2.moveToLast()) {
                        ((ToThePointActivity) getActivity()).holdCount = c2.getInt(0);
                        ((ToThePointActivity) getActivity()).holdIterations = c2.getInt(1);
                        ((ToThePointActivity) getActivity()).resName = c2.getString(2);
                        String resLog = "resname: " + ((ToThePointActivity) getActivity()).resName;
                        AppUtils.log(3);
                        ((ToThePointActivity) getActivity()).themeColor = c2.getString(3);
                        ((ToThePointActivity) getActivity()).opacity = c2.getInt(4);
                        ((ToThePointActivity) getActivity()).bgX1 = c2.getString(5);
                        ((ToThePointActivity) getActivity()).bgY1 = c2.getString(6);
                        ((ToThePointActivity) getActivity()).bgX2 = c2.getString(7);
                        ((ToThePointActivity) getActivity()).bgY2 = c2.getString(8);
                        ((ToThePointActivity) getActivity()).pushX = c2.getString(9);
                        ((ToThePointActivity) getActivity()).pushY = c2.getString(10);
                        ((ToThePointActivity) getActivity()).pushShrink = c2.getString(11);
                        if (!AppUtils.isValidColor(((ToThePointActivity) getActivity()).themeColor)) {
                            ((ToThePointActivity) getActivity()).themeColor = "gray";
                            this.reloadPending = true;
                        }
                    } else {
                        ((ToThePointActivity) getActivity()).resName = "ttp_mike_bg00" + AppUtils.themeSuffix(((ToThePointActivity) getActivity()).appMode);
                        ((ToThePointActivity) getActivity()).themeColor = "blue1";
                        ((ToThePointActivity) getActivity()).opacity = 50;
                        // With no matching row, the built-in first background for the mode's
                        // suffix is used with "blue1" and 50 percent opacity; holdCount and
                        // holdIterations keep their previous values for the test below.
                        Toast.makeText(this.context, "\n\nb.no images found, defaulting to theme 1\n\n", Toast.LENGTH_SHORT).show();
                    }
                    c2.close();
                    db8.closeDb();
                    // Hold counting, traced with holdCount 3: the first pick has holditr 0, and 0
                    // >= 2 fails, so holditr becomes 1 and the background is kept. On the next
                    // build 1 becomes 2. On the third build 2 >= 2 holds, usecount rises by one
                    // and holditr resets, so the following build picks another row. With holdCount
                    // 1, every build advances.
                    if (((ToThePointActivity) getActivity()).holdIterations >= ((ToThePointActivity) getActivity()).holdCount - 1) {
                        String updateSql = "update tblimages set usecount=usecount+1,holditr=0 where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';";
                        db8.open();
                        db8.execute(updateSql);
                        db8.closeDb();
                        // Marks that a background has started a new turn, which onActivityCreated
                        // uses to save it as the remembered one.
                        this.imageChanged = true;
                    } else {
                        // The held image counts as unchanged, so a cached bitmap can be redrawn as
                        // it is.
                        keepCurrentBg = true;
                        String updateSql2 = "update tblimages set holditr=holditr+1 where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';";
                        db8.open();
                        db8.execute(updateSql2);
                        db8.closeDb();
                    }
                } catch (Exception e25) {
                    // On any failure, resName and the other fields keep their previous values and
                    // only a toast is shown.
                    Toast.makeText(this.context, "err003: " + e25.toString(), Toast.LENGTH_LONG).show();
                }
            }
            if (((ToThePointActivity) getActivity()).loadCount == 0) {
                // The first build always counts as a change, so that the remembered background
                // gets saved.
                this.imageChanged = true;
            }
            // Screen-sized canvas on which the background, tint and border are composed before it
            // becomes the root layout's background.
            Bitmap bm = Bitmap.createBitmap(this.screenWidth, this.screenHeight, Bitmap.Config.ARGB_8888);
            Canvas c3 = new Canvas(bm);
            Paint paint = new Paint();
            // Opacity is a percentage mapped to 0 to 255; for example 50 gives 127, because the
            // cast truncates 127.5.
            paint.setAlpha((int) (((ToThePointActivity) getActivity()).opacity / 100.0d * 255.0d));
            Paint thinLine = new Paint();
            thinLine.setAlpha(128);
            // Destination rectangle covering the whole bitmap; every source image is stretched to
            // it.
            RectF rf = new RectF(0.0f, 0.0f, (float) this.screenWidth, (float) this.screenHeight);
            try {
                getResources();
                // loadCount counts builds. It advances on every build except a later one that ends
                // in a reload, and the first build always takes it from 0 to 1.
                if (!this.reloadPending || ((ToThePointActivity) getActivity()).loadCount == 0) {
                    ((ToThePointActivity) getActivity()).loadCount++;
                }
                // The cached composite is reused only when it exists; after clearBackground has
                // released it, this falls through to loading the image again.
                if (keepCurrentBg && ((ToThePointActivity) getActivity()).cachedBackground != null) {
                    c3.drawBitmap(((ToThePointActivity) getActivity()).cachedBackground, new Rect(0, 0, this.screenWidth, this.screenHeight), rf, new Paint());
                } else {
                    // Remapping applies only to built-in names under a theme containing
                    // "startrek", and not in TYPE_KLINGON or TYPE_EARTHLINGS mode.
                    if (AppUtils.theme.contains("startrek") && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_KLINGON && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_EARTHLINGS && ((ToThePointActivity) getActivity()).resName.startsWith("ttp_mike_bg")) {
                        // Map the background number into the range of the current screen type
                        int appModeOffset = 0;
                        // The offset picks the block of backgrounds that belongs to this screen: 0
                        // for task screens, 1 for the memo list, 2 for the memo editor and 3 for
                        // the calculator.
                        if (((ToThePointActivity) getActivity()).appMode == 6221) {
                            if (((ToThePointActivity) getActivity()).selectedMemoId.length() == 0) {
                                appModeOffset = 1;
                            } else {
                                appModeOffset = 2;
                            }
                        } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_CALCULATOR) {
                            appModeOffset = 3;
                        }
                        int themeCount;
                        if (AppUtils.theme.contains("klingon")) {
                            themeCount = 5;
                        } else {
                            themeCount = 13;
                        }
                        // Characters 11 and 12 of a built-in name are its two-digit number, since
                        // "ttp_mike_bg" is 11 characters long. The number is folded into this
                        // screen's block. Example: "07" with 13 themes becomes 7 for offset 0, 20
                        // for the memo list, 33 for the memo editor and 46 for the calculator.
                        // With 5 themes, "07" in the memo list becomes 2 + 5 = 7, so "07" again.
                        // Photo paths are not remapped.
                        String srcSeq = ((ToThePointActivity) getActivity()).resName.substring(11, 13);
                        String newSeq = String.valueOf(Integer.parseInt(srcSeq) % themeCount + themeCount * appModeOffset);
                        // Pads a single digit back to two, so 7 becomes "07" and the name keeps
                        // its fixed width.
                        if (newSeq.length() == 1) {
                            newSeq = "0" + newSeq;
                        }
                        ((ToThePointActivity) getActivity()).resName = ((ToThePointActivity) getActivity()).resName.replace(srcSeq, newSeq);
                    }
                    // A photo path, meaning any name containing a slash, whose file is gone
                    // triggers a photo rescan: loadCount returns to 0 so the next build repeats
                    // the first-build work, and this build returns an empty layout.
                    if (((ToThePointActivity) getActivity()).resName.contains("/") && !new File(((ToThePointActivity) getActivity()).resName).exists()) {
                        ((ToThePointActivity) getActivity()).loadCount = 0;
                        this.scanPending = true;
                        this.runMode = 0;
                        startScan();
                        return new LinearLayout(this.context);
                    }
                    Bitmap backgroundBitmap = AppUtils.loadBitmap(this.screenWidth, this.screenHeight, this.context, ((ToThePointActivity) getActivity()).resName, ((ToThePointActivity) getActivity()).appMode, false);
                    // Built-in backgrounds are drawn whole and stretched to the screen, and the
                    // composite is copied to the activity so later builds can reuse it.
                    if (((ToThePointActivity) getActivity()).resName.contains("ttp_mike_bg")) {
                        c3.drawBitmap(backgroundBitmap, new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()), rf, paint);
                        ((ToThePointActivity) getActivity()).cachedBackground = bm.copy(bm.getConfig(), bm.isMutable());
                    } else {
                        String resolvedX2 = ((ToThePointActivity) getActivity()).bgX2;
                        String resolvedY2 = ((ToThePointActivity) getActivity()).bgY2;
                        String resolvedX1 = ((ToThePointActivity) getActivity()).bgX1;
                        String resolvedY1 = ((ToThePointActivity) getActivity()).bgY1;
                        String resolvedPushX = ((ToThePointActivity) getActivity()).pushX;
                        String resolvedPushY = ((ToThePointActivity) getActivity()).pushY;
                        String pushShrink = ((ToThePointActivity) getActivity()).pushShrink;
                        // Photos use a crop stored on their row. When any crop value is missing,
                        // prepareImageRow is asked to fill the row for this screen size, and the
                        // seven values are read back with one query each.
                        if (resolvedX1 == null || resolvedY1 == null || resolvedX2 == null || resolvedY2 == null || resolvedPushX == null || resolvedPushY == null || pushShrink == null) {
                            AppUtils.prepareImageRow(((ToThePointActivity) getActivity()).resName, this.context, ((ToThePointActivity) getActivity()).appMode, this.screenWidth, this.screenHeight);
                            resolvedX1 = AppUtils.queryString("select x1 from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                            resolvedY1 = AppUtils.queryString("select y1 from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                            resolvedX2 = AppUtils.queryString("select x2 from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                            resolvedY2 = AppUtils.queryString("select y2 from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                            resolvedPushX = AppUtils.queryString("select pushx from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                            resolvedPushY = AppUtils.queryString("select pushy from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                            pushShrink = AppUtils.queryString("select pushshrink from tblimages where resname='" + ((ToThePointActivity) getActivity()).resName.replace("'", "''") + "';", this.context);
                        }
                        // If values are still missing, the whole photo is stretched to the screen,
                        // as for built-in images.
                        if (resolvedX1 == null || resolvedY1 == null || resolvedX2 == null || resolvedY2 == null || resolvedPushX == null || resolvedPushY == null || pushShrink == null) {
                            c3.drawBitmap(backgroundBitmap, (Rect) null, rf, paint);
                            ((ToThePointActivity) getActivity()).cachedBackground = bm.copy(bm.getConfig(), bm.isMutable());
                        } else {
                            // Crop rectangle in percent of the image, shifted by the push values and shrunk on every side
                            int imageWidth = backgroundBitmap.getWidth();
                            int imageHeight = backgroundBitmap.getHeight();
                            // Each edge is a percentage of the image size plus the push offset,
                            // also a percentage. Example for a 1000 pixel wide image with x1 10,
                            // x2 90 and pushx 5: left is 100 + 50 = 150 and right is 900 + 50 =
                            // 950.
                            float resolvedX12 = (((float) imageWidth) * (Float.parseFloat(resolvedX1) / 100.0f)) + (((float) imageWidth) * (Float.parseFloat(resolvedPushX) / 100.0f));
                            float resolvedY12 = (((float) imageHeight) * (Float.parseFloat(resolvedY1) / 100.0f)) + (((float) imageHeight) * (Float.parseFloat(resolvedPushY) / 100.0f));
                            float resolvedX22 = (((float) imageWidth) * (Float.parseFloat(resolvedX2) / 100.0f)) + (((float) imageWidth) * (Float.parseFloat(resolvedPushX) / 100.0f));
                            float resolvedY22 = (((float) imageHeight) * (Float.parseFloat(resolvedY2) / 100.0f)) + (((float) imageHeight) * (Float.parseFloat(resolvedPushY) / 100.0f));
                            float rangeX = resolvedX22 - resolvedX12;
                            float rangeY = resolvedY22 - resolvedY12;
                            // The shrink percentage trims that share of the range from each side:
                            // with a range of 800 and shrink 10, 80 pixels come off each side,
                            // giving 230 to 870.
                            float shrinkAmount = Float.parseFloat(pushShrink) / 100.0f;
                            // The float bounds are cut to int by the casts, so fractional pixels
                            // are dropped.
                            Rect source = new Rect((int) (resolvedX12 + (rangeX * shrinkAmount)), (int) (resolvedY12 + (rangeY * shrinkAmount)), (int) (resolvedX22 - (shrinkAmount * rangeX)), (int) (resolvedY22 - (rangeY * shrinkAmount)));
                            c3.drawBitmap(backgroundBitmap, source, rf, paint);
                            ((ToThePointActivity) getActivity()).cachedBackground = bm.copy(bm.getConfig(), bm.isMutable());
                        }
                    }
                }
                // Themes without "startrek" lay a tinted texture and an optional border over the
                // background; "startrek" themes show the background alone.
                if (!AppUtils.theme.contains("startrek")) {
                    // backgroundIndex must be a number; empty or non-numeric values fall back to
                    // "0", which means a texture is picked by time.
                    if (((ToThePointActivity) getActivity()).backgroundIndex.length() == 0) {
                        ((ToThePointActivity) getActivity()).backgroundIndex = "0";
                    } else if (!AppUtils.isNumeric(((ToThePointActivity) getActivity()).backgroundIndex)) {
                        ((ToThePointActivity) getActivity()).backgroundIndex = "0";
                    }
                    String textureSuffix;
                    if (!((ToThePointActivity) getActivity()).backgroundIndex.equals("0") && ((ToThePointActivity) getActivity()).backgroundIndex.length() != 0) {
                        textureSuffix = ((ToThePointActivity) getActivity()).backgroundIndex;
                    } else {
                        // Time-based pick in tenths of a second: 1 to 7 for the "streetfighter"
                        // theme, otherwise 1 to BACKGROUND_COUNT. Example: 12345 ms gives clock
                        // 123, and 123 % 7 + 1 = 5.
                        long clock = SystemClock.elapsedRealtime() / 100L;
                        textureSuffix = String.valueOf(AppUtils.theme.toLowerCase().contains("streetfighter") ? (long) (int) (clock % 7L + 1L) : (int) (clock % AppUtils.BACKGROUND_COUNT + 1L));
                    }
                    Paint transparentPaint = new Paint();
                    // The lighting filter multiplies each channel by the theme color and adds 1 to
                    // blue, so the texture takes the theme's hue; alpha 170 leaves roughly a third
                    // of the background showing through.
                    transparentPaint.setColorFilter(new LightingColorFilter(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor), 1));
                    transparentPaint.setAlpha(170);
                    // The texture resource name joins the mode's prefix with the chosen suffix.
                    String resName = String.valueOf(AppUtils.texturePrefix(((ToThePointActivity) getActivity()).appMode)) + textureSuffix;
                    Bitmap tintBitmap = AppUtils.loadBitmap(this.context, resName);
                    Rect tintRect = new Rect(0, 0, tintBitmap.getWidth(), tintBitmap.getHeight());
                    c3.drawBitmap(tintBitmap, tintRect, rf, transparentPaint);
                    // Texture and border bitmaps are recycled right after drawing, since only the
                    // composite is kept.
                    tintBitmap.recycle();
                    // A borderName other than "0" selects the resource named border plus that
                    // value, drawn with the same paint and source rectangle as the texture.
                    if (!((ToThePointActivity) getActivity()).borderName.equals("0")) {
                        String resName2 = "border" + ((ToThePointActivity) getActivity()).borderName;
                        Bitmap borderBitmap = AppUtils.loadBitmap(this.context, resName2);
                        c3.drawBitmap(borderBitmap, tintRect, rf, transparentPaint);
                        borderBitmap.recycle();
                    }
                }
            } catch (Exception e2) {
            }
            // Becomes the root's background; an exception during composition is swallowed above,
            // so this still runs with whatever had been drawn so far.
            screenLayout.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), bm));
            screenLayout.setPadding(5, 5, 5, 5);
            screenLayout.setOrientation(LinearLayout.VERTICAL);
            // Bottom gravity pushes the children toward the bottom edge when together they do not
            // fill the height.
            screenLayout.setGravity(Gravity.BOTTOM);
            DatabaseHelper db9 = new DatabaseHelper(this.context);
            // Header heights scale from a 960 pixel reference. For a 1280 pixel tall screen the
            // result is 240 for most modes, 120 for the calculator, 293 for the memo screens, and
            // 197 under "startrek" themes whatever the mode.
            int knownHeight = this.screenHeight * 90 * 2 / 960;
            if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_CALCULATOR) {
                knownHeight = this.screenHeight * 45 * 2 / 960;
            } else if (((ToThePointActivity) getActivity()).appMode == 6221) {
                knownHeight = this.screenHeight * 110 * 2 / 960;
            }
            int addHeaderHeight = AppUtils.theme.contains("startrek") ? this.screenHeight * 74 * 2 / 960 : knownHeight;
            LinearLayout headerLayout = AppUtils.createLayout(this.context, "vert", this.screenWidth, addHeaderHeight, 17, 0, 0);
            // The header is an empty click zone handled by TopZoneClickListener.
            headerLayout.setOnClickListener(new TopZoneClickListener(this, (byte) 0));
            screenLayout.addView(headerLayout);
            // The five list modes named here skip to the shared two-column layout in the final
            // else; the memo, music, calculator, TYPE_KLINGON and TYPE_EARTHLINGS screens each get
            // their own branch.
            if (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_TODO && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_BEACH && ((ToThePointActivity) getActivity()).appMode != 6641 && ((ToThePointActivity) getActivity()).appMode != 6642 && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_NASA) {
                if (((ToThePointActivity) getActivity()).appMode == 6221) {
                    // Widths as fractions of the screen: 16 percent for the side button column and
                    // 6 percent for each side pad. For a 720 pixel screen that is 115 and 43,
                    // giving content widths of 595 beside the column, 624 between two pads, and
                    // 710 otherwise.
                    int padWidth1 = (int) (this.screenWidth * 0.16d);
                    int padWidth2 = (int) (this.screenWidth * 0.06d);
                    int padWidth3 = (int) (this.screenWidth * 0.06d);
                    // -2 is WRAP_CONTENT; only "startrek" themes without "klingon" keep it, and
                    // the others get fixed shares of the height.
                    int calculatedHeight = -2;
                    int fullWidth = this.screenWidth - 10;
                    int calculatedWidth;
                    if (AppUtils.theme.contains("startrek")) {
                        if (AppUtils.theme.contains("klingon")) {
                            calculatedWidth = this.screenWidth - 10 - padWidth2 * 2;
                            calculatedHeight = this.screenHeight * 825 / 1280;
                        } else {
                            calculatedWidth = this.screenWidth - 10 - padWidth1;
                        }
                    } else {
                        calculatedHeight = this.screenHeight * 955 / 1280;
                        calculatedWidth = fullWidth;
                    }
                    // An empty selectedMemoId shows the memo list; any other value shows the
                    // editor for that memo.
                    if (((ToThePointActivity) getActivity()).selectedMemoId.length() == 0) {
                        LinearLayout llLayout15 = new LinearLayout(this.context);
                        llLayout15.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, calculatedHeight));
                        llLayout15.setOrientation(LinearLayout.HORIZONTAL);
                        if (AppUtils.theme.contains("startrek") && !AppUtils.theme.contains("klingon")) {
                            // Side column of four buttons with ids 684 to 687, sized at 9.6,
                            // 28.35, 15.6 and 27.96 percent of the screen height, each with a
                            // transparent background; all of them use ActionButtonClickListener,
                            // and resetButtonColors restores their backgrounds through the same
                            // ids.
                            LinearLayout llLayout16 = AppUtils.createLayout(this.context, "vert", padWidth1, 0, 49, 0, 0);
                            int topSize = (int) (this.screenHeight * 0.096d);
                            int buttonSizeTwo = (int) (this.screenHeight * 0.2835d);
                            int buttonSizeThree = (int) (this.screenHeight * 0.156d);
                            int buttonSizeFour = (int) (this.screenHeight * 0.2796d);
                            Button mb5 = AppUtils.createButton(this.context, padWidth1, topSize, 0, 684, "");
                            mb5.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb5.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            llLayout16.addView(mb5);
                            Button mb6 = AppUtils.createButton(this.context, padWidth1, buttonSizeTwo, 0, 685, "");
                            mb6.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb6.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb6.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                            mb6.setText(Html.fromHtml("settings"));
                            llLayout16.addView(mb6);
                            Button mb7 = AppUtils.createButton(this.context, padWidth1, buttonSizeThree, 0, 686, "");
                            mb7.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb7.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb7.setText(Html.fromHtml(""));
                            llLayout16.addView(mb7);
                            Button mb8 = AppUtils.createButton(this.context, padWidth1, buttonSizeFour, 0, 687, "");
                            mb8.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb8.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb8.setText(Html.fromHtml("new memo"));
                            llLayout16.addView(mb8);
                            llLayout15.addView(llLayout16);
                        }
                        // "klingon" themes frame the content with a pad on each side instead of
                        // the button column.
                        if (AppUtils.theme.contains("klingon")) {
                            llLayout15.addView(AppUtils.createLayout(this.context, "vert", padWidth2, padWidth2, 17, 0, 0));
                        }
                        LinearLayout llLayout17 = new LinearLayout(this.context);
                        llLayout17.setGravity(Gravity.CENTER);
                        llLayout17.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth, -2));
                        llLayout17.setOrientation(LinearLayout.VERTICAL);
                        llLayout17.addView(AppUtils.createSpacer(this.context, 15, 15));
                        // Column headers are shown only outside "startrek" themes.
                        if (!AppUtils.theme.contains("startrek")) {
                            LinearLayout llLayout18 = new LinearLayout(this.context);
                            llLayout18.setOrientation(LinearLayout.HORIZONTAL);
                            llLayout18.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth, -2));
                            // The title and date columns split the width roughly 66 to 33.
                            LinearLayout llLayout19 = AppUtils.createLayout(this.context, "vert", calculatedWidth * 66 / 100, 0, 3, 0, 0);
                            TextView tt1 = new TextView(this.context);
                            tt1.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                            tt1.setText(Html.fromHtml("<u>Memo Title</u>&nbsp;"));
                            tt1.setTextSize((float) Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                            tt1.setTypeface(tf);
                            // Shadow color -16777216 is opaque black.
                            tt1.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                            llLayout19.addView(tt1);
                            llLayout18.addView(llLayout19);
                            LinearLayout llLayout20 = new LinearLayout(this.context);
                            llLayout20.setGravity(Gravity.RIGHT);
                            llLayout20.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth * 33 / 100, -2));
                            TextView tt12 = new TextView(this.context);
                            tt12.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                            tt12.setText(Html.fromHtml("<u>Last Accessed</u>&nbsp;"));
                            tt12.setTypeface(tf);
                            tt12.setTextSize((float) Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                            tt12.setTypeface(tf);
                            tt12.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                            llLayout20.addView(tt12);
                            llLayout18.addView(llLayout20);
                            llLayout17.addView(llLayout18);
                            llLayout17.addView(AppUtils.createSpacer(this.context, 10, 10));
                        }
                        try {
                            db9.open();
                            // sortOrder is placed into the ORDER BY as it is, so it must be a
                            // valid column list; the default settings row sets it to titlestr.
                            Cursor c4 = db9.query("select _id, titlestr,lastmodified from tblmemos order by " + ((ToThePointActivity) getActivity()).sortOrder + ";");
                            if (c4.moveToFirst()) {
                                do {
                                    llLayout17.addView(AppUtils.createSpacer(this.context, 25, 25));
                                    String memoId = c4.getString(0);
                                    String memoTitle = c4.getString(1);
                                    String formatDate = c4.getString(2);
                                    LinearLayout llLayout21 = new LinearLayout(this.context);
                                    llLayout21.setOrientation(LinearLayout.HORIZONTAL);
                                    llLayout21.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth, -2));
                                    // Row ids encode the memo: the row gets memo _id + 1000 and
                                    // its title view _id + 2000, so memo 7 gives 1007 and 2007.
                                    // The click listeners receive these views, so other view ids
                                    // here must stay clear of those ranges.
                                    llLayout21.setId(Integer.parseInt(memoId) + 1000);
                                    llLayout21.setOnClickListener(new MemoSelectClickListener(this, (byte) 0));
                                    llLayout21.setOnLongClickListener(new MemoLongClickListener(this, (byte) 0));
                                    LinearLayout llLayout22 = AppUtils.createLayout(this.context, "vert", calculatedWidth * 66 / 100, 0, 3, 0, 0);
                                    TextView tt2 = new TextView(this.context);
                                    tt2.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                                    tt2.setText(Html.fromHtml(memoTitle));
                                    tt2.setId(Integer.parseInt(memoId) + 2000);
                                    tt2.setTextSize((float) Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                                    tt2.setTypeface(tf);
                                    tt2.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                                    llLayout22.addView(tt2);
                                    llLayout21.addView(llLayout22);
                                    LinearLayout llLayout23 = new LinearLayout(this.context);
                                    llLayout23.setGravity(Gravity.RIGHT);
                                    llLayout23.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth * 33 / 100, -2));
                                    TextView tt22 = new TextView(this.context);
                                    // The stored lastmodified text is formatted for display in the
                                    // activity's language.
                                    String formatDate2 = AppUtils.formatLastAccessed(formatDate, ((ToThePointActivity) getActivity()).language);
                                    // -3355444 is 0xFFCCCCCC, light gray, which sets the dates
                                    // apart from the theme-colored titles.
                                    tt22.setTextColor(-3355444);
                                    tt22.setTextSize((float) Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                                    tt22.setText(Html.fromHtml(formatDate2));
                                    tt22.setTypeface(tf);
                                    tt22.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                                    llLayout23.addView(tt22);
                                    llLayout21.addView(llLayout23);
                                    llLayout17.addView(llLayout21);
                                    llLayout17.addView(AppUtils.createSpacer(this.context, 25, 25));
                                    LinearLayout llLayout24 = new LinearLayout(this.context);
                                    llLayout24.setGravity(Gravity.CENTER);
                                    // Each row is followed by a 9 pixel strip, and the divider
                                    // button goes into it only when the row is not the last, so
                                    // the list ends without a trailing line.
                                    llLayout24.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth * 3 / 4, 9));
                                    if (!c4.isLast()) {
                                        Button b2 = new Button(this.context);
                                        b2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                        b2.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.divider));
                                        llLayout24.addView(b2);
                                    }
                                    llLayout17.addView(llLayout24);
                                } while (c4.moveToNext());
                            }
                            c4.close();
                            db9.closeDb();
                        } catch (Exception ex2) {
                            // A query failure leaves the list with whatever rows were already
                            // added and shows a toast.
                            Toast.makeText(this.context, "err004: " + ex2.toString(), Toast.LENGTH_LONG).show();
                        }
                        ScrollView scrollView1 = new ScrollView(this.context);
                        scrollView1.addView(llLayout17);
                        llLayout15.addView(scrollView1);
                        if (AppUtils.theme.contains("klingon")) {
                            llLayout15.addView(AppUtils.createLayout(this.context, "vert", padWidth3, padWidth3, 17, 0, 0));
                        }
                        screenLayout.addView(llLayout15);
                        if (!AppUtils.theme.contains("startrek")) {
                            LinearLayout llLayout25 = new LinearLayout(this.context);
                            // Bottom bar of three buttons: the center one is BUTTON_WIDTH scaled,
                            // and each side gets half of screenWidth - 10 minus half of that, so
                            // left, center and right add up to about screenWidth - 10.
                            llLayout25.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            llLayout25.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout llLayout26 = new LinearLayout(this.context);
                            llLayout26.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            Button mb9 = new Button(this.context);
                            mb9.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            // Bottom bar ids 100, 223 and 101 are reused on every screen; the
                            // listener attached to each button, not its id, decides what it does.
                            mb9.setId(100);
                            mb9.setTextColor(-1);
                            mb9.setText(Html.fromHtml("<small><b><i>New Memo</i></b></small>"));
                            // The background is looked up by name from buttonStyle and themeColor,
                            // for example but1_blue1_xml; a name with no matching drawable
                            // resolves to 0, and setBackgroundResource(0) removes the background.
                            mb9.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                            mb9.setTypeface(tf);
                            mb9.setOnClickListener(new ClearDisplayClickListener(this, (byte) 0));
                            llLayout26.addView(mb9);
                            llLayout25.addView(llLayout26);
                            LinearLayout llLayout27 = new LinearLayout(this.context);
                            llLayout27.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            Button mb10 = new Button(this.context);
                            mb10.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            mb10.setId(223);
                            mb10.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                            mb10.setText(Html.fromHtml("<b>&nbsp;</b>"));
                            mb10.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                            // The center button opens settings on a tap and the labs menu on a
                            // long press, on every screen that has this bar.
                            mb10.setOnClickListener(new OpenSettingsClickListener(this, (byte) 0));
                            mb10.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                            llLayout27.addView(mb10);
                            llLayout25.addView(llLayout27);
                            LinearLayout llLayout28 = new LinearLayout(this.context);
                            llLayout28.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            Button mb11 = new Button(this.context);
                            mb11.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            mb11.setId(101);
                            mb11.setTextColor(-1);
                            mb11.setText(Html.fromHtml("<small><b><i>Settings</i></b></small>"));
                            mb11.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                            mb11.setOnClickListener(new GeneralTabClickListener(this, (byte) 0));
                            mb11.setTypeface(tf);
                            llLayout28.addView(mb11);
                            llLayout25.addView(llLayout28);
                            screenLayout.addView(llLayout25);
                        } else if (AppUtils.theme.contains("klingon")) {
                            // Under "klingon" themes the spacer plus the button row fill 280/1280
                            // of the screen height, so the buttons keep their position whatever
                            // KLINGON_BUTTON_HEIGHT scales to.
                            int buttonPad = this.screenHeight * 280 / 1280 - AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight);
                            screenLayout.addView(AppUtils.createSpacer(this.context, buttonPad, buttonPad));
                            LinearLayout llLayout29 = new LinearLayout(this.context);
                            llLayout29.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            llLayout29.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout llLayout30 = new LinearLayout(this.context);
                            llLayout30.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            Button mb12 = new Button(this.context);
                            mb12.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            mb12.setId(686);
                            // These buttons have no background; only their id and listener matter.
                            mb12.setBackgroundDrawable(null);
                            mb12.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            llLayout30.addView(mb12);
                            llLayout29.addView(llLayout30);
                            LinearLayout llLayout31 = new LinearLayout(this.context);
                            llLayout31.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            Button mb13 = new Button(this.context);
                            mb13.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            mb13.setId(685);
                            mb13.setBackgroundDrawable(null);
                            mb13.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb13.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                            llLayout31.addView(mb13);
                            llLayout29.addView(llLayout31);
                            LinearLayout llLayout32 = new LinearLayout(this.context);
                            llLayout32.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            Button mb14 = new Button(this.context);
                            mb14.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            mb14.setId(687);
                            mb14.setBackgroundDrawable(null);
                            mb14.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            llLayout32.addView(mb14);
                            llLayout29.addView(llLayout32);
                            screenLayout.addView(llLayout29);
                        }
                    } else {
                        // Editor view: the title and body fields are filled from the selected memo
                        // and carry ids 115 and 116, which saveMemo reads back.
                        LinearLayout llLayout38 = new LinearLayout(this.context);
                        llLayout38.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, calculatedHeight));
                        llLayout38.setOrientation(LinearLayout.HORIZONTAL);
                        if (AppUtils.theme.contains("startrek") && !AppUtils.theme.contains("klingon")) {
                            LinearLayout llLayout39 = AppUtils.createLayout(this.context, "vert", padWidth1, 0, 49, 0, 0);
                            int topSize2 = (int) (this.screenHeight * 0.096d);
                            int buttonSizeTwo2 = (int) (this.screenHeight * 0.2835d);
                            int buttonSizeThree2 = (int) (this.screenHeight * 0.156d);
                            int buttonSizeFour2 = (int) (this.screenHeight * 0.2796d);
                            // The editor's side column has the same ids and sizes as the list's,
                            // with its lower two buttons labeled delete memo and save memo.
                            Button mb15 = AppUtils.createButton(this.context, padWidth1, topSize2, 0, 684, "");
                            mb15.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb15.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            llLayout39.addView(mb15);
                            Button mb16 = AppUtils.createButton(this.context, padWidth1, buttonSizeTwo2, 0, 685, "");
                            mb16.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb16.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb16.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                            mb16.setText(Html.fromHtml(""));
                            llLayout39.addView(mb16);
                            Button mb17 = AppUtils.createButton(this.context, padWidth1, buttonSizeThree2, 0, 686, "");
                            mb17.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb17.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb17.setText(Html.fromHtml("delete memo"));
                            llLayout39.addView(mb17);
                            Button mb18 = AppUtils.createButton(this.context, padWidth1, buttonSizeFour2, 0, 687, "");
                            mb18.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                            mb18.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb18.setText(Html.fromHtml("save memo"));
                            llLayout39.addView(mb18);
                            llLayout38.addView(llLayout39);
                        }
                        if (AppUtils.theme.contains("klingon")) {
                            llLayout38.addView(AppUtils.createLayout(this.context, "vert", padWidth2, padWidth2, 17, 0, 0));
                        }
                        LinearLayout llLayout40 = new LinearLayout(this.context);
                        llLayout40.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth, -2));
                        llLayout40.setOrientation(LinearLayout.VERTICAL);
                        TextView tt3 = new TextView(this.context);
                        tt3.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                        tt3.setText(Html.fromHtml("<big>Memo Title:</big>"));
                        tt3.setPadding(10, 0, 0, 0);
                        tt3.setTypeface(tf);
                        tt3.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                        llLayout40.addView(tt3);
                        EditText mt1 = new EditText(this.context);
                        // selectedMemoId is placed into the SQL unquoted, so it must hold a
                        // numeric _id.
                        mt1.setText(AppUtils.queryString("select titlestr from tblmemos where _id=" + ((ToThePointActivity) getActivity()).selectedMemoId + ";", this.context));
                        mt1.setTextColor(-1);
                        mt1.setPadding(10, 0, 0, 0);
                        mt1.setId(115);
                        mt1.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.but0_gray));
                        mt1.setTextSize((float) Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                        mt1.setTypeface(tf);
                        llLayout40.addView(mt1);
                        TextView tt13 = new TextView(this.context);
                        tt13.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                        tt13.setText(Html.fromHtml("<big>Memo:</big>"));
                        tt13.setPadding(10, 0, 0, 0);
                        tt13.setTypeface(tf);
                        tt13.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                        llLayout40.addView(tt13);
                        EditText et12 = new EditText(this.context);
                        et12.setText(AppUtils.queryString("select memostr from tblmemos where _id=" + ((ToThePointActivity) getActivity()).selectedMemoId + ";", this.context));
                        et12.setId(116);
                        et12.setTextColor(-1);
                        et12.setGravity(Gravity.TOP);
                        et12.setPadding(10, 0, 0, 0);
                        et12.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.but0_gray));
                        // The body field is at least a third of the screen tall, and its text
                        // starts at the top.
                        et12.setMinimumHeight(this.screenHeight / 3);
                        et12.setTextSize((float) Integer.parseInt(((ToThePointActivity) getActivity()).textSize));
                        et12.setTypeface(tf);
                        llLayout40.addView(et12);
                        LinearLayout llLayout41 = new LinearLayout(this.context);
                        // Trailing spacer 10 percent of the screen height tall, added below the
                        // body field inside the scroll view.
                        llLayout41.setLayoutParams(new LinearLayout.LayoutParams(10, this.screenHeight * 10 / 100));
                        llLayout40.addView(llLayout41);
                        ScrollView scrollView2 = new ScrollView(this.context);
                        scrollView2.addView(llLayout40);
                        llLayout38.addView(scrollView2);
                        if (AppUtils.theme.contains("klingon")) {
                            llLayout38.addView(AppUtils.createLayout(this.context, "vert", padWidth3, padWidth3, 17, 0, 0));
                        }
                        screenLayout.addView(llLayout38);
                        if (!AppUtils.theme.contains("startrek")) {
                            LinearLayout llLayout42 = new LinearLayout(this.context);
                            llLayout42.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            llLayout42.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout llLayout43 = new LinearLayout(this.context);
                            llLayout43.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            Button mb19 = new Button(this.context);
                            mb19.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            mb19.setId(100);
                            mb19.setTextColor(-1);
                            mb19.setText(Html.fromHtml("<small><b><i>Save Memo</i></b></small>"));
                            mb19.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                            mb19.setTypeface(tf);
                            // In the editor the left button saves through MemoSaveClickListener
                            // and the right one asks to delete through MemoDeleteClickListener.
                            mb19.setOnClickListener(new MemoSaveClickListener(this, (byte) 0));
                            llLayout43.addView(mb19);
                            llLayout42.addView(llLayout43);
                            LinearLayout llLayout44 = new LinearLayout(this.context);
                            llLayout44.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            Button mb20 = new Button(this.context);
                            mb20.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            mb20.setId(223);
                            mb20.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                            mb20.setText(Html.fromHtml("<b>&nbsp;</b>"));
                            mb20.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                            mb20.setOnClickListener(new OpenSettingsClickListener(this, (byte) 0));
                            mb20.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                            llLayout44.addView(mb20);
                            llLayout42.addView(llLayout44);
                            LinearLayout llLayout45 = new LinearLayout(this.context);
                            llLayout45.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            Button mb21 = new Button(this.context);
                            mb21.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                            mb21.setId(101);
                            mb21.setTextColor(-1);
                            mb21.setText(Html.fromHtml("<small><b><i>Delete Memo</i></b></small>"));
                            mb21.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                            mb21.setTypeface(tf);
                            mb21.setOnClickListener(new MemoDeleteClickListener(this, (byte) 0));
                            llLayout45.addView(mb21);
                            llLayout42.addView(llLayout45);
                            screenLayout.addView(llLayout42);
                        } else if (AppUtils.theme.contains("klingon")) {
                            int buttonPad2 = this.screenHeight * 280 / 1280 - AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight);
                            screenLayout.addView(AppUtils.createSpacer(this.context, buttonPad2, buttonPad2));
                            LinearLayout llLayout46 = new LinearLayout(this.context);
                            llLayout46.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            llLayout46.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout llLayout47 = new LinearLayout(this.context);
                            llLayout47.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            Button mb22 = new Button(this.context);
                            mb22.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            mb22.setId(686);
                            mb22.setBackgroundDrawable(null);
                            mb22.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            llLayout47.addView(mb22);
                            llLayout46.addView(llLayout47);
                            LinearLayout llLayout48 = new LinearLayout(this.context);
                            llLayout48.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            Button mb23 = new Button(this.context);
                            mb23.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            mb23.setId(685);
                            mb23.setBackgroundDrawable(null);
                            mb23.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            mb23.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                            llLayout48.addView(mb23);
                            llLayout46.addView(llLayout48);
                            LinearLayout llLayout49 = new LinearLayout(this.context);
                            llLayout49.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            Button mb24 = new Button(this.context);
                            mb24.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                            mb24.setId(687);
                            mb24.setBackgroundDrawable(null);
                            mb24.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                            llLayout49.addView(mb24);
                            llLayout46.addView(llLayout49);
                            screenLayout.addView(llLayout46);
                        }
                    }
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
                    // Play order comes from the settings column that the default row sets to "0";
                    // "0", "1" and "2" match the three mode buttons below.
                    String playOrder = AppUtils.queryString("select cc48r874yerf from tblsettings;", this.context);
                    LinearLayout ll1 = new LinearLayout(this.context);
                    ll1.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    ll1.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout llLayout50 = new LinearLayout(this.context);
                    llLayout50.setGravity(Gravity.CENTER);
                    llLayout50.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth - 10, -2));
                    llLayout50.setOrientation(LinearLayout.VERTICAL);
                    llLayout50.setId(44);
                    // Visibility 4 is INVISIBLE, which hides the controls but keeps their space,
                    // and 0 is VISIBLE.
                    if (((ToThePointActivity) getActivity()).playlistShown == 0) {
                        llLayout50.setVisibility(4);
                    } else {
                        llLayout50.setVisibility(0);
                    }
                    LinearLayout ll2 = new LinearLayout(this.context);
                    ll2.setOrientation(LinearLayout.HORIZONTAL);
                    ll2.setPadding(15, 0, 15, 15);
                    ll2.setGravity(Gravity.CENTER_VERTICAL);
                    TextView tt4 = new TextView(this.context);
                    tt4.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                    tt4.setText(Html.fromHtml("Playlist:"));
                    tt4.setGravity(Gravity.CENTER_VERTICAL);
                    tt4.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) - AppUtils.textSizeStep));
                    tt4.setTypeface(tf);
                    tt4.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                    ll2.addView(tt4);
                    LinearLayout llLayout51 = new LinearLayout(this.context);
                    llLayout51.setLayoutParams(new LinearLayout.LayoutParams(15, 5));
                    ll2.addView(llLayout51);
                    String playlistName = "All files";
                    if (((ToThePointActivity) getActivity()).playlistName.length() != 0) {
                        playlistName = ((ToThePointActivity) getActivity()).playlistName;
                    }
                    try {
                        // Appends the number of rows in vwMP3List, for example "All files (12)";
                        // if the view cannot be queried, the label stays without a count.
                        playlistName = String.valueOf(playlistName) + " (" + AppUtils.queryString("select count(_id) from vwMP3List;", this.context) + ")";
                    } catch (Exception e26) {
                    }
                    // The playlist button takes the rest of the row, carries id 6757 and opens the
                    // picker.
                    LinearLayout ll22 = new LinearLayout(this.context);
                    ll22.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll22.setGravity(Gravity.CENTER_VERTICAL);
                    Button mb25 = new Button(this.context);
                    mb25.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    mb25.setId(6757);
                    mb25.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                    mb25.setText(Html.fromHtml("" + playlistName));
                    mb25.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                    mb25.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) - AppUtils.textSizeStep));
                    mb25.setTypeface(tf);
                    mb25.setOnClickListener(new PlaylistPickerClickListener(this, (byte) 0));
                    ll22.addView(mb25);
                    ll2.addView(ll22);
                    llLayout50.addView(ll2);
                    TextView tt5 = new TextView(this.context);
                    tt5.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                    tt5.setText(Html.fromHtml("Play mode:"));
                    tt5.setPadding(15, 0, 0, 0);
                    tt5.setShadowLayer(1.0f, 2.25f, 2.25f, -16777216);
                    tt5.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) - AppUtils.textSizeStep));
                    tt5.setTypeface(tf);
                    llLayout50.addView(tt5);
                    LinearLayout llLayout52 = new LinearLayout(this.context);
                    llLayout52.setGravity(Gravity.CENTER);
                    llLayout52.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth - 10, -2));
                    llLayout52.setOrientation(LinearLayout.HORIZONTAL);
                    // Three play-mode buttons get ids 7100 to 7102 in label order; the one whose
                    // index equals playOrder uses the theme drawable, and the others use the dark
                    // one.
                    for (int i3 = 0; i3 < 3; i3++) {
                        LinearLayout llLayout53 = new LinearLayout(this.context);
                        llLayout53.setGravity(Gravity.CENTER);
                        llLayout53.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 3, -2));
                        Button mb26 = new Button(this.context);
                        mb26.setId(i3 + 7100);
                        // Labels are split on "|" and picked by position, so their order must
                        // match the play-order values.
                        mb26.setText(Html.fromHtml("Random<br>Order|Alphabetic<br>Order|Newest<br>Oldest".split("\\|")[i3]));
                        mb26.setTextColor(-1);
                        mb26.setMinimumWidth((this.screenWidth - 10) / 3 - 16);
                        mb26.setOnClickListener(new SettingsClickListener(this, (byte) 0));
                        if (!playOrder.equals(String.valueOf(i3))) {
                            mb26.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.butdark));
                        } else {
                            mb26.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                        }
                        mb26.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) - AppUtils.textSizeStep * 2));
                        mb26.setTypeface(tf);
                        llLayout53.addView(mb26);
                        llLayout52.addView(llLayout53);
                    }
                    llLayout50.addView(llLayout52);
                    LinearLayout llLayout54 = new LinearLayout(this.context);
                    llLayout54.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth - 40, -1));
                    llLayout54.setGravity(Gravity.CENTER);
                    // Empty container with id 4, placed at the end of the music controls.
                    llLayout54.setId(4);
                    llLayout54.setPadding(0, 2, 0, 2);
                    llLayout50.addView(llLayout54);
                    ll1.addView(llLayout50);
                    screenLayout.addView(ll1);
                    LinearLayout llLayout55 = new LinearLayout(this.context);
                    llLayout55.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    llLayout55.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout llLayout56 = new LinearLayout(this.context);
                    llLayout56.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    Button mb27 = new Button(this.context);
                    mb27.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    mb27.setId(100);
                    mb27.setTextColor(-1);
                    // The left label reflects whether the playlist controls are currently shown.
                    if (((ToThePointActivity) getActivity()).playlistShown == 0) {
                        mb27.setText(Html.fromHtml("<small><b><i>Show List</i></b></small>"));
                    } else {
                        mb27.setText(Html.fromHtml("<small><b><i>Hide List</i></b></small>"));
                    }
                    mb27.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                    mb27.setTypeface(tf);
                    mb27.setOnClickListener(new PlayClickListener(this, (byte) 0));
                    llLayout56.addView(mb27);
                    llLayout55.addView(llLayout56);
                    LinearLayout llLayout57 = new LinearLayout(this.context);
                    llLayout57.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    Button mb28 = new Button(this.context);
                    mb28.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    mb28.setId(223);
                    mb28.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                    mb28.setText(Html.fromHtml("<b>&nbsp;</b>"));
                    mb28.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                    mb28.setOnClickListener(new OpenSettingsClickListener(this, (byte) 0));
                    mb28.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                    llLayout57.addView(mb28);
                    llLayout55.addView(llLayout57);
                    LinearLayout llLayout58 = new LinearLayout(this.context);
                    llLayout58.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    Button mb29 = new Button(this.context);
                    mb29.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                    mb29.setId(101);
                    mb29.setTextColor(-1);
                    // Order "0" labels the right button for a random next track, and any other
                    // order for the next one in the list.
                    if (playOrder.equals("0")) {
                        mb29.setText(Html.fromHtml("<small><b><i>Next Random</i></b></small>"));
                    } else {
                        mb29.setText(Html.fromHtml("<small><b><i>Next In List</i></b></small>"));
                    }
                    mb29.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                    mb29.setTypeface(tf);
                    mb29.setOnClickListener(new StopClickListener(this, (byte) 0));
                    llLayout58.addView(mb29);
                    llLayout55.addView(llLayout58);
                    screenLayout.addView(llLayout55);
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_CALCULATOR) {
                    // Calculator sizes follow the memo screen's rules, except that without
                    // "startrek" the content gets 975/1280 of the height.
                    int padWidth12 = (int) (this.screenWidth * 0.16d);
                    int padWidth22 = (int) (this.screenWidth * 0.06d);
                    int padWidth32 = (int) (this.screenWidth * 0.06d);
                    int fullWidth2 = this.screenWidth - 10;
                    int calculatedWidth2;
                    int calculatedHeight2;
                    if (AppUtils.theme.contains("startrek")) {
                        if (AppUtils.theme.contains("klingon")) {
                            calculatedWidth2 = this.screenWidth - 10 - padWidth22 * 2;
                            calculatedHeight2 = this.screenHeight * 825 / 1280;
                        } else {
                            calculatedWidth2 = this.screenWidth - 10 - padWidth12;
                            calculatedHeight2 = -2;
                        }
                    } else {
                        calculatedHeight2 = this.screenHeight * 975 / 1280;
                        calculatedWidth2 = fullWidth2;
                    }
                    LinearLayout ll12 = new LinearLayout(this.context);
                    ll12.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, calculatedHeight2));
                    ll12.setOrientation(LinearLayout.HORIZONTAL);
                    ll12.setGravity(Gravity.CENTER);
                    if (AppUtils.theme.contains("startrek") && !AppUtils.theme.contains("klingon")) {
                        LinearLayout llLayout59 = AppUtils.createLayout(this.context, "vert", padWidth12, 0, 49, 0, 0);
                        int topSize3 = (int) (this.screenHeight * 0.096d);
                        int buttonSizeTwo3 = (int) (this.screenHeight * 0.2835d);
                        int buttonSizeThree3 = (int) (this.screenHeight * 0.156d);
                        int buttonSizeFour3 = (int) (this.screenHeight * 0.2796d);
                        // The calculator's side column reuses ids 684 to 687, with its lower three
                        // labeled settings, clear and tip spread.
                        Button mb30 = AppUtils.createButton(this.context, padWidth12, topSize3, 0, 684, "");
                        mb30.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                        mb30.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        llLayout59.addView(mb30);
                        Button mb31 = AppUtils.createButton(this.context, padWidth12, buttonSizeTwo3, 0, 685, "");
                        mb31.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                        mb31.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        mb31.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                        mb31.setText(Html.fromHtml("settings"));
                        llLayout59.addView(mb31);
                        Button mb32 = AppUtils.createButton(this.context, padWidth12, buttonSizeThree3, 0, 686, "");
                        mb32.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                        mb32.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        mb32.setText(Html.fromHtml("clear"));
                        llLayout59.addView(mb32);
                        Button mb33 = AppUtils.createButton(this.context, padWidth12, buttonSizeFour3, 0, 687, "");
                        mb33.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                        mb33.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        mb33.setText(Html.fromHtml("tip spread"));
                        llLayout59.addView(mb33);
                        ll12.addView(llLayout59);
                    }
                    if (AppUtils.theme.contains("klingon")) {
                        ll12.addView(AppUtils.createLayout(this.context, "vert", padWidth22, padWidth22, 17, 0, 0));
                    }
                    LinearLayout llLayout60 = new LinearLayout(this.context);
                    llLayout60.setGravity(Gravity.CENTER);
                    llLayout60.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth2, -2));
                    llLayout60.setOrientation(LinearLayout.VERTICAL);
                    String themeColor = ((ToThePointActivity) getActivity()).themeColor;
                    // Under "trek" themes other than "kling", the keypad takes its drawables from
                    // AppUtils.trekTheme() instead of the row's color.
                    String selectedTheme = AppUtils.theme.toLowerCase().contains("trek") && !AppUtils.theme.toLowerCase().contains("kling") ? AppUtils.trekTheme() : themeColor;
                    LinearLayout llLayout61 = new LinearLayout(this.context);
                    llLayout61.setGravity(Gravity.CENTER);
                    llLayout61.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout llLayout62 = new LinearLayout(this.context);
                    llLayout62.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth2, -2));
                    Button gb1 = new Button(this.context);
                    gb1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    gb1.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.butdark));
                    gb1.setPadding(0, 10, 25, 10);
                    gb1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    gb1.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                    // The display is a button with id 7199; showTipSpread reads its text as the
                    // amount.
                    gb1.setId(7199);
                    gb1.setTypeface(tf);
                    gb1.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) + 8));
                    gb1.setText(Html.fromHtml("<big>0</big>"));
                    // measure(0, 0) measures with both specs UNSPECIFIED, giving the display's
                    // natural height so that the CE button beside it can be given the same height.
                    gb1.measure(0, 0);
                    int displayHeight = gb1.getMeasuredHeight();
                    // The CE button sits to the left of the display and clears through
                    // ResetClickListener.
                    Button b1 = new Button(this.context);
                    b1.setLayoutParams(new LinearLayout.LayoutParams(-2, displayHeight));
                    b1.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                    b1.setGravity(Gravity.CENTER);
                    b1.setTypeface(tf);
                    b1.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) + 4));
                    b1.setText(Html.fromHtml("<big>CE</big>"));
                    b1.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.butdark));
                    b1.setOnClickListener(new ResetClickListener(this, (byte) 0));
                    llLayout62.addView(b1);
                    llLayout62.addView(gb1);
                    llLayout61.addView(llLayout62);
                    LinearLayout llLayout63 = new LinearLayout(this.context);
                    llLayout63.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
                    llLayout61.addView(llLayout63);
                    // Keypad ids run from 7200 row by row, so "7" is 7200, "/" is 7203 and "=" is
                    // 7214; all sixteen keys share one KeypadClickListener.
                    int thbutton = 7200;
                    for (int i4 = 0; i4 < 4; i4++) {
                        String kb = i4 == 0 ? "7|8|9|/" : i4 == 1 ? "4|5|6|X" : i4 == 2 ? "1|2|3|-" : i4 == 3 ? ".|0|=|+" : "";
                        LinearLayout llLayout64 = new LinearLayout(this.context);
                        llLayout64.setGravity(Gravity.CENTER);
                        llLayout64.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth2, -2));
                        llLayout64.setOrientation(LinearLayout.HORIZONTAL);
                        for (int i5 = 0; i5 < 4; i5++) {
                            LinearLayout llLayout65 = new LinearLayout(this.context);
                            llLayout65.setGravity(Gravity.CENTER);
                            // Each cell is a quarter of the content width and 90 percent as tall,
                            // with the key at three quarters of the cell width; at width 710 that
                            // gives a 177 by 159 cell and a 132 pixel key.
                            llLayout65.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth2 / 4, calculatedWidth2 / 4 * 9 / 10));
                            Button mb34 = new Button(this.context);
                            mb34.setLayoutParams(new LinearLayout.LayoutParams(calculatedWidth2 / 4 * 3 / 4, calculatedWidth2 / 4 * 9 / 10));
                            mb34.setId(thbutton);
                            mb34.setText(Html.fromHtml(kb.split("\\|")[i5]));
                            mb34.setTextColor(-1);
                            mb34.setOnClickListener(new KeypadClickListener(this, (byte) 0));
                            mb34.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + selectedTheme + "_xml", null, null));
                            mb34.setTypeface(tf);
                            mb34.setTextSize((float) (Integer.parseInt(((ToThePointActivity) getActivity()).textSize) + AppUtils.textSizeStep * 2));
                            llLayout65.addView(mb34);
                            llLayout64.addView(llLayout65);
                            thbutton++;
                        }
                        llLayout61.addView(llLayout64);
                    }
                    llLayout60.addView(llLayout61);
                    ll12.addView(llLayout60);
                    if (AppUtils.theme.contains("klingon")) {
                        ll12.addView(AppUtils.createLayout(this.context, "vert", padWidth32, padWidth32, 17, 0, 0));
                    }
                    screenLayout.addView(ll12);
                    if (!AppUtils.theme.contains("startrek")) {
                        LinearLayout ll23 = new LinearLayout(this.context);
                        ll23.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        ll23.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout llLayout66 = new LinearLayout(this.context);
                        llLayout66.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        Button mb35 = new Button(this.context);
                        mb35.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        mb35.setId(100);
                        mb35.setTextColor(-1);
                        mb35.setText(Html.fromHtml("<small><b><i>Clear</i></b></small>"));
                        mb35.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                        mb35.setTypeface(tf);
                        // The calculator's bottom bar clears through ZeroToggleClickListener and
                        // opens tip spread through SecondaryActionClickListener.
                        mb35.setOnClickListener(new ZeroToggleClickListener(this, (byte) 0));
                        llLayout66.addView(mb35);
                        ll23.addView(llLayout66);
                        LinearLayout llLayout67 = new LinearLayout(this.context);
                        llLayout67.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        Button mb36 = new Button(this.context);
                        mb36.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        mb36.setId(223);
                        mb36.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                        mb36.setText(Html.fromHtml("<b>&nbsp;</b>"));
                        mb36.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                        mb36.setOnClickListener(new OpenSettingsClickListener(this, (byte) 0));
                        mb36.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                        llLayout67.addView(mb36);
                        ll23.addView(llLayout67);
                        LinearLayout llLayout68 = new LinearLayout(this.context);
                        llLayout68.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        Button mb37 = new Button(this.context);
                        mb37.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                        mb37.setId(101);
                        mb37.setTextColor(-1);
                        mb37.setText(Html.fromHtml("<small><b><i>Tip Spread</i></b></small>"));
                        mb37.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                        mb37.setTypeface(tf);
                        mb37.setOnClickListener(new SecondaryActionClickListener(this, (byte) 0));
                        llLayout68.addView(mb37);
                        ll23.addView(llLayout68);
                        screenLayout.addView(ll23);
                    } else if (AppUtils.theme.contains("klingon")) {
                        int buttonPad3 = this.screenHeight * 280 / 1280 - AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight);
                        screenLayout.addView(AppUtils.createSpacer(this.context, buttonPad3, buttonPad3));
                        LinearLayout llLayout69 = new LinearLayout(this.context);
                        llLayout69.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        llLayout69.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout llLayout70 = new LinearLayout(this.context);
                        llLayout70.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        Button mb38 = new Button(this.context);
                        mb38.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        mb38.setId(686);
                        mb38.setBackgroundDrawable(null);
                        mb38.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        llLayout70.addView(mb38);
                        llLayout69.addView(llLayout70);
                        LinearLayout llLayout71 = new LinearLayout(this.context);
                        llLayout71.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        Button mb39 = new Button(this.context);
                        mb39.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        mb39.setId(685);
                        mb39.setBackgroundDrawable(null);
                        mb39.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        mb39.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                        llLayout71.addView(mb39);
                        llLayout69.addView(llLayout71);
                        LinearLayout llLayout72 = new LinearLayout(this.context);
                        llLayout72.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        Button mb40 = new Button(this.context);
                        mb40.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                        mb40.setId(687);
                        mb40.setBackgroundDrawable(null);
                        mb40.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                        llLayout72.addView(mb40);
                        llLayout69.addView(llLayout72);
                        screenLayout.addView(llLayout69);
                    }
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                    // TYPE_KLINGON mode always gets the side button column and two scrollable task
                    // columns with ids 5 and 6, each half of the width left after the column.
                    int padWidth13 = (int) (this.screenWidth * 0.16d);
                    LinearLayout ll13 = new LinearLayout(this.context);
                    ll13.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    ll13.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout llLayout73 = AppUtils.createLayout(this.context, "vert", padWidth13, 0, 49, 0, 0);
                    int topSize4 = (int) (this.screenHeight * 0.096d);
                    int buttonSizeTwo4 = (int) (this.screenHeight * 0.2835d);
                    int buttonSizeThree4 = (int) (this.screenHeight * 0.156d);
                    int buttonSizeFour4 = (int) (this.screenHeight * 0.2796d);
                    // In this mode the buttons under the unlabeled top one are labeled settings,
                    // add today and add later, and all go through ActionButtonClickListener.
                    Button mb41 = AppUtils.createButton(this.context, padWidth13, topSize4, 0, 684, "");
                    mb41.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                    mb41.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    llLayout73.addView(mb41);
                    Button mb42 = AppUtils.createButton(this.context, padWidth13, buttonSizeTwo4, 0, 685, "");
                    mb42.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                    mb42.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    mb42.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                    mb42.setText(Html.fromHtml("settings"));
                    llLayout73.addView(mb42);
                    Button mb43 = AppUtils.createButton(this.context, padWidth13, buttonSizeThree4, 0, 686, "");
                    mb43.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                    mb43.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    mb43.setText(Html.fromHtml("add today"));
                    llLayout73.addView(mb43);
                    Button mb44 = AppUtils.createButton(this.context, padWidth13, buttonSizeFour4, 0, 687, "");
                    mb44.setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                    mb44.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    mb44.setText(Html.fromHtml("add later"));
                    llLayout73.addView(mb44);
                    ll13.addView(llLayout73);
                    LinearLayout llLayout74 = new LinearLayout(this.context);
                    llLayout74.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10 - padWidth13) / 2, -2));
                    llLayout74.setOrientation(LinearLayout.VERTICAL);
                    llLayout74.setId(5);
                    ScrollView scrollView3 = new ScrollView(this.context);
                    scrollView3.addView(llLayout74);
                    ll13.addView(scrollView3);
                    LinearLayout llLayout75 = new LinearLayout(this.context);
                    llLayout75.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10 - padWidth13) / 2, -2));
                    llLayout75.setOrientation(LinearLayout.VERTICAL);
                    llLayout75.setId(6);
                    ScrollView scrollView4 = new ScrollView(this.context);
                    scrollView4.addView(llLayout75);
                    ll13.addView(scrollView4);
                    screenLayout.addView(ll13);
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                    // TYPE_EARTHLINGS mode places the two task columns, ids 5 and 6, between 6
                    // percent side pads at 825/1280 of the height, and always adds the button row
                    // without backgrounds.
                    int padWidth14 = (int) (this.screenWidth * 0.06d);
                    int padWidth24 = (int) (this.screenWidth * 0.06d);
                    int calculatedHeight3 = this.screenHeight * 825 / 1280;
                    LinearLayout ll14 = new LinearLayout(this.context);
                    ll14.setLayoutParams(new LinearLayout.LayoutParams(-1, calculatedHeight3));
                    ll14.setOrientation(LinearLayout.HORIZONTAL);
                    ll14.addView(AppUtils.createLayout(this.context, "vert", padWidth14, padWidth14, 17, 0, 0));
                    LinearLayout llLayout76 = new LinearLayout(this.context);
                    llLayout76.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10 - padWidth14 * 2) / 2, calculatedHeight3));
                    llLayout76.setOrientation(LinearLayout.VERTICAL);
                    llLayout76.setId(5);
                    ScrollView scrollView5 = new ScrollView(this.context);
                    scrollView5.addView(llLayout76);
                    ll14.addView(scrollView5);
                    LinearLayout llLayout77 = new LinearLayout(this.context);
                    llLayout77.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10 - padWidth24 * 2) / 2, calculatedHeight3));
                    llLayout77.setOrientation(LinearLayout.VERTICAL);
                    llLayout77.setId(6);
                    ScrollView scrollView6 = new ScrollView(this.context);
                    scrollView6.addView(llLayout77);
                    ll14.addView(scrollView6);
                    ll14.addView(AppUtils.createLayout(this.context, "vert", padWidth24, padWidth24, 17, 0, 0));
                    screenLayout.addView(ll14);
                    // The same spacer formula as the "klingon" bars, so the spacer and the buttons
                    // together fill 280/1280 of the height.
                    int buttonPad4 = this.screenHeight * 280 / 1280 - AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight);
                    screenLayout.addView(AppUtils.createSpacer(this.context, buttonPad4, buttonPad4));
                    LinearLayout llLayout78 = new LinearLayout(this.context);
                    llLayout78.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    llLayout78.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout llLayout79 = new LinearLayout(this.context);
                    llLayout79.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    Button mb45 = new Button(this.context);
                    mb45.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    mb45.setId(686);
                    mb45.setBackgroundDrawable(null);
                    mb45.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    llLayout79.addView(mb45);
                    llLayout78.addView(llLayout79);
                    LinearLayout llLayout80 = new LinearLayout(this.context);
                    llLayout80.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    Button mb46 = new Button(this.context);
                    mb46.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    mb46.setId(685);
                    mb46.setBackgroundDrawable(null);
                    mb46.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    mb46.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                    llLayout80.addView(mb46);
                    llLayout78.addView(llLayout80);
                    LinearLayout llLayout81 = new LinearLayout(this.context);
                    llLayout81.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    Button mb47 = new Button(this.context);
                    mb47.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.KLINGON_BUTTON_HEIGHT, this.screenHeight)));
                    mb47.setId(687);
                    mb47.setBackgroundDrawable(null);
                    mb47.setOnClickListener(new ActionButtonClickListener(this, (byte) 0));
                    llLayout81.addView(mb47);
                    llLayout78.addView(llLayout81);
                    screenLayout.addView(llLayout78);
                }
            } else {
                // The list modes get two scrollable columns with ids 5 and 6, each half of
                // screenWidth - 10; nothing is added to them here.
                LinearLayout llLayout12 = new LinearLayout(this.context);
                llLayout12.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                llLayout12.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout llLayout13 = new LinearLayout(this.context);
                llLayout13.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2, -2));
                llLayout13.setOrientation(LinearLayout.VERTICAL);
                llLayout13.setId(5);
                ScrollView proScroller = new ScrollView(this.context);
                proScroller.addView(llLayout13);
                llLayout12.addView(proScroller);
                LinearLayout llLayout14 = new LinearLayout(this.context);
                llLayout14.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2, -2));
                llLayout14.setOrientation(LinearLayout.VERTICAL);
                llLayout14.setId(6);
                ScrollView proScroller2 = new ScrollView(this.context);
                proScroller2.addView(llLayout14);
                llLayout12.addView(proScroller2);
                screenLayout.addView(llLayout12);
                LinearLayout llLayout34 = new LinearLayout(this.context);
                llLayout34.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                llLayout34.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout llLayout35 = new LinearLayout(this.context);
                llLayout35.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                Button mb2 = new Button(this.context);
                mb2.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                mb2.setId(100);
                mb2.setTextColor(-1);
                // The side buttons are labeled Add Today and Add Later; the listeners attached to
                // them decide what each one does.
                mb2.setText(Html.fromHtml("<small><b><i>Add Today</i></b></small>"));
                mb2.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                mb2.setOnClickListener(new ViewActionClickListener(this, (byte) 0));
                mb2.setTypeface(tf);
                llLayout35.addView(mb2);
                llLayout34.addView(llLayout35);
                LinearLayout llLayout36 = new LinearLayout(this.context);
                llLayout36.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                Button mb3 = new Button(this.context);
                mb3.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth), AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                mb3.setId(223);
                mb3.setTextColor(AppUtils.colorOf(((ToThePointActivity) getActivity()).themeColor));
                mb3.setText(Html.fromHtml("<b>&nbsp;</b>"));
                mb3.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                mb3.setOnClickListener(new OpenSettingsClickListener(this, (byte) 0));
                mb3.setOnLongClickListener(new LabsMenuLongClickListener(this, (byte) 0));
                llLayout36.addView(mb3);
                llLayout34.addView(llLayout36);
                LinearLayout llLayout37 = new LinearLayout(this.context);
                llLayout37.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                Button mb4 = new Button(this.context);
                mb4.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth - 10) / 2 - AppUtils.scaledWidth(AppUtils.BUTTON_WIDTH, this.screenWidth) / 2, AppUtils.scaledHeight(AppUtils.BUTTON_HEIGHT, this.screenHeight)));
                mb4.setId(101);
                mb4.setTextColor(-1);
                mb4.setText(Html.fromHtml("<small><b><i>Add Later</i></b></small>"));
                mb4.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + ((ToThePointActivity) getActivity()).buttonStyle + "_" + ((ToThePointActivity) getActivity()).themeColor + "_xml", null, null));
                mb4.setOnClickListener(new ClickDelegateListener(this, (byte) 0));
                mb4.setTypeface(tf);
                llLayout37.addView(mb4);
                llLayout34.addView(llLayout37);
                screenLayout.addView(llLayout34);
            }
            ((ToThePointActivity) getActivity()).viewState = 1;
            SystemClock.elapsedRealtime();
            // Reaching this point means the build completed, and viewState was set to 1 just
            // before, which onActivityCreated checks before reloading.
            view = screenLayout;
        } catch (Exception e32) {
            // Any uncaught failure yields an empty layout with viewState still 0, so
            // onActivityCreated skips its reload and dialog-closing steps.
            view = new LinearLayout(this.context);
        }
        return view;
    }

    /**
     * Decides whether the SD photo index needs a rescan and reports whether basePath exists. It
     * compares the number of entries loadMusic collects from musicPath, or 0 when either image
     * flag is off, with the number of fromsd rows in tblimages; any difference sets scanPending
     * and starts run() in photo mode.
     */
    private boolean checkMusicDirectory() {
        boolean validDir = false;
        try {
            // Creating the folder may fail; the existence test below decides either way.
            AppUtils.ensureDirectory(((ToThePointActivity) getActivity()).basePath);
        } catch (Exception e) {
        }
        boolean validDir2 = AppUtils.directoryExists(((ToThePointActivity) getActivity()).basePath);
        if (validDir2) {
            // With either flag off the expected count is 0, so existing SD rows still trigger a
            // scan, which then removes them: for example, 4 fromsd rows against 0 files starts
            // run(), which marks all four unaudited and deletes them.
            int i = ((ToThePointActivity) getActivity()).useSdImages.equals("1") && ((ToThePointActivity) getActivity()).sdMusicEnabled.equals("1") ? countMusicFiles() : 0;
            String retstr = "0";
            try {
                retstr = AppUtils.queryString("select count(_id) from tblimages where (fromsd=1)", this.context);
            } catch (Exception ex) {
                Toast.makeText(this.context, "err006: " + ex.toString(), Toast.LENGTH_LONG).show();
            }
            // The list that countMusicFiles leaves on the activity is what run() iterates in photo
            // mode, so the count must happen before the scan starts.
            if (i != Integer.parseInt(retstr)) {
                this.scanPending = true;
                startScan();
            }
            validDir = validDir2;
        }
        // Returns false only when basePath is not a directory; the decision to scan is reported
        // through scanPending, not through the return value.
        return validDir;
    }

    /**
     * Shows a cancelable, indeterminate progress dialog and runs this fragment's run() on a new
     * thread; callers set runMode and scanPending first.
     */
    private void startScan() {
        this.progressDialog = ProgressDialog.show(getActivity(), "Scanning photo directory..", "..", true, true);
        new Thread(this).start();
    }

    /**
     * Follow-up work once the activity exists, skipped entirely while a scan is pending. The first
     * matching case runs: a pending reload recreates the screen, a pending image refresh applies
     * the theme, music mode reloads its data, and list modes reload when the view was fully built.
     * Then the remembered background is saved, the progress dialog is closed, a sound chosen by
     * pendingAction plays, and the code dialog opens if required.
     */
    @Override // android.support.v4.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!this.scanPending) {
            // reloadPending comes from an invalid background color; the flag is cleared after
            // recreateScreen has been requested.
            if (this.reloadPending) {
                ((ToThePointActivity) getActivity()).handleCommand("[CLOSEPD]");
                ((ToThePointActivity) getActivity()).recreateScreen();
                this.reloadPending = false;
            } else if (this.imageRefreshPending) {
                ((ToThePointActivity) getActivity()).handleCommand("[CLOSEPD]");
                this.imageRefreshPending = false;
                // The theme is applied only while loadCount is at most 1, which after the
                // increment in onCreateView means the first build, and only when a color is known;
                // the reload then follows only if the view was fully built.
                if (((ToThePointActivity) getActivity()).themeColor.length() > 0 && ((ToThePointActivity) getActivity()).loadCount <= 1) {
                    ((ToThePointActivity) getActivity()).applyTheme();
                    if (((ToThePointActivity) getActivity()).viewState == 1) {
                        reloadActivity(true, true);
                    }
                }
            } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_MUSIC) {
                ((ToThePointActivity) getActivity()).handleCommand("[CLOSEPD]");
                ((ToThePointActivity) getActivity()).reloadData();
            } else if ((((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_TODO || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH || ((ToThePointActivity) getActivity()).appMode == 6641 || ((ToThePointActivity) getActivity()).appMode == 6642 || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON || ((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) && ((ToThePointActivity) getActivity()).viewState == 1) {
                // List modes call reloadActivity only when the build completed with viewState 1.
                reloadActivity(true, true);
            }
            // The background is remembered only when remembering is on, this build changed it, and
            // its name differs from the saved one, so the same value is not written twice.
            if (((ToThePointActivity) getActivity()).rememberBackground.equals("1") && this.imageChanged && !((ToThePointActivity) getActivity()).lastBackground.equals(((ToThePointActivity) getActivity()).resName)) {
                ((ToThePointActivity) getActivity()).persistBackground();
                ((ToThePointActivity) getActivity()).lastBackground = ((ToThePointActivity) getActivity()).resName;
                // Saved under the settings column that is read at index 21, so the next first
                // build can restore it.
                AppUtils.saveSetting(this.context, "aa0983qqqior", ((ToThePointActivity) getActivity()).lastBackground);
            }
            if (((ToThePointActivity) getActivity()).viewState == 1) {
                ((ToThePointActivity) getActivity()).handleCommand("[CLOSEPD]");
            }
            // pendingAction, set by whatever caused this rebuild, picks the sound; for any other
            // value the startup sound plays while loadCount is at most 1, meaning the first build.
            // The field is cleared afterwards so each sound plays once.
            if (((ToThePointActivity) getActivity()).pendingAction.equals("topzone")) {
                AppUtils.playSound(((ToThePointActivity) getActivity()).actionFlag, "long1", this.context, ((ToThePointActivity) getActivity()).deleteFlag);
            } else if (((ToThePointActivity) getActivity()).pendingAction.equals("calcclear")) {
                AppUtils.playSound(((ToThePointActivity) getActivity()).actionFlag, "savenote", this.context, ((ToThePointActivity) getActivity()).deleteFlag);
            } else if (((ToThePointActivity) getActivity()).pendingAction.equals("memosave")) {
                // The memo save sound additionally requires actionFlag "1".
                if (((ToThePointActivity) getActivity()).actionFlag.equals("1")) {
                    AppUtils.playSound(((ToThePointActivity) getActivity()).actionFlag, "savenote", this.context, ((ToThePointActivity) getActivity()).deleteFlag);
                }
            } else if (((ToThePointActivity) getActivity()).pendingAction.equals("memodelete")) {
                AppUtils.playSound(((ToThePointActivity) getActivity()).actionFlag, "delete", this.context, ((ToThePointActivity) getActivity()).deleteFlag);
            } else if (((ToThePointActivity) getActivity()).pendingAction.equals("memoselect")) {
                AppUtils.playSound(((ToThePointActivity) getActivity()).actionFlag, "buttonmedium", this.context, ((ToThePointActivity) getActivity()).deleteFlag);
            } else if (((ToThePointActivity) getActivity()).loadCount <= 1) {
                AppUtils.playSound(((ToThePointActivity) getActivity()).actionFlag, "startup", this.context, "");
            }
            ((ToThePointActivity) getActivity()).pendingAction = "";
            if (((ToThePointActivity) getActivity()).showCodeDialog) {
                ToThePointActivity activity = (ToThePointActivity) getActivity();
                // Opens a name-input dialog titled Code required whose result goes to
                // PasswordCheckCallback; cancelling it goes to NameCancelListener.
                NameInputDialog nid = new NameInputDialog(activity, new PasswordCheckCallback(this, (byte) 0), activity.themeColor, this.taskDate, activity.unlocked, activity.buttonStyle, activity.appMode, activity.actionFlag, true, activity.textSize, false, true, activity.dialogMode, activity.deleteFlag, activity.iconSize, activity.fontName);
                nid.width = this.screenWidth;
                nid.height = this.screenHeight;
                nid.title = "Code required";
                nid.setOnCancelListener(new NameCancelListener(this));
                nid.tag = "";
                nid.show();
            }
            // Requests a garbage collection after the bitmap-heavy build.
            System.gc();
        }
    }

    // Rebuilds the music index (run mode 1) or the photo index (run mode 0), then notifies the handler
    @Override // java.lang.Runnable
    public final void run() {
        String str = "main.run, runmode is " + this.runMode;
        // The whole scan is wrapped so that any failure still reaches the final handler message.
        try {
            if (this.runMode != 0) {
                if (this.runMode == 1) {
                    // Music mode rebuilds tblmusic from scratch: all rows are deleted first, so
                    // every file is inserted again with usecount 0.
                    this.pendingSql.clear();
                    DatabaseHelper dbh = new DatabaseHelper(this.context);
                    dbh.open();
                    dbh.execute("delete from tblmusic;");
                    dbh.db.close();
                    // The folder under storageRoot(true) comes from the settings column whose
                    // default value is sta_mp3s.
                    String playlistpath = AppUtils.queryString("select pp139eiu83u from tblsettings;", this.context);
                    // The walk goes five levels deep; at the fifth level only .mp3 names are taken
                    // and no deeper folder is entered. filestr holds the path relative to the
                    // folder with quotes doubled, for example Rock/It's.mp3 stored as
                    // 'Rock/It''s.mp3'.
                    for (File f : new File(AppUtils.storageRoot(true), playlistpath).listFiles()) {
                        String filename = f.getName();
                        this.statusText = "Scanning " + filename;
                        // Every entry updates the status text and posts updateRunnable, so the UI
                        // can show the current name.
                        getActivity().runOnUiThread(this.updateRunnable);
                        if (!filename.equals(".") && !filename.equals("..")) {
                            // Lowercasing the name makes the .mp3 test ignore case, so .MP3 files
                            // are indexed too.
                            if (filename.toLowerCase().endsWith(".mp3")) {
                                // filedate is the file's modification time in milliseconds, stored
                                // as text.
                                this.pendingSql.add("insert into tblmusic (filestr,filedate,usecount) values ('" + filename.replace("'", "''") + "','" + String.valueOf(f.lastModified()) + "',0);");
                            } else if (f.isDirectory()) {
                                File[] listFiles2 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename).listFiles();
                                int length = listFiles2.length;
                                for (int i2 = 0; i2 < length; i2++) {
                                    File sf2 = listFiles2[i2];
                                    String filename2 = sf2.getName();
                                    this.statusText = "Scanning " + filename2;
                                    getActivity().runOnUiThread(this.updateRunnable);
                                    if (!filename2.equals(".") && !filename2.equals("..")) {
                                        if (filename2.toLowerCase().endsWith(".mp3")) {
                                            this.pendingSql.add("insert into tblmusic (filestr,filedate,usecount) values ('" + filename.replace("'", "''") + "/" + filename2.replace("'", "''") + "','" + String.valueOf(sf2.lastModified()) + "',0);");
                                        } else if (sf2.isDirectory()) {
                                            File[] listFiles3 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename + "/" + filename2).listFiles();
                                            int length2 = listFiles3.length;
                                            for (int i3 = 0; i3 < length2; i3++) {
                                                File ssf3 = listFiles3[i3];
                                                String filename3 = ssf3.getName();
                                                this.statusText = "Scanning " + filename3;
                                                getActivity().runOnUiThread(this.updateRunnable);
                                                if (!filename3.equals(".") && !filename3.equals("..")) {
                                                    if (filename3.toLowerCase().endsWith(".mp3")) {
                                                        this.pendingSql.add("insert into tblmusic (filestr,filedate,usecount) values ('" + filename.replace("'", "''") + "/" + filename2.replace("'", "''") + "/" + filename3.replace("'", "''") + "','" + String.valueOf(ssf3.lastModified()) + "',0);");
                                                    } else if (ssf3.isDirectory()) {
                                                        File[] listFiles4 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename + "/" + filename2 + "/" + filename3).listFiles();
                                                        int length3 = listFiles4.length;
                                                        for (int i4 = 0; i4 < length3; i4++) {
                                                            File ssssf4 = listFiles4[i4];
                                                            String filename4 = ssssf4.getName();
                                                            this.statusText = "Scanning " + filename4;
                                                            getActivity().runOnUiThread(this.updateRunnable);
                                                            if (!filename4.equals(".") && !filename4.equals("..")) {
                                                                if (filename4.toLowerCase().endsWith(".mp3")) {
                                                                    this.pendingSql.add("insert into tblmusic (filestr,filedate,usecount) values ('" + filename.replace("'", "''") + "/" + filename2.replace("'", "''") + "/" + filename3.replace("'", "''") + "/" + filename4.replace("'", "''") + "','" + String.valueOf(ssssf4.lastModified()) + "',0);");
                                                                } else if (ssssf4.isDirectory()) {
                                                                    File[] listFiles5 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename + "/" + filename2 + "/" + filename3 + "/" + filename4).listFiles();
                                                                    int length4 = listFiles5.length;
                                                                    for (int i5 = 0; i5 < length4; i5++) {
                                                                        File sssssf5 = listFiles5[i5];
                                                                        String filename5 = sssssf5.getName();
                                                                        this.statusText = "Scanning " + filename5;
                                                                        getActivity().runOnUiThread(this.updateRunnable);
                                                                        if (!filename5.equals(".") && !filename5.equals("..") && filename5.toLowerCase().endsWith(".mp3")) {
                                                                            this.pendingSql.add("insert into tblmusic (filestr,filedate,usecount) values ('" + filename.replace("'", "''") + "/" + filename2.replace("'", "''") + "/" + filename3.replace("'", "''") + "/" + filename4.replace("'", "''") + "/" + filename5.replace("'", "''") + "','" + String.valueOf(sssssf5.lastModified()) + "',0);");
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // All inserts are written in one batch after the walk; a failure there is sent
                    // to the handler as message 1 with arg1 1 and the error text.
                    this.statusText = "Updating database";
                    getActivity().runOnUiThread(this.updateRunnable);
                    try {
                        DatabaseHelper dbh2 = new DatabaseHelper(this.context);
                        dbh2.open();
                        dbh2.executeBatch(this.pendingSql);
                        dbh2.db.close();
                    } catch (Exception ex) {
                        this.handler.obtainMessage(1, 1, 0, "err00a7: " + ex.toString()).sendToTarget();
                    }
                }
            } else {
                // Photo mode: every SD row is first marked unaudited; rows whose files are found
                // are marked again below, and the rest are deleted at the end.
                this.pendingSql.clear();
                try {
                    DatabaseHelper dbh3 = new DatabaseHelper(this.context);
                    dbh3.open();
                    dbh3.execute("update tblimages set sdauditcheck=0 where fromsd=1;");
                    dbh3.db.close();
                } catch (Exception e) {
                }
                // Files are examined only when both useSdImages and sdMusicEnabled are "1";
                // otherwise no row is re-marked and every SD row is removed at the end.
                if (((ToThePointActivity) getActivity()).useSdImages.equals("1") && ((ToThePointActivity) getActivity()).sdMusicEnabled.equals("1")) {
                    String maxHoldCt = "1";
                    try {
                        // New rows copy the holdcount of the first row by _id; a null or empty
                        // result uses AppUtils.defaultHoldCount(), and a failing query keeps "1".
                        maxHoldCt = AppUtils.queryString("select holdcount from tblimages order by _id limit 1;", this.context);
                        if (maxHoldCt == null) {
                            int i6 = ((ToThePointActivity) getActivity()).appMode;
                            maxHoldCt = AppUtils.defaultHoldCount();
                        } else if (maxHoldCt.length() == 0) {
                            int i7 = ((ToThePointActivity) getActivity()).appMode;
                            maxHoldCt = AppUtils.defaultHoldCount();
                        }
                    } catch (Exception e2) {
                    }
                    // Iterates the list that countMusicFiles filled on the activity during
                    // checkMusicDirectory, so the scan sees the same files that were counted.
                    for (int i8 = 0; i8 < ((ToThePointActivity) getActivity()).musicFiles.size(); i8++) {
                        String fileid = (String) ((ToThePointActivity) getActivity()).musicFiles.get(i8);
                        this.statusText = "Scanning " + fileid;
                        getActivity().runOnUiThread(this.updateRunnable);
                        // Each path is split at its last slash into folder and file name, which
                        // are joined again with quotes doubled for the lookup and the insert.
                        String fname = fileid.substring(fileid.lastIndexOf("/") + 1);
                        String fpath = fileid.substring(0, fileid.lastIndexOf("/"));
                        try {
                            // A path not yet in tblimages gets a new active SD row with usecount
                            // -1, "blue1" and opacity 50; a known path is re-marked as audited and
                            // its usage counters reset.
                            if (AppUtils.queryString("select count(_id) from tblimages where resname='" + fpath.replace("'", "''") + "/" + fname.replace("'", "''") + "';", this.context).equals("0")) {
                                try {
                                    this.pendingSql.add("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd, sdauditcheck) values ('" + fpath.replace("'", "''") + "/" + fname.replace("'", "''") + "','-1','" + maxHoldCt + "','0','blue1','" + fname.replace("'", "''") + "','sdcard','sdcard','sdcard','50','1','1','1');");
                                } catch (Exception ex2) {
                                    this.handler.obtainMessage(1, 0, 0, "err008: " + ex2.toString()).sendToTarget();
                                }
                            } else {
                                this.pendingSql.add("update tblimages set sdauditcheck=1,usecount=0,holditr=0 where resname='" + fpath.replace("'", "''") + "/" + fname.replace("'", "''") + "';");
                            }
                        } catch (Exception e3) {
                        }
                    }
                }
                try {
                    DatabaseHelper dbh4 = new DatabaseHelper(this.context);
                    dbh4.open();
                    // Writes the collected inserts and updates before the usage reset below, so
                    // the new rows already exist when it runs.
                    dbh4.executeBatch(this.pendingSql);
                    dbh4.db.close();
                } catch (Exception ex3) {
                    this.handler.obtainMessage(1, 1, 0, "err00a7: " + ex3.toString()).sendToTarget();
                }
                boolean resetDone = false;
                try {
                    DatabaseHelper dbh5 = new DatabaseHelper(this.context);
                    dbh5.open();
                    // Resets usage for every row except the new ones at -1, so the photos just
                    // found sort first in the next background choice.
                    dbh5.execute("update tblimages set usecount=0,holditr=0 where usecount>-1;");
                    dbh5.db.close();
                    resetDone = true;
                } catch (Exception ex4) {
                    this.handler.obtainMessage(1, 1, 0, "err007: " + ex4.toString()).sendToTarget();
                }
                // Unaudited SD rows, whose files were not found, are deleted only after the reset
                // succeeded.
                if (resetDone) {
                    try {
                        DatabaseHelper dbh6 = new DatabaseHelper(this.context);
                        dbh6.open();
                        dbh6.execute("delete from tblimages where sdauditcheck=0 and fromsd=1;");
                        dbh6.db.close();
                    } catch (Exception e4) {
                    }
                }
            }
        } catch (Exception e5) {
        }
        // Sent whether or not the scan succeeded, so the handler always learns that the worker has
        // ended.
        this.handler.sendEmptyMessage(0);
    }

    // Refills the built-in backgrounds when their number does not match the expected count
    private void ensureDefaultImages() {
        // Rows inserted below: bg00 to bg02 always (3). bg03 and bg04 unless the theme has "trek"
        // and the app is locked (5). bg05 to bg09 when extras apply (10). bg10 to bg12 when extras
        // apply and the theme is not streetfighter (13). So locked hawaii gives 5 and unlocked
        // hawaii 13, locked streetfighter 5 and unlocked streetfighter 10.
        int expectedCount = 10;
        // forceUnlock makes the unlocked flag true before the expected count below is computed.
        if (((ToThePointActivity) getActivity()).forceUnlock) {
            ((ToThePointActivity) getActivity()).unlocked = true;
        }
        String retstr;
        try {
            // Counts only the built-in rows; SD photo rows are excluded by fromsd=0.
            retstr = AppUtils.queryString("select count(_id) from tblimages where fromsd=0", this.context);
        } catch (Exception ex) {
            Toast.makeText(this.context, "err009: " + ex.toString(), Toast.LENGTH_SHORT).show();
            retstr = "";
        }
        int defCount = AppUtils.defaultCount;
        // Expected counts by theme: "trek" themes use trekCount, or defaultCount when "klingon",
        // and trekFallbackCount while locked; "hawaii" expects 5 or 13; "streetfighter" expects 5
        // while locked and otherwise keeps the initial 10; all other themes use defaultCount.
        if (AppUtils.theme.toLowerCase().contains("trek")) {
            expectedCount = !AppUtils.theme.toLowerCase().contains("klingon") ? AppUtils.trekCount : defCount;
            if (!((ToThePointActivity) getActivity()).unlocked) {
                expectedCount = AppUtils.trekFallbackCount;
            }
        } else if (AppUtils.theme.toLowerCase().contains("hawaii")) {
            expectedCount = !((ToThePointActivity) getActivity()).unlocked && !((ToThePointActivity) getActivity()).forceUnlock ? 5 : 13;
        } else if (AppUtils.theme.toLowerCase().contains("streetfighter")) {
            if (!((ToThePointActivity) getActivity()).unlocked) {
                expectedCount = 5;
            }
        } else {
            expectedCount = defCount;
        }
        // Any mismatch deletes every tblimages row, SD rows included, and inserts the built-in set
        // again; SD rows come back only through the next photo scan.
        if (Integer.parseInt(retstr) != expectedCount) {
            // Opacity by mode: 100 for TYPE_KLINGON and TYPE_EARTHLINGS, 40 for TYPE_BEACH and
            // mode 6641, and 50 otherwise.
            int opacity = 50;
            if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                opacity = 100;
            } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                opacity = 100;
            } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                opacity = 40;
            } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                opacity = 40;
            } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                opacity = 50;
            }
            DatabaseHelper dbh = new DatabaseHelper(this.context);
            try {
                dbh.open();
                dbh.execute("delete from tblimages;");
                // The mode's suffix is appended to every built-in resource name inserted below.
                String suffix = AppUtils.themeSuffix(((ToThePointActivity) getActivity()).appMode);
                String colorScheme = "blue1";
                if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                    colorScheme = "beige";
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                    colorScheme = "beige";
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                    colorScheme = "blue1";
                } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                    colorScheme = "green";
                } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                    colorScheme = "red";
                }
                // The first background gets usecount -1 and is always active, so it is the first
                // one picked; every other row starts at usecount 0.
                dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg00" + suffix) + "','-1','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme + "','mountains','xy','arizona','2006','" + opacity + "','1','0');");
                String activeField;
                // In TYPE_NASA mode every built-in row after the first is inactive, so only the
                // first can be chosen from the built-in set.
                if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_NASA) {
                    activeField = "0";
                } else {
                    activeField = "1";
                }
                String colorScheme3 = "red";
                if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                    colorScheme3 = "brown";
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                    colorScheme3 = "brown";
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                    colorScheme3 = "beige";
                } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                    colorScheme3 = "gray";
                } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                    colorScheme3 = "purple";
                }
                dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg01" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme3 + "','atlantic','jdoe','s korea','2010','" + opacity + "','" + activeField + "','0');");
                String colorScheme4 = "green";
                if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                    colorScheme4 = "purple";
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                    colorScheme4 = "beige";
                } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                    colorScheme4 = "blue1";
                } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                    colorScheme4 = "brown";
                } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                    colorScheme4 = "brown";
                }
                dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg02" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme4 + "','flower1','jdoe','japan','2010','" + opacity + "','" + activeField + "','0');");
                // Rows 03 and 04 and all extras are skipped for locked "trek" themes.
                if (!(AppUtils.theme.toLowerCase().contains("trek") && !((ToThePointActivity) getActivity()).unlocked)) {
                    String colorScheme5 = "purple";
                    if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                        colorScheme5 = "red";
                    } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                        colorScheme5 = "brown";
                    } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                        colorScheme5 = "beige";
                    } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                        colorScheme5 = "beige";
                    } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                        colorScheme5 = "green";
                    }
                    dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg03" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme5 + "','flower2','jdoe','massachusetts','2008','" + opacity + "','" + activeField + "','0');");
                    String colorScheme6 = "brown";
                    if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                        colorScheme6 = "brown";
                    } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                        colorScheme6 = "beige";
                    } else if (((ToThePointActivity) getActivity()).appMode == AppUtils.TYPE_BEACH) {
                        colorScheme6 = "purple";
                    } else if (((ToThePointActivity) getActivity()).appMode == 6641) {
                        colorScheme6 = "green";
                    } else if (((ToThePointActivity) getActivity()).appMode == 6642) {
                        colorScheme6 = "purple";
                    }
                    dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg04" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme6 + "','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                    boolean hasExtraImages;
                    // Extras need the unlock: for "hawaii" and "streetfighter" themes the unlock
                    // alone decides, and otherwise only "trek" themes without "klingon" get them.
                    if (!AppUtils.theme.toLowerCase().contains("hawaii") && !AppUtils.theme.toLowerCase().contains("streetfighter")) {
                        hasExtraImages = AppUtils.theme.toLowerCase().contains("trek") && !AppUtils.theme.toLowerCase().contains("klingon") && (((ToThePointActivity) getActivity()).unlocked || ((ToThePointActivity) getActivity()).forceUnlock);
                    } else {
                        hasExtraImages = ((ToThePointActivity) getActivity()).unlocked || ((ToThePointActivity) getActivity()).forceUnlock;
                    }
                    if (hasExtraImages) {
                        dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg05" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','brown','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                        // These two colors test startsWith, while the other theme tests use
                        // contains.
                        String colorScheme7 = AppUtils.theme.toLowerCase().startsWith("streetfighter") ? "green" : "beige";
                        dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg06" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme7 + "','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                        dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg07" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','brown','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                        dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg08" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','purple','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                        String colorScheme8 = AppUtils.theme.toLowerCase().startsWith("streetfighter") ? "gray" : "blue1";
                        dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg09" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme8 + "','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                        // Rows 10 to 12 are left out for "streetfighter", giving that theme 10
                        // built-in rows against 13 for the others.
                        if (!AppUtils.theme.toLowerCase().contains("streetfighter")) {
                            String colorScheme9 = AppUtils.theme.toLowerCase().contains("hawaii") ? "green" : "blue2";
                            dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg10" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','" + colorScheme9 + "','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                            dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg11" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','beige','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                            dbh.execute("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd) values ('" + ("ttp_mike_bg12" + suffix) + "','0','" + AppUtils.defaultHoldCount() + "','0','brown','leaves','jdoe','massachusetts','2011','" + opacity + "','" + activeField + "','0');");
                        }
                    }
                }
                dbh.db.close();
            } catch (Exception ex2) {
                Toast.makeText(this.context, "err010: " + ex2.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles a tap on a task, whose view id is the tbldata _id plus 1000. It marks the task red,
     * loads its row and opens TaskOptionsDialog with the row's values; longClick is passed on to
     * the dialog unchanged.
     */
    public final void onItemClick(View view, boolean longClick) {
        // Id 688 is a special entry: it sets pendingAction to AUTOSTARTRECOVER and passes the menu
        // key code to the activity instead of opening a task.
        if (view.getId() == 688) {
            ((ToThePointActivity) getActivity()).pendingAction = "AUTOSTARTRECOVER";
            ((ToThePointActivity) getActivity()).handleKeyCode(KeyEvent.KEYCODE_MENU);
            return;
        }
        ((ToThePointActivity) getActivity()).prepareEdit();
        // The tapped view is looked up again by its id and cast to TextView, so that id must
        // belong to a TextView.
        TextView tb = (TextView) getActivity().findViewById(view.getId());
        // -65536 is 0xFFFF0000, opaque red, which marks the chosen task until the screen is
        // rebuilt.
        tb.setTextColor(-65536);
        // Example: view id 1042 selects row 42, while selectedId keeps 1042 for later calls such
        // as showReschedule.
        int selectedId = view.getId() - 1000;
        ((ToThePointActivity) getActivity()).selectedId = view.getId();
        String duedate = "";
        String taskstring = "";
        String optstring = "";
        String alarm1 = "";
        String alarm2 = "";
        String alarm3 = "";
        int zorder = 0;
        Context context2 = this.context;
        DatabaseHelper dbh = new DatabaseHelper(context2);
        try {
            dbh.open();
            // The values keep their empty defaults and zorder 0 if no row matches.
            Cursor dbc = dbh.query("select duedate, taskstr, optnote, zorder, alarm1, alarm2, alarm3 from tbldata where _id=" + selectedId + ";");
            if (dbc.moveToFirst()) {
                duedate = dbc.getString(0);
                taskstring = dbc.getString(1);
                optstring = dbc.getString(2);
                zorder = dbc.getInt(3);
                alarm1 = dbc.getString(4);
                alarm2 = dbc.getString(5);
                alarm3 = dbc.getString(6);
            }
            dbc.close();
            dbh.db.close();
        } catch (Exception ex) {
            // On a query failure a toast is shown and no dialog opens.
            Toast.makeText(this.context, "err000: " + ex.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        this.taskName = taskstring;
        this.taskDate = duedate;
        this.taskNote = optstring;
        // taskId stores zorder, which startScheduledEntry and showReschedule pass on to
        // DueDateDialog.
        this.taskId = String.valueOf(zorder);
        FragmentActivity activity = getActivity();
        // The dialog receives the row _id as text, computed again from selectedId.
        TaskOptionsDialog tod = new TaskOptionsDialog(activity, new TaskDoneListener(this), ((ToThePointActivity) getActivity()).themeColor, String.valueOf(((ToThePointActivity) getActivity()).selectedId - 1000), this.taskName, this.taskDate, this.taskNote, zorder, longClick, ((ToThePointActivity) getActivity()).unlocked, ((ToThePointActivity) getActivity()).buttonStyle, ((ToThePointActivity) getActivity()).appMode, ((ToThePointActivity) getActivity()).actionFlag, ((ToThePointActivity) getActivity()).textSize, alarm1, alarm2, alarm3, ((ToThePointActivity) getActivity()).reminderTime1, ((ToThePointActivity) getActivity()).reminderTime2, ((ToThePointActivity) getActivity()).reminderTime3, ((ToThePointActivity) getActivity()).priority, ((ToThePointActivity) getActivity()).deleteFlag, ((ToThePointActivity) getActivity()).fontName, ((ToThePointActivity) getActivity()).language);
        tod.width = this.screenWidth;
        tod.height = this.screenHeight;
        // The task name is used as HTML in the title, set in italics.
        tod.title = "<i>" + this.taskName + " </i>";
        tod.tag = "";
        tod.setOnCancelListener(new TaskCancelListener(this));
        tod.show();
    }

    /**
     * Starts adding a task without a date: ignored while actionsLocked; otherwise it highlights
     * the pressed view in the TYPE_KLINGON and TYPE_EARTHLINGS modes, clears taskDate, sets
     * pendingAction to freelistener and opens the name dialog.
     */
    static void startNewEntry(MainFragment fragment, View view) {
        if (!((ToThePointActivity) fragment.getActivity()).actionsLocked) {
            ((ToThePointActivity) fragment.getActivity()).prepareEdit();
            if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                view.setBackgroundDrawable(fragment.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.trans_soft_white_ellipse));
            } else if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                view.setBackgroundDrawable(fragment.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.trans_soft_white_ellipse));
            }
            fragment.taskDate = "";
            ((ToThePointActivity) fragment.getActivity()).pendingAction = "freelistener";
            fragment.showNameDialog(false, true);
        }
    }

    /**
     * Starts adding a dated task by opening DueDateDialog on the current date with
     * ScheduleDateCallback, after setting pendingAction to schedlistener; any failure while
     * building the dialog is ignored.
     */
    static void startScheduledEntry(MainFragment fragment, View view) {
        if (!((ToThePointActivity) fragment.getActivity()).actionsLocked) {
            ((ToThePointActivity) fragment.getActivity()).prepareEdit();
            if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                view.setBackgroundDrawable(fragment.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.trans_soft_white_ellipse));
            } else if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                view.setBackgroundDrawable(fragment.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.trans_soft_white_ellipse));
            }
            ((ToThePointActivity) fragment.getActivity()).pendingAction = "schedlistener";
            try {
                // taskId here is the zorder from the last tapped task, or empty if no task has
                // been tapped yet.
                DueDateDialog dlg = new DueDateDialog(fragment.getActivity(), AppUtils.formatDate(0, true), new ScheduleDateCallback(fragment), ((ToThePointActivity) fragment.getActivity()).themeColor, "", ((ToThePointActivity) fragment.getActivity()).unlocked, ((ToThePointActivity) fragment.getActivity()).buttonStyle, ((ToThePointActivity) fragment.getActivity()).appMode, ((ToThePointActivity) fragment.getActivity()).actionFlag, false, ((ToThePointActivity) fragment.getActivity()).textSize, ((ToThePointActivity) fragment.getActivity()).scheduleOption, fragment.taskId, ((ToThePointActivity) fragment.getActivity()).deleteFlag, ((ToThePointActivity) fragment.getActivity()).fontName, ((ToThePointActivity) fragment.getActivity()).language);
                dlg.width = fragment.screenWidth;
                dlg.height = fragment.screenHeight;
                dlg.title = "Due Date";
                dlg.tag = "";
                dlg.setOnCancelListener(new ScheduleCancelListener(fragment));
                dlg.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gives code outside the fragment access to the private showNameDialog.
     */
    static void openNameDialog(MainFragment fragment, boolean allowEdit, boolean editExisting) {
        fragment.showNameDialog(allowEdit, editExisting);
    }

    /**
     * Opens NameInputDialog with NoteInputCallback and the current taskDate. Task-list modes title
     * it Task Name and the memo screen Memo Name; other modes set no title.
     */
    private void showNameDialog(boolean allowEdit, boolean editExisting) {
        ToThePointActivity activity = (ToThePointActivity) getActivity();
        NameInputDialog dlg = new NameInputDialog(activity, new NoteInputCallback(this, (byte) 0), activity.themeColor, this.taskDate, activity.unlocked, activity.buttonStyle, activity.appMode, activity.actionFlag, allowEdit, activity.textSize, editExisting, false, activity.dialogMode, activity.deleteFlag, activity.iconSize, activity.fontName);
        dlg.width = this.screenWidth;
        dlg.height = this.screenHeight;
        if (((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_TODO && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_BEACH && ((ToThePointActivity) getActivity()).appMode != 6641 && ((ToThePointActivity) getActivity()).appMode != 6642 && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_NASA && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_KLINGON && ((ToThePointActivity) getActivity()).appMode != AppUtils.TYPE_EARTHLINGS) {
            if (((ToThePointActivity) getActivity()).appMode == 6221) {
                dlg.title = "Memo Name";
            }
        } else {
            dlg.title = "Task Name";
        }
        // Cancelling goes to ScheduleCancelListener, the same listener used by the schedule, labs
        // and tip spread dialogs.
        dlg.setOnCancelListener(new ScheduleCancelListener(this));
        dlg.tag = "";
        dlg.show();
    }

    /**
     * Frees the cached composite and asks the activity to show the main screen, so the next build
     * must load and draw its background again. Each step has its own try so that a null cache does
     * not stop the rest.
     */
    public final void clearBackground() {
        try {
            ((ToThePointActivity) getActivity()).cachedBackground.recycle();
        } catch (Exception e) {
        }
        try {
            ((ToThePointActivity) getActivity()).cachedBackground = null;
        } catch (Exception e2) {
        }
        ((ToThePointActivity) getActivity()).showScreen("main", false);
    }

    /**
     * Undoes the highlight on the side buttons: it dismisses the panel while actions are locked,
     * and under "startrek" themes sets ids 687, 686 and 685, plus 684 when not "klingon", back to
     * transparent. A missing button ends the remaining resets silently.
     */
    public final void resetButtonColors() {
        try {
            if (((ToThePointActivity) getActivity()).actionsLocked) {
                ((ToThePointActivity) getActivity()).dismissPanel();
            }
            if (AppUtils.theme.contains("startrek")) {
                ((Button) getActivity().findViewById(687)).setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                ((Button) getActivity().findViewById(686)).setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                ((Button) getActivity().findViewById(685)).setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                if (!AppUtils.theme.contains("klingon")) {
                    ((Button) getActivity().findViewById(684)).setBackgroundDrawable(this.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.transparent));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts an empty memo titled with taskName and the current time, then takes the highest _id
     * as the selected memo; clearBackground rebuilds the screen, which now shows the editor for
     * it.
     */
    static void createMemo(MainFragment fragment) {
        String insertSql = "INSERT into tblmemos (titlestr,memostr,lastmodified) values ('" + fragment.taskName.replace("'", "''") + "','','" + AppUtils.formatDate(0, true) + "');";
        try {
            DatabaseHelper dbh = new DatabaseHelper(fragment.context);
            dbh.open();
            dbh.execute(insertSql);
            dbh.db.close();
            ((ToThePointActivity) fragment.getActivity()).selectedMemoId = AppUtils.queryString("select _id from tblmemos order by _id desc limit 1;", fragment.context);
        } catch (Exception ex) {
            Toast.makeText(fragment.context, "err000: " + ex.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.clearBackground();
    }

    /**
     * Writes the editor's title and body, ids 115 and 116, with quotes doubled and a new
     * lastmodified, then clears selectedMemoId so the rebuild shows the list. Any failure leaves
     * the memo open and shows nothing.
     */
    public final void saveMemo() {
        getActivity().findViewById(100);
        try {
            EditText et1 = (EditText) getActivity().findViewById(115);
            EditText et12 = (EditText) getActivity().findViewById(116);
            String memoTitle = et1.getText().toString();
            String memoText = et12.getText().toString();
            DatabaseHelper dbh = new DatabaseHelper(this.context);
            dbh.open();
            dbh.execute("update tblmemos set lastmodified='" + AppUtils.formatDate(0, true) + "', titlestr='" + memoTitle.replace("'", "''") + "', memostr='" + memoText.replace("'", "''") + "' where _id=" + ((ToThePointActivity) getActivity()).selectedMemoId + ";");
            dbh.db.close();
            ((ToThePointActivity) getActivity()).selectedMemoId = "";
            clearBackground();
        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation with a two-option list; the answer goes to DeleteConfirmCallback and
     * cancelling goes to MemoDeleteCancelListener.
     */
    static void confirmMemoDelete(MainFragment fragment) {
        LinkedHashMap map = new LinkedHashMap<>();
        // These keys go to OptionListDialog with DeleteConfirmCallback, so any change to the
        // numbering must be matched there.
        map.put(1, "Yes");
        map.put(2, "No");
        FragmentActivity activity = fragment.getActivity();
        DeleteConfirmCallback callback = new DeleteConfirmCallback(fragment, (byte) 0);
        String themeColor = ((ToThePointActivity) fragment.getActivity()).themeColor;
        String buttonStyle = ((ToThePointActivity) fragment.getActivity()).buttonStyle;
        String textSize = ((ToThePointActivity) fragment.getActivity()).textSize;
        String fontName = ((ToThePointActivity) fragment.getActivity()).fontName;
        OptionListDialog dlg = new OptionListDialog(activity, callback, map, themeColor, "", buttonStyle, textSize, false, fontName);
        dlg.width = fragment.screenWidth;
        dlg.height = fragment.screenHeight;
        dlg.title = "Delete confirmation";
        dlg.tag = "Delete memo?";
        dlg.setOnCancelListener(new MemoDeleteCancelListener(fragment));
        dlg.show();
    }

    /**
     * Counts .mp3 files up to five levels deep in the music folder and compares the count with the
     * rows in tblmusic; a difference sets scanPending and starts run(), which the caller has
     * already set to music mode. Returns the result of ensureDirectory, or true if anything
     * throws.
     */
    private boolean scanMusicFiles() {
        boolean validDir;
        try {
            String playlistpath = AppUtils.queryString("select pp139eiu83u from tblsettings;", this.context);
            validDir = AppUtils.ensureDirectory(String.valueOf(AppUtils.storageRoot(true)) + "/" + playlistpath);
            if (validDir) {
                File scanDir = new File(AppUtils.storageRoot(true), playlistpath);
                if (scanDir.isDirectory()) {
                    File[] listFiles = scanDir.listFiles();
                    // listFiles returns null when the folder cannot be read, in which case nothing
                    // is counted and no scan starts.
                    if (listFiles != null) {
                        int i = 0;
                        for (File f : listFiles) {
                            String filename = f.getName();
                            // The levels match the walk in run(): five deep with lowercased .mp3
                            // names, so both count the same files.
                            if (filename.toLowerCase().endsWith(".mp3")) {
                                i++;
                            } else if (f.isDirectory()) {
                                for (File sf2 : new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename).listFiles()) {
                                    String filename2 = sf2.getName();
                                    if (filename2.toLowerCase().endsWith(".mp3")) {
                                        i++;
                                    } else if (sf2.isDirectory()) {
                                        File[] listFiles2 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename + "/" + filename2).listFiles();
                                        int length = listFiles2.length;
                                        for (int i2 = 0; i2 < length; i2++) {
                                            File ssf3 = listFiles2[i2];
                                            String filename3 = ssf3.getName();
                                            if (filename3.toLowerCase().endsWith(".mp3")) {
                                                i++;
                                            } else if (ssf3.isDirectory()) {
                                                File[] listFiles3 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename + "/" + filename2 + "/" + filename3).listFiles();
                                                int length2 = listFiles3.length;
                                                for (int i3 = 0; i3 < length2; i3++) {
                                                    File ssssf4 = listFiles3[i3];
                                                    String filename4 = ssssf4.getName();
                                                    if (filename4.toLowerCase().endsWith(".mp3")) {
                                                        i++;
                                                    } else if (ssssf4.isDirectory()) {
                                                        File[] listFiles4 = new File(AppUtils.storageRoot(true), String.valueOf(playlistpath) + "/" + filename + "/" + filename2 + "/" + filename3 + "/" + filename4).listFiles();
                                                        int length3 = listFiles4.length;
                                                        for (int i4 = 0; i4 < length3; i4++) {
                                                            if (listFiles4[i4].getName().toLowerCase().endsWith(".mp3")) {
                                                                i++;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String retstr;
                        try {
                            // A failing count is treated as 0 after a toast.
                            retstr = AppUtils.queryString("select count(_id) from tblmusic;", this.context);
                        } catch (Exception ex) {
                            Toast.makeText(this.context, "err006: " + ex.toString(), Toast.LENGTH_LONG).show();
                            retstr = "0";
                        }
                        if (i != Integer.parseInt(retstr)) {
                            this.scanPending = true;
                            this.progressDialog = ProgressDialog.show(getActivity(), "Scanning music directory..", "..", true, true);
                            new Thread(this).start();
                        }
                    }
                }
            }
        } catch (Exception e) {
            validDir = true;
        }
        return validDir;
    }

    /**
     * Opens DueDateDialog in reschedule mode for the selected task. extras carries the row id, the
     * name fetched again from tbldata and the note kept from the last tap; cancelling goes to
     * TaskCancelListener, and any error is ignored.
     */
    static void showReschedule(MainFragment fragment) {
        try {
            // selectedId holds the view id, so subtracting 1000 gives the tbldata _id, for example
            // 1042 gives "42".
            String taskKey = String.valueOf(((ToThePointActivity) fragment.getActivity()).selectedId - 1000);
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("taskid", taskKey);
            fragment.taskName = AppUtils.queryString("select taskstr from tbldata where _id='" + taskKey + "';", fragment.context);
            map.put("internal_taskname", fragment.taskName);
            map.put("internal_optnote", fragment.taskNote);
            DueDateDialog dlg = new DueDateDialog(fragment.getActivity(), AppUtils.formatDate(0, true), new RefreshInputCallback(fragment, (byte) 0), ((ToThePointActivity) fragment.getActivity()).themeColor, "reschedule", ((ToThePointActivity) fragment.getActivity()).unlocked, ((ToThePointActivity) fragment.getActivity()).buttonStyle, ((ToThePointActivity) fragment.getActivity()).appMode, ((ToThePointActivity) fragment.getActivity()).actionFlag, true, ((ToThePointActivity) fragment.getActivity()).textSize, ((ToThePointActivity) fragment.getActivity()).scheduleOption, fragment.taskId, ((ToThePointActivity) fragment.getActivity()).deleteFlag, ((ToThePointActivity) fragment.getActivity()).fontName, ((ToThePointActivity) fragment.getActivity()).language);
            dlg.extras = map;
            dlg.width = fragment.screenWidth;
            dlg.height = fragment.screenHeight;
            dlg.title = "Due Date";
            dlg.tag = "";
            dlg.setOnCancelListener(new TaskCancelListener(fragment));
            dlg.show();
        } catch (Exception e) {
        }
    }

    /**
     * Passes the menu key code to the activity unless actions are locked; the TYPE_KLINGON and
     * TYPE_EARTHLINGS modes highlight the pressed view first.
     */
    static void openSettings(MainFragment fragment, View view) {
        if (!((ToThePointActivity) fragment.getActivity()).actionsLocked) {
            ((ToThePointActivity) fragment.getActivity()).prepareEdit();
            if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON) {
                view.setBackgroundDrawable(fragment.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.trans_soft_white_ellipse));
            } else if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
                view.setBackgroundDrawable(fragment.context.getResources().getDrawable(com.stanlm.todoagenda.R.drawable.trans_soft_white_ellipse));
            }
            ((ToThePointActivity) fragment.getActivity()).handleKeyCode(KeyEvent.KEYCODE_MENU);
        }
    }

    /**
     * Builds the experimental menu with numbered keys. Music mode puts the mp3 email option at 1
     * and shifts the rest, so keys run 1 to 4 there and 1 to 3 elsewhere; under "startrek" themes
     * the two photo options are left out, leaving 2 entries or 1.
     */
    static void showLabsMenu(MainFragment fragment) {
        LinkedHashMap map = new LinkedHashMap<>();
        int index;
        if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_MUSIC) {
            index = 2;
            map.put(1, "Send an email with this mp3");
        } else {
            index = 1;
        }
        int nextIndex = index + 1;
        map.put(index, "Send an email with app screenshot");
        if (!AppUtils.theme.contains("startrek")) {
            map.put(nextIndex, "Send an email with this background photo");
            map.put(nextIndex + 1, "Set background photo to android wallpaper");
        }
        FragmentActivity activity = fragment.getActivity();
        MenuOptionCallback callback = new MenuOptionCallback(fragment, (byte) 0);
        String themeColor = ((ToThePointActivity) fragment.getActivity()).themeColor;
        String buttonStyle = ((ToThePointActivity) fragment.getActivity()).buttonStyle;
        String textSize = ((ToThePointActivity) fragment.getActivity()).textSize;
        String fontName = ((ToThePointActivity) fragment.getActivity()).fontName;
        OptionListDialog dlg = new OptionListDialog(activity, callback, map, themeColor, "", buttonStyle, textSize, false, fontName);
        dlg.width = fragment.screenWidth;
        dlg.height = fragment.screenHeight;
        dlg.title = "jdoe Labs";
        dlg.tag = "Experimental features..";
        dlg.setOnCancelListener(new ScheduleCancelListener(fragment));
        dlg.show();
    }

    /**
     * Clears the calculator, sets pendingAction so that onActivityCreated plays the save sound,
     * and rebuilds the screen through clearBackground.
     */
    static void onCalcClear(MainFragment fragment) {
        ((ToThePointActivity) fragment.getActivity()).clearCalculator();
        ((ToThePointActivity) fragment.getActivity()).pendingAction = "calcclear";
        fragment.clearBackground();
    }

    /**
     * Opens TipSpreadDialog with the text of display button 7199 as the amount; an empty display
     * shows a toast and resets the side buttons instead.
     */
    static void showTipSpread(MainFragment fragment) {
        String amount = ((Button) fragment.getActivity().findViewById(7199)).getText().toString();
        if (amount.length() == 0) {
            Toast.makeText(fragment.context, "\n\nValue required\n\n", Toast.LENGTH_SHORT).show();
            fragment.resetButtonColors();
        } else {
            ((ToThePointActivity) fragment.getActivity()).prepareEdit();
            String themeColor = ((ToThePointActivity) fragment.getActivity()).themeColor;
            // Dialog colors follow the keypad: AppUtils.trekTheme() under "trek" themes without
            // "kling", and the row's color otherwise.
            String selectedTheme = AppUtils.theme.toLowerCase().contains("trek") && !AppUtils.theme.toLowerCase().contains("kling") ? AppUtils.trekTheme() : themeColor;
            TipSpreadDialog dlg = new TipSpreadDialog(fragment.getActivity(), AppUtils.formatDate(0, true), new TipSpreadCallback(fragment), selectedTheme, amount, ((ToThePointActivity) fragment.getActivity()).actionFlag, ((ToThePointActivity) fragment.getActivity()).textSize, ((ToThePointActivity) fragment.getActivity()).deleteFlag, ((ToThePointActivity) fragment.getActivity()).fontName);
            dlg.width = fragment.screenWidth;
            dlg.height = fragment.screenHeight;
            dlg.title = "Tip Spread";
            dlg.tag = "back button to close";
            dlg.setOnCancelListener(new ScheduleCancelListener(fragment));
            dlg.show();
        }
    }

    /**
     * Lists playlists for MusicSelectCallback: key 1 is All files, followed from key 2 on by the
     * subfolders of the music folder, sorted without regard to case. Example: jazz, Blues and rock
     * give 2 Blues, 3 jazz and 4 rock. Errors are ignored.
     */
    static void showPlaylistPicker(MainFragment fragment) {
        try {
            LinkedHashMap map = new LinkedHashMap<>();
            map.put(1, "All files");
            ArrayList list = new ArrayList<>();
            String playlistpath = AppUtils.queryString("select pp139eiu83u from tblsettings;", fragment.context);
            File scanDir = new File(AppUtils.storageRoot(true), playlistpath);
            if (scanDir.isDirectory()) {
                File[] files = scanDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            list.add(f.getName());
                        }
                    }
                }
            }
            Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
            String root = AppUtils.storageRoot(true);
            int key = 2;
            int index = 0;
            while (index < list.size()) {
                map.put(key, (String) list.get(index));
                index++;
                key++;
            }
            FragmentActivity activity = fragment.getActivity();
            OptionListDialog dlg = new OptionListDialog(activity, new MusicSelectCallback(fragment, (byte) 0), map, ((ToThePointActivity) fragment.getActivity()).themeColor, "", ((ToThePointActivity) fragment.getActivity()).buttonStyle, ((ToThePointActivity) fragment.getActivity()).textSize, false, ((ToThePointActivity) fragment.getActivity()).fontName);
            dlg.width = fragment.screenWidth;
            dlg.height = fragment.screenHeight;
            dlg.title = "Play List";
            // The note shows the full path that is scanned, built from storageRoot(true) and the
            // folder setting.
            dlg.tag = "Play all files or pick a subfolder<br></b><i>This list is the subdirectories of \"" + root + "/" + playlistpath + "\". The basepath can be changed in the main options menu if you keep your mp3s somewhere else.&nbsp;</i><b>";
            dlg.show();
        } catch (Exception e) {
        }
    }

    /**
     * Both flags are passed along by callers, but the reload does not depend on them.
     */
    static void reloadFromListener(MainFragment fragment, boolean stopmusic, boolean source) {
        fragment.reloadActivity(true, true);
    }

    /**
     * Asks the activity to rebuild its screen; any failure is ignored.
     */
    final void reloadActivity(boolean stopmusic, boolean source) {
        try {
            ((ToThePointActivity) getActivity()).reloadScreen();
        } catch (Exception e) {
        }
    }

    /**
     * Refills the activity's musicFiles from musicPath through loadMusic and returns the list's
     * size. If loading throws, 0 is returned even though the list may already hold entries, which
     * run() would still iterate.
     */
    private int countMusicFiles() {
        int musicCount = 0;
        try {
            ((ToThePointActivity) getActivity()).musicFiles.clear();
            ((ToThePointActivity) getActivity()).loadMusic(((ToThePointActivity) getActivity()).musicPath, false);
            musicCount = ((ToThePointActivity) getActivity()).musicFiles.size();
        } catch (Exception e) {
        }
        return musicCount;
    }
}
