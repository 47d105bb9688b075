package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An original that the gallery keeps hidden after an edit. Passed to its detail screen as an
 * intent extra.
 */
public class HiddenFile extends EditedFile {
    public static final Parcelable.Creator<HiddenFile> CREATOR = new Parcelable.Creator<HiddenFile>() {
        @Override
        public HiddenFile createFromParcel(Parcel in) {
            return new HiddenFile(in);
        }

        @Override
        public HiddenFile[] newArray(int size) {
            return new HiddenFile[size];
        }
    };

    public HiddenFile() {
    }

    public HiddenFile(Parcel in) {
        super(in);
    }
}
