/*
 * Hosts the per-app owner-files grid. It builds the AppOwnerAdapter, watches the view model's map
 * of latest files by owner, and switches between the grid and an empty message when that map
 * arrives. Each onStart asks the view model to load package names again. Each delivered map
 * replaces the owners snapshot, hides the progress bar and rebuilds the options menu, so the
 * search action shows only when some owner exists. The icon loader is started in onCreate and
 * stopped in onDestroy.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.ownerfile.search.SearchActivity;

import base.BaseActivity;

import app.databinding.AppBarBaseBinding;

import androidx.appcompat.app.ActionBar;

import app.viewmodel.ViewModelFactory;

import com.samsung.android.mediaguardian.common.glide.GlideApp;

import app.media2.MediaUtils;

import model.FileItem2;

import app.util.AppIconLoader;
import app.util.DebugLog;

import app.files.OwnerFileViewModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OwnerFilesActivity extends BaseActivity {
    public final String TAG = "OwnerFilesActivity";

    public AppBarBaseBinding binding;
    public OwnerFileViewModel viewModel;

    public ViewModelFactory viewModelFactory;

    public AppOwnerAdapter adapter;
    public AppIconLoader iconLoader;
    public RequestManager glideRequests;

    /**
     * Snapshot of the last delivered owner map; its size decides both the grid-or-empty switch and
     * whether search is shown.
     */
    public ConcurrentHashMap<String, FileItem2> owners = new ConcurrentHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_owner_file);

        setupToolbar();

        // The icon loader and Glide manager must exist before setupRecyclerView, because the
        // adapter constructor uses the Glide manager right away.
        iconLoader = AppIconLoader.getInstance(getApplicationContext());

        glideRequests = GlideApp.with(getApplicationContext());

        setupRecyclerView();
        observeViewModel();

        iconLoader.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        // Search opens its own screen but still falls through to the base handler, which deals
        // with the other items.
        return super.onOptionsItemSelected(item);
    }

    public final void setupToolbar() {
        ActionBar actionBar;
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.owner_files_title));
        }
        binding.toolbarLayout.setTitle(getString(R.string.owner_files_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_owner_files, menu);
        // Search stays hidden until at least one owner is known. updateOwnerFiles calls
        // invalidateOptionsMenu, so this runs again after each delivery.
        menu.findItem(R.id.action_search).setVisible(hasOwnerFiles());
        return super.onCreateOptionsMenu(menu);
    }

    public final boolean hasOwnerFiles() {
        return owners.size() > 0;
    }

    public final void observeViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OwnerFileViewModel.class);
        viewModel.getLatestFilesLiveData().observe(this,
                this::updateOwnerFiles);
    }

    private void updateOwnerFiles(Map newFiles) {
        DebugLog.logInfo("OwnerFilesActivity", " getLatestFileByOwner : " + newFiles.size());
        // The map is copied into a ConcurrentHashMap, so a null key or value in the delivered map
        // makes this line throw.
        owners = new ConcurrentHashMap<>(newFiles);
        if (hasOwnerFiles()) {
            showOwnerList();
        } else {
            showEmptyView();
        }
        hideLoading();
        invalidateOptionsMenu();
    }

    public final void showOwnerList() {
        // The package counts are read as the live data's current value, so they must already be
        // loaded when the file map arrives, since setData copies them and needs them non-null.
        adapter.setData(owners, (Map) viewModel.getPackageCountsLiveData().getValue());
        binding.listRecycler.setVisibility(View.VISIBLE);
        binding.noFileText.setVisibility(View.GONE);
    }

    /**
     * Only visibility changes here; the adapter keeps whatever rows it last received.
     */
    public final void showEmptyView() {
        binding.noFileText.setVisibility(View.VISIBLE);
        binding.listRecycler.setVisibility(View.GONE);
    }

    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void setupRecyclerView() {
        adapter = new AppOwnerAdapter(this, iconLoader, glideRequests);
        updateGridLayout();
        binding.listRecycler.addItemDecoration(
                new AppOwnerAdapter.TopSpacingDecoration(40));
        binding.listRecycler.setAdapter(adapter);
    }

    public final void updateGridLayout() {
        // The column count is recomputed for the current screen on each call, and a new
        // GridLayoutManager replaces the old one.
        int columnCount = MediaUtils.getColumnCount(this, 116.0F);
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        binding.listRecycler.setLayoutManager(layoutManager);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateGridLayout();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading again on each start refreshes the grid when the user comes back from another
        // screen, such as search.
        viewModel.loadPackageNames();
    }

    @Override
    public void onDestroy() {
        iconLoader.stop();
        super.onDestroy();
    }
}
