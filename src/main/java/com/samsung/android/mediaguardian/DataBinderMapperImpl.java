/*
 * Maps this app's layout resources to their data-binding classes and tells the data-binding
 * library which other mappers to consult. A static SparseIntArray turns each R.layout id into a
 * dense local number from 1 to 21. getDataBinder reads the root view's tag and matches it against
 * the expected "layout/<name>_0" string, or a "layout-land" variant, to choose the binding class.
 * A mismatch throws. getLayoutId runs the reverse lookup from tag to layout id through a nested
 * map. Ids not listed here give null or 0, so another mapper can handle them.
 */
package com.samsung.android.mediaguardian;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AppListBinding;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.DetailMediaNoDateBinding;
import app.databinding.DetailNoDateFileNameBinding;
import app.databinding.FabContainerBinding;
import app.databinding.FileDetailBindingImpl;
import app.databinding.FileDetailResolutionBindingImpl;
import app.databinding.FileEditBinding;
import app.databinding.FileListBinding2;
import app.databinding.FileListBindingImpl;
import app.databinding.FullSyncBinding;
import app.databinding.HomeBinding;
import app.databinding.JunkFilesBinding;
import app.databinding.NoDateExplainBinding;
import app.databinding.NoDateFileBindingImpl;
import app.databinding.RecoverNowBinding;
import app.databinding.RecoveringBindingImpl;
import app.databinding.ScrollContentBindingImpl;
import app.databinding.SelectAllBindingImpl;
import app.databinding.SettingsMediaCardsBinding;
import app.databinding.CheckingProgressBinding;
import app.databinding.AppDeleteListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are local numbers 1 to 21. SparseIntArray.get returns 0 for a
   * missing key, so a local number of 0 always means the layout does not belong to this mapper.
   * The initial capacity of 21 equals the number of entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // The local numbers run 1 to 21 in this order, and each one must equal the case label in
    // getDataBinder that builds that layout's binding. A layout absent from this table is never
    // reached, even if a case exists for it.
    layoutIds.put(R.layout.activity_detail_owner, 1);
    layoutIds.put(R.layout.activity_owner_file, 2);
    layoutIds.put(R.layout.activity_search, 3);
    layoutIds.put(R.layout.custom_actionbar, 4);
    layoutIds.put(R.layout.custom_text_view_layout, 5);
    layoutIds.put(R.layout.detail_hidden_file_activity, 6);
    layoutIds.put(R.layout.detail_media_no_date, 7);
    layoutIds.put(R.layout.detail_media_no_date_file_name, 8);
    layoutIds.put(R.layout.detail_media_no_date_title, 9);
    layoutIds.put(R.layout.extended_app_bar_layout, 10);
    layoutIds.put(R.layout.force_full_sync_activity, 11);
    layoutIds.put(R.layout.hidden_original_file_activity, 12);
    layoutIds.put(R.layout.home_activity, 13);
    layoutIds.put(R.layout.home_card_list, 14);
    layoutIds.put(R.layout.home_fragment, 15);
    layoutIds.put(R.layout.layout_checking, 16);
    layoutIds.put(R.layout.layout_recovering, 17);
    layoutIds.put(R.layout.no_file_layout, 18);
    layoutIds.put(R.layout.no_meta_data_file_activity, 19);
    layoutIds.put(R.layout.recover_database_activity, 20);
    layoutIds.put(R.layout.settings_media_cards_layout, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. The base-adapters mapper and the common utility
    // module's mapper are returned so the library can also resolve layouts this class does not
    // list.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.samsung.android.utilityapp.common.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Builds the binding for a single root view. The layout id picks the case and the view's tag
   * picks the exact class within it. A known layout with a wrong tag throws
   * IllegalArgumentException rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unlisted id this yields 0, the if is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each listed layout's root is expected to carry a String tag naming its layout folder and
      // file. Without a tag the correct class cannot be chosen, so the method fails fast.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Tags are compared with equals on the exact string, so "layout/home_activity_0" matches
      // case 13 but "layout/home_activity_1" throws. Case 6 is the only case with more than one
      // accepted tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_detail_owner_0".equals(tag)) {
            return new FileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_owner is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_owner_file_0".equals(tag)) {
            return new AppListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_owner_file is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_search_0".equals(tag)) {
            return new AppDeleteListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/custom_actionbar_0".equals(tag)) {
            return new SelectAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_actionbar is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/custom_text_view_layout_0".equals(tag)) {
            return new NoDateFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_text_view_layout is invalid. Received: " + tag);
        }
        // detail_hidden_file_activity has a default and a landscape variant with different binding
        // classes. For example, tag "layout-land/detail_hidden_file_activity_0" falls through the
        // first check and returns FileDetailResolutionBindingImpl.
        case  6: {
          if("layout/detail_hidden_file_activity_0".equals(tag)) {
            return new FileDetailBindingImpl(component, view);
          }
          if("layout-land/detail_hidden_file_activity_0".equals(tag)) {
            return new FileDetailResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_hidden_file_activity is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/detail_media_no_date_0".equals(tag)) {
            return new DetailMediaNoDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_media_no_date is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/detail_media_no_date_file_name_0".equals(tag)) {
            return new DetailNoDateFileNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_media_no_date_file_name is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/detail_media_no_date_title_0".equals(tag)) {
            return new NoDateExplainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_media_no_date_title is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/extended_app_bar_layout_0".equals(tag)) {
            return new CollapsingToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for extended_app_bar_layout is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/force_full_sync_activity_0".equals(tag)) {
            return new FullSyncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for force_full_sync_activity is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/hidden_original_file_activity_0".equals(tag)) {
            return new FileListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for hidden_original_file_activity is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/home_activity_0".equals(tag)) {
            return new FabContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/home_card_list_0".equals(tag)) {
            return new JunkFilesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_list is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/layout_checking_0".equals(tag)) {
            return new CheckingProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_checking is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/layout_recovering_0".equals(tag)) {
            return new RecoveringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recovering is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/no_file_layout_0".equals(tag)) {
            return new ScrollContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_file_layout is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/no_meta_data_file_activity_0".equals(tag)) {
            return new FileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_meta_data_file_activity is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/recover_database_activity_0".equals(tag)) {
            return new RecoverNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recover_database_activity is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/settings_media_cards_layout_0".equals(tag)) {
            return new SettingsMediaCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_media_cards_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in layoutIds, because every matched case
    // either returns or throws.
    return null;
  }

  /**
   * Array form for layouts with several root views. An empty or null array returns null. For a
   * listed id only the first view's tag is checked, and no case follows that check, so the method
   * returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Turns a root tag such as "layout/home_activity_0" back into its layout id; 0 if not listed.
    if(tag == null) {
      return 0;
    }
    // sKeys holds 22 entries for 21 layouts because both detail_hidden_file_activity tags map to
    // the same id. An unknown tag, or one with a different suffix, gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so the only BR id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  /**
   * sKeys lives in a nested class, so the JVM fills the map only when getLayoutId first touches
   * it, not when the mapper itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_detail_owner_0", R.layout.activity_detail_owner);
      sKeys.put("layout/activity_owner_file_0", R.layout.activity_owner_file);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/custom_actionbar_0", R.layout.custom_actionbar);
      sKeys.put("layout/custom_text_view_layout_0", R.layout.custom_text_view_layout);
      sKeys.put("layout/detail_hidden_file_activity_0", R.layout.detail_hidden_file_activity);
      sKeys.put("layout-land/detail_hidden_file_activity_0", R.layout.detail_hidden_file_activity);
      sKeys.put("layout/detail_media_no_date_0", R.layout.detail_media_no_date);
      sKeys.put("layout/detail_media_no_date_file_name_0", R.layout.detail_media_no_date_file_name);
      sKeys.put("layout/detail_media_no_date_title_0", R.layout.detail_media_no_date_title);
      sKeys.put("layout/extended_app_bar_layout_0", R.layout.extended_app_bar_layout);
      sKeys.put("layout/force_full_sync_activity_0", R.layout.force_full_sync_activity);
      sKeys.put("layout/hidden_original_file_activity_0", R.layout.hidden_original_file_activity);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/home_card_list_0", R.layout.home_card_list);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/layout_checking_0", R.layout.layout_checking);
      sKeys.put("layout/layout_recovering_0", R.layout.layout_recovering);
      sKeys.put("layout/no_file_layout_0", R.layout.no_file_layout);
      sKeys.put("layout/no_meta_data_file_activity_0", R.layout.no_meta_data_file_activity);
      sKeys.put("layout/recover_database_activity_0", R.layout.recover_database_activity);
      sKeys.put("layout/settings_media_cards_layout_0", R.layout.settings_media_cards_layout);
    }
  }
}
