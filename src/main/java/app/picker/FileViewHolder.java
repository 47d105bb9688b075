/*
 * Caches the thumbnail, file name, selection checkbox and play icon of one file row, found by id
 * once when the holder is created so that an adapter can bind each item without repeated lookups.
 */
package app.picker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView fileName;
    public ImageView playIcon;
    public ImageView thumbnail;

    public FileViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.img_file_thumbnail);
        this.fileName = (TextView) view.findViewById(R.id.tv_file_name);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox_circle);
        this.playIcon = (ImageView) view.findViewById(R.id.play_icon);
    }
}
