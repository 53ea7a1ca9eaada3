/*
 * Lists the music files from ProviderMP3List and plays the one tapped. onActivityCreated picks a
 * theme-specific row layout, sets an adapter with no cursor and starts loader 0. onCreateLoader
 * then queries _id and filestr, and onLoadFinished swaps that cursor in and restores the list
 * position kept on the activity. A tap stores the position, builds the file's path from tblmusic
 * and tblsettings, and replaces the activity's shared MediaPlayer with a new one playing it, with
 * PlaybackCompletionListener attached. Every callback swallows its exceptions, so a failure ends
 * that callback silently.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ListView;

import com.stanlm.todoagenda.ProviderMP3List;
import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;

public final class Mp3ListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>, Runnable {
    /**
     * Starts with no cursor. onLoadFinished and onLoaderReset swap cursors into it, and both rely
     * on onActivityCreated having set it already.
     */
    private SimpleCursorAdapter adapter;
    /**
     * Application context taken in onCreate. It is used for the database lookups here and by
     * PlaybackCompletionListener.
     */
    Context context;

    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        try {
            // Hands the loaded rows to the adapter. The cursor swapped out is not closed here,
            // because the loader owns it.
            this.adapter.swapCursor(cursor);
            ListView listView = getListView();
            // This is the position saved by onListItemClick, so after a reload the list scrolls
            // back to the last tapped track.
            int position = ((ToThePointActivity) getActivity()).mp3ListPosition;
            listView.setSelection(position);
        } catch (Exception e) {
        }
    }

    @Override // android.support.v4.app.ListFragment
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        String sdcardDir;
        try {
            ((ToThePointActivity) getActivity()).mp3ListPosition = position;
            ((ToThePointActivity) getActivity()).musicStopped = false;
            // id is the tapped row's _id, which is used to read that row's file name from
            // tblmusic.
            String fileStr = AppUtils.queryString("select filestr from tblmusic where _id=" + id + ";", this.context);
            AppUtils.rememberTrack(fileStr, this.context);
            // Reads a single setting from tblsettings, used as the folder between the storage root
            // and the file name.
            String mp3Dir = AppUtils.queryString("select pp139eiu83u from tblsettings;", this.context);
            String sdcardDir2 = AppUtils.storageRoot(true);
            // For root R, folder setting "music" and file "song.mp3", the path is
            // "R/music/song.mp3".
            sdcardDir = sdcardDir2 + "/" + mp3Dir + "/" + fileStr;
            // An old player is stopped and reset while it is playing, and released in any case. The
            // field always gets a fresh MediaPlayer. prepare() blocks until the file is ready. If
            // the path can't be opened, the exception ends the method before start().
            if (((ToThePointActivity) getActivity()).mediaPlayer != null && ((ToThePointActivity) getActivity()).mediaPlayer.isPlaying()) {
                ((ToThePointActivity) getActivity()).mediaPlayer.stop();
                ((ToThePointActivity) getActivity()).mediaPlayer.reset();
            }
            if (((ToThePointActivity) getActivity()).mediaPlayer != null) {
                ((ToThePointActivity) getActivity()).mediaPlayer.release();
            }
            ((ToThePointActivity) getActivity()).mediaPlayer = new MediaPlayer();
            ((ToThePointActivity) getActivity()).mediaPlayer.setDataSource(sdcardDir);
            ((ToThePointActivity) getActivity()).mediaPlayer.prepare();
            ((ToThePointActivity) getActivity()).mediaPlayer.start();
            ((ToThePointActivity) getActivity()).mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (Exception e) {
        }
    }

    public static Mp3ListFragment newInstance() {
        Mp3ListFragment f = new Mp3ListFragment();
        return f;
    }

    @Override // android.support.v4.app.ListFragment, android.support.v4.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // If there is no activity, the exception is swallowed and context stays null, so later
            // lookups fail inside their own catch blocks.
            this.context = getActivity().getApplicationContext();
        } catch (Exception e) {
        }
    }

    @Override // android.support.v4.app.ListFragment, android.support.v4.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        String[] uiBindFrom;
        int[] uiBindTo;
        super.onActivityCreated(savedInstanceState);
        try {
            // ListFragment shows this text when the loaded cursor has no rows.
            setEmptyText("No mp3s");
            getListView().setFocusableInTouchMode(true);
            // Choice mode 1 is ListView's single-choice mode.
            getListView().setChoiceMode(1);
            // A cache colour hint of 0 is transparent.
            getListView().setCacheColorHint(0);
            uiBindFrom = new String[1];
            uiBindTo = new int[1];
            // Runs once, binding the filestr column to the text1 view of each row layout.
            for (int i = 0; i <= 0; i++) {
                uiBindFrom[0] = "filestr";
                uiBindTo[0] = R.id.text1;
            }
            // themeColor picks the row layout, and any value not listed falls to plain list_item1.
            // A null themeColor throws here and, since the exception is caught, leaves the adapter
            // unset.
            if (((ToThePointActivity) getActivity()).themeColor.equals("beige")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1beige, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("blue1")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1blue1, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("blue2")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1blue2, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("brown")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1brown, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("gray")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1gray, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("green")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1green, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("purple")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1purple, null, uiBindFrom, uiBindTo, 0);
            } else if (((ToThePointActivity) getActivity()).themeColor.equals("red")) {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1red, null, uiBindFrom, uiBindTo, 0);
            } else {
                this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.list_item1, null, uiBindFrom, uiBindTo, 0);
            }
            // The adapter must be in place before initLoader, because onLoadFinished swaps the
            // cursor into it.
            setListAdapter(this.adapter);
            // Loader id 0 with no arguments. The manager calls onCreateLoader now, or reuses an
            // existing loader with that id.
            getLoaderManager().initLoader(0, null, this);
        } catch (Exception e) {
        }
    }

    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        try {
            // The loop fills in _id and then filestr. CursorAdapter needs the _id column, and
            // filestr is the text shown.
            String[] projection = new String[2];
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    projection[i] = "_id";
                } else {
                    projection[i] = "filestr";
                }
            }
            Uri baseUri = ProviderMP3List.CONTENT_URI;
            // There is no selection or sort order, so rows come in the provider's default order.
            cursorLoader = new CursorLoader(getActivity(), baseUri, projection, null, null, null);
            return cursorLoader;
        } catch (Exception e) {
            // This is null if building the loader threw.
            return cursorLoader;
        }
    }

    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public final void onLoaderReset(Loader<Cursor> loader) {
        try {
            // Drops the cursor the loader is about to close, so the list stops reading from it.
            this.adapter.swapCursor(null);
        } catch (Exception e) {
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
