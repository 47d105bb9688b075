/*
 * Inflates each listed layout through DataBindingUtil under the app theme. It then uses reflection
 * to check that every View or nested ViewDataBinding field of the binding is non-null, from the
 * concrete class up to but not including ViewDataBinding. A null field would mean the binding
 * found no view for that id or include in the inflated layout. Inflating into one FrameLayout with
 * attachToParent false gives each layout a parent for its layout params without adding it, so the
 * same parent serves every layout.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Each layout that the two mappers map inflates through DataBindingUtil into a binding whose
 * views and included bindings are all found.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // The theme wrapper lets attributes that the layouts take from AppTheme resolve while they
        // inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);
        int[] layouts = {R.layout.activity_detail_owner, R.layout.activity_owner_file, R.layout.activity_search,
                R.layout.custom_actionbar, R.layout.custom_text_view_layout, R.layout.detail_hidden_file_activity,
                R.layout.detail_media_no_date, R.layout.detail_media_no_date_file_name, R.layout.detail_media_no_date_title,
                R.layout.extended_app_bar_layout, R.layout.force_full_sync_activity, R.layout.hidden_original_file_activity,
                R.layout.home_activity, R.layout.home_card_list, R.layout.home_fragment, R.layout.layout_checking,
                R.layout.layout_recovering, R.layout.no_file_layout, R.layout.no_meta_data_file_activity,
                R.layout.recover_database_activity, R.layout.settings_media_cards_layout,
                R.layout.activity_about, R.layout.activity_licenses, R.layout.activity_notice_permissions,
                R.layout.fragment_permissions};
        for (int layout : layouts) {
            // The entry name leads each failure message, so a null points straight at its layout.
            String name = context.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
            // DataBindingUtil returns null for a layout id that is not a binding layout, so a
            // layout placed in the list by mistake fails here.
            assertNotNull(name, binding);
            // The view fields may be declared on a superclass of the concrete binding class, so
            // every class up the chain is searched.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // resolutionLayout is bound in landscape only.
                    if ((View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))
                            && !field.getName().equals("resolutionLayout")) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
