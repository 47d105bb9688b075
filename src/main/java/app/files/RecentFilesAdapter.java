/*
 * Shows how many files each owner app has in a list capped at four rows. submitCounts copies the
 * package-to-count map and rebinds every row. onBindViewHolder sends positions 0 to 2 to
 * bindAppItem, which shows an app or the file manager with its count, and position 3 to
 * bindMoreItem, which sums up the rest. Row order follows the map's key iteration and is rebuilt
 * on each bind. Tapping an app row opens that owner's files; tapping the last row opens the full
 * owner list.
 */
package app.files;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;

import app.media2.MediaUtils;
import app.util.AppInfoUtils;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentFilesAdapter extends RecyclerView.Adapter<RecentFilesAdapter.ItemViewHolder> {

    // Rows shown at most; the last one stands for the remaining apps
    private static final int MAX_DISPLAYED_ITEM_NO = 4;

    public final Context context;
    /**
     * Package name to file count, where an empty key means the file manager; submitCounts replaces
     * it with a fresh copy.
     */
    public Map<String, Long> fileCounts = new HashMap<>();

    public RecentFilesAdapter(Context context) {
        this.context = context;
    }

    private void openOwnerFiles(View view) {
        // Logs the number of owners before opening the full list through an intent action.
        Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_main_page, R.string.event_Enter_OwnerList, fileCounts.size());
        MediaUtils.startAction(context, "com.samsung.android.mediaguardian.ACTION_OPEN_OWNER_FILES");
    }

    private void openApp(String packageName, View view) {
        // The tapped view is not used; only the captured package name picks the owner.
        MediaUtils.openOwnerFiles(context, packageName);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recently_files, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With an empty map there is no package or count to show, so the row keeps its inflated
        // content.
        if (fileCounts.size() == 0) {
            return;
        }

        // With the limit of 4, positions 0, 1 and 2 are app rows and position 3 is the summary
        // row.
        if (position < MAX_DISPLAYED_ITEM_NO - 1) {
            bindAppItem(holder, position);
        } else {
            bindMoreItem(holder);
        }
    }

    public final void bindMoreItem(ItemViewHolder holder) {
        // Counts the owners from the fourth one on, which the summary row replaces; with 7 owners
        // this gives 7 - 4 + 1 = 4.
        int extraApps = fileCounts.size() - MAX_DISPLAYED_ITEM_NO + 1;

        holder.appName.setText(context.getString(R.string.more_app, extraApps));
        // Holders are recycled, so the count is hidden here and made visible again in bindAppItem.
        holder.fileCount.setVisibility(View.GONE);

        holder.editLayout.setOnClickListener(this::openOwnerFiles);
    }

    public final void bindAppItem(ItemViewHolder holder, int position) {
        // Rebuilt on each bind, so a position maps to the same key only while the map stays
        // unchanged.
        List<String> packageNames = new ArrayList<>(fileCounts.keySet());

        String packageName = packageNames.get(position);
        holder.fileCount.setText(Long.toString(fileCounts.get(packageName)));
        holder.fileCount.setVisibility(View.VISIBLE);
        // The lambda captures this row's package name, so a recycled holder gets a new listener on
        // each bind.
        holder.editLayout.setOnClickListener(view -> openApp(packageName, view));

        // An empty package name stands for files of the file manager
        if (packageName.isEmpty()) {
            bindFileManager(holder);
        } else {
            bindAppInfo(holder, packageName);
        }
    }

    public final void bindFileManager(ItemViewHolder holder) {
        holder.appName.setText(context.getString(R.string.file_manager_apps));
        holder.icon.setImageResource(R.drawable.file_manager_icon);
    }

    public final void bindAppInfo(ItemViewHolder holder, String packageName) {
        // An empty label falls back to showing the raw package name.
        String appName = AppInfoUtils.getAppName(context, packageName);

        if (appName.isEmpty()) {
            holder.appName.setText(packageName);
        } else {
            holder.appName.setText(appName);
        }

        Drawable appIcon = AppInfoUtils.getAppIcon(context, packageName);
        Drawable icon;

        // With no app icon the launcher icon is shown; otherwise the icon is badged using the
        // app's uid.
        if (appIcon == null) {
            icon = context.getDrawable(R.mipmap.ic_launcher);
        } else {
            icon = AppInfoUtils.getBadgedIcon(context, appIcon, AppInfoUtils.getAppUid(context, packageName));
        }
        holder.icon.setImageDrawable(icon);
    }

    public void submitCounts(Map<String, Long> fileCounts) {
        // The copy keeps later changes to the caller's map out of the adapter; a full refresh is
        // needed because every row's key may move.
        this.fileCounts = new HashMap<>(fileCounts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Never more than 4 rows, whatever the number of owners.
        return Math.min(fileCounts.size(), MAX_DISPLAYED_ITEM_NO);
    }


    /**
     * Looks up the row's views once per inflated row so binds only set their content.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView appName;
        public TextView fileCount;
        public ImageView icon;

        public RelativeLayout editLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            appName = itemView.findViewById(R.id.app_name);
            fileCount = itemView.findViewById(R.id.number_files);
            icon = itemView.findViewById(R.id.image_view_main);

            editLayout = itemView.findViewById(R.id.edit_layout_main);
        }
    }
}
