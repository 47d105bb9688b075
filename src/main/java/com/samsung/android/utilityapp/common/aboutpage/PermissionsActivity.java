package com.samsung.android.utilityapp.common.aboutpage;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.util.DebugLog;
import app.util.LayoutIds;
import app.util.StringIds;
import app.util.ViewIds;

import e.a_2;
import e.d_2;

import binding.PermissionsActivityBinding;

public class PermissionsActivity extends d_2 {

    public PermissionsActivityBinding binding;
    public String permissionName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // permissionName stays "" when the activity is launched without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            permissionName = extras.getString("permission");
            DebugLog.logInfo("GalaxyLabs", " PermissionsActivity mPermissionName = " + permissionName);
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_permissions);

        X(binding.toolbar);
        a_2 actionBar = P();
        if (actionBar != null) {
            actionBar.v(true);
            actionBar.s(true);
            actionBar.y(getString(StringIds.permissions_title));
        }
        // The title layout gets the same permissions title string.
        binding.titleLayout.setTitle(getString(StringIds.permissions_title));

        // The permission name is forwarded under the same "permission" key it arrived with. If
        // this lookup gives null, the name is not forwarded.
        Fragment f = E().d0(ViewIds.permissions_fragment);
        if (f != null) {
            Bundle arguments = new Bundle();
            arguments.putString("permission", permissionName);
            f.B1(arguments);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back instead of starting a parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
