/*
 * Lists files that lack date metadata as a sectioned grid and lets the user check some and apply a
 * date to them. Mode 1 is plain browsing and mode 2 is selection, entered from the edit menu or a
 * long press. Callers set the mode field and then call setMode, which reconfigures the adapter,
 * toolbar and menu. Loaded lists reach onItemsLoaded, which regroups them, and refreshList hands
 * the groups to the adapter. In selection mode the menu item opens ApplyDateTimeDialog, whose
 * positive button sends the checked files to setMetadata.
 */
package com.samsung.android.mediaguardian.presentation.nometadata;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import dragselect.DragSelectTouchListener;

import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;

import app.util.DebugLog;

import androidx.appcompat.app.ActionBar;

import analytics.Analytics;

import listener.ClickHandler;

import java.util.ArrayList;
import java.util.HashMap;

import app.media2.MediaUtils;

import com.samsung.android.mediaguardian.common.glide.GlideApp;
import thumbnail.FixedPreloadSizeProvider;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

import app.databinding.AppBarBaseBinding2;
import app.databinding.FileListBinding;

import model.FileGroup;
import model.FileItem;

import base.BaseActivity;

import app.files.NoMetadataViewModel;

import app.picker.ApplyDateTimeDialog;
import app.picker.SpacingItemDecoration;

import phone.RecyclerViewLooks;

public class NoMetaDataActivity extends BaseActivity implements NoMetadataFilesAdapter.FileActionListener, ClickHandler {
    public final String TAG = "NoMetaDataActivity";
    public NoMetadataFilesAdapter adapter;
    public FixedPreloadSizeProvider preloadSizeProvider;
    public FileListBinding binding;
    public ArrayList<FileGroup> items;
    public HashMap<String, FileGroup> itemMap;
    public MenuItem editMenuItem;
    public NoMetadataViewModel viewModel;
    public DragSelectTouchListener selectionManager;
    public RequestManager glideRequestManager;
    /**
     * Set when a file is opened from the list; onResume then reloads once and clears it.
     */
    public boolean needsRefresh;

    public final void setEmptyState(boolean empty) {
        binding.noFileLayout.scrollView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.fileRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCheckedCountChanged(int mode, int checkedCount) {

        updateTitle(mode, checkedCount);
        updateMenuEnabled(mode, checkedCount);

    }

    @Override
    public void setupContent() {

        loadActionBar();
        setTitle(R.string.no_metadata_files_title);
        setupSelectionListener();
        setupGridLayout();
        preloadSizeProvider = new FixedPreloadSizeProvider<>(context);
        // Preloads thumbnails ahead of scrolling using the size provider that refreshList feeds.
        setupAdapter(mode);
        // Preloads at most 50 items ahead of the scroll position, with the adapter supplying the
        // models.
        RecyclerViewPreloader preloader = new RecyclerViewPreloader(glideRequestManager, preloadSizeProvider, adapter, 50);
        binding.fileRecyclerView.addItemDecoration(new SpacingItemDecoration(55));
        binding.fileRecyclerView.addOnScrollListener(preloader);
        needsRefresh = false;

    }

    @Override
    public void bindViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.no_meta_data_file_activity);
        AppBarBaseBinding2 appBarBase = binding.extendedAppBar;
        collapsingToolbar = appBarBase.collapsingToolbar;
        appBarLayout = appBarBase.appBarLayout;
        toolbar = appBarBase.toolbar;

    }

    @Override
    public void observeItems() {

        viewModel
                .getNoMetadataFilesLiveData()
                .observe(this, items -> onItemsLoaded(items));

    }

    @Override
    public void onFileClicked() {
        needsRefresh = true;
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NoMetadataViewModel.class);
        items = viewModel.getSortedGroups();
        itemMap = viewModel.getGroupedFiles();
    }


    /**
     * updateGroups is called first, then refreshList pushes items and itemMap to the adapter.
     */
    private void onItemsLoaded(ArrayList<FileItem> items) {
        viewModel.updateGroups(items);
        setLoadingVisible(false);
        refreshList();
    }


    /**
     * The dialog id is not checked. With nothing checked only a toast appears. Otherwise the
     * checked files go to setMetadata, the screen drops back to mode 1 and the progress view
     * shows. It is hidden again only by a failure result or by the next list reaching
     * onItemsLoaded.
     */
    @Override
    public void onPositiveButtonClick(int dialogId) {

        ArrayList<FileItem> filesToChange = adapter.getCheckedFiles();
        if (filesToChange.isEmpty()) {
            MediaUtils.showToast(context, getString(R.string.no_selected_file));
            return;
        }

        Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_missingDate_list_page, R.string.event_Apply_MissingDate, filesToChange.size());

        viewModel
                .setMetadata(filesToChange)
                .observe(this, success -> onMetaDataFileSet(success));

        mode = 1;
        setMode(mode);
        setLoadingVisible(true);
    }

    /**
     * Does not store the mode itself; every caller here sets the field first. With no groups yet
     * it asks the view model to load instead of refreshing. The checked count is read only in mode
     * 2, so mode 1 passes 0 to the toolbar and menu.
     */
    @Override
    public void setMode(int mode) {

        setupAdapter(mode);

        if (this.items.size() > 0) {
            refreshList();
        } else {
            viewModel.loadFilesWithoutMetadata();
        }

        int checkedCount = 0;

        if (mode == 2) {
            checkedCount = adapter.getCheckedFiles().size();
        }

        updateToolbar(mode, checkedCount);
        updateMenuEnabled(mode, checkedCount);
    }

    @Override
    public void onFileDragged(FileItem file, int position) {

        // Drag selection starts only in selection mode. The second argument is the inverse of the
        // file's checked state, so a drag that starts on a checked file passes false.
        if (mode == 2) {
            selectionManager.startDragSelection(position, !file.isChecked());
        }
    }

    @Override
    public void setupGridLayout() {

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Items of view type 2 take one cell and every other type fills the whole row;
                // with spanCount 4, four type-2 items share a row.
                if (adapter.getItemViewType(i) == 2) {
                    return 1;
                }
                return spanCount;
            }
        });
        binding.fileRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onBackPressed() {

        // In mode 1, back does nothing while the progress view is showing; otherwise the mode
        // becomes 0 and the screen closes. From selection mode, back returns to mode 1 and
        // unchecks everything.
        if (mode == 1) {
            if (!binding.progressLayout.isShown()) {
                mode = 0;
                super.onBackPressed();
            }
        } else {
            mode = 1;
            setMode(1);
            adapter.setAllChecked(false);
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.all_checkbox) {
            boolean toSelect = selectionBar.allCheckBox.isChecked();
            adapter.setAllChecked(toSelect);
            int checkedCount = toSelect ? viewModel.getNoMetadataCount() : 0;
            onCheckedCountChanged(mode, checkedCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate; setupAdapter and the preloader in setupContent both take
        // this manager and would get null if they ran first.
        glideRequestManager = GlideApp.with(getApplication());

        DebugLog.logInfo("NoMetaDataActivity", "mRequestManager: " + glideRequestManager);

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_edit_missing_date_file, menu);
        editMenuItem = menu.findItem(R.id.menu_edit);
        editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        editMenuItem.setTitle(getString(mode == 2 ? R.string.apply : R.string.edit));
        updateMenuEnabled(mode, adapter.getCheckedFiles().size());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up calls the superclass back handling directly, skipping this class's
                // onBackPressed, so it leaves even from selection mode.
                super.onBackPressed();
                return true;
            case R.id.menu_edit:
                // In selection mode the item reads Apply and opens the dialog for the checked
                // files; otherwise it enters selection mode.
                if (mode == 2) {
                    int checkedCount = adapter.getCheckedFiles().size();
                    showEditDialog(checkedCount);
                } else {
                    mode = 2;
                    setMode(2);
                    Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_missingDate_list_page, R.string.event_Edit_MissingDate, -1);
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();

        if (needsRefresh) {
            needsRefresh = false;
            viewModel.loadFilesWithoutMetadata();
        }

        // The dialog field is read again by tag, because a dialog restored after recreation is a
        // new instance; restoreDialogs then runs.
        applyDateTimeDialog = (ApplyDateTimeDialog) getSupportFragmentManager().findFragmentByTag(ApplyDateTimeDialog.class.getName());
        restoreDialogs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putInt("previous_mode", mode);
        super.onSaveInstanceState(outState);

    }

    private void onMetaDataFileSet(Boolean success) {

        DebugLog.logInfo(TAG, "setMetaDataFile   " + success);

        // Only a failure is handled here; on success the progress view stays up.
        if (!success) {
            setLoadingVisible(false);
            MediaUtils.showToast(context, getString(R.string.cannot_change_with_that_formats));
        }
    }

    public final void setLoadingVisible(boolean visible) {
        binding.progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The grid becomes INVISIBLE rather than GONE, so it keeps its layout space. In mode 1 the
        // menu item is enabled only when loading is off and the list is not empty.
        binding.fileRecyclerView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);

        if (mode == 1 && editMenuItem != null) {
            editMenuItem.setEnabled(!visible && items.size() != 0);
        }
    }

    @Override
    public void onFileLongPressed(FileItem file, int position) {

        if (mode != 2) {
            mode = 2;
            setMode(2);
        }

        selectionManager.startDragSelection(position, !file.isChecked());

    }

    public final void updateToolbar(int mode, int checkedCount) {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The Up arrow shows only in mode 1, and the select-all bar only in other modes.
            actionBar.setDisplayHomeAsUpEnabled(mode == 1);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        updateTitle(mode, checkedCount);
        selectionBar.selectAllLayout.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        if (editMenuItem != null) {
            editMenuItem.setTitle(getString((mode == 2) ? R.string.apply : R.string.edit));
        }

    }

    public final void setupSelectionListener() {

        selectionManager = new DragSelectTouchListener();
        selectionManager.setOnDragSelectListener(new DragSelectTouchListener.OnDragSelectListener() {
            @Override
            public void onItemToggled(int position) {

                // A single toggle flips just that position; a range sets every item in it to the
                // drag's select value.
                adapter.setCheckedRange(position, position, !adapter.isItemChecked(position));
            }

            @Override
            public void onRangeSelected(int startPosition, int endPosition, boolean select) {
                adapter.setCheckedRange(startPosition, endPosition, select);
            }

            @Override
            public void onSelectionEnd(int endPosition) {

            }
        });

        binding.fileRecyclerView.addOnItemTouchListener(selectionManager);

    }

    /**
     * Mode 1 enables the item when no progress view is showing and the view model counts at least
     * one file. Other modes need at least one checked file, so Apply is disabled with nothing
     * checked.
     */
    public final void updateMenuEnabled(int mode, int checkedCount) {

        if (editMenuItem != null) {

            if (mode == 1) {
                editMenuItem.setEnabled(!binding.progressLayout.isShown() && (viewModel.getNoMetadataCount() != 0));
            } else {
                editMenuItem.setEnabled(checkedCount != 0);
            }
        }

    }

    public final void setupAdapter(int mode) {

        // The adapter is built once, and later calls only switch its mode; the listener is set
        // again on every call. The null item animator turns off change animations.
        if (adapter == null) {
            adapter = new NoMetadataFilesAdapter(context, mode, glideRequestManager);
            binding.fileRecyclerView.setAdapter(adapter);
            RecyclerViewLooks.setGoToTopEnabled(binding.fileRecyclerView, true);
            RecyclerViewLooks.setFillBottomEnabled(binding.fileRecyclerView, true);
            binding.fileRecyclerView.setItemAnimator(null);

        } else {
            adapter.setMode(mode);
        }

        adapter.setListener(this);
    }

    public final void showEditDialog(int checkedCount) {

        if (checkedCount == 0) {
            return;
        }

        applyDateTimeDialog = (ApplyDateTimeDialog) getSupportFragmentManager().findFragmentByTag(ApplyDateTimeDialog.class.getName());

        if (applyDateTimeDialog == null) {
            ApplyDateTimeDialog dialog = new ApplyDateTimeDialog();
            applyDateTimeDialog = dialog;
            dialog.setItemCount(checkedCount);
            applyDateTimeDialog.setListener(this);
            applyDateTimeDialog.show(getSupportFragmentManager(), ApplyDateTimeDialog.class.getName());
        }
    }

    public final void refreshList() {

        // The provider, adapter and empty view must all get the same list so the preloader matches
        // what is drawn.
        preloadSizeProvider.setItems(adapter.items);
        adapter.setSections(items);
        adapter.setSectionsByKey(itemMap);
        setEmptyState(items.isEmpty());

    }

    /**
     * Mode 1 uses the fixed title. Otherwise the select-all box is checked only when the checked
     * count is positive and equals the view model's total. With 5 files and 5 checked, the box is
     * checked and the title is "5" plus the selected string; with 0 checked, the title is the
     * select-files string. A negative count leaves the title unchanged.
     */
    public void updateTitle(int mode, int checkedCount) {

        String title = "";

        if (mode == 1) {
            title = context.getString(R.string.no_metadata_files_title);
        } else {
            boolean checked = false;
            if (checkedCount > 0 && checkedCount == viewModel.getNoMetadataCount()) {
                checked = true;
            }

            selectionBar.allCheckBox.setChecked(checked);
            selectionBar.allCheckBox.jumpDrawablesToCurrentState();

            if (checkedCount > 0) {
                title = checkedCount + " " + getApplicationContext().getString(R.string.selected);
            } else if (checkedCount == 0) {
                title = context.getString(R.string.select_files);
            }
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }
}
