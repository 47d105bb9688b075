/*
 * Holds the checkbox and date-time text of one list row, looked up by id once when the holder is
 * built so that binding can reuse them.
 */
package app.picker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;

public class DateTimeViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView dateTimeText;

    public DateTimeViewHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox_datetime);
        this.dateTimeText = (TextView) view.findViewById(R.id.tv_datetime);
    }
}
