/*
 * Hosts the permissions fragment from the activity_permissions layout. It passes the fragment the
 * label from the "permission" extra, which AboutActivity sets to "storage" or "usage data access".
 * The action bar and the title layout both show the permissions title, and Up closes the screen
 * the same way Back does.
 */
package com.samsung.android.utilityapp.common.aboutpage;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.util.DebugLog;
import app.util.LayoutIds;
import app.util.StringIds;
import app.util.ViewIds;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import binding.PermissionsActivityBinding;

public class PermissionsActivity extends AppCompatActivity {

    public PermissionsActivityBinding binding;
    public String permissionName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Set to null if the bundle has no "permission" key, and that null is then passed on
            // to the fragment.
            permissionName = extras.getString("permission");
            DebugLog.logInfo("GalaxyLabs", " PermissionsActivity mPermissionName = " + permissionName);
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_permissions);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(StringIds.permissions_title));
        }
        binding.titleLayout.setTitle(getString(StringIds.permissions_title));

        // Looked up after setContentView has inflated the layout. If no fragment has that id, no
        // arguments are passed.
        Fragment f = getSupportFragmentManager().findFragmentById(ViewIds.permissions_fragment);
        if (f != null) {
            Bundle arguments = new Bundle();
            arguments.putString("permission", permissionName);
            f.setArguments(arguments);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
