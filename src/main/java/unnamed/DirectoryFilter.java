/*
 * Accepts only directories, so the picker's listFiles pass returns subfolders and leaves plain
 * files out.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter
        implements FileFilter {
    DirectoryFilter(FolderPickerDialog folderPickerDialog) {
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
