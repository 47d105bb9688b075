/*
 * Drives the recovery screen from RecoverDatabaseViewModel: every progress value, whether
 * observed, read at creation or set on a click, goes through showStep, which draws the circle and
 * text and enables the button. The stored status read on creation decides whether the checking
 * layout shows at once or stays hidden until the button is pressed.
 */
package com.samsung.android.mediaguardian.presentation.settings;

import android.Manifest;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.widget.RippleCheckingCircle;

import app.databinding.CheckingButtonBinding;
import app.settings.RecoverDatabaseViewModel;
import base.BaseActivity;

/**
 * Rebuilds the media database: the button starts RecoverDatabaseService, and the circle and the
 * step text follow the steps it reports (1 to 7, 8 done, -1 failed). Opened while a recovery is
 * under way (the home screen's prompt), it picks that recovery up again.
 */
public class RecoverDatabaseActivity extends BaseActivity {
    public static final String[] MEDIA_LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_MEDIA_LOCATION};
    private static final int LAST_STEP = 8;

    public CheckingButtonBinding binding;
    public RecoverDatabaseViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recover_database_activity);
        BaseActivity.showAppBar(this, binding.extendedAppBar, R.string.recover_database_title);
        // Collapsed, so that the screen's content ends above the bottom: nothing in it scrolls.
        binding.extendedAppBar.appBarLayout.setExpanded(false, false);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(RecoverDatabaseViewModel.class);
        binding.recoverButton.setOnClickListener(this);
        viewModel.getProgressLiveData().observe(this, this::showStep);
        int step = viewModel.getRecoveryStatus();
        // A status strictly between 0 and LAST_STEP means a recovery was left under way; 0, 8 and
        // -1 hide the circle instead.
        if (step > 0 && step < LAST_STEP) {
            // Only on first creation, so a rotation does not call startRecovery again.
            if (savedInstanceState == null) {
                viewModel.startRecovery(this);
            }
            showStep(step);
        } else {
            binding.checkingLayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.recover_now) {
            viewModel.startRecovery(this);
            // Step 0 draws an empty circle and disables the button before the service reports
            // anything.
            showStep(0);
        }
    }

    private void showStep(int step) {
        RippleCheckingCircle circle = binding.checkingLayout.checkingCircle;
        binding.checkingLayout.getRoot().setVisibility(View.VISIBLE);
        // Enabled only when the recovery has ended, done at 8 or above or failed below 0.
        binding.recoverButton.setEnabled(step < 0 || step >= LAST_STEP);
        if (step >= LAST_STEP) {
            circle.complete();
            binding.checkingLayout.tvStep.setText(R.string.recovery_done);
        } else if (step < 0) {
            circle.stopPulse();
            binding.checkingLayout.tvStep.setText(R.string.recovery_failed);
        } else {
            circle.reset();
            // Integer percent: step 3 gives 3*100/8 = 37 and step 7 gives 87; only complete()
            // fills the circle.
            circle.setCheckingProgress(step * 100 / LAST_STEP);
            // Counts out of LAST_STEP - 1, e.g. step 3 of 7, since 8 means done, not a step.
            binding.checkingLayout.tvStep.setText(getString(R.string.recovery_step, step, LAST_STEP - 1));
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
