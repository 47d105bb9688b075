/*
 * Main screen that shows either the home fragment or the scan fragment in one container.
 * currentFragment records which one is shown and is saved so that recreation restores it. The
 * check button opens the scan fragment. The done button, or back while scanning, clears the
 * SyncViewModel data and returns home. About and settings menu items appear only on the home
 * fragment. Back from home finishes the activity, first opening the utility app's launcher
 * activity unless the isStartFromHomeScreen extra was true.
 */
package com.samsung.android.mediaguardian.presentation.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.utilityapp.common.aboutpage.AboutActivity;

import analytics.Analytics;

import base.BaseActivity;

import app.databinding.FabAppBarBaseBinding;

import androidx.appcompat.app.ActionBar;

import app.viewmodel.ViewModelFactory;

import app.files.CheckNowFragment;
import app.files.HomeFragment;
import app.files.SyncViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.media2.MediaUtils;

public final class HomeActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Must be non-null by the time onCreate calls initSyncViewModel, because the ViewModelProvider
   * is built with it.
   */
  public ViewModelFactory viewModelFactory;
  public HomeFragment homeFragment;
  public CheckNowFragment scanFragment;
  public SyncViewModel syncMediaProviderViewModel;
  public static final Companion companion = new Companion(null);
  /**
   * Read from the launching intent and replaced by the saved value on recreation. When true, the
   * up button is hidden and back from home uses the default behavior.
   */
  public boolean isStartFromHomeScreen;
  /**
   * Stays null until onCreateOptionsMenu runs, so setMenuItemsVisible calls made earlier in
   * onCreate change nothing.
   */
  public Menu menu;
  /**
   * Holds STATE_HOME_FRAGMENT or STATE_SCAN_FRAGMENT. It is saved under "current_Fragment".
   */
  public int currentFragment;
  public FabAppBarBaseBinding binding;
  private static final int STATE_HOME_FRAGMENT = 0;
  private static final int STATE_SCAN_FRAGMENT = 1;

  public final void clearSyncData() {
    this.syncMediaProviderViewModel.clearData();
  }

  public final FabAppBarBaseBinding getBinding() {
    return this.binding;
  }

  public final ViewModelFactory getViewModelFactory() {
    return this.viewModelFactory;
  }

  public final void initSyncViewModel() {
    // The provider is scoped to this activity, so the same SyncViewModel instance comes back after
    // a configuration change.
    this.syncMediaProviderViewModel = (new ViewModelProvider(this, this.getViewModelFactory())).get(SyncViewModel.class);
  }

  @Override
  public void onClick(View view) {
    // Boxing lets a null view produce a null id, and then no branch runs.
    Integer id = view != null ? view.getId() : null;
    if (id != null && id.intValue() == R.id.btn_done) {
      this.clearSyncData();
      this.showHomeFragment();
    } else if (id != null && id.intValue() == R.id.check_button) {
      Analytics.getInstance()
        .logEvent(R.string.screen_MediaGuardian_main_page, R.string.event_Select_ScanMediaFiles, 0);
      this.showScanFragment();
    }

  }

  public final void showScanFragment() {
    // State is updated before the transaction so that onSaveInstanceState, onBackPressed and
    // onCreateOptionsMenu see the new screen.
    this.currentFragment = STATE_SCAN_FRAGMENT;
    this.setMenuItemsVisible(false);
    // Reuses a fragment already held by the fragment manager under the tag "CheckNowFragment", for
    // example one restored after recreation, instead of stacking a second copy.
    this.scanFragment = (CheckNowFragment) this.getSupportFragmentManager()
      .findFragmentByTag(Reflection.getOrCreateKotlinClass(CheckNowFragment.class).getSimpleName());
    if (this.scanFragment == null) {
      this.scanFragment = new CheckNowFragment();
    }

    // Adds with the same tag used for the lookup above, so a later call finds this instance.
    this.getSupportFragmentManager().beginTransaction()
      .replace(R.id.fragment_container, this.scanFragment,
        Reflection.getOrCreateKotlinClass(CheckNowFragment.class).getSimpleName())
      .commit();
  }

  public final void showHomeFragment() {
    this.currentFragment = STATE_HOME_FRAGMENT;
    this.setMenuItemsVisible(true);
    this.homeFragment = (HomeFragment) this.getSupportFragmentManager()
      .findFragmentByTag(Reflection.getOrCreateKotlinClass(HomeFragment.class).getSimpleName());
    if (this.homeFragment == null) {
      this.homeFragment = new HomeFragment();
    }

    this.getSupportFragmentManager().beginTransaction()
      .replace(R.id.fragment_container, this.homeFragment,
        Reflection.getOrCreateKotlinClass(HomeFragment.class).getSimpleName())
      .commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = DataBindingUtil.setContentView(this, R.layout.home_activity);
    // Defaults to false when the extra is absent.
    this.isStartFromHomeScreen = this.getIntent()
      .getBooleanExtra("isStartFromHomeScreen", false);
    // Saved state takes priority over the intent extra. On a fresh launch currentFragment keeps
    // its default 0, the home fragment.
    if (savedInstanceState != null) {
      this.isStartFromHomeScreen = savedInstanceState.getBoolean("isStartFromHomeScreen");
      this.currentFragment = savedInstanceState.getInt("current_Fragment");
    }

    this.setSupportActionBar(this.getBinding().appBar.toolbar);
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      // Up navigation is offered only when the activity was not opened from the home screen.
      actionBar.setHomeButtonEnabled(!this.isStartFromHomeScreen);
      actionBar.setDisplayHomeAsUpEnabled(!this.isStartFromHomeScreen);
      actionBar.setTitle(R.string.app_name);
    }

    this.getBinding().appBar.collapsingToolbar.setTitle(this.getString(
      R.string.app_name));
    this.initSyncViewModel();
    // The switch has no default branch, because only the two STATE values are ever stored.
    switch (this.currentFragment) {
      case STATE_HOME_FRAGMENT:
        this.showHomeFragment();
        break;
      case STATE_SCAN_FRAGMENT:
        this.showScanFragment();
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.menu_media_guardian, menu);
    this.menu = menu;
    // Applies the visibility that setMenuItemsVisible could not apply earlier in onCreate, while
    // the menu was still null.
    this.setMenuItemsVisible(this.currentFragment == STATE_HOME_FRAGMENT);
    return true;
  }

  public final void setMenuItemsVisible(boolean visible) {
    Menu currentMenu = this.menu;
    MenuItem aboutItem;
    if (currentMenu == null) {
      aboutItem = null;
    } else {
      aboutItem = currentMenu.findItem(R.id.action_about);
    }

    if (aboutItem != null) {
      aboutItem.setVisible(visible);
    }

    currentMenu = this.menu;
    MenuItem settingsItem;
    if (currentMenu == null) {
      settingsItem = null;
    } else {
      settingsItem = currentMenu.findItem(R.id.action_settings);
    }

    if (settingsItem != null) {
      settingsItem.setVisible(visible);
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    int itemId = item.getItemId();
    // The toolbar's up button runs the same path as the back key.
    if (itemId == android.R.id.home) {
      this.onBackPressed();
      handled = true;
    } else if (itemId == R.id.action_about) {
      AboutActivity.launch(this, this.getPackageName());
      handled = true;
    } else if (itemId == R.id.action_settings) {
      Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_main_page,
        R.string.event_Enter_Settings, -1);
      MediaUtils.startAction(this,
        "com.samsung.android.mediaguardian.ACTION_OPEN_MEDIA_SETTINGS");
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override
  public void onBackPressed() {
    // From the scan screen, back clears the scan's data and returns to home without finishing the
    // activity.
    if (this.currentFragment == STATE_SCAN_FRAGMENT) {
      this.clearSyncData();
      this.showHomeFragment();
    } else {
      // getLaunchIntentForPackage returns null when that package has no launcher activity, and
      // then nothing is started. finish runs in both cases.
      if (this.isStartFromHomeScreen) {
        super.onBackPressed();
      } else {
        Intent launchIntent = this.getPackageManager()
          .getLaunchIntentForPackage("com.android.samsung.utilityapp");
        if (launchIntent != null) {
          this.startActivity(launchIntent);
        }
      }

      this.finish();
    }

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The same keys are read back in onCreate and must stay identical to them.
    outState.putBoolean("isStartFromHomeScreen", this.isStartFromHomeScreen);
    outState.putInt("current_Fragment", this.currentFragment);
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
