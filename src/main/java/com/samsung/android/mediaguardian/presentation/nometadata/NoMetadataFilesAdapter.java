/*
 * Shows files grouped by section in a RecyclerView and manages checkbox selection over them.
 * rebuildItems flattens each FileGroup header and its FileItems into one list and records where
 * each header sits. A file finds its group by the formatted date it was taken, looked up in
 * sectionsByKey, which is supplied separately. In mode 2 checkboxes appear, and taps, long presses
 * and horizontal drags tick files; after each change the header's all-checked state is recomputed
 * and the listener gets the new checked count. Thumbnails load through Glide, and the first
 * measured file cell supplies the preload size.
 */
package com.samsung.android.mediaguardian.presentation.nometadata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;

import app.media2.MediaUtils;
import app.picker.DateTimeViewHolder;
import app.picker.FileViewHolder;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import model.EditedFile;
import model.FileGroup;
import model.FileItem;
import model.ListItem;

/**
 * Acts as the Glide preload size provider; until captureViewSize has measured a file cell, the
 * size it reports is null.
 */
public class NoMetadataFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListPreloader.PreloadSizeProvider {

    /**
     * Callback từ adapter.
     *  onFileClicked        : chạm vào file
     *  onCheckedCountChanged: số item được check thay đổi, kèm theo mode hiện tại
     */
    public interface FileActionListener {
        /**
         * Fires just before openDetail when a file is tapped outside mode 2.
         */
        void onFileClicked();
        /**
         * Sent on long press in mode 1 or 2 with the position captured at bind time.
         */
        void onFileLongPressed(FileItem data, int position);
        /**
         * Sent on every qualifying ACTION_MOVE in mode 2, so one gesture can trigger it many
         * times.
         */
        void onFileDragged(FileItem data, int position);
        /**
         * checkedCount is the size of getCheckedFiles, which counts FileItems only and never
         * headers.
         */
        void onCheckedCountChanged(int mode, int checkedCount);
    }

    /**
     * Used to start the detail activity.
     */
    public final Context context;
    public ArrayList<FileGroup>       sections;
    /**
     * Looked up with MediaUtils.formatDate of a file's date taken, so its keys must use that same
     * format; setSections does not rebuild it.
     */
    public HashMap<String, FileGroup> sectionsByKey;
    /**
     * Flat list in section order: each group header followed directly by its files.
     */
    public final ArrayList<ListItem> items;
    /**
     * Maps a group key to its header's index in items; file positions are not stored.
     */
    public final HashMap<String, Integer>  positionByKey;

    // 2: chế độ chọn, hiện checkbox
    public int mode;

    /**
     * Called without a null check from the click, touch and selection paths, so it must be set
     * before the list can be touched.
     */
    public FileActionListener listener;

    // drag-select state
    public float     downX, downY;

    public RequestManager requestManager;

    /**
     * Shared base request that decodes to Bitmap with centerCrop; each load works on a clone so
     * the base request is left unchanged.
     */
    public RequestBuilder<Bitmap> thumbnailRequest;
    /**
     * Width and height of a file cell, or null before the first pre-draw.
     */
    public int[] viewSize;

    public NoMetadataFilesAdapter(Context context, int mode, RequestManager requestManager) {
        this.context       = context;
        this.mode          = mode;
        this.requestManager = requestManager;
        this.sections      = new ArrayList<>();
        this.sectionsByKey = new HashMap<>();
        this.items         = new ArrayList<>();
        this.positionByKey = new HashMap<>();
        this.thumbnailRequest = (RequestBuilder<Bitmap>) requestManager.asBitmap().centerCrop();
    }

    /* ══════════════════════════════════════════════════════════════
     * Data mutation
     * ══════════════════════════════════════════════════════════════ */

    /**
     * Cập nhật toàn bộ danh sách sections.
     * Rebuild items[] + positionByKey[] rồi notify.
     */
    public void setSections(ArrayList<FileGroup> sections) {
        // Every position can change, so the whole list is invalidated rather than individual
        // ranges.
        rebuildItems(sections);
        notifyDataSetChanged();
    }

    public void setSectionsByKey(HashMap<String, FileGroup> sectionsByKey) {
        // Stored as given; setSections does not update it, so the caller must keep it in step with
        // the sections.
        this.sectionsByKey = sectionsByKey;
    }

    // ── Mode ──

    public void setMode(int mode) { this.mode = mode; }

    public void setListener(FileActionListener listener) { this.listener = listener; }

    /* ══════════════════════════════════════════════════════════════
     * RecyclerView.Adapter overrides
     * ══════════════════════════════════════════════════════════════ */

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is a file row; every other value is bound as a section header.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_grid_source_file, parent, false);
            // Only file cells are measured, since their size is what thumbnails preload at.
            captureViewSize(v);
            return new FileViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_section, parent, false);
            return new DateTimeViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileViewHolder) {
            // The item is a FileItem because a FileViewHolder is created only for view type 2.
            bindFileViewHolder((FileViewHolder) holder, position, (FileItem) items.get(position));
        } else if (holder instanceof DateTimeViewHolder) {
            bindSectionViewHolder((DateTimeViewHolder) holder,
                    (FileGroup) items.get(position));
        }
    }

    /* ══════════════════════════════════════════════════════════════
     * ViewHolder binding
     * ══════════════════════════════════════════════════════════════ */

    public final void bindFileViewHolder(FileViewHolder holder, int position, FileItem fileItem) {
        // Fills in the display name from the path's last segment, so "/a/b/c.jpg" gives "c.jpg";
        // it is stored on the item so later binds skip this.
        if (fileItem.getDisplayName() == null) {
            fileItem.setDisplayName(new File(fileItem.getPath()).getName());
        }
        // -1 means not yet detected; the result is stored as 1 for video and 0 otherwise.
        if (fileItem.getMediaType() == -1) {
            boolean isVideo = MediaUtils.isVideoFile(fileItem.getPath());
            fileItem.setMediaType(isVideo ? 1 : 0);
        }

        holder.fileName.setText(fileItem.getDisplayName());

        loadThumbnail(fileItem, holder.thumbnail);

        if (mode != 2) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(fileItem.isChecked());
            holder.checkBox.setContentDescription(fileItem.getDisplayName());
        }

        if (fileItem.getMediaType() == 1) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        // The tint is read from the checkbox, so it must follow the setChecked above to match this
        // item.
        holder.thumbnail.setColorFilter(MediaUtils.getCheckedTintFilter(holder.checkBox));

        // Listeners are reassigned on each bind so they capture this row's item and position.
        holder.checkBox.setOnClickListener(v ->
                onItemCheckChanged(fileItem, position, v));

        holder.itemView.setOnClickListener(v ->
                onItemClick(fileItem, holder, v));

        holder.itemView.setOnLongClickListener(v ->
                onItemLongClick(fileItem, position, holder, v));

        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records where the gesture started and returns false so click and
                        // long-click detection still work.
                        downX = event.getX();
                        downY = event.getY();
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        float widthDrag = Math.abs(event.getX() - downX);
                        float heightDrag = Math.abs(event.getY() - downY);

                        // A move counts as a drag only when horizontal travel exceeds 24 and beats
                        // vertical travel: dx 30, dy 10 drags, but dx 20, or dx 30 with dy 40,
                        // does not.
                        if (widthDrag > 24.0F && widthDrag > heightDrag) {
                            if (mode == 2) {
                                listener.onFileDragged(fileItem, position);
                                // performClick toggles the box and runs onItemCheckChanged, so it
                                // is used only when unchecked; dragging can tick files but never
                                // untick them.
                                if (!holder.checkBox.isChecked()) {
                                    holder.checkBox.performClick();
                                }
                                notifyItemChanged(position);
                            }
                            // The move is consumed once it qualifies as a drag, even outside mode
                            // 2.
                            return true;
                        }
                        return false;

                    default:
                        return false;
                }
            }
        });
    }

    public final void bindSectionViewHolder(DateTimeViewHolder holder, FileGroup group) {
        String date = group.getKey();
        holder.dateTimeText.setText(date);

        // The header state is recomputed from its files on every bind instead of trusting the
        // stored flag; a group with no files counts as checked.
        boolean checked = isSectionAllChecked(group);
        group.setChecked(checked);
        holder.checkBox.setChecked(group.isChecked());

        holder.checkBox.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        holder.checkBox.setContentDescription(date);

        // Passes the clicked view so the handler reads the state the checkbox has already toggled
        // to.
        holder.checkBox.setOnClickListener(v -> onSectionCheckChanged(group, v));
    }

    /* ══════════════════════════════════════════════════════════════
     * Click / long-click handlers
     * ══════════════════════════════════════════════════════════════ */

    private void onItemCheckChanged(FileItem data, int position, View v) {
        // By the time onClick runs the CheckBox has already toggled, so this is the new state.
        CheckBox cb = (CheckBox) v;
        boolean isChecked = cb.isChecked();
        data.setChecked(isChecked);
        if (mode == 2) {
            onFileChecked(data, mode, position);
        }
    }

    private void onItemClick(FileItem fileItem, FileViewHolder holder, View v) {
        // In selection mode a row tap goes through the checkbox so that one path updates the item,
        // header and count.
        if (mode == 2) {
            holder.checkBox.performClick();
        } else {
            listener.onFileClicked();
            openDetail(fileItem);
        }
    }

    /**
     * Returns true so no click follows the long press; the row is refreshed in every mode.
     */
    private boolean onItemLongClick(FileItem data, int position, FileViewHolder holder, View v) {
        if (mode == 1) {
            listener.onFileLongPressed(data, position);
        } else if (mode == 2) {
            // EditMode, long press → tick item này nếu chưa tick
            listener.onFileLongPressed(data, position);
            // Long press in mode 2 only ticks the item and never unticks it.
            if (!holder.checkBox.isChecked()) {
                holder.checkBox.performClick();
            }
        }
        notifyItemChanged(position);
        return true;
    }

    private void onSectionCheckChanged(FileGroup group, View v) {
        CheckBox cb = (CheckBox) v;
        boolean isChecked = cb.isChecked();
        group.setChecked(isChecked);
        // setSectionChecked calls notifyDataSetChanged, so every header rebinds and recomputes its
        // state.
        setSectionChecked(group, isChecked);
        listener.onCheckedCountChanged(mode, getCheckedFiles().size());
    }

    /* ══════════════════════════════════════════════════════════════
     * Selection — public API
     * ══════════════════════════════════════════════════════════════ */

    public boolean isItemChecked(int position) {
        // position must be a file row; a header position fails the cast.
        return ((FileItem) items.get(position)).isChecked();
    }

    /**
     * The mode argument is only passed on to the listener.
     */
    public void onFileChecked(FileItem data, int mode, int position) {
        String key = MediaUtils.formatDate(data.getDateTaken());

        FileGroup group = sectionsByKey.get(key);
        if (group != null) {
            // Updates the group held in sectionsByKey; refreshSectionState then updates the header
            // in items, found through positionByKey.
            group.setChecked(isSectionAllChecked(group));
        }
        refreshSectionState(key);

        listener.onCheckedCountChanged(mode, getCheckedFiles().size());

        notifyItemChanged(position);
    }

    /**
     * Leaves the group's own flag and the listener alone; onSectionCheckChanged does both.
     */
    public void setSectionChecked(FileGroup group, boolean checked) {
        for (FileItem data : group.getFiles()) {
            data.setChecked(checked);
        }

        notifyDataSetChanged();
    }

    /**
     * Sets header flags directly and does not notify the listener.
     */
    public void setAllChecked(boolean checked) {
        for (ListItem listItem : items) {
            if (listItem instanceof FileGroup) {
                ((FileGroup) listItem).setChecked(checked);
            }
            else if (listItem instanceof FileItem) {
                ((FileItem) listItem).setChecked(checked);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Both ends are inclusive and fromPos must not exceed toPos; for 3 to 7, five rows are
     * notified. Headers inside the range are skipped by the view type check.
     */
    public void setCheckedRange(int fromPos, int toPos, boolean checked) {
        for (int i = fromPos; i <= toPos; i++) {
            if (items.get(i).getViewType() == 2) {
                FileItem data = (FileItem) items.get(i);
                data.setChecked(checked);

                String key = MediaUtils.formatDate(data.getDateTaken());

                FileGroup group = sectionsByKey.get(key);
                if (group != null) {
                    group.setChecked(isSectionAllChecked(group));
                }
                // Runs once per file, so a header is refreshed again for each of its files in the
                // range.
                refreshSectionState(key);
            }
        }
        notifyItemRangeChanged(fromPos, toPos - fromPos + 1);
        listener.onCheckedCountChanged(mode, getCheckedFiles().size());
    }

    /* ══════════════════════════════════════════════════════════════
     * Helpers
     * ══════════════════════════════════════════════════════════════ */

    /**
     * Rebuild items[] + positionByKey[] từ sections.
     */
    public final void rebuildItems(ArrayList<FileGroup> newSections) {
        // Replaces the stored sections with the new list.
        this.sections = newSections;
        items.clear();
        positionByKey.clear();
        for (FileGroup group : sections) {
            // The header's index is taken before it is added; with group A of 2 files and group B
            // of 3, A is at 0, its files at 1–2, B at 3, and its files at 4–6. A repeated key
            // keeps the later index.
            int pos = items.size();
            positionByKey.put(group.getKey(), pos);
            items.add(group);
            items.addAll(group.getFiles());
        }
    }

    /**
     * Tính lại trạng thái section theo key và notify section item.
     */
    public final void refreshSectionState(String key) {
        Integer pos = positionByKey.get(key);
        // Keys with no header are ignored.
        if (pos == null) return;

        // The index always points at a FileGroup because both structures are filled together in
        // rebuildItems.
        FileGroup group = (FileGroup) items.get(pos);
        if (group == null) return;

        boolean isChecked = isSectionAllChecked(group);
        group.setChecked(isChecked);

        notifyItemChanged(pos);
    }

    /** Lấy tất cả item đang được check, duyệt từ items (phẳng). */
    public ArrayList<FileItem> getCheckedFiles() {
        // Scans the whole flat list on each call.
        ArrayList<FileItem> checkedFiles = new ArrayList<>();
        for (ListItem item : items) {
            if (item instanceof FileItem) {
                if (((FileItem) item).isChecked()) {
                    checkedFiles.add((FileItem) item);
                }
            }
        }
        return checkedFiles;
    }

    /** true nếu mọi file trong section đều được check. */
    public final boolean isSectionAllChecked(FileGroup group) {
        for (FileItem f : group.getFiles()) {
            // Stops at the first unchecked file.
            if (!f.isChecked()) return false;
        }
        return true;
    }

    @Override
    public int[] getPreloadSize(Object item, int width, int height) {
        // May be null until a file cell has been measured.
        return viewSize;
    }

    public final void loadThumbnail(EditedFile file, ImageView img) {
        if (thumbnailRequest != null) {
            // The URI string also serves as the cache signature for this load.
            String key = file.getUri().toString();
            ObjectKey thumbnailKey = new ObjectKey(key);

            ((RequestBuilder<Bitmap>) thumbnailRequest.clone()
                    .load(file.getUri())
                    .signature(thumbnailKey))
                    .into(img);
        }
    }

    public final void captureViewSize(View view) {
        // Cells inflated before the first pre-draw each register a listener; the inner check keeps
        // only the first size, and each listener removes itself after running once.
        if (viewSize == null) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (viewSize == null) {
                        viewSize = new int[]{view.getWidth(), view.getHeight()};
                    }
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    public final void openDetail(FileItem fileItem) {
        Intent intent = new Intent();
        // Resolved by action only. NEW_TASK lets startActivity work from a non-Activity context,
        // and SINGLE_TOP with CLEAR_TOP reuse an existing instance of the target instead of
        // stacking another.
        intent.setAction("com.samsung.android.mediaguardian.ACTION_OPEN_DETAIL_NO_DATE_FILES");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The FileItem travels as an intent extra under "media_guardian_file".
        intent.putExtra("media_guardian_file", fileItem);

        context.startActivity(intent);
    }
}
