/*
 * Feeds the folder picker's ListView from an in-memory list of FolderEntry rows, which the dialog
 * clears and refills on each folder change. getView shows the up entry as "[..]" with the up
 * icons, a directory by its name with folder icons, and a file with one static icon. Up and folder
 * icons are closed/open pairs wrapped in a PressFadeDrawable, so pressing a row fades from the
 * first image to the second.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

import java.util.ArrayList;

final class FolderAdapter
        extends BaseAdapter {
    /**
     * Raw list; getView casts each element back to FolderEntry, and add only accepts FolderEntry.
     */
    private ArrayList entries = new ArrayList();
    private LayoutInflater inflater;
    private Drawable fileIcon;
    private Drawable[] folderIcons;
    private Drawable[] upIcons;

    public FolderAdapter(FolderPickerDialog folderPickerDialog) {
        this.inflater = LayoutInflater.from(folderPickerDialog.getContext());
        Resources resources = folderPickerDialog.getContext().getResources();
        // Index 0 is the closed image and index 1 the open one; PressFadeDrawable fades layer 0
        // out and layer 1 in, so this order sets the pressed look.
        this.upIcons = new Drawable[]{resources.getDrawable(R.drawable.ic_launcher_folder_up_closed), resources.getDrawable(R.drawable.ic_launcher_folder_up_open)};
        this.folderIcons = new Drawable[]{resources.getDrawable(R.drawable.ic_launcher_folder_closed), resources.getDrawable(R.drawable.ic_launcher_folder_open)};
        this.fileIcon = resources.getDrawable(R.drawable.file);
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    public final void add(FolderEntry folderEntry) {
        this.entries.add(folderEntry);
    }

    public final void clear() {
        this.entries.clear();
    }

    @Override
    public final Object getItem(int position) {
        return this.entries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, since entries carry no other key.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.folder, parent, false);
        FolderEntry folderEntry = (FolderEntry)this.entries.get(position);
        TextView textView = (TextView)itemView.findViewById(R.id.folder_name);
        Drawable icon;
        if (folderEntry.parentEntry) {
            textView.setText("[..]");
            // A new PressFadeDrawable for each row keeps that row's fade state separate, while the
            // wrapped images come from the shared arrays.
            icon = new PressFadeDrawable(this.upIcons);
        } else {
            textView.setText(folderEntry.getName());
            icon = folderEntry.isDirectory() ? new PressFadeDrawable(this.folderIcons) : this.fileIcon;
        }
        itemView.findViewById(R.id.folder_icon).setBackgroundDrawable(icon);
        return itemView;
    }
}
