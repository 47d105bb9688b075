package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file without a date taken. Its date (date taken, the time shown and edited) is one value
 * in milliseconds; its display name is the name. Passed to its detail screen as an intent extra.
 */
public class FileItem extends EditedFile implements ListItem {
    public static final Parcelable.Creator<FileItem> CREATOR = new Parcelable.Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };

    public long dateTaken;
    public boolean edited;

    public FileItem() {
    }

    public FileItem(Parcel in) {
        super(in);
        dateTaken = in.readLong();
        edited = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(dateTaken);
        dest.writeInt(edited ? 1 : 0);
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public long getDate() {
        return dateTaken;
    }

    public long getTime() {
        return dateTaken;
    }

    public void setTime(long time) {
        this.dateTaken = time;
    }

    public String getDisplayName() {
        return getName();
    }

    public void setDisplayName(String displayName) {
        setName(displayName);
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
