/*
 * A File used as a picker row; only the marker constructor sets parentEntry, which makes the
 * adapter label the row "[..]" while its path is the parent folder.
 */
package unnamed;

import java.io.File;

final class FolderEntry
        extends File {
    boolean parentEntry;

    public FolderEntry(FolderPickerDialog folderPickerDialog, File file) {
        super(file.getAbsolutePath());
    }

    /* Entry that points to the parent of the given folder ("[..]"). */
    public FolderEntry(FolderPickerDialog folderPickerDialog, File file, byte marker) {
        super(file.getParent());
        this.parentEntry = true;
    }

    public FolderEntry(FolderPickerDialog folderPickerDialog, String path) {
        super(path);
    }
}
