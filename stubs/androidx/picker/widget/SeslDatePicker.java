package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

/**
 * Stand-in for the vendor's date picker widget (SESL), which no registry serves: the platform's
 * DatePicker inside, with the members the app calls. The listener hands on this picker.
 */
public class SeslDatePicker extends FrameLayout {
    public interface OnDateChangedListener {
        void onDateChanged(SeslDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;

    public SeslDatePicker(Context context) {
        this(context, null);
    }

    public SeslDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePicker(context);
        addView(picker);
    }

    /** Sets the date shown (month from 0) and the listener told of the user's changes. */
    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        picker.init(year, monthOfYear, dayOfMonth, listener == null ? null
                : (view, y, m, d) -> listener.onDateChanged(this, y, m, d));
    }

    /**
     * The vendor picker's choice of view (a calendar, or lists of years and months); it only
     * changes looks, and the platform picker keeps its one view.
     */
    public void setCurrentViewType(int viewType) {
    }
}
