/*
 * Lists the files attributed to one owner app, named by the owner_file intent extra, and lets the
 * user select and delete them. onStart asks the view model for that owner's files, and each list
 * it publishes goes through onFilesChanged into ownerFiles, the adapter and the description. In
 * mode 1 a tap opens a file. In mode 2 a tap adds or removes its path in the view model's
 * selected-packages set, which drives the title and bottom bar. A confirmed DeleteDialogFragment
 * leads to deleteSelectedFiles, and the progress bar then blocks back until the view model reports
 * success.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import app.databinding.FileListBaseBinding;
import app.files.OwnerFileViewModel;
import app.media2.MediaUtils;
import app.util.AppInfoUtils;
import app.util.DebugLog;

import analytics.Analytics;
import listener.ClickHandler;

import dialog.HiddenDeleteDialog;

import thumbnail.FixedPreloadSizeProvider;
import com.samsung.android.mediaguardian.common.glide.GlideApp;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

import model.FileItem2;

import base.BaseActivity;

import androidx.appcompat.app.ActionBar;

import phone.RecyclerViewLooks;

public class DetailOwnerFilesActivity extends BaseActivity
        implements ClickHandler, DeleteDialogFragment.DismissListener, OwnerFileAdapter.ItemActionListener {

    public FileListBaseBinding viewBinding;

    public OwnerFileAdapter adapter;
    public OwnerFileViewModel viewModel;
    public Menu optionsMenu;
    /**
     * Package of the owner whose files are listed. An empty value means the generic file-manager
     * owner; a null value found in the extras finishes the activity.
     */
    public String ownerPackage;
    public ArrayList<FileItem2> ownerFiles;
    public RequestManager glideRequests;
    public FixedPreloadSizeProvider preloadSizeProvider;
    public final String logTag = getClass().getName();

    private void onDeleteCompleted(Boolean status) {
        // Only a true result hides the progress bar. A false one leaves it up, and while it shows,
        // onBackPressed does nothing.
        if (status) {
            setLoadingVisible(false);
        }
    }

    private void scrollToPosition(int viewYOnScreen, int clickPosition) {
        // Nested scrolling is off during the jump so the list scrolls alone, without passing the
        // scroll to a nested-scrolling parent, and is turned back on afterwards.
        viewBinding.listFileRecyclerView.setNestedScrollingEnabled(false);

        int[] viewOnScreen = new int[2];
        viewBinding.buttonActionLayout.getLocationInWindow(viewOnScreen);

        // Scrolls only when the tapped item's Y lies below the top of the bottom action bar, that
        // is, hidden under it. With the bar at 1700, an item at 1800 is scrolled to and one at
        // 1200 stays put.
        if (viewYOnScreen > viewOnScreen[1]) {
            viewBinding.listFileRecyclerView.scrollToPosition(clickPosition);
        }

        viewBinding.listFileRecyclerView.setNestedScrollingEnabled(true);
    }


    private void onFilesChanged(ArrayList<FileItem2> files) {
        // A null value is ignored, leaving the previous list and loading state unchanged.
        if (files != null) {
            ownerFiles = files;
            setLoadingVisible(false);
            submitFiles(files);
            updateDescription(files.size());
        }
    }

    public final void showDeleteDialog(int numberOfSelected) {
        if (numberOfSelected == 0) {
            return;
        }

        // A dialog already registered under the class-name tag is reused instead of a second one
        // being shown.
        deleteDialog = (DeleteDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(DeleteDialogFragment.class.getName());
        if (deleteDialog == null) {
            deleteDialog = new DeleteDialogFragment(this);
            ((DeleteDialogFragment) deleteDialog).setItemCount(numberOfSelected);
            deleteDialog.setListener(this);
            deleteDialog.show(getSupportFragmentManager(), DeleteDialogFragment.class.getName());
        }
    }

    public void updateTitle(int mode, int size) {
        // In mode 1 the title stays a single space. TextUtils.isEmpty does not count that as
        // empty, so the toolbar title becomes blank. Only a negative count in mode 2 yields an
        // empty title, which is skipped.
        String title = " ";
        if (mode != 1) {
            // For example, 3 selected of 3 items checks select-all and titles the screen with 3
            // plus the selected string. 0 selected clears the box and shows the select-files
            // string.
            selectAllBinding.allCheckBox.setChecked(size > 0 && size == adapter.getItemCount());
            selectAllBinding.allCheckBox.jumpDrawablesToCurrentState();
            if (size > 0) {
                title = size + " " + getApplicationContext().getString(R.string.selected);
            } else if (size == 0) {
                title = context.getString(R.string.select_files);
            } else {
                title = "";
            }
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    public void submitFiles(ArrayList<FileItem2> files) {
        // An empty list shows the empty-state view in place of the list and leaves the progress
        // bar as it is. A non-empty list also hides the progress bar.
        if (files.size() == 0) {
            viewBinding.noFileInclude.scrollView.setVisibility(View.VISIBLE);
            viewBinding.listFileRecyclerView.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.noFileInclude.scrollView.setVisibility(View.GONE);
            viewBinding.listFileRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setFiles(files);
        preloadSizeProvider.setItems(files);
        // The title count comes from the view model's selected-path set, not from the adapter.
        updateTitle(currentMode, viewModel.getSelectedPackages().size());
    }

    public final void updateLayoutForMode(int mode) {
        // Mode 1 shows the description header; any other mode shows the owner header built by
        // updateOwnerInfo.
        if (mode == 1) {
            viewBinding.editLayout.setVisibility(View.GONE);
            viewBinding.noEdit.setVisibility(View.VISIBLE);
            viewBinding.descriptionLayout.setVisibility(View.VISIBLE);
        } else {
            updateOwnerInfo();
        }
    }

    public final void updateOwnerInfo() {
        viewBinding.descriptionLayout.setVisibility(View.GONE);
        viewBinding.editLayout.setVisibility(View.VISIBLE);
        viewBinding.noEdit.setVisibility(View.GONE);
        if (ownerPackage.isEmpty()) {
            showDefaultOwnerInfo();
        } else {
            showOwnerInfo();
        }
        // The file count in the edit header comes from the LiveData's current value, and it is
        // left unchanged while no value has been published.
        var files = (ArrayList<FileItem2>) viewModel.getOwnerFilesLiveData().getValue();
        if (files != null) {
            String summaryText = Integer.toString(files.size());
            viewBinding.summary.setText(summaryText);
        }
    }

    public final void showDefaultOwnerInfo() {
        viewBinding.titleFile.setText(getString(R.string.file_manager_apps));
        viewBinding.imageView.setImageResource(R.drawable.file_manager_icon);
    }

    public final void showOwnerInfo() {
        String appTitle = AppInfoUtils.getAppName(this, ownerPackage);
        // An owner with no app name found is shown by its package name.
        if (appTitle.isEmpty()) {
            viewBinding.titleFile.setText(ownerPackage);
        } else {
            viewBinding.titleFile.setText(appTitle);
        }

        Drawable appIcon = AppInfoUtils.getAppIcon(this, ownerPackage);
        // Without an icon for the package, the launcher icon is shown. Otherwise the icon is
        // badged for the owner's uid before display.
        if (appIcon == null) {
            viewBinding.imageView.setImageDrawable(getDrawable(R.mipmap.ic_launcher));
        } else {
            int ownerUid = AppInfoUtils.getAppUid(this, ownerPackage);
            appIcon = AppInfoUtils.getBadgedIcon(this, appIcon, ownerUid);
            viewBinding.imageView.setImageDrawable(appIcon);
        }
    }

    public final void setAllAppsDescription(int files) {
        String description = " ";
        if (files > 0) {
            // One file uses the singular string and two or more the plural; both are filled with
            // the all-file-access, gallery and file-manager app names. Zero files leave a single
            // space.
            int resourceId = files > 1
                    ? R.string.owner_files_detail_description_file_manager
                    : R.string.owner_file_detail_description_file_manager;
            description = String.format(getString(resourceId),
                    getString(R.string.all_file_access),
                    getString(R.string.gallery_app_title),
                    getString(R.string.myfile_app_title));
        }
        viewBinding.tvDescription.setText(description);
    }

    public final void showDefaultOwnerName() {
        viewBinding.tvAppName.setText(getString(R.string.file_manager_apps));
        viewBinding.imageApp.setImageResource(R.drawable.file_manager_icon);
    }

    public final void setOwnerDescription(int files) {
        String description = " ";
        if (files > 0) {
            int resourceId = R.string.owner_file_detail_description;
            // There are four wordings: installed or uninstalled owner, each singular or plural.
            // For example, 2 files from a package that is not installed use the plural uninstalled
            // string.
            if (MediaUtils.isPackageInstalled(this, ownerPackage)) {
                if (files > 1) {
                    resourceId = R.string.owner_files_detail_description;
                }
            } else {
                resourceId = files > 1
                        ? R.string.owner_files_uninstalled_app_description
                        : R.string.owner_file_uninstalled_app_description;
            }

            // The app name is read back from tvAppName, so showOwnerName or showDefaultOwnerName
            // must have filled it first, as initViewModel does.
            description = String.format(getString(resourceId), viewBinding.tvAppName.getText());
        }
        viewBinding.tvDescription.setText(description);
    }

    public final void showOwnerName() {
        // Same lookup as showOwnerInfo, but it fills the description-header views rather than the
        // edit header.
        String appTitle = AppInfoUtils.getAppName(this, ownerPackage);
        if (appTitle.isEmpty()) {
            viewBinding.tvAppName.setText(ownerPackage);
        } else {
            viewBinding.tvAppName.setText(appTitle);
        }

        Drawable appIcon = AppInfoUtils.getAppIcon(this, ownerPackage);
        if (appIcon == null) {
            viewBinding.imageApp.setImageDrawable(getDrawable(R.mipmap.ic_launcher));
        } else {
            int ownerUid = AppInfoUtils.getAppUid(this, ownerPackage);
            appIcon = AppInfoUtils.getBadgedIcon(this, appIcon, ownerUid);
            viewBinding.imageApp.setImageDrawable(appIcon);
        }
    }

    @Override
    public void setupViews() {
        setupToolbar();
        setupRecyclerView();

        viewBinding.deleteButton.setOnClickListener(this);
        viewBinding.cancelButton.setOnClickListener(this);
    }

    @Override
    public void bindLayout() {
        viewBinding = (FileListBaseBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_detail_owner);
        collapsingToolbar = viewBinding.extendedAppBarInclude.collapsingToolbar;
        appBarLayout = viewBinding.extendedAppBarInclude.appBarLayout;
        toolbar = viewBinding.extendedAppBarInclude.toolbar;
    }

    @Override
    public void observeFiles() {
        viewModel.getOwnerFilesLiveData().observe(this,
                this::onFilesChanged);
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(OwnerFileViewModel.class);

        // Without extras, the package stays null and the activity carries on. Extras that lack the
        // owner_file key end the activity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ownerPackage = extras.getString("owner_file");
            if (ownerPackage == null) {
                DebugLog.logInfo(logTag, " packageName is null => Finish activity");
                finish();
                return;
            }

            if (ownerPackage.isEmpty()) {
                showDefaultOwnerName();
            } else {
                showOwnerName();
            }
        }
    }

    @Override
    public void onDeleteClicked(int action) {
        // Order matters. deleteSelectedFiles reads the items' checked flags. updateMode(1) then
        // clears the selected-path set and resubmits the cached list, which shows the list and
        // hides the progress bar. The last two lines undo that until the delete completes.
        deleteSelectedFiles();
        currentMode = 1;
        updateMode(1);
        viewBinding.listFileRecyclerView.setVisibility(View.GONE);
        setLoadingVisible(true);
    }

    // Mode 1 lists the files; mode 2 lets the user pick files to delete.
    @Override
    public void updateMode(int mode) {
        if (mode == 1) {
            // Leaving selection mode empties the selected-path set, so the counts shown afterwards
            // start from zero.
            viewModel.getSelectedPackages().clear();
        }

        setupAdapter(mode);
        // The cached list is resubmitted when it has items. Otherwise the owner's files are
        // requested again, so an owner with no files triggers a fresh load on every mode change.
        if (ownerFiles != null && ownerFiles.size() > 0) {
            submitFiles(ownerFiles);
        } else {
            viewModel.loadFilesByOwner(ownerPackage);
        }

        int selectedItems = viewModel.getSelectedPackages().size();
        updateToolbar(mode, selectedItems);
        updateBottomBar(mode, selectedItems);
        updateMenuItems(mode);
        updateLayoutForMode(mode);
    }

    @Override
    public void setupRecyclerView() {
        viewBinding.listFileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressed() {
        // While the progress bar shows, for example during a delete, back is ignored.
        if (viewBinding.progressBar.isShown()) {
            return;
        }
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
            boolean isChecked = selectAllBinding.allCheckBox.isChecked();
            selectAll(isChecked);
            // Select-all counts every cached file as selected. Unchecking counts 0, which hides
            // the bottom bar.
            var selectedItems = isChecked ? ownerFiles.size() : 0;
            updateTitle(currentMode, selectedItems);
            updateBottomBar(currentMode, selectedItems);
        } else if (id == R.id.cancel_button) {
            // Both buttons are disabled before acting so that quick repeat taps cannot start a
            // second action. onDismiss and updateBottomBar enable them again.
            viewBinding.cancelButton.setEnabled(false);
            viewBinding.deleteButton.setEnabled(false);
            onBackPressed();
        } else if (id == R.id.delete_button) {
            viewBinding.deleteButton.setEnabled(false);
            viewBinding.cancelButton.setEnabled(false);
            showDeleteDialog(viewModel.getSelectedPackages().size());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Glide requests are tied to the application, and are created before super.onCreate so
        // setupAdapter finds them if it runs during that call.
        glideRequests = GlideApp.with(getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_edit_owner_file, menu);
        updateMenuItems(currentMode);
        return true;
    }

    @Override
    public void onDismiss() {
        viewBinding.cancelButton.setEnabled(true);
        viewBinding.deleteButton.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_edit) {
            currentMode = 2;
            updateMode(2);
            return true;
        } else if (id == android.R.id.home) {
            // Home goes through onBackPressed here. It is therefore ignored while loading, and it
            // leaves selection mode before it leaves the screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        deleteDialog = (DeleteDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(DeleteDialogFragment.class.getName());
        restoreDeleteDialog();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("previous_mode", currentMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is requested on every start, so returning to the screen reloads the owner's
        // files.
        viewModel.loadFilesByOwner(ownerPackage);
    }

    public final void deleteSelectedFiles() {
        if (viewModel.getOwnerFilesLiveData().getValue() != null) {
            // The selection is taken from the checked flags of the items in the current LiveData
            // value, not from the selected-path set. A copy of the filtered list is sent, and the
            // returned LiveData reports when the delete is done.
            List<FileItem2> selectedFiles = ((ArrayList<FileItem2>) viewModel.getOwnerFilesLiveData().getValue()).stream()
                    .filter(FileItem2::isChecked)
                    .collect(Collectors.toList());

            viewModel.deleteOwnerFiles(ownerPackage, new ArrayList<>(selectedFiles))
                    .observe(this, this::onDeleteCompleted);

            Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_Owner_detail_page,
                    R.string.event_Delete_OwnerList, selectedFiles.size());
        }
    }

    public final void setLoadingVisible(boolean flag) {
        viewBinding.progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (currentMode == 1 && optionsMenu != null) {
            // In mode 1, a known empty list hides the edit item entirely. Otherwise the item is
            // enabled only while not loading; a null ownerFiles also takes this second branch.
            if (ownerFiles != null && ownerFiles.isEmpty()) {
                optionsMenu.findItem(R.id.menu_edit).setVisible(false);
            } else {
                optionsMenu.findItem(R.id.menu_edit).setEnabled(!flag);
            }
        }
    }

    public final void updateDescription(int size) {
        // The description is refreshed only in mode 1. In mode 2, updateOwnerInfo's header is
        // shown instead.
        if (currentMode == 1) {
            viewBinding.descriptionLayout.setVisibility(View.VISIBLE);
            if (ownerPackage.isEmpty()) {
                setAllAppsDescription(size);
            } else {
                setOwnerDescription(size);
            }
        }
    }

    @Override
    public void onSelectionModeStarted() {
        // Entry into selection mode started from the adapter; it does nothing if the screen is
        // already selecting.
        if (currentMode != 2) {
            currentMode = 2;
            updateMode(2);
        }
    }

    @Override
    public void onItemClicked(int mode, FileItem2 fileItem2,
                              int clickPosition, int viewYOnScreen) {
        // Posted so the scroll check runs after handleFileClick has returned, since that call may
        // have just shown the bottom action bar.
        viewBinding.listFileRecyclerView.post(() ->  scrollToPosition(viewYOnScreen, clickPosition));
        handleFileClick(mode, fileItem2);
    }

    private void handleFileClick(int mode, FileItem2 fileItem2) {
        // In selection mode, the item's checked flag decides whether its path is added to or
        // removed from the set. Being a set, a path added twice counts once.
        if (currentMode == 2) {
            if (fileItem2.isChecked()) {
                viewModel.getSelectedPackages().add(fileItem2.getPath());
            } else {
                viewModel.getSelectedPackages().remove(fileItem2.getPath());
            }
        }
        // Title and bottom bar use the mode passed by the adapter, while the branches here test
        // currentMode.
        updateTitle(mode, viewModel.getSelectedPackages().size());
        updateBottomBar(mode, viewModel.getSelectedPackages().size());

        // Outside selection mode, a tap opens the file instead.
        if (currentMode != 2) {
            MediaUtils.openFile(fileItem2.getPath(), context);
        }
    }

    public final void selectAll(boolean selectAll) {
        adapter.selectAll(selectAll);
        // The set is cleared and, when selecting all, replaced by the paths of every cached file;
        // files that share a path count once.
        viewModel.getSelectedPackages().clear();
        if (selectAll) {
            viewModel.setSelectedPackages((HashSet) ownerFiles.stream()
                    .map(FileItem2::getPath)
                    .collect(Collectors.toSet()));
        }
    }


    public final void updateToolbar(int mode, int size) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(mode == 1);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        updateTitle(mode, size);
        int visibility = mode == 1 ? View.GONE : View.VISIBLE;
        selectAllBinding.selectAllLayout.setVisibility(visibility);
    }

    public final void updateBottomBar(int mode, int size) {
        // Showing the bar also re-enables both buttons that onClick disabled.
        if (mode == 1 || size == 0) {
            viewBinding.buttonActionLayout.setVisibility(View.GONE);
        } else {
            viewBinding.buttonActionLayout.setVisibility(View.VISIBLE);
            viewBinding.cancelButton.setEnabled(true);
            viewBinding.deleteButton.setEnabled(true);
        }
    }

    public final void updateMenuItems(int mode) {
        if (optionsMenu != null) {
            MenuItem editItem = optionsMenu.findItem(R.id.menu_edit);
            if (mode == 1) {
                editItem.setVisible(true);
                editItem.setEnabled(!viewBinding.progressBar.isShown());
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
            adapter = new OwnerFileAdapter(context, mode,
                    glideRequests, null);
            viewBinding.listFileRecyclerView.setAdapter(adapter);
            RecyclerViewLooks.setGoToTopEnabled(viewBinding.listFileRecyclerView, true);
            RecyclerViewLooks.setFillBottomEnabled(viewBinding.listFileRecyclerView, true);
            RecyclerViewLooks.setRoundedCorners(viewBinding.listFileRecyclerView, 15);
            RecyclerViewLooks.setRoundedCornerColor(viewBinding.listFileRecyclerView, 15,
                    context.getColor(R.color.common_round_and_bg_color));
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
        viewBinding.listFileRecyclerView.clearOnScrollListeners();
        viewBinding.listFileRecyclerView.addOnScrollListener(preloader);
        adapter.setItemActionListener(this);
    }

}
