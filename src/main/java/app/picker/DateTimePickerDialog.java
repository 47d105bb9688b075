/*
 * Lets the user pick a date and a time in one dialog, with two tabs that switch between a date
 * picker and a time picker, and keeps both choices in one shared Calendar. initView must run
 * initState first, because the tabs and both pickers read calendar and timeFormat while they are
 * built. Picker listeners write into the calendar and refresh the matching tab's subtitle. The
 * apply button reports code 1002 and hands the calendar to the date-time listener; the cancel
 * button and a cancel both send a result code through sendResult.
 */
package app.picker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.picker.widget.SeslDatePicker;
import androidx.picker.widget.SeslTimePicker;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.mediaguardian.R;

import dialog.BaseLayoutDialog;

import app.media2.DateTimeUtils;
import app.media2.MediaUtils;
import app.util.DebugLog;

import phone.TabSubText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePickerDialog extends BaseLayoutDialog {

    /**
     * Tab positions, which match the order in which initTabs adds the date tab and then the time
     * tab.
     */
    public final int dateTab = 0;
    public final int timeTab = 1;

    public DateFormat timeFormat;
    public Calendar calendar;

    public TabLayout tabLayout;
    public SeslTimePicker timePicker;
    public SeslDatePicker datePicker;
    public TextView timeLabel;

    /**
     * onCancel sends whatever is held here, which stays -1 unless onCancelClick has already stored
     * getResultCode().
     */
    public int resultCode = -1;

    @Override
    public AlertDialog createDialog() {
        return new AlertDialog.Builder(this.context).setView(inflateView()).setPositiveButton(R.string.apply,
                (dialog, which) -> onApplyClick(dialog, which)).setNegativeButton(R.string.cancel,
                (dialog, which) -> onCancelClick(dialog, which)).create();
    }

    @Override
    public void initView(View view) {
        initState(getArguments());
        initTabs(view);
        initDatePicker(view);
        initTimePicker(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.date_time_picker_dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendResult(this.resultCode);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public final void onDateChanged(SeslDatePicker datePicker, int year, int month, int day) {
        // Only year, month and day are set, so the hour and minute already in the calendar are
        // kept.
        this.calendar.set(year, month, day);
        TabSubText.set(this.tabLayout.getTabAt(this.dateTab),
                DateTimeUtils.formatDate(this.calendar.getTimeInMillis(), "MD"));
    }

    public final void initDatePicker(View view) {
        this.datePicker = (SeslDatePicker) view.findViewById(R.id.date_picker);
        this.datePicker.init(this.calendar.get(Calendar.YEAR),
                this.calendar.get(Calendar.MONTH),
                this.calendar.get(Calendar.DAY_OF_MONTH),
                (datePicker, year, monthOfYear, dayOfMonth) ->
                        onDateChanged(datePicker, year, monthOfYear, dayOfMonth));
        this.datePicker.setCurrentViewType(1);
    }

    public final void initTabs(View view) {
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Each tab starts with the calendar's current value as its subtitle, so the tabs show the
        // restored or current moment before any change.
        this.tabLayout.addTab(TabSubText.set(this.tabLayout.newTab().setText(R.string.date_taken),
                DateTimeUtils.formatDate(this.calendar.getTimeInMillis(), "MD")));
        this.tabLayout.addTab(TabSubText.set(this.tabLayout.newTab().setText(R.string.time),
                this.timeFormat.format(this.calendar.getTimeInMillis())));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the date tab shows the date picker; any other tab shows the time
                // picker and the time label instead.
                applyMode(tab.getPosition() == dateTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    public final void onTimeChanged(SeslTimePicker timePicker, int hourOfDay, int minute) {
        // Only hour and minute change, so the date picked on the other tab stays in the calendar.
        this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.calendar.set(Calendar.MINUTE, minute);
        TabSubText.set(this.tabLayout.getTabAt(this.timeTab),
                this.timeFormat.format(this.calendar.getTimeInMillis()));
    }

    public final void initTimePicker(View view) {
        this.timeLabel = (TextView) view.findViewById(R.id.tv_set_time);
        this.timePicker = (SeslTimePicker) view.findViewById(R.id.time_picker);
        // The picker follows the device's 12- or 24-hour setting, the same check initTimeFormat
        // uses for the tab subtitle.
        this.timePicker.setIs24HourView(DateTimeUtils.is24HourFormat(requireContext()));
        this.timePicker.setHour(this.calendar.get(Calendar.HOUR_OF_DAY));
        this.timePicker.setMinute(this.calendar.get(Calendar.MINUTE));
        this.timePicker.setOnTimeChangedListener(
                (timePicker, hourOfDay, minute) -> onTimeChanged(timePicker, hourOfDay, minute));
    }

    public final void applyMode(boolean datePickerMode) {
        // True shows the date picker and hides the time label and time picker; false gives the
        // reverse, so after this call exactly one picker is visible.
        setTimeLabelVisible(!datePickerMode);
        setDatePickerEnabled(datePickerMode);
        setTimePickerEnabled(!datePickerMode);
    }

    public final void setTimeLabelVisible(boolean visible) {
        this.timeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setDatePickerEnabled(boolean enabled) {
        MediaUtils.setViewVisible(this.datePicker, enabled);
    }

    public final void setTimePickerEnabled(boolean enabled) {
        MediaUtils.setViewVisible(this.timePicker, enabled);
    }

    private void onApplyClick(DialogInterface dialog, int which) {
        onConfirm();
    }

    public void onConfirm() {
        // Focus is taken off both pickers before the result is reported.
        this.datePicker.clearFocus();
        this.timePicker.clearFocus();
        DebugLog.logInfo("DateTimePickerDialog", "confirmButtonClick " +
                (this.clickHandler != null) + " " + (this.dateTimeListener != null));
        // The click handler gets code 1002 before the listener gets the calendar; each is skipped
        // when unset, and the listener receives the dialog's own calendar object.
        if (this.clickHandler != null) {
            this.clickHandler.onClick(1002);
        }
        if (this.dateTimeListener != null) {
            this.dateTimeListener.onDateSet(this.calendar);
        }
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        this.resultCode = getResultCode();
        sendResult(this.resultCode);
    }

    public int getResultCode() {
        return 1002;
    }

    public final void initState(Bundle bundle) {
        restoreState(bundle);
        initTimeFormat();
    }

    public final void initTimeFormat() {
        // With a 24-hour setting times show as two-digit hours and minutes, such as 14:05;
        // otherwise the locale's short time style is used.
        this.timeFormat = DateTimeUtils.is24HourFormat(this.context) ?
                new SimpleDateFormat("HH:mm", Locale.getDefault()) :
                DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    }

    public final void restoreState(Bundle savedInstanceState) {
        // Starts from the current moment, so a null bundle or a missing "current date" entry
        // leaves the pickers at now.
        this.calendar = Calendar.getInstance();
        if (savedInstanceState != null) {
            String currentDate = savedInstanceState.getString("current date", null);
            if (currentDate != null) {
                // Expected as "year:month:day hour:minute", month starting at 1
                String[] dateAndTime = currentDate.split(" ");
                // The date part comes before the space and the time part after it; a string with
                // no space or with non-numeric fields throws here.
                restoreDate(dateAndTime[0].split(":"));
                restoreTime(dateAndTime[1].split(":"));
            }
        }
    }

    public final void restoreDate(String[] datePart) {
        // The stored month counts from 1 while Calendar counts from 0, so a stored month of 3
        // becomes index 2.
        this.calendar.set(Integer.parseInt(datePart[0]),
                Integer.parseInt(datePart[1]) - 1,
                Integer.parseInt(datePart[2]));
    }

    public final void restoreTime(String[] timePart) {
        this.calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timePart[0]));
        this.calendar.set(Calendar.MINUTE, Integer.parseInt(timePart[1]));
        // Seconds are reset to 0; milliseconds keep the value from Calendar.getInstance().
        this.calendar.set(Calendar.SECOND, 0);
    }
}
