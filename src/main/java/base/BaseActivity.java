package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.mediaguardian.R;

import app.databinding.AppBarBaseBinding2;
import app.databinding.SelectAllBinding;
import app.media2.MediaUtils;
import app.viewmodel.ViewModelFactory;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dialog.BaseDialog;
import listener.ClickHandler;

/**
 * Base of the app's screens. Dagger injects it before onCreate goes on: the view-model factory and
 * the injectors of the fragments it hosts. A list screen fills in the hooks below, which onCreate
 * runs in this order: bind the layout, set up the views, make the view model, observe the data,
 * then switch to the mode saved under "previous_mode" (1 browse, 2 select; 1 when none was saved).
 * The screens name each hook in one of three ways, so each name is called; the ones a screen does
 * not override do nothing.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements HasFragmentInjector, View.OnClickListener, ClickHandler {

    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    public DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;
    public ViewModelFactory viewModelFactory;

    public Context context;
    public int currentMode = 1;
    public int mode = 1;
    public int spanCount;

    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public SelectAllBinding selectAllBinding;
    public SelectAllBinding selectionBar;

    public BaseDialog deleteDialog;
    public BaseDialog applyDateTimeDialog;
    public BaseDialog hiddenDeleteDialog;

    public static void injectSupportFragmentInjector(BaseActivity instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectFrameworkFragmentInjector(BaseActivity instance,
            DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
        instance.frameworkFragmentInjector = frameworkFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        context = this;
        spanCount = MediaUtils.getSpanCount(this);

        bindLayout();
        bindViews();
        setupViews();
        initListeners();
        setupContent();
        initViewModel();
        // a screen that finished there (it lacks what it shows) goes no further
        if (isFinishing()) return;
        createViewModel();
        observeFiles();
        observeItems();

        int previousMode = savedInstanceState != null
                && savedInstanceState.getInt("previous_mode") == 2 ? 2 : 1;
        currentMode = previousMode;
        mode = previousMode;
        updateMode(previousMode);
        switchMode(previousMode);
        setMode(previousMode);
    }

    /** The injector of the AndroidX fragments this activity hosts. */
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }

    /**
     * Makes the toolbar the action bar and puts the select-all row into it, in the bar's own
     * (light on primary) theme. A tap on the row or its check box toggles the box and reaches
     * onClick with the box.
     */
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        selectAllBinding = DataBindingUtil.inflate(LayoutInflater.from(toolbar.getContext()), R.layout.custom_actionbar,
                toolbar, false);
        selectionBar = selectAllBinding;
        toolbar.addView(selectAllBinding.getRoot());
        // The toolbar's own title shows the selected count.
        selectAllBinding.tvSelect.setVisibility(View.GONE);
        selectAllBinding.allCheckBox.setOnClickListener(this);
        selectAllBinding.selectAllRow.setOnClickListener(row -> {
            selectAllBinding.allCheckBox.toggle();
            onClick(selectAllBinding.allCheckBox);
        });
    }

    /** Makes an app bar the screen's action bar, with the Up arrow and the title in both bars. */
    public static void showAppBar(AppCompatActivity activity, AppBarBaseBinding2 appBar, int titleId) {
        activity.setSupportActionBar(appBar.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(titleId);
        appBar.collapsingToolbar.setTitle(activity.getString(titleId));
    }

    /** The expanded app bar draws its own title: it shows the activity's title too. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (collapsingToolbar != null) collapsingToolbar.setTitle(title);
    }

    public void loadActionBar() {
        setupToolbar();
    }

    public void initToolbar() {
        setupToolbar();
    }

    /** Gives a delete dialog found again after recreation its click handler back. */
    public void restoreDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.setListener(this);
        }
    }

    public void restoreDialogs() {
        if (applyDateTimeDialog != null) {
            applyDateTimeDialog.setListener(this);
        }
    }

    public void restoreDialogListener() {
        if (hiddenDeleteDialog != null) {
            hiddenDeleteDialog.setListener(this);
        }
    }

    /** A dialog's button: each screen takes it under one of these names. */
    @Override
    public void onClick(int action) {
        onDeleteClicked(action);
        onPositiveButtonClick(action);
        onSelectionAction(action);
    }

    @Override
    public void onClick(View view) {
    }

    public void onDeleteClicked(int action) {
    }

    public void onPositiveButtonClick(int action) {
    }

    public void onSelectionAction(int action) {
    }

    public void bindLayout() {
    }

    public void bindViews() {
    }

    public void setupViews() {
    }

    public void initListeners() {
    }

    public void setupContent() {
    }

    public void initViewModel() {
    }

    public void createViewModel() {
    }

    public void observeFiles() {
    }

    public void observeItems() {
    }

    public void updateMode(int mode) {
    }

    public void switchMode(int mode) {
    }

    public void setMode(int mode) {
    }

    public void setupRecyclerView() {
    }

    public void setupGridLayout() {
    }
}
