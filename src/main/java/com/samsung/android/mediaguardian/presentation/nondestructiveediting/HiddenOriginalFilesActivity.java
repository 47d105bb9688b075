/*
 * Shows hidden original files in a grid and lets the user select and delete them. Lists from the
 * view model arrive in showLoadedFiles, which caches them in hiddenFiles and gives the adapter a
 * copy. updateMode switches between mode 1 (browsing) and mode 2 (selecting) and redraws the
 * toolbar, bottom bar, menu and header for that mode. Files are selected by tap, by a long press
 * that starts a drag-select, or with the select-all checkbox. A confirmed HiddenDeleteDialog ends
 * in onDeleteClicked, which shows the progress layout until the next list arrives.
 */
package com.samsung.android.mediaguardian.presentation.nondestructiveediting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.samsung.android.mediaguardian.R;

import java.util.ArrayList;

import app.databinding.FileListBaseBinding2;
import app.files.HiddenFilesAdapter;
import app.files.HiddenFilesViewModel;
import app.media2.MediaUtils;

import analytics.Analytics;
import listener.ClickHandler;

import dialog.HiddenDeleteDialog;

import dragselect.DragSelectTouchListener;

import thumbnail.FixedPreloadSizeProvider;
import com.samsung.android.mediaguardian.common.glide.GlideApp;

import model.HiddenFile;

import base.BaseActivity;

import phone.RecyclerViewLooks;

public class HiddenOriginalFilesActivity extends BaseActivity implements
        HiddenFilesAdapter.FileSelectionListener, ClickHandler {

    /**
     * Holds the last list received from the view model. updateMode resubmits it, instead of
     * reloading, when it has items, and select-all uses its size as the selected count.
     */
    public ArrayList<HiddenFile> hiddenFiles;
    public HiddenFilesAdapter adapter;
    public HiddenFilesViewModel viewModel;
    public FileListBaseBinding2 viewBinding;

    public Menu optionsMenu;
    public RequestManager glideRequests;
    public FixedPreloadSizeProvider preloadSizeProvider;
    public DragSelectTouchListener selectionTracker;

    /**
     * Runs for each list the view model publishes. It hides the progress layout shown after a
     * delete, brings the grid back and replaces the cached list.
     */
    private void showLoadedFiles(ArrayList<HiddenFile> files) {
        setDeleteBarVisible(false);
        hiddenFiles = files;
        submitFiles(files);
    }

    /**
     * The adapter reports the mode and the number of selected files.
     */
    @Override
    public void onSelectionChanged(int mode, int selectedCount) {
        updateTitle(mode, selectedCount);
        updateBottomBar(mode, selectedCount);
    }

    @Override
    public void setupViews() {
        setupToolbar();
        setTitle(R.string.hidden_files_title);
        setupSelection();
        setupRecyclerView();
        viewBinding.deleteButton.setOnClickListener(this);
        viewBinding.cancelButton.setOnClickListener(this);
    }

    @Override
    public void bindLayout() {
        viewBinding = (FileListBaseBinding2) DataBindingUtil.setContentView(this, R.layout.hidden_original_file_activity);
        collapsingToolbar = viewBinding.appBar.collapsingToolbar;
        appBarLayout = viewBinding.appBar.appBarLayout;
        toolbar = viewBinding.appBar.toolbar;
    }

    @Override
    public void observeFiles() {
        viewModel.getHiddenFiles().observe(this,
                this::showLoadedFiles);
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider returns the same view model across configuration changes, so after a
        // rotation hiddenFiles starts with the list already loaded. On a first start the LiveData
        // may hold no value yet, and hiddenFiles is then null.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HiddenFilesViewModel.class);

        hiddenFiles = viewModel.getHiddenFiles().getValue();
    }

    @Override
    public void onDeleteClicked(int action) {
        ArrayList<HiddenFile> selectedFiles = adapter.getSelectedHiddenFiles();
        // An empty selection only shows a toast, and the screen stays in selection mode.
        if (selectedFiles.isEmpty()) {
            MediaUtils.showToast(context, getString(R.string.no_selected_file));
            return;
        }

        Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_original_list_page,
                R.string.event_Delete_OriginalFiles, selectedFiles.size());

        // After the selection goes to the view model, the screen drops back to browse mode.
        // setDeleteBarVisible(true) runs after updateMode so the progress layout replaces the grid
        // until showLoadedFiles gets the next list.
        viewModel.cleanHiddenFiles(selectedFiles);

        currentMode = 1;
        updateMode(1);
        setDeleteBarVisible(true);
    }

    // Mode 1 lists the files; mode 2 lets the user pick files to delete.
    @Override
    public void updateMode(int mode) {
        // Creates the adapter on first use, or switches it to the new mode. A non-empty cache is
        // resubmitted; otherwise a load is requested and its result arrives through
        // showLoadedFiles.
        setupAdapter(mode);
        if (hiddenFiles != null && hiddenFiles.size() > 0) {
            submitFiles(hiddenFiles);
        } else {
            viewModel.loadHiddenFiles();
        }

        // The adapter's current selection count drives the toolbar and the bottom bar.
        int selectedItems = adapter.getSelectedHiddenFiles().size();
        updateActionBar(mode, selectedItems);
        updateBottomBar(mode, selectedItems);
        updateMenuItems(mode);
        updateHeaderText(mode);
    }

    @Override
    public void setupRecyclerView() {
        viewBinding.fileListRecycler.setLayoutManager(
                new GridLayoutManager(context, spanCount));
    }

    public final void setEmptyStateVisible(boolean flag) {
        viewBinding.noFileLayout.scrollView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In browse mode, back leaves the screen. In selection mode, back returns to browse mode
        // and clears every checkbox in the adapter.
        if (currentMode == 1) {
            currentMode = 0;
            super.onBackPressed();
        } else {
            currentMode = 1;
            updateMode(1);
            adapter.selectAll(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.all_checkbox) {
            boolean checked = selectAllBinding.allCheckBox.isChecked();
            adapter.selectAll(checked);
            // Select-all counts the whole cached list. For example, 12 hidden files give a title
            // of 12 plus the selected string and show the bottom bar; unchecking gives 0, which
            // hides the bar.
            int selectedCount = checked ? hiddenFiles.size() : 0;
            updateTitle(currentMode, selectedCount);
            updateBottomBar(currentMode, selectedCount);
        } else if (id == R.id.cancel_button) {
            onBackPressed();
        } else if (id == R.id.delete_button) {
            showDeleteDialog(adapter.getSelectedHiddenFiles().size());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Glide requests are tied to the application, not to this activity. They are created
        // before super.onCreate so they already exist if setupAdapter, which reads them, runs
        // during that call.
        glideRequests = GlideApp.with(getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_edit_hidden_file, menu);
        // The menu may be created after updateMode has already run, so its items are set for the
        // current mode here as well.
        updateMenuItems(currentMode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_edit) {
            Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_original_list_page,
                    R.string.event_Edit_OriginalFiles, -1);
            currentMode = 2;
            updateMode(2);
            return true;
        } else if (id == android.R.id.home) {
            // Home calls the base back handling directly, so it leaves the screen even from
            // selection mode, unlike the onBackPressed override above.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Looks up, by its class-name tag, any dialog the fragment manager restored after
        // recreation, before restoreDeleteDialog runs.
        deleteDialog = (HiddenDeleteDialog) getSupportFragmentManager()
                .findFragmentByTag(HiddenDeleteDialog.class.getName());
        restoreDeleteDialog();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("previous_mode", currentMode);
        super.onSaveInstanceState(outState);
    }

    public final void setDeleteBarVisible(boolean flag) {
        // Shows either the progress layout or the grid, never both. In browse mode the edit item
        // is enabled only when no progress is shown and the view model's last loaded time is
        // non-zero.
        viewBinding.progressLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        viewBinding.fileListRecycler.setVisibility(!flag ? View.VISIBLE : View.GONE);
        if (currentMode == 1 && optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_edit).setEnabled(!flag && viewModel.getLastLoadedTime() != 0L);
        }

    }

    public final void updateActionBar(int mode, int selectedCount) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(mode == 1);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        updateTitle(mode, selectedCount);
        int visibility = mode == 1 ? View.GONE : View.VISIBLE;
        selectAllBinding.selectAllLayout.setVisibility(visibility);
    }

    public final void updateBottomBar(int mode, int selectedCount) {
        // The delete and cancel bar appears only in selection mode with at least one file
        // selected.
        int visibility = mode == 1 || selectedCount == 0 ? View.GONE : View.VISIBLE;
        viewBinding.buttonActionLayout.setVisibility(visibility);
    }

    public final void setupSelection() {
        selectionTracker = new DragSelectTouchListener();
        DragSelectTouchListener.OnDragSelectListener listener = new DragSelectTouchListener.OnDragSelectListener() {
            @Override
            public void onItemToggled(int position) {
                // A single toggle flips just that position, by setting a one-item range to the
                // opposite of its current state.
                adapter.selectRange(position, position, !adapter.isSelected(position));
            }

            @Override
            public void onRangeSelected(int fromPosition, int toPosition, boolean flag) {
                adapter.selectRange(fromPosition, toPosition, flag);
            }

            @Override
            public void onSelectionEnd(int position) {
            }
        };

        selectionTracker.setOnDragSelectListener(listener);
        viewBinding.fileListRecycler.addOnItemTouchListener(selectionTracker);
    }

    @Override
    public void onItemLongPressed(HiddenFile hiddenFile, final int position) {
        if (currentMode != 2) {
            currentMode = 2;
            updateMode(2);
        }
        // The drag starts with the target state opposite to the pressed file's. A long press on an
        // unchecked file selects as the finger moves; on a checked file it deselects.
        selectionTracker.startDragSelection(position, !hiddenFile.isChecked());
    }

    public final void updateMenuItems(int mode) {
        if (optionsMenu != null) {
            MenuItem editItem = optionsMenu.findItem(R.id.menu_edit);
            if (mode == 1) {
                editItem.setVisible(true);
                // isShown also requires the view and all its ancestors to be visible. Edit is
                // therefore disabled while the progress layout is up, or while the last loaded
                // time is still zero.
                editItem.setEnabled(!viewBinding.progressLayout.isShown()
                        && viewModel.getLastLoadedTime() != 0L);
            } else {
                editItem.setVisible(false);
            }
            editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    public final void setupAdapter(int mode) {
        if (adapter == null) {
            // The adapter is built only once, with the starting mode; later calls only change its
            // selection mode.
            adapter = new HiddenFilesAdapter(context,
                    4, mode, glideRequests);
            viewBinding.fileListRecycler.setAdapter(adapter);
            RecyclerViewLooks.setGoToTopEnabled(viewBinding.fileListRecycler, true);
            RecyclerViewLooks.setFillBottomEnabled(viewBinding.fileListRecycler, true);
        } else {
            adapter.setSelectionMode(mode);
        }

        // Each call makes a new size provider and preloader. The 50 is the most items Glide
        // preloads ahead of the scroll position.
        preloadSizeProvider = new FixedPreloadSizeProvider<>(context);
        final RecyclerViewPreloader preloader =
                new RecyclerViewPreloader(glideRequests,
                        preloadSizeProvider, adapter, 50);
        // The earlier preloader goes, so only the newest one preloads.
        viewBinding.fileListRecycler.clearOnScrollListeners();
        viewBinding.fileListRecycler.addOnScrollListener(preloader);
        adapter.setListener(this);
    }

    public final void showDeleteDialog(int numberOfSelected) {
        // With nothing selected no dialog opens. A dialog already found under the tag is reused,
        // so repeated taps or a recreation never add a second one.
        if (numberOfSelected == 0) {
            return;
        }
        deleteDialog = (HiddenDeleteDialog) getSupportFragmentManager()
                .findFragmentByTag(HiddenDeleteDialog.class.getName());
        if (deleteDialog == null) {
            deleteDialog = new HiddenDeleteDialog();
            ((HiddenDeleteDialog) deleteDialog).setItemCount(numberOfSelected);
            deleteDialog.setListener(this);
            deleteDialog.show(getSupportFragmentManager(), HiddenDeleteDialog.class.getName());
        }
    }

    public void updateTitle(int mode, int selectedItemCount) {
        String title = "";
        if (mode == 1) {
            title = context.getString(R.string.hidden_files_title);
        } else {
            // Select-all is checked only when every adapter item is selected: 5 of 5 checks it, 4
            // of 5 clears it. jumpDrawablesToCurrentState skips the check animation.
            selectAllBinding.allCheckBox.setChecked(selectedItemCount > 0
                    && selectedItemCount == adapter.getItemCount());
            selectAllBinding.allCheckBox.jumpDrawablesToCurrentState();
            if (selectedItemCount > 0) {
                title = selectedItemCount + " " + getApplicationContext().getString(R.string.selected);
            } else if (selectedItemCount == 0) {
                title = context.getString(R.string.select_files);
            }
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    public final void updateHeaderText(int mode) {
        viewBinding.descriptionText.setText(mode == 1
                ? R.string.hidden_files_description_header : R.string.edit_hidden_files_header);
    }

    public final void submitFiles(ArrayList<HiddenFile> files) {
        // The adapter receives its own list copy, so changes to that list leave hiddenFiles
        // untouched. The preloader sizes and the empty state follow the same files.
        adapter.setFiles(new ArrayList<>(files));
        preloadSizeProvider.setItems(files);
        setEmptyStateVisible(files.size() == 0);
    }
}
