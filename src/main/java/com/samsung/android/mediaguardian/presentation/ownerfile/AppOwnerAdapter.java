/*
 * Shows one grid cell per owning package, with the app's name, icon, install status, file count
 * and a thumbnail of one of its files, and opens that package's files on click. setData copies the
 * two maps from the caller and refreshes the grid. onBindViewHolder turns a position into a
 * package key and runs bindAppRow, then bindCount. An empty package name stands for files with no
 * owning app and gets a fixed label and icon. Thumbnails come from one shared Glide bitmap request
 * that is cloned for each load.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.MediaUtils;
import app.util.AppIconLoader;
import app.util.AppInfoUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.signature.ObjectKey;

import model.FileItem2;

import com.bumptech.glide.request.BaseRequestOptions;

import filetype.FileTypeUtils;

public class AppOwnerAdapter extends RecyclerView.Adapter<AppOwnerAdapter.AppViewHolder> {

    /**
     * Keyed by package name; each value is the file whose thumbnail the cell shows. Its key set
     * also fixes the number and order of rows.
     */
    public Map<String, FileItem2> appFiles = new HashMap<>();
    /**
     * Center-cropping bitmap request built once in the constructor; loadThumbnail clones it so
     * per-file settings never change the shared base.
     */
    public final RequestBuilder<Bitmap> glideRequest;
    public final Context context;
    public final AppIconLoader appIconLoader;
    /**
     * File counts per package; a package missing here gets no count text, no thumbnail and no
     * click handler on its row.
     */
    public Map<String, Long> fileCounts = new HashMap<>();

    public AppOwnerAdapter(Context context,
            AppIconLoader appIconLoader, RequestManager glideRequests) {
        this.context = context;
        this.appIconLoader = appIconLoader;
        this.glideRequest = (RequestBuilder<Bitmap>)
                glideRequests.asBitmap().centerCrop();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_owner_file, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Row order is the HashMap's key iteration order, copied into a fresh list on each bind;
        // positions map to the same packages only while appFiles is not replaced. An empty key
        // leads to the no-owner branch in bindAppRow.
        String pkgName = new ArrayList<>(appFiles.keySet()).get(position);
        bindAppRow(holder, pkgName);
        bindCount(holder, pkgName);
    }

    public final void bindCount(AppViewHolder holder, String packageName) {
        // Thumbnail, count and click are bound only for packages present in fileCounts. Other rows
        // leave those views as the recycled holder had them.
        if (fileCounts.containsKey(packageName)) {
            long count = fileCounts.get(packageName);
            bindThumbnail(appFiles.get(packageName), holder);
            AppViewHolder.getCountView(holder).setText(Long.toString(count));
            // The lambda captures the package name, so a recycled holder rebound to another
            // counted package gets a new listener for its new package.
            holder.itemView.setOnClickListener(view -> openOwnerFiles(packageName, view));
        }
    }

    private void openOwnerFiles(String packageName, View view) {
        MediaUtils.openOwnerFiles(context, packageName);
    }

    /**
     * An empty package name takes the no-owner branch; any other name is looked up as an app,
     * whether or not it is still installed.
     */
    public final void bindAppRow(AppViewHolder holder, String packageName) {
        if (packageName.isEmpty()) {
            bindUnknownApp(holder);
        } else {
            bindInstalledApp(holder, packageName);
        }
    }

    public final void bindUnknownApp(AppViewHolder holder) {
        AppViewHolder.getUninstallerView(holder).setText("");
        AppViewHolder.getAppNameView(holder).setText(context.getString(R.string.file_manager_apps));
        AppViewHolder.getAppIconView(holder).setImageResource(R.drawable.file_manager_icon);
    }

    /**
     * Sets the status line from the install check and shows the app label, falling back to the raw
     * package name when the label lookup returns empty. It then hands the icon view to the loader,
     * which fills it.
     */
    public final void bindInstalledApp(AppViewHolder holder, String packageName) {
        if (MediaUtils.isPackageInstalled(context, packageName)) {
            AppViewHolder.getUninstallerView(holder).setText(context.getString(R.string.installed));
        } else {
            AppViewHolder.getUninstallerView(holder).setText(context.getString(R.string.uninstalled));
        }

        String appName = AppInfoUtils.getAppName(context, packageName);
        if (appName.isEmpty()) {
            AppViewHolder.getAppNameView(holder).setText(packageName);
        } else {
            AppViewHolder.getAppNameView(holder).setText(appName);
        }

        // The icon key is the package name with ":0" appended, e.g. "com.example.app:0".
        appIconLoader.loadIcon(packageName + ":" + 0,
                AppViewHolder.getAppIconView(holder));
    }

    /**
     * Media types 0 and 1 get a loaded thumbnail. Every other type shows a static icon picked from
     * the file type, which also replaces any thumbnail a recycled view still held.
     */
    public final void bindThumbnail(FileItem2 document,
            AppViewHolder viewHolder) {
        int mimeType = FileTypeUtils.getMediaType(document.getFileType());
        File file = new File(document.getPath());
        if (mimeType == 0 || mimeType == 1) {
            loadThumbnail(file, document, viewHolder.getThumbnailView(viewHolder));
        } else {
            viewHolder.getThumbnailView(viewHolder)
                    .setImageResource(
                    FileTypeUtils.getIconResource(document.getFileType()));
        }
    }

    /**
     * Loads from the content URI when the item has one, otherwise from the file path. The
     * signature key is built from the same source, so two items with different URIs or paths never
     * share a cached bitmap.
     */
    public final void loadThumbnail(File file, FileItem2 document, ImageView view) {
        if (glideRequest == null) {
            return;
        }

        ObjectKey pathSignature;
        BaseRequestOptions requestBuilder;
        if (document.getUri() != null) {
            FileItem2 mediaFile = document;
            pathSignature = new ObjectKey(mediaFile.getUri().toString());
            requestBuilder = glideRequest.clone().load(mediaFile.getUri());
        } else {
            FileItem2 mediaFile = document;
            pathSignature = new ObjectKey(mediaFile.getPath());
            requestBuilder = glideRequest.clone()
                    .load(file);
        }

        ((RequestBuilder) requestBuilder.signature(pathSignature))
                .into(view);
    }

    public void setData(Map<String, FileItem2> appFiles,
            Map<String, Long> fileCounts) {
        // Null or empty input is ignored, so the grid keeps its previous rows instead of clearing.
        // fileCounts must be non-null whenever appFiles has entries.
        if (appFiles == null || appFiles.size() == 0) {
            return;
        }

        // Both maps are copied, so later changes to the caller's maps don't reach the adapter
        // until setData runs again.
        this.appFiles = new HashMap<>(appFiles);
        this.fileCounts = new HashMap<>(fileCounts);
        // A full refresh is used because keys, row count and order may all have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return appFiles.size();
    }

    /**
     * Looks up the row's five views once per inflated layout, so binding a row needs no view
     * searches.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public final TextView appNameView;
        public final ImageView thumbnailView;
        public final ImageView appIconView;
        public final TextView countView;
        public final TextView uninstallerView;

        public AppViewHolder(final View itemView) {
            super(itemView);
            this.appNameView = itemView.findViewById(R.id.tv_app_name);
            this.thumbnailView = itemView.findViewById(R.id.thumbnail);
            this.appIconView = itemView.findViewById(R.id.image_app_name);
            this.countView = itemView.findViewById(R.id.number_file);
            this.uninstallerView = itemView.findViewById(R.id.uninstaller);
        }

        public static TextView getUninstallerView(AppViewHolder holder) {
            return holder.uninstallerView;
        }

        public static TextView getAppNameView(AppViewHolder holder) {
            return holder.appNameView;
        }

        public static ImageView getAppIconView(AppViewHolder holder) {
            return holder.appIconView;
        }

        public static TextView getCountView(AppViewHolder holder) {
            return holder.countView;
        }

        public static ImageView getThumbnailView(AppViewHolder holder) {
            return holder.thumbnailView;
        }
    }

    /**
     * Gives every item the same top offset in pixels, so the first row is also pushed down from
     * the list's top edge.
     */
    public static class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int topSpacing;

        public TopSpacingDecoration(int topSpacing) {
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
            outRect.top = topSpacing;
        }
    }
}
