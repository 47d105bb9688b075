package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TimePicker;

/**
 * Stand-in for the vendor's time picker widget (SESL), which no registry serves: the platform's
 * TimePicker inside, with the members the app calls. The listener hands on this picker.
 */
public class SeslTimePicker extends FrameLayout {
    public interface OnTimeChangedListener {
        void onTimeChanged(SeslTimePicker view, int hourOfDay, int minute);
    }

    private final TimePicker picker;

    public SeslTimePicker(Context context) {
        this(context, null);
    }

    public SeslTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new TimePicker(context);
        addView(picker);
    }

    public void setIs24HourView(Boolean is24HourView) {
        picker.setIs24HourView(is24HourView);
    }

    public void setHour(int hour) {
        picker.setHour(hour);
    }

    public void setMinute(int minute) {
        picker.setMinute(minute);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        picker.setOnTimeChangedListener(listener == null ? null
                : (view, hourOfDay, minute) -> listener.onTimeChanged(this, hourOfDay, minute));
    }
}
