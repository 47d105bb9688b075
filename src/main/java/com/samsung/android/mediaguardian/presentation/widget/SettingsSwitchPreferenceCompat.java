/*
 * Switch preference that works like SwitchPreferenceCompat, except that each time its row is
 * bound, the summary text size is set to 15 dp. The constructors only pass their arguments to the
 * superclass.
 */
package com.samsung.android.mediaguardian.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

public class SettingsSwitchPreferenceCompat extends SwitchPreferenceCompat {
    public SettingsSwitchPreferenceCompat(Context context) {
        super(context);
    }

    public SettingsSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsSwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SettingsSwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(androidx.preference.PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Runs after super, so the size set here overrides any size the base binding applied to
        // the standard summary view.
        TextView summary = (TextView) holder.findViewById(android.R.id.summary);

        // Uses density-independent units, so the size scales with screen density.
        summary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }
}
