/*
 * About screen for one of several apps, chosen by the packageName extra that launch passes.
 * onCreate shows that package's version name and wires a licenses row and an app-info menu action.
 * For some packages it also wires a hidden tap counter on the version text and a permissions row.
 * The counter stores a flag in default shared preferences under a package-specific key, and once
 * the flag is set, later taps do nothing.
 */
package com.samsung.android.utilityapp.common.aboutpage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.util.DebugLog;
import app.util.LayoutIds;
import app.util.MenuIds;
import app.util.StringIds;
import app.util.ViewIds;

import com.samsung.android.utilityapp.common.licenses.LicensesActivity;

import androidx.appcompat.app.AppCompatActivity;

import binding.AboutActivityBinding;

public class AboutActivity extends AppCompatActivity {

    public AboutActivityBinding binding;
    /**
     * Replaced in onCreate by the value of the launch extra.
     */
    public String packageName = "";
    /**
     * Counts taps on the version text that come less than a second apart. lastClickTime holds the
     * previous tap time in milliseconds.
     */
    public int clickCount;
    public long lastClickTime;
    /**
     * Null means the package has no hidden menu, so no tap listener is attached to the version
     * text.
     */
    public String prefKey = null;

    public static void launch(Context context, String packageName) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("packageName", packageName);
        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP together with SINGLE_TOP
        // reuses an existing instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            packageName = extras.getString("packageName");
            DebugLog.logInfo("GalaxyLabs", " AboutActivity packageName = " + packageName);
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_about);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
        }

        try {
            // Flags 0 are enough, since only versionName is read. If the package is not found, the
            // version text keeps its layout value.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            binding.versionText.setText(String.format(getString(StringIds.version_format), packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        prefKey = getPrefKey(packageName);
        if (prefKey != null) {
            binding.versionText.setOnClickListener(this::onVersionTapped);
        }

        // Only these two packages show the permissions row. For any other package it keeps the
        // visibility set in the layout.
        if ("com.android.samsung.icebox".equals(packageName) ||
                "com.samsung.android.appbooster".equals(packageName)) {
            binding.permissionsRow.setVisibility(View.VISIBLE);
            binding.permissionsRow.setOnClickListener(this::onPermissionsRowClicked);
        }

        binding.licensesRow.setOnClickListener(this::onLicensesClicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == ViewIds.app_info) {
            openAppInfo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only these two packages have a hidden menu, and getDisplayName gives both of them a name to
     * show in the toasts.
     */
    public final String getPrefKey(String packageName) {
        switch (packageName) {
            case "com.samsung.android.statsd":
                return "pref_key_history";
            case "com.samsung.android.mediaguardian":
                return "pref_key_clean_database";
            default:
                return null;
        }
    }

    public final String getDisplayName(String packageName) {
        switch (packageName) {
            case "com.samsung.android.statsd":
                return "History Menu";
            case "com.android.samsung.icebox":
                return "Hidden menu";
            case "com.samsung.android.mediaguardian":
                return "Clean Database";
            default:
                return null;
        }
    }

    private void onVersionTapped(View view) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(prefKey, false)) {
            return;
        }

        // The first tap starts at 0, because lastClickTime begins at 0. Trace of quick taps: the
        // fifth tap reaches 4 and shows "-2", the sixth reaches 5 and shows "-1", and the seventh
        // reaches 6, shows the final toast and saves the flag. Any gap of one second or more
        // resets the count to 0.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            clickCount++;
        } else {
            clickCount = 0;
        }

        lastClickTime = currentTime;
        if (clickCount > 3) {
            String displayName = getDisplayName(packageName);
            if (clickCount < 6) {
                Toast.makeText(this, displayName + " will be enabled -" + (6 - clickCount), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, displayName + " will be enabled", Toast.LENGTH_LONG).show();
                SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean(prefKey, true);
                // apply writes the flag in the background. The check at the top of this method
                // reads it on later taps.
                editor.apply();
            }
        }
    }

    private void onPermissionsRowClicked(View view) {
        openPermissions(packageName);
    }

    private void onLicensesClicked(View view) {
        openLicenses();
    }

    /**
     * The label is "storage" for the icebox package and "usage data access" for any other. It is
     * passed as the "permission" extra, which PermissionsActivity forwards to its fragment.
     */
    public final void openPermissions(String packageName) {
        try {
            String start = "usage data access";
            if ("com.android.samsung.icebox".equals(packageName)) {
                start = "storage";
            }

            Intent intent = new Intent(this, PermissionsActivity.class);
            intent.putExtra("permission", start);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException | IllegalStateException e) {
            DebugLog.logError("GalaxyLabs", "onPermissionsClicked failed e=" + e.getMessage());
        }
    }

    public final void openAppInfo() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // With CLEAR_TASK and NEW_TASK together, the task that opens the system app details
            // page is cleared first.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.logError("GalaxyLabs", "Exception. Show app info. Package=" + packageName);
        }
    }

    /**
     * Passes packageName on so LicensesActivity knows which app it is showing.
     */
    public final void openLicenses() {
        Intent intent = new Intent(this, LicensesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", packageName);
        startActivity(intent);
    }
}
