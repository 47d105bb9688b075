package model;

import java.util.ArrayList;

/**
 * A day's header in the list of files without a date, holding that day's files. Groups sort
 * newest first by the date of their first file.
 */
public class FileGroup implements ListItem, Comparable<FileGroup> {
    public final String key;
    public final ArrayList<FileItem> files;
    public boolean checked;

    public FileGroup(String key, ArrayList<FileItem> files) {
        this.key = key;
        this.files = files == null ? new ArrayList<>() : files;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<FileItem> getFiles() {
        return files;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    private long getDate() {
        return files.isEmpty() ? 0 : files.get(0).getDateTaken();
    }

    @Override
    public int compareTo(FileGroup other) {
        return Long.compare(other.getDate(), getDate());
    }
}
