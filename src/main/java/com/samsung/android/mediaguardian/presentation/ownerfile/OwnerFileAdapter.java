/*
 * Lists files with their owning app, added time, a thumbnail and a file name highlighted against
 * the current search query, and runs a selection mode in which taps toggle check boxes. Each bind
 * sets the divider, check box, app info, thumbnail and click handlers in that order. Taps and long
 * presses are reported through ItemActionListener, which must be set before the user can tap. The
 * first row drawn is measured once to give Glide its preload size, and selectionMode and query are
 * read at bind time, so changes show on the next bind.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppIconLoader;
import app.util.AppInfoUtils;
import app.util.DateUtils;
import text.TextHighlighter;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import com.bumptech.glide.signature.ObjectKey;

import model.EditedFile;
import model.FileItem2;

import com.bumptech.glide.request.BaseRequestOptions;

import filetype.FileTypeUtils;

public class OwnerFileAdapter extends RecyclerView.Adapter<OwnerFileAdapter.FileViewHolder> implements ListPreloader.PreloadSizeProvider<FileItem2> {

    public final Context context;
    /**
     * Holds the caller's list itself. Selection state lives on the items, not in the adapter.
     */
    public ArrayList<FileItem2> files = new ArrayList<>();
    /**
     * Width and height of the first measured row; null until that row's first pre-draw.
     */
    public int[] viewSize;
    public final RequestBuilder<Bitmap> glideRequest;

    /**
     * Read at bind and click time. In mode 2 check boxes show and taps toggle selection; in mode 1
     * a long press tells the listener to start selection.
     */
    public int selectionMode;
    public final int primaryColor;

    public ItemActionListener listener;
    public final TextHighlighter highlighter = new TextHighlighter();
    /**
     * Stored upper-cased by setQuery and passed to the highlighter with each file name.
     */
    public String query = "";
    public final AppIconLoader appIconLoader;

    public interface ItemActionListener {
        void onItemClicked(int selectionMode, FileItem2 document, int position, int popupTop);

        void onSelectionModeStarted();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView fileNameView;
        public TextView appOwnerView;
        public TextView summaryView;
        public ImageView thumbnailView;
        public ImageView appIconView;
        public View dividerView;

        public FileViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            fileNameView = view.findViewById(R.id.file_name);
            appOwnerView = view.findViewById(R.id.app_owner);
            summaryView = view.findViewById(R.id.summary);
            thumbnailView = view.findViewById(R.id.image_view);
            appIconView = view.findViewById(R.id.icon_app);
            dividerView = view.findViewById(R.id.divider_line);
        }
    }

    public OwnerFileAdapter(Context context, int selectionMode,
            RequestManager glideRequests, AppIconLoader appIconLoader) {
        this.context = context;
        this.selectionMode = selectionMode;
        this.glideRequest = (RequestBuilder<Bitmap>)
                glideRequests.asBitmap().centerCrop();
        this.primaryColor = context.getResources().getColor(R.color.colorPrimary, null);
        this.appIconLoader = appIconLoader;
    }

    @Override
    public int[] getPreloadSize(FileItem2 item, int adapterPosition, int itemPosition) {
        return viewSize;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_owner_file, parent, false);
        registerSizeListener(view);
        return new FileViewHolder(view);
    }

    /**
     * Each view created before the size is known gets a one-shot pre-draw listener, so there can
     * be several. Whichever fires first records its width and height, and the others find the size
     * already set. Each listener removes itself and returns true so the draw goes ahead.
     */
    public final void registerSizeListener(final View view) {
        if (viewSize == null) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (getViewSize(OwnerFileAdapter.this) == null) {
                        setViewSize(OwnerFileAdapter.this,
                                new int[]{view.getWidth(), view.getHeight()});
                    }

                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    public static int[] getViewSize(OwnerFileAdapter mediaAdapter) {
        return mediaAdapter.viewSize;
    }

    public static int[] setViewSize(OwnerFileAdapter mediaAdapter, int[] viewSize) {
        mediaAdapter.viewSize = viewSize;
        return viewSize;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FileItem2 file = files.get(position);
        // Only the last row hides its divider. The other rows set it back to VISIBLE, so a holder
        // recycled from the last row shows it again.
        if (position == files.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        bindCheckBox(holder, file);
        bindAppInfo(holder, file);
        bindThumbnail(file, holder);
        bindClickListener(holder, file, position);
        bindLongClickListener(holder);
    }

    public final void bindCheckBox(FileViewHolder holder, FileItem2 document) {
        // check boxes are only shown in selection mode (2)
        holder.checkBox.setVisibility(selectionMode == 2 ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(document.isSelected());
    }

    public final void bindClickListener(FileViewHolder holder, FileItem2 document, int position) {
        holder.itemView.setOnClickListener(view -> onItemClick(holder, document, position, view));
    }

    private void onItemClick(FileViewHolder holder, FileItem2 file, int position, View view) {
        // The row's top y in the window plus its height gives its bottom edge, which the listener
        // gets as the popup top. For example, a top of 300 and a height of 120 give 420.
        int[] location = new int[2];
        holder.itemView.getLocationInWindow(location);
        int menuPosition = location[1] + holder.itemView.getHeight();
        // The item and its check box are toggled before the listener is called, so the listener
        // sees the new selection state.
        if(selectionMode == 2) {
            file.setSelected(!file.isSelected());
            holder.checkBox.setChecked(file.isSelected());
        }
        listener.onItemClicked(selectionMode, file, position, menuPosition);
    }

    public final void bindLongClickListener(FileViewHolder holder) {
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, view));
    }

    private boolean onItemLongClick(FileViewHolder holder, View view) {
        // In mode 1 the listener is told first. If it switches the adapter to mode 2 during that
        // call, the click performed next already toggles this item.
        if (selectionMode == 1) {
            listener.onSelectionModeStarted();
        }

        holder.itemView.performClick();
        // Returning true consumes the long press, so it is not handled any further.
        return true;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public final void bindAppInfo(FileViewHolder holder,
            FileItem2 file) {
        // Without an icon loader, the owner icon and text are hidden. With one, an empty owner
        // package shows the file-manager label and icon instead of an app lookup.
        if (appIconLoader != null) {
            holder.appIconView.setVisibility(View.VISIBLE);
            holder.appOwnerView.setVisibility(View.VISIBLE);
            if (file.getOwnerPackage().isEmpty()) {
                holder.appIconView.setImageResource(R.drawable.file_manager_icon);
                holder.appOwnerView.setText(context.getString(R.string.added_by,
                        context.getString(R.string.file_manager_apps)));
            } else {
                appIconLoader.loadIcon(file.getOwnerPackage(), holder.appIconView);
                holder.appOwnerView.setText(context.getString(R.string.added_by,
                        AppInfoUtils.getAppName(context, file.getOwnerPackage())));
            }
        } else {
            holder.appIconView.setVisibility(View.GONE);
            holder.appOwnerView.setVisibility(View.GONE);
        }

        holder.fileNameView.setText(
                highlighter.highlight(file.getFileName(), query, primaryColor));
        holder.summaryView.setText(
                context.getString(R.string.added_time, DateUtils.formatDate(file.getAddedTime())));
    }

    public void setQuery(String query) {
        // Upper-casing uses the default locale. No refresh happens here, so the new query only
        // affects rows bound after this call.
        this.query = query.toUpperCase(Locale.getDefault());
    }

    /**
     * Media types 0 and 1 get a Glide thumbnail; every other type shows a static icon for its file
     * type.
     */
    public final void bindThumbnail(FileItem2 document,
            FileViewHolder viewHolder) {
        int mimeType = FileTypeUtils.getMediaType(document.getFileType());
        File file = new File(document.getPath());
        if (mimeType == 0 || mimeType == 1) {
            loadThumbnail(file, document, viewHolder.thumbnailView);
        } else {
            viewHolder.thumbnailView.setImageResource(
                    FileTypeUtils.getIconResource(document.getFileType()));
        }
    }

    /**
     * Each load clones the shared request and adds the rectangle placeholder shown while loading.
     * It loads from the content URI if there is one, otherwise from the path. The signature
     * matches that source, so different files never share a cache entry.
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
            requestBuilder = ((RequestBuilder) glideRequest.clone()
                    .placeholder(R.drawable.ic_rectangle)).load(mediaFile.getUri());
        } else{
            pathSignature = new ObjectKey(document.getPath());
            requestBuilder = ((RequestBuilder) glideRequest.clone()
                    .placeholder(R.drawable.ic_rectangle)).load(file);
        }

        ((RequestBuilder) requestBuilder.signature(pathSignature))
                .into(view);
    }

    /**
     * A full refresh is needed so every row updates its check box visibility.
     */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the flag on every item in the current list, then rebinds all rows so the check boxes
     * show it.
     */
    public void selectAll(boolean isSelected) {
        for (FileItem2 file : files) {
            file.setSelected(isSelected);
        }

        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setFiles(ArrayList<FileItem2> files) {
        this.files = files;
        notifyDataSetChanged();
    }
}
