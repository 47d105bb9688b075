/*
 * Maps layouts to their generated binding classes for the data binding runtime. layoutTypes turns
 * a layout id into a local index from 1 to 5. getDataBinder uses that index and the root view's
 * tag to choose which binding to build, and the tag also separates the landscape about layout from
 * the default one. getLayoutId does the reverse lookup, from tag to layout id, through
 * InnerLayoutIdLookup. collectDependencies adds the base adapters mapper from the library
 * alongside this one.
 */
package com.samsung.android.utilityapp.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.LayoutIds;

import binding.ActivityAboutBinding;
import binding.ActivityAboutLandBinding;
import binding.ActivityLicensesBinding;
import binding.ActivityNoticePermissionsBinding;
import binding.ActivityPermissionsBinding;
import binding.FragmentPermissionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a local index. SparseIntArray.get returns 0 for missing keys, so 0 means
     * this mapper does not handle the layout.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(5);

    static {
        layoutTypes.put(LayoutIds.activity_about, 1);
        layoutTypes.put(LayoutIds.activity_licenses, 2);
        layoutTypes.put(LayoutIds.activity_notice_permissions, 3);
        layoutTypes.put(LayoutIds.activity_permissions, 4);
        layoutTypes.put(LayoutIds.fragment_permissions, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dataBinderMappers = new ArrayList<>(1);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutTypes.get(layoutId);
        // For an unknown layout, the method skips to the null return at the end, and builds no
        // binding.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is needed to pick a variant, so a listed layout whose root has no tag throws
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Both activity_about variants share local index 1. The landscape tag is
                    // checked first, and any other tag throws IllegalArgumentException.
                    if ("layout-land/activity_about_0".equals(tag)) {
                        return new ActivityAboutLandBinding(bindingComponent, view);
                    }
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_licenses_0".equals(tag)) {
                        return new ActivityLicensesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_notice_permissions_0".equals(tag)) {
                        return new ActivityNoticePermissionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notice_permissions is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_permissions_0".equals(tag)) {
                        return new ActivityPermissionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_permissions_0".equals(tag)) {
                        return new FragmentPermissionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null) {
            return null;
        }
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Turns a root tag such as "layout/activity_about_0" back into its layout id; 0 if not listed.
        if (tag == null) {
            return 0;
        }
        // A missing tag gives null, which is mapped to 0 rather than unboxed.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares a variable, so the only BR id is 0, "_all".
        return localId == 0 ? "_all" : null;
    }

    /**
     * The map sits in a nested class, whose static block runs only when getLayoutId first reads
     * sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds six tags for five layouts, because both activity_about variants map to the same
         * id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/activity_about_0", LayoutIds.activity_about);
            sKeys.put("layout-land/activity_about_0", LayoutIds.activity_about);
            sKeys.put("layout/activity_licenses_0", LayoutIds.activity_licenses);
            sKeys.put("layout/activity_notice_permissions_0", LayoutIds.activity_notice_permissions);
            sKeys.put("layout/activity_permissions_0", LayoutIds.activity_permissions);
            sKeys.put("layout/fragment_permissions_0", LayoutIds.fragment_permissions);
        }
    }
}
