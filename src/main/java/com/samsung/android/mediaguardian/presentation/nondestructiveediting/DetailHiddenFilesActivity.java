/*
 * Detail screen for one hidden file: it shows the file's header details, lists its edited
 * versions, and offers to save it back as the original. onCreate builds the toolbar, header and
 * list before creating the ViewModel, and each onResume asks the ViewModel to reload the edited
 * files, which arrive through onFilesLoaded. Saving runs from the save button through a confirm
 * dialog into saveFile, which shows progress and calls the ViewModel; its callback shows a toast
 * and hides the progress. Whether the confirm dialog is open is saved and restored across
 * recreation.
 */
package com.samsung.android.mediaguardian.presentation.nondestructiveediting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.samsung.android.mediaguardian.R;

import analytics.Analytics;
import base.BaseDetailActivity;
import common.EditedFilesAdapter;
import common.ProgressDialogHelper;
import app.databinding.FileDetailBinding;
import app.media2.MediaUtils;

import com.samsung.android.mediaguardian.common.glide.GlideApp;
import thumbnail.FixedPreloadSizeProvider;

import model.EditedFile;
import model.HiddenFile;

import java.io.File;
import java.util.ArrayList;

public class DetailHiddenFilesActivity extends BaseDetailActivity {

    public RequestManager requestManager;
    public EditedFilesAdapter adapter;
    public EditedFilesViewModel viewModel;
    public FixedPreloadSizeProvider preloadSizeProvider;

    public FileDetailBinding binding;
    /**
     * Bundle key for isDialogShowing.
     */
    public final String dialogShowingKey = "is_dialog_showing";
    public AlertDialog dialog;
    public ProgressDialogHelper progressDialog;
    /**
     * True while the confirm dialog is open; saved so a recreated activity reopens it.
     */
    public boolean isDialogShowing = false;

    @Override
    public boolean loadFileFromIntent(Intent intent) {
        // Read under the same extra key the list adapter uses; a missing file closes the screen
        // and returns false.
        HiddenFile file = intent.getParcelableExtra("media_guardian_file");
        if (file == null) {
            finish();
            return false;
        }
        setFile(file);

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Glide is scoped to the application, so loads follow the application's lifecycle rather
        // than this activity's.
        requestManager = GlideApp.with(getApplication());
        super.onCreate(savedInstanceState);

        // The binding must exist before the toolbar, header and list setup below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.detail_hidden_file_activity);
        setupToolbar();
        bindHeader();
        setupRecyclerView();

        if (savedInstanceState != null) {
            isDialogShowing = savedInstanceState.getBoolean(dialogShowingKey);
            // The dialog is reopened before the ViewModel exists; its OK action only needs the
            // ViewModel later, when tapped.
            if (isDialogShowing) showSaveDialog();
        }

        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditedFilesViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        viewModel.getEditedFiles().observe(this, this::onFilesLoaded);
    }

    @Override
    public void onResume() {
        if (filePath != null) {
            // Reloading on every resume refreshes the list after returning from another screen;
            // skipped when no path is known.
            viewModel.loadEditedFiles(filePath);
        }

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(dialogShowingKey, isDialogShowing);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both windows are closed here so they do not outlive the activity; isDialogShowing was
        // already saved by then.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (progressDialog != null) {
            progressDialog.hide();
            progressDialog = null;
        }
    }

    public void setupToolbar() {
        setSupportActionBar(binding.extendedAppBar.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getString(R.string.detail_hidden_files));
        }

        binding.extendedAppBar.collapsingToolbar.setTitle(getString(R.string.detail_hidden_files));
    }

    public final void setupRecyclerView() {
        adapter = new EditedFilesAdapter(context, requestManager);
        preloadSizeProvider = new FixedPreloadSizeProvider<>(context);
        // The preloader fetches thumbnails for up to 50 items ahead while scrolling.
        RecyclerViewPreloader preloader = new RecyclerViewPreloader(requestManager, preloadSizeProvider, adapter, 50);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addOnScrollListener(preloader);
    }

    public final void bindHeader() {
        binding.thumbnail.setImageBitmap(thumbnailBitmap);
        binding.tvTitle.setText(fileTitle);
        binding.tvResolution.setText(MediaUtils.getMediaResolution(filePath, mediaType));
        binding.tvSize.setText(MediaUtils.getFileSizeText(context, filePath));
        showDurationInfo(mediaType, filePath);

        // The activity itself handles these clicks in onClick.
        binding.thumbnail.setOnClickListener(this);
        binding.saveAsLayout.setOnClickListener(this);
    }

    public final void onFilesLoaded(ArrayList<EditedFile> files) {
        boolean isEmpty = false;

        // A null or empty list clears the adapter and shows the no-file layout.
        if (files == null || files.isEmpty()) {
            adapter.clearFiles();
            isEmpty = true;
        } else {
            // The size provider gets the same list as the adapter so its entries line up with
            // adapter positions.
            preloadSizeProvider.setItems(files);
            adapter.setFiles(files);
        }

        setEmptyVisible(isEmpty);
    }

    public void setEmptyVisible(boolean isEmpty) {
        binding.noFileLayout.scrollView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public final void showDurationInfo(int mediaType, String contentPath) {
        // Media type 1 is treated as video; other types hide the duration row.
        if (mediaType == 1) {
            String duration = MediaUtils.getVideoDuration(context, new File(contentPath));

            binding.durationLayout.setVisibility(View.VISIBLE);
            binding.tvDuration.setText(duration);
        } else {
            binding.durationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_file_thumbnail) {
            MediaUtils.openFile(filePath, context);
        } else if (v.getId() == R.id.save_as) {
            Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_original_details_page, R.string.event_Save_OriginalFile, -1);
            showSaveDialog();
        }
    }

    private void onSaveConfirmed(DialogInterface dialog, int which) {
        Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_original_details_page, R.string.event_Saved_OriginalFile, -1);
        // Saving dismisses the dialog itself, so only the flag is reset here.
        saveFile();
        isDialogShowing = false;
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        // Dismisses the field, not the dialog passed in as a parameter.
        this.dialog.dismiss();
        isDialogShowing = false;
    }

    public final void showSaveDialog() {
        // The dialog is built once and reused; it is not cancelable, so only its buttons close it
        // and reset isDialogShowing.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.save_dialog_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, this::onCancelClicked)
                    .setPositiveButton(R.string.ok, this::onSaveConfirmed)
                    .create();
        }
        isDialogShowing = true;

        dialog.show();
    }

    private void showSaveResult(boolean isSuccess) {
        String message = getString(isSuccess ? R.string.saved : R.string.save_failed);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // Hides the progress shown by saveFile whether the save succeeded or failed.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    public final void saveFile() {
        if (dialog != null) dialog.dismiss();

        if (progressDialog == null) {
            progressDialog = new ProgressDialogHelper(this);
        }
        progressDialog.show();

        // showSaveResult runs when the ViewModel reports the result.
        viewModel.saveAsOriginalFile(filePath, this::showSaveResult);
    }
}
