/*
 * Lets the user browse the file system from a start folder and reports the chosen path to a
 * caller's listener. The constructor wires the views and fills the list; loadFolders rebuilds the
 * adapter from currentFolder, and onItemClick moves currentFolder or, when selectingFiles is set,
 * records selectedFile. OK calls the listener, which can read getSelectedPath, and either button
 * then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public final class FolderPickerDialog
        extends Dialog
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private DialogInterface.OnClickListener resultListener;
    private File rootFolder;
    private FolderEntry currentFolder;
    private FolderEntry selectedFile;
    private TextView currentFolderView;
    private ListView folderList;
    private View okButton;
    private FolderAdapter adapter;
    /**
     * When true, files are listed and clicking one selects it; otherwise only folders are listed
     * and the open folder is the result.
     */
    private boolean selectingFiles;
    private FileFilter directoryFilter = new DirectoryFilter(this);
    private FileFilter fileFilter = new FileOnlyFilter(this);

    public FolderPickerDialog(Context context, DialogInterface.OnClickListener onClickListener, int theme, String startPath) {
        this(context, onClickListener, theme, false, startPath);
    }

    private FolderPickerDialog(Context context, DialogInterface.OnClickListener onClickListener, int theme, boolean pickFiles, String startPath) {
        super(context, theme);
        this.resultListener = onClickListener;
        this.selectingFiles = false;
        super.setTitle(R.string.pick_folder);
        super.setContentView(R.layout.folders);
        // startPath must not be null; an empty string keeps the storage root from
        // AppUtils.storageRoot, and any other value replaces it.
        this.rootFolder = new File(AppUtils.storageRoot(true));
        if (startPath.length() > 0) {
            this.rootFolder = new File(startPath);
        }
        this.okButton = super.findViewById(R.id.ok_btn);
        this.okButton.setOnClickListener(this);
        super.findViewById(R.id.cancel_btn).setOnClickListener(this);
        this.currentFolderView = (TextView)super.findViewById(R.id.current_folder);
        this.currentFolderView.setSelected(true);
        this.folderList = (ListView)super.findViewById(R.id.folders);
        this.folderList.setOnItemClickListener(this);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(250);
        // Rows fade in over 250 ms; loadFolders replays this animation with startLayoutAnimation
        // after each refill.
        this.folderList.setLayoutAnimation(new LayoutAnimationController(alphaAnimation));
        this.adapter = new FolderAdapter(this);
        this.folderList.setAdapter(this.adapter);
        // currentFolder starts at rootFolder's absolute path, so the first listing is the start
        // folder.
        this.currentFolder = new FolderEntry(this, this.rootFolder.getAbsolutePath());
        this.loadFolders();
    }

    public final String getSelectedPath() {
        // In file mode the result is the clicked file, or null before one is picked; in folder
        // mode it is the folder currently open, not a highlighted row.
        return this.selectingFiles ? (this.selectedFile != null ? this.selectedFile.getAbsolutePath() : null) : this.currentFolder.getAbsolutePath();
    }

    @Override
    public final void onClick(View view) {
        // The listener gets this dialog and -1 before dismiss runs, so it can still call
        // getSelectedPath; cancel only dismisses.
        if (view == this.okButton && this.resultListener != null) {
            this.resultListener.onClick(this, -1);
        }
        super.dismiss();
    }

    private void loadFolders() {
        this.currentFolderView.setText(this.currentFolder.getAbsolutePath());
        this.adapter.clear();
        int index = 0;
        // File.equals compares paths, so the up entry is left out when the current path matches
        // rootFolder, which keeps [..] from leading above the start folder.
        if (!this.currentFolder.equals(this.rootFolder)) {
            this.adapter.add(new FolderEntry(this, this.currentFolder, (byte)0));
        }
        // listFiles returns null when the folder can't be listed; then the adapter stays cleared
        // and no notification or animation runs.
        File[] files = this.currentFolder.listFiles(this.directoryFilter);
        if (files != null) {
            // Arrays.sort uses File.compareTo, which orders by path; folders come first, then
            // files follow in a second sorted block.
            Arrays.sort(files);
            index = 0;
            while (index < files.length) {
                this.adapter.add(new FolderEntry(this, files[index]));
                ++index;
            }
            if (this.selectingFiles) {
                files = this.currentFolder.listFiles(this.fileFilter);
                Arrays.sort(files);
                index = 0;
                while (index < files.length) {
                    this.adapter.add(new FolderEntry(this, files[index]));
                    ++index;
                }
            }
            this.adapter.notifyDataSetChanged();
            // Scrolls back to the top so a newly opened folder doesn't keep the old scroll
            // position.
            this.folderList.setSelection(0);
            this.folderList.startLayoutAnimation();
            return;
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // In file mode a directory, including the [..] entry, is opened and any selection is
        // cleared; a file becomes selectedFile and its path replaces the header text.
        if (this.selectingFiles) {
            FolderEntry entry = (FolderEntry)this.adapter.getItem(position);
            if (entry.isDirectory()) {
                this.currentFolder = entry;
                this.loadFolders();
                this.selectedFile = null;
                return;
            }
            this.currentFolderView.setText(entry.getAbsolutePath());
            this.selectedFile = entry;
            return;
        }
        // Folder mode lists only directories and the up entry, so every row is a folder to open;
        // OK then reports currentFolder.
        this.currentFolder = (FolderEntry)this.adapter.getItem(position);
        this.loadFolders();
    }
}
