/*
 * Inflates the settings layout, sets up its app bar with the settings title through
 * BaseActivity.showAppBar, and puts the card fragment into the container on first creation.
 */
package com.samsung.android.mediaguardian.presentation.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.mediaguardian.R;

import app.databinding.AppBarFrameBaseBinding;
import app.settings.MediaSettingsCardFragment;
import base.BaseActivity;

/**
 * Settings, opened by the action ACTION_OPEN_MEDIA_SETTINGS: hosts MediaSettingsCardFragment (the
 * home cards' switches, the full check, the recovery). Nothing in it is injected.
 */
public class MediaSettingsActivity extends AppCompatActivity {
    public AppBarFrameBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_media_cards_layout);
        BaseActivity.showAppBar(this, binding.appBar, R.string.settings_title);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it would drop that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_media_cards_container, new MediaSettingsCardFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
