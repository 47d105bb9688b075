package com.samsung.android.mediaguardian.presentation.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.work.SyncDataBaseWork;

import app.databinding.FullSyncBaseBinding;
import app.files.ForceSyncViewModel;
import base.BaseActivity;

/**
 * The full check of the media database: the button starts the background sync, which stays
 * disabled with a spinner until the sync work has finished, then tells how it went.
 */
public class ForceFullSyncActivity extends BaseActivity {
    public FullSyncBaseBinding binding;
    public ForceSyncViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.force_full_sync_activity);
        BaseActivity.showAppBar(this, binding.appBar, R.string.full_sync_title);
        // Collapsed, so that the screen's content ends above the bottom: nothing in it scrolls.
        binding.appBar.appBarLayout.setExpanded(false, false);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(ForceSyncViewModel.class);
        binding.fullSyncButton.setOnClickListener(this);
        viewModel.isForceSyncEnabled().observe(this, enabled -> {
            binding.fullSyncButton.setEnabled(enabled);
            binding.progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        });
        viewModel.getSyncWorkState().observe(this, this::onSyncWorkChanged);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.full_sync_now) {
            viewModel.setForceSyncEnabled(false);
            binding.mediaScanText.setText(R.string.full_sync_running);
            viewModel.startFullSync();
        }
    }

    /** No work yet, or work that has finished, lets the user start a sync. */
    private void onSyncWorkChanged(WorkInfo workInfo) {
        boolean finished = workInfo == null || workInfo.getState().isFinished();
        viewModel.setForceSyncEnabled(finished);
        if (workInfo == null) {
            return;
        }
        if (!finished) {
            binding.mediaScanText.setText(R.string.full_sync_running);
        } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            boolean synced = workInfo.getOutputData().getBoolean(SyncDataBaseWork.KEY_DATA_RESULT, false);
            binding.mediaScanText.setText(synced ? R.string.full_sync_done : R.string.full_sync_failed);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
