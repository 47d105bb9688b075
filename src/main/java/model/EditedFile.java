/*
 * Parcelable media-file row that the list models extend. setType and setMediaType write the same
 * field, and subclasses append their own fields after these five in the parcel.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file row: path, content uri, name, media type (-1 unknown, 1 video, 0 anything else) and
 * its selection mark. "Checked" and "selected" are the one mark, and the key of a file is its path.
 */
public class EditedFile implements Parcelable {
    public String path;
    public Uri uri;
    public String name;
    /**
     * Starts at -1, so a row whose type was never set reads as unknown.
     */
    public int mediaType = -1;
    public boolean selected;

    public EditedFile() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one must be
     * mirrored in the other, and subclasses read their extra fields after this.
     */
    public EditedFile(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader(), Uri.class);
        name = in.readString();
        mediaType = in.readInt();
        // The boolean travels as an int: 1 means selected, and any other value reads as false.
        selected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeInt(mediaType);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setType(int type) {
        setMediaType(type);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public String getKey() {
        return path;
    }
}
