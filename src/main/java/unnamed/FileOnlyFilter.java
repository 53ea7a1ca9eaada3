/*
 * Accepts only entries for which File.isFile is true, so the picker's file listing pass leaves
 * directories out.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class FileOnlyFilter
        implements FileFilter {
    FileOnlyFilter(FolderPickerDialog folderPickerDialog) {
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
