/*
 * Binds the licences layout and makes its toolbar the action bar, with an up arrow and the
 * licences title; the up arrow then acts as back.
 */
package com.samsung.android.utilityapp.common.licenses;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.util.LayoutIds;
import app.util.StringIds;

import binding.ActivityLicensesBinding;

/**
 * Lists the open source software that the app uses and the licences it comes under.
 */
public class LicensesActivity extends AppCompatActivity {

    public ActivityLicensesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_licenses);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The accessor is nullable, so the up arrow and title are set only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(StringIds.licenses_title));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves as back, returning to whichever screen opened this one rather than a
            // fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
