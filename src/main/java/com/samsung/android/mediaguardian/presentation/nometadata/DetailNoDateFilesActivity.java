/*
 * Shows the details of one file that has no date metadata and lets the user set a date for it. The
 * FileItem lives in MetadataViewModel as observable data: updateFile pushes it there, and the
 * observer from setupListeners redraws the views through showNoMetaDataFile. Mode 0 is a read-only
 * view and mode 1 an edit view with save and cancel buttons and a tappable date; setMode stores it
 * in the view model so it survives recreation. A date picked in DateTimePickerDialog waits in
 * selectedDate until save sends it through saveDate and applyNewFileTime.
 */
package com.samsung.android.mediaguardian.presentation.nometadata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.mediaguardian.R;

import app.util.DebugLog;

import androidx.appcompat.app.ActionBar;

import analytics.Analytics;

import listener.ClickHandler;
import listener.DialogListener;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import app.media2.DateFormatUtils;
import app.media2.MediaUtils;

import app.databinding.ButtonPanelBinding;

import model.FileItem;

import base.BaseDetailActivity;

import app.picker.DateTimePickerDialog;
import app.picker.ExitDialog;
import app.picker.MetadataViewModel;

public class DetailNoDateFilesActivity extends BaseDetailActivity implements ClickHandler, DialogListener {

    public ExitDialog confirmDialog;
    public DateTimePickerDialog datePickerFragment;
    public ButtonPanelBinding binding;
    public MenuItem editMenuItem;
    public int mode;
    public MetadataViewModel viewModel;
    public FileItem file;
    /**
     * Date picked but not yet saved, or null when there is none; it is cleared on cancel, on back
     * from edit mode and after the read-only view has shown it once.
     */
    public Calendar selectedDate = null;

    /**
     * Result handler for saveDate. On success the file takes the new time and is marked edited. On
     * failure it is marked unedited, the date text falls back to the no-metadata message and a
     * toast appears. Both paths re-emit the file through updateFile, and the analytics value is 1
     * or 0 for the outcome.
     */
    private void applyNewFileTime(long timeMillis, Boolean success) {

        DebugLog.logInfo(TAG, "setMetaDataFileNewTime   " + success);

        if (success) {

            Analytics.getInstance().sendEvent(
                    R.string.screen_MediaGuardian_missingDate_details_page,
                    R.string.event_Apply_Date, 1);

            file.setTime(timeMillis);
            file.setEdited(true);
            updateFile(file);

        } else {
            Analytics.getInstance().sendEvent(
                    R.string.screen_MediaGuardian_missingDate_details_page,
                    R.string.event_Apply_Date, 0);

            file.setEdited(false);
            updateFile(file);

            binding.titleLayout.customTextView.tvNoDate.setText(R.string.no_metadata_information);
            MediaUtils.showToast(context, getString(R.string.cannot_change_with_that_format));

        }
    }

    @Override
    public boolean getDataFromIntent(Intent intent) {
        DebugLog.logError(TAG, "getDataFromIntent" + (getIntent() == null));

        FileItem file = intent.getParcelableExtra("media_guardian_file");
        if (file == null) {
            finish();
            return false;
        }
        this.file = file;
        loadFileInfo(file);

        return true;
    }

    /**
     * A dialog found by tag whose listener is null cannot report back to this activity, so it is
     * dismissed. The exit dialog is only checked when there is no date picker or the picker still
     * has its listener.
     */
    public final void restoreFragments() {

        datePickerFragment = (DateTimePickerDialog) getSupportFragmentManager().findFragmentByTag(DateTimePickerDialog.class.getName());

        if (datePickerFragment != null
                && datePickerFragment.getListener() == null) datePickerFragment.dismiss();

        else {

            confirmDialog = (ExitDialog) getSupportFragmentManager().findFragmentByTag(ExitDialog.class.getName());

            if (confirmDialog != null && confirmDialog.getListener() == null) confirmDialog.dismiss();

        }
    }

    public final void dismissConfirmDialog() {

        // Dismisses only while it is added. The field is then cleared so a later show builds a new
        // dialog.
        if (confirmDialog != null && confirmDialog.isAdded()) {
            confirmDialog.dismissAllowingStateLoss();
            confirmDialog = null;
        }
    }

    public final void dismissDatePicker() {

        // dismissAllowingStateLoss is used because this runs from onDestroy, after state may
        // already be saved, where a plain dismiss would throw.
        if (datePickerFragment != null && datePickerFragment.isAdded()) {
            datePickerFragment.dismissAllowingStateLoss();
            datePickerFragment = null;
        }
    }

    /**
     * Observer of the view model's file; a null value only logs. Name and parent folder come from
     * the argument, but the image, resolution and size come from the inherited thumbnail, filePath
     * and fileType fields.
     */
    public final void showNoMetaDataFile(FileItem noMetadataFile) {

        if (noMetadataFile == null) {

            DebugLog.logInfo(TAG, "noMetadataFile is null");

        } else {

            DebugLog.logInfo(TAG, "noMetadataFile is edited " + noMetadataFile.isEdited());

            binding.thumbnailView.setImageBitmap(thumbnail);

            File f = new File(noMetadataFile.getPath());

            if (f.getParent() != null) {
                binding.fileNameLayout.filePathText.setText(MediaUtils.getDisplayPath(f.getParent(), context));
            }

            binding.fileNameLayout.detailFileNameText.setText(noMetadataFile.getName());
            binding.fileNameLayout.resolutionText.setText(MediaUtils.getMediaResolution(filePath, fileType));
            binding.fileNameLayout.sizeText.setText(MediaUtils.getFileSizeText(context, filePath));
            file = noMetadataFile;

        }
    }

    @Override
    public void onPositiveButtonClick(int dialogId) {

        DebugLog.logInfo(TAG, "positiveButtonClick: DIALOG_ID " + dialogId);

        switch (dialogId) {
            case 1002:
                binding.buttonLayout.setVisibility(View.VISIBLE);
                break;
            case 1003:
                finish();
                break;
            default:
                break;
        }
    }

    public String formatDate(long timeMillis) {

        Date date = new Date(timeMillis);
        DateFormat formatter = DateFormat.getDateTimeInstance();

        return formatter.format(date);

    }

    public void setupToolbar() {

        setSupportActionBar(binding.extendedAppBar.toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getString(R.string.detail_no_date_file));
        }

        binding.extendedAppBar.collapsingToolbar.setTitle(getString(R.string.detail_no_date_file));

    }

    public final void saveDate(long timeMillis) {

        // setFileTime returns observable data; each value it emits reaches applyNewFileTime with
        // the timeMillis captured here. Every call adds another observer tied to this activity's
        // lifecycle.
        viewModel
                .setFileTime(file, timeMillis)
                .observe(this, success -> applyNewFileTime(timeMillis, success));

    }

    @Override
    public void onCancel(int dialogId) {

        DebugLog.logInfo(TAG, "onCancel   " + dialogId);

        // The picker hid the panel; cancel brings it back and re-emits the file so the views
        // redraw.
        binding.buttonLayout.setVisibility(View.VISIBLE);
        updateFile(file);
    }

    public final void setupListeners() {

        binding.thumbnailView.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.titleLayout.customTextView.tvNoDate.setOnClickListener(this);
        // Registered after onCreate has seeded the view model, so the current file is delivered
        // once the activity is started.
        viewModel
                .getFile()
                .observe(this, noMetadataFile -> showNoMetaDataFile(noMetadataFile));

    }

    public final void showConfirmDialog() {

        // Looks up by tag first, so an exit dialog that already exists is not shown twice; in that
        // case the field only points at it and no listener is set.
        confirmDialog = (ExitDialog) getSupportFragmentManager().findFragmentByTag(ExitDialog.class.getName());

        if (confirmDialog == null) {
            confirmDialog = new ExitDialog();
            confirmDialog.setListener(this);
            confirmDialog.show(getSupportFragmentManager(), ExitDialog.class.getName());
        }
    }

    public final void showDatePicker() {

        datePickerFragment = (DateTimePickerDialog) getSupportFragmentManager().findFragmentByTag(DateTimePickerDialog.class.getName());

        if (datePickerFragment == null) {

            Bundle args = new Bundle();

            args.putString("current date", DateFormatUtils.toDateString(file.getTime()));
            datePickerFragment = new DateTimePickerDialog();
            datePickerFragment.setArguments(args);
            datePickerFragment.setListener(this);
            datePickerFragment.setDateListener(this);
            datePickerFragment.show(getSupportFragmentManager(), DateTimePickerDialog.class.getName());
        }
        // The panel is hidden whether or not a new picker was created; onCancel or
        // onPositiveButtonClick brings it back.
        binding.buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        DebugLog.logInfo("DetailNoDateFilesActivity", "onBackPressed: ");

        // In edit mode, back drops any picked date and returns to the read-only view without
        // leaving. In read-only mode the exit dialog appears only for an edited file while
        // "do_not_show_again" is false; otherwise the screen closes.
        if (mode == 1) {
            selectedDate = null;
            setMode(0);
        } else if (mode == 0) {

            boolean isDontShowAgain = context.getSharedPreferences("KEY_PREF_MEDIA", Context.MODE_PRIVATE).getBoolean("do_not_show_again", false);

            DebugLog.logInfo(TAG, "isDontShowAgain " + isDontShowAgain);

            if (file.isEdited() && !isDontShowAgain) {
                showConfirmDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_file_thumbnail:
                MediaUtils.openFile(filePath, context);
                break;
            case R.id.no_date_file_name:
                if (mode == 0) {
                    return;
                }
                showDatePicker();
                break;
            case R.id.button_save:
                // With no pick, the file's current time is saved again. The edited flag is set
                // before the result arrives, and applyNewFileTime clears it on failure. Example:
                // pick a date and press save; setMode(0) then shows that date through selectedDate
                // and clears it.
                long timeMillis = selectedDate != null ? selectedDate.getTimeInMillis() : file.getTime();
                saveDate(timeMillis);
                file.setEdited(true);
                setMode(0);
                break;
            case R.id.button_cancel:
                selectedDate = null;
                setMode(0);
                break;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(MetadataViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.detail_media_no_date);

        setupToolbar();

        // Seeds the view model only when it holds no file, so a view model kept across recreation
        // keeps the copy it already has.
        if (viewModel.getFile().getValue() == null) {
            updateFile(file);
        }

        setupListeners();

        // The mode is read back from the view model, so edit mode survives a configuration change.
        mode = viewModel.getMode();

        setMode(mode);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_edit_missing_date_file, menu);
        editMenuItem = menu.findItem(R.id.menu_edit);
        // The edit item shows only in the read-only view. editMenuItem is null until this runs,
        // which is why updateViewForMode checks it.
        editMenuItem.setVisible(mode == 0);

        return true;
    }

    @Override
    public void onDestroy() {

        dismissDatePicker();
        dismissConfirmDialog();
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After entering edit mode the edit item falls through to the superclass result. Up goes
        // through onBackPressed, so it follows the same rules as the back key.
        if (item.getItemId() == R.id.menu_edit) {
            Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_missingDate_details_page, R.string.event_Edit_Date, -1);
            updateFile(file);
            setMode(1);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        restoreFragments();
        super.onResume();

    }

    public final void setMode(int mode) {
        viewModel.setMode(mode);
        this.mode = mode;
        updateViewForMode(mode);
    }

    @Override
    public void onDateSet(Calendar calendar) {

        binding.titleLayout.customTextView.tvNoDate.setText(formatDate(calendar.getTimeInMillis()));
        selectedDate = calendar;
        updateSaveButton();

    }

    public final void updateFile(FileItem file) {

        if (file != null) {
            viewModel.setFile(file);
        }
    }

    /**
     * Acts only once a date is picked and the file was edited before. Save is enabled when the two
     * times give different toDateString results, compared ignoring case; a pick that gives the
     * same string disables it.
     */
    public final void updateSaveButton() {

        if (selectedDate != null && file.isEdited()) {
            String a = DateFormatUtils.toDateString(this.file.getTime());
            String b = DateFormatUtils.toDateString(this.selectedDate.getTimeInMillis());
            binding.saveButton.setEnabled(!a.equalsIgnoreCase(b));
        }
    }

    public final void updateViewForMode(int mode) {

        if (file == null) return;

        if (mode == 0) {

            binding.titleLayout.iconView.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);

            if (editMenuItem != null) {
                editMenuItem.setVisible(true);
            }

            // Read-only text is the no-metadata message for an unedited file. Otherwise it is a
            // just-saved pick, used once and cleared, or else the file's stored time.
            if (!file.isEdited()) {
                binding.titleLayout.customTextView.tvNoDate.setText(R.string.no_metadata_information);
            } else if (selectedDate != null) {
                binding.titleLayout.customTextView.tvNoDate.setText(formatDate(selectedDate.getTimeInMillis()));
                selectedDate = null;
            } else {
                binding.titleLayout.customTextView.tvNoDate.setText(formatDate(file.getTime()));
            }

        } else {

            binding.titleLayout.iconView.setVisibility(View.VISIBLE);
            binding.buttonLayout.setVisibility(View.VISIBLE);

            if (editMenuItem != null) {
                editMenuItem.setVisible(false);
            }

            // For an already edited file, save starts disabled until updateSaveButton sees a
            // different date.
            binding.titleLayout.customTextView.tvNoDate.setText(formatDate(file.getTime()));

            if (file.isEdited()) binding.saveButton.setEnabled(false);
        }
    }
}
