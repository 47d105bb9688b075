/*
 * Shows a grid of files in a RecyclerView, loads each thumbnail through Glide, and tracks
 * selection on the file objects themselves. The int selectionMode decides which cells are shown
 * and what taps do. Mode 0 caps the grid at maxItems and turns the last cell into a count of the
 * rest. Modes other than 2 open a detail screen or full list on tap. Mode 2 shows checkboxes and
 * reports selection changes to FileSelectionListener. bindFile fills a cell and records
 * hiddenCount, which the click handlers set up in onBindViewHolder then read. The first measured
 * cell size is saved for Glide's preloader.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.MediaUtils;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.samsung.android.mediaguardian.R;

import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;

import model.EditedFile;
import model.FileItem;
import model.HiddenFile;

public final class HiddenFilesAdapter extends RecyclerView.Adapter<HiddenFilesAdapter.FileViewHolder>
    implements ListPreloader.PreloadSizeProvider<EditedFile> {
  /**
   * Caps the number of cells, but only while selectionMode is 0.
   */
  public int maxItems;
  public final Context context;
  public RequestManager requestManager;
  public RequestBuilder<Bitmap> thumbnailRequest;
  /**
   * The list the adapter reads from. setFiles replaces it by reference, and the selected flag is
   * stored on each item rather than in the adapter.
   */
  public ArrayList<? extends EditedFile> files;
  public FileSelectionListener listener;
  /**
   * Only 0, 1 and 2 are tested. Mode 0 caps the count and shows the remainder cell. Mode 1
   * forwards long presses. Mode 2 shows checkboxes, forwards long presses and reports selection
   * counts.
   */
  public int selectionMode;
  /**
   * Width and height of the first cell that was laid out. It stays null until then and is returned
   * as is to the preloader.
   */
  public int[] screenSize;
  /**
   * Set by bindFile only when the capped last cell is bound. The click handlers treat a value
   * above 0 as a sign that the last cell is the remainder cell.
   */
  public int hiddenCount;

  public HiddenFilesAdapter(Context context, int maxItems, int selectMode) {
    this.context = context;
    this.maxItems = maxItems;
    this.selectionMode = selectMode;
    this.files = new ArrayList<>();
  }

  public HiddenFilesAdapter(Context context, int maxItems, int selectMode, RequestManager requestManager) {
    this(context, maxItems, selectMode);
    this.requestManager = requestManager;
    // Without a RequestManager this stays null, and loadThumbnail then leaves every thumbnail
    // untouched.
    this.thumbnailRequest = requestManager == null ? null : requestManager.asBitmap();
  }

  // Outside selection mode only the first maxItems entries are shown.
  @Override
  public int getItemCount() {
    // Example: with 10 files and maxItems 6, mode 0 reports 6 cells, while modes 1 and 2 report
    // all 10.
    return this.files.size() > this.maxItems && this.selectionMode == 0
        ? this.maxItems
        : this.files.size();
  }

  @Override
  public void onBindViewHolder(FileViewHolder viewHolder, int position) {
    Object item = this.files.get(position);
    EditedFile file = (EditedFile) item;
    bindFile(viewHolder, position, file);
    // The CheckBox has already toggled itself when this runs, so its new state is copied into the
    // item. In mode 2 the listener gets the count of all selected items in the whole list, but
    // only for HiddenFile items. The cell is then rebound so the thumbnail tint follows the check.
    viewHolder
        .getCheckBox()
        .setOnClickListener(
            v -> {
              file.setSelected(((CheckBox) v).isChecked());
              if (selectionMode == 2) {
                if (file instanceof HiddenFile) {
                  FileSelectionListener listener = HiddenFilesAdapter.this.listener;
                  listener.onSelectionChanged(selectionMode, getSelectedFiles().size());
                }
                notifyItemChanged(position);
              }
            });
    viewHolder
        .itemView
        .setOnClickListener(
            v -> {
              // In mode 2 a tap on the cell goes through the checkbox's click, so both kinds of
              // tap take the same selection path.
              if (selectionMode != 2) {
                if (file instanceof HiddenFile) {
                  // Example: with 10 files and maxItems 6, tapping position 5 after it was bound
                  // as the remainder cell sends 4 + 6 = 10 as the event value and opens the full
                  // list instead of one file.
                  if (hiddenCount > 0 && position == maxItems - 1) {
                    Analytics.getInstance()
                        .sendEvent(
                            R.string.screen_MediaGuardian_main_page,
                            R.string.event_Enter_OriginalFileList,
                            hiddenCount + maxItems);
                    MediaUtils.startAction(
                        context, "com.samsung.android.mediaguardian.ACTION_OPEN_HIDDEN_ORIGINAL_FILES");
                  } else {
                    Analytics.getInstance()
                        .sendEvent(
                            R.string.screen_MediaGuardian_main_page,
                            R.string.event_Enter_OriginalFileDetails,
                            -1);
                    HiddenFile mediaGuardianFile = (HiddenFile) file;
                    Intent intent = new Intent();
                    // NEW_TASK | SINGLE_TOP | CLEAR_TOP
                    intent.setFlags(872415232);
                    intent.setAction(
                        "com.samsung.android.mediaguardian.ACTION_OPEN_DETAIL_HIDDEN_ORIGINAL_FILES");
                    intent.putExtra("media_guardian_file", mediaGuardianFile);
                    Context context = this.context;
                    context.startActivity(intent);
                  }
                }
                // This is a separate if rather than an else, so an item of neither type does
                // nothing on tap.
                if (file instanceof FileItem) {
                  if (hiddenCount > 0 && position == maxItems - 1) {
                    Analytics.getInstance()
                        .sendEvent(
                            R.string.screen_MediaGuardian_main_page,
                            R.string.event_Enter_MissingDateList,
                            hiddenCount + maxItems);
                    MediaUtils.startAction(
                        context, "com.samsung.android.mediaguardian.ACTION_OPEN_NO_META_DATA_FILES");
                  } else {
                    Analytics.getInstance()
                        .sendEvent(
                            R.string.screen_MediaGuardian_main_page,
                            R.string.event_Enter_MissingDataDetails,
                            -1);
                    FileItem mediaGuardianFile = (FileItem) file;
                    Intent intent = new Intent();
                    // NEW_TASK | SINGLE_TOP | CLEAR_TOP
                    intent.setFlags(872415232);
                    intent.setAction(
                        "com.samsung.android.mediaguardian.ACTION_OPEN_DETAIL_NO_DATE_FILES");
                    intent.putExtra("media_guardian_file", mediaGuardianFile);
                    Context context = this.context;
                    context.startActivity(intent);
                  }
                }
              } else {
                viewHolder.getCheckBox().performClick();
              }
            });
    viewHolder
        .itemView
        .setOnLongClickListener(
            v -> {
              // Mode 1 only reports the press. Mode 2 reports it and then checks the item if it is
              // unchecked, but never unchecks it. Returning true consumes the long press, so no
              // tap follows it.
              if (selectionMode == 1) {
                if (file instanceof HiddenFile) {
                  FileSelectionListener listener = HiddenFilesAdapter.this.listener;
                  listener.onItemLongPressed((HiddenFile) file, position);
                }
              } else if (selectionMode == 2) {
                if (file instanceof HiddenFile) {
                  FileSelectionListener listener = HiddenFilesAdapter.this.listener;
                  listener.onItemLongPressed((HiddenFile) file, position);
                }
                if (!viewHolder.getCheckBox().isChecked()) {
                  viewHolder.getCheckBox().performClick();
                }
              }
              return true;
            });
  }

  @Override
  public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View inflate =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_grid_source_file, viewGroup, false);
    // Each new cell registers for measuring until a size has been recorded.
    captureSizeOnDraw(inflate);
    return new FileViewHolder(inflate);
  }

  public final void bindFile(FileViewHolder viewHolder, int position, EditedFile file) {
    // With no context nothing is bound, and a recycled cell keeps its old content.
    if (this.context == null) {
      return;
    }
    // The name and media type are filled in lazily and written back to the item, so later binds
    // skip this work. A media type of -1 means not yet known and becomes 1 for video, otherwise 0.
    if (file.getName() == null) {
      file.setName(new File(file.getPath()).getName());
    }
    if (file.getMediaType() == -1) {
      file.setMediaType(MediaUtils.isVideoFile(file.getPath()) ? 1 : 0);
    }
    viewHolder.getNameText().setText(file.getName());
    loadThumbnail(file, viewHolder.getThumbnail());
    // The last visible cell shows how many files are left out.
    if (position == this.maxItems - 1
        && this.files.size() > this.maxItems
        && this.selectionMode == 0) {
      // Example: with 10 files and maxItems 6, the cell at position 5 gets hiddenCount 4 and shows
      // 4 more.
      this.hiddenCount = this.files.size() - this.maxItems;
      viewHolder.getMoreText().setVisibility(0);
      viewHolder
          .getMoreText()
          .setText(this.context.getString(R.string.more_file, Integer.valueOf(hiddenCount)));
    } else {
      // 0 and 8 are View.VISIBLE and View.GONE. Every branch sets visibility explicitly because
      // cells are recycled and would otherwise keep the previous item's state.
      viewHolder.getMoreText().setVisibility(8);
    }
    if (selectionMode != 2) {
      viewHolder.getCheckBox().setVisibility(8);
    } else {
      viewHolder.getCheckBox().setVisibility(0);
      viewHolder.getCheckBox().setChecked(file.isSelected());
      viewHolder.getCheckBox().setContentDescription(file.getName());
    }
    // The play overlay appears only for media type 1, which bindFile assigns to video paths.
    if (file.getMediaType() == 1) {
      viewHolder.getPlayIcon().setVisibility(0);
    } else {
      viewHolder.getPlayIcon().setVisibility(8);
    }
    // A checked, visible box tints the thumbnail. Otherwise a filter with colour 0, which is fully
    // transparent, clears any tint left from a recycled cell.
    if (viewHolder.getCheckBox().getVisibility() != 8 && viewHolder.getCheckBox().isChecked()) {
      PorterDuffColorFilter porterDuffColorFilter =
          new PorterDuffColorFilter(
              this.context.getColor(R.color.selected_image_tint_color), PorterDuff.Mode.SRC_ATOP);
      viewHolder.getThumbnail().setColorFilter(porterDuffColorFilter);
    } else {
      PorterDuffColorFilter porterDuffColorFilter =
          new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP);
      viewHolder.getThumbnail().setColorFilter(porterDuffColorFilter);
    }
  }

  // Records the size of the first laid out item for the preloader.
  public final void captureSizeOnDraw(View view) {
    // The outer check stops new cells from registering once a size is known. The inner check is
    // still needed because several cells created before the first draw may each register.
    if (this.screenSize == null) {
      view.getViewTreeObserver().addOnPreDrawListener(
          new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              if (screenSize == null) {
                screenSize = new int[] {view.getWidth(), view.getHeight()};
              }
              // The listener removes itself, so it runs once per view. Returning true lets the
              // draw go ahead.
              view.getViewTreeObserver().removeOnPreDrawListener(this);
              return true;
            }
          });
    }
  }

  /**
   * The position indexes the full file list, not only the capped cells.
   */
  public final boolean isSelected(int i) {
    return files.get(i).isSelected();
  }

  /**
   * Selects or clears an inclusive range, and the loop runs only when startId <= endId. Example:
   * 2..4 changes items 2, 3 and 4 and calls the listener three times with running counts, whatever
   * the mode. The listener must already be set.
   */
  public final void selectRange(int startId, int endId, boolean selected) {
    if (startId <= endId) {
      int i = startId;
      while (true) {
        int next = i + 1;
        files.get(i).setSelected(selected);
        FileSelectionListener listener = HiddenFilesAdapter.this.listener;
        listener.onSelectionChanged(selectionMode, getSelectedFiles().size());
        if (i == endId) {
          break;
        }
        i = next;
      }
    }
    // The count is inclusive, so 2..4 gives notifyItemRangeChanged(2, 3).
    notifyItemRangeChanged(startId, endId - startId + 1);
  }

  /**
   * Unlike selectRange, this does not notify the listener, and it rebinds every cell.
   */
  public final void selectAll(boolean selected) {
    for (EditedFile file : files) {
      file.setSelected(selected);
    }
    notifyDataSetChanged();
  }

  /**
   * Triggers no notify, so the new cap appears only on the next count or rebind. The same holds
   * for setSelectionMode.
   */
  public final void setMaxItems(int count) {
    this.maxItems = count;
  }

  /**
   * Loads the thumbnail from the item's Uri when its string is non-empty, and from the file path
   * otherwise. The ObjectKey signature becomes part of Glide's cache key, so items with the same
   * Uri or path string share a cached bitmap.
   */
  public final void loadThumbnail(EditedFile file, ImageView imageView) {
    if (this.thumbnailRequest != null) {
      Uri uri = file.getUri();
      String stringUri = uri == null ? null : uri.toString();
      if (!TextUtils.isEmpty(stringUri)) {
        ObjectKey ohash = new ObjectKey(stringUri);
        RequestBuilder<Bitmap> request = this.thumbnailRequest;
        if (request == null) {
          return;
        }
        BaseRequestOptions<?> doLoad = request.load(file.getUri());
        if (doLoad == null) {
          return;
        }
        RequestBuilder<Bitmap> cast = (RequestBuilder) doLoad.signature(ohash);
        if (cast == null) {
          return;
        }
        cast.into(imageView);
      } else {
        File fromPath = new File(file.getPath());
        ObjectKey ohash = new ObjectKey(file.getPath());
        RequestBuilder<Bitmap> request = this.thumbnailRequest;
        if (request == null) {
          return;
        }
        BaseRequestOptions<?> doLoad = request.load(fromPath);
        if (doLoad == null) {
          return;
        }
        RequestBuilder<Bitmap> cast = (RequestBuilder) doLoad.signature(ohash);
        if (cast == null) {
          return;
        }
        cast.into(imageView);
      }
    }
  }

  public final void setSelectionMode(int i) {
    this.selectionMode = i;
  }

  public final void setListener(FileSelectionListener fileSelectionListener) {
    this.listener = fileSelectionListener;
  }

  /**
   * Builds the same intent that a tap on a FileItem sends, without the analytics event.
   */
  public final void openDetailNoDate(final FileItem file) {
    Intent intent = new Intent();
    // NEW_TASK | SINGLE_TOP | CLEAR_TOP
    intent.setFlags(872415232);
    intent.setAction("com.samsung.android.mediaguardian.ACTION_OPEN_DETAIL_NO_DATE_FILES");
    intent.putExtra("media_guardian_file", file);
    Context context = this.context;
    context.startActivity(intent);
  }

  /**
   * Builds the same intent that a tap on a HiddenFile sends, without the analytics event.
   */
  public final void openDetailHidden(final HiddenFile file) {
    Intent intent = new Intent();
    // NEW_TASK | SINGLE_TOP | CLEAR_TOP
    intent.setFlags(872415232);
    intent.setAction("com.samsung.android.mediaguardian.ACTION_OPEN_DETAIL_HIDDEN_ORIGINAL_FILES");
    intent.putExtra("media_guardian_file", file);
    Context context = this.context;
    context.startActivity(intent);
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show up here on the next bind.
   */
  public final void setFiles(ArrayList<? extends EditedFile> files) {
    this.files = files;
    // The cell that counts the files left out is bound anew.
    this.hiddenCount = 0;
    notifyDataSetChanged();
  }

  @Override
  public int[] getPreloadSize(EditedFile item, int adapterPosition, int itemPosition) {
    return this.screenSize;
  }

 /**
  * Looks up the child views once per holder so that binding does not search the view tree again.
  */
 public final class FileViewHolder extends RecyclerView.ViewHolder{
    public ImageView thumbnail;
    public TextView nameText;
    public TextView moreText;
    public CheckBox checkBox;
    public ImageView playIcon;

    public FileViewHolder(View itemView) {
      super(itemView);
      View findViewById = itemView.findViewById(R.id.img_file_thumbnail);
      this.thumbnail = (ImageView) findViewById;
      View findViewById$1 = itemView.findViewById(R.id.tv_file_name);
      this.nameText = (TextView) findViewById$1;
      View findViewById$2 = itemView.findViewById(R.id.tv_file_more);
      this.moreText = (TextView) findViewById$2;
      View findViewById$3 = itemView.findViewById(R.id.checkbox_circle);
      this.checkBox = (CheckBox) findViewById$3;
      View findViewById$4 = itemView.findViewById(R.id.play_icon);
      this.playIcon = (ImageView) findViewById$4;
    }

    public final ImageView getThumbnail() {
      return this.thumbnail;
    }

    public final ImageView getPlayIcon() {
      return this.playIcon;
    }

    public final TextView getMoreText() {
      return this.moreText;
    }

    public final TextView getNameText() {
      return this.nameText;
    }

    public final CheckBox getCheckBox() {
      return this.checkBox;
    }
  }

  /**
   * Keeps only the selected HiddenFile items, in list order, and skips every other type.
   */
  public final ArrayList<HiddenFile> getSelectedHiddenFiles() {
    ArrayList<HiddenFile> hFiles = new ArrayList<HiddenFile>();
    for (EditedFile file : files) {
      if (file instanceof HiddenFile && ((HiddenFile) file).isSelected()) {
        hFiles.add((HiddenFile) file);
      }
    }
    return hFiles;
  }

  /**
   * Scans the whole list on each call, and every checkbox change in mode 2 triggers such a call.
   */
  public final ArrayList<EditedFile> getSelectedFiles() {
    ArrayList<EditedFile> hFiles = new ArrayList<EditedFile>();
    for (EditedFile editedFile : files) {
      if (editedFile.isSelected()) {
        hFiles.add(editedFile);
      }
    }
    return hFiles;
  }

  /**
   * The adapter calls this listener directly from its handlers and from selectRange, so it must be
   * set before those can run.
   */
  public interface FileSelectionListener {
    void onItemLongPressed(HiddenFile mediaGuardianFile, int position);

    void onSelectionChanged(int mode, int size);
  }
}
