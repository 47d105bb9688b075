/*
 * Backs a RecyclerView of EditedFile rows: setFiles and clearFiles swap the list and refresh every
 * row, and each bind reads its file from that list by position. As Glide's preload size provider
 * it reports one fixed square size for any item.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.samsung.android.mediaguardian.R;

import java.io.File;
import java.util.ArrayList;

import model.EditedFile;

import thumbnail.FixedPreloadSizeProvider;

/**
 * The edited versions of a hidden original on its detail screen, one row each: the thumbnail (with
 * the play mark for a video) and the name. Thumbnails load as the preloader loads them
 * (FixedPreloadSizeProvider.thumbnailRequest); the preloader gets the thumbnail's size from here.
 */
public class EditedFilesAdapter extends RecyclerView.Adapter<EditedFilesAdapter.ViewHolder>
        implements ListPreloader.PreloadSizeProvider<EditedFile> {
    public final Context context;
    public final RequestManager requestManager;
    /**
     * Square edge in pixels from the edited_file_thumbnail_size dimension, read once and used for
     * both preload dimensions.
     */
    public final int thumbnailSize;
    public ArrayList<EditedFile> files = new ArrayList<>();

    public EditedFilesAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        this.thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.edited_file_thumbnail_size);
    }

    public void setFiles(ArrayList<EditedFile> files) {
        // The caller's list is kept by reference, so changes made to it later show only after
        // another notify call.
        this.files = files;
        notifyDataSetChanged();
    }

    public void clearFiles() {
        // A new empty list rather than clear(), so the list last passed to setFiles is left as it
        // was for its owner.
        this.files = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edited_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EditedFile file = files.get(position);
        // Without a name, the last path segment is shown: a path ending in /Movies/clip_edit.mp4
        // shows clip_edit.mp4.
        String name = file.getName() != null ? file.getName() : new File(file.getPath()).getName();
        holder.nameText.setText(name);
        // Media type 1 is a video, the coding BaseDetailActivity also uses; any other value hides
        // the play mark.
        holder.playIcon.setVisibility(file.getMediaType() == 1 ? View.VISIBLE : View.GONE);
        RequestBuilder<Bitmap> thumbnail = FixedPreloadSizeProvider.thumbnailRequest(requestManager, file);
        // When no request is built for the file, nothing is loaded into the image view.
        if (thumbnail != null) {
            thumbnail.into(holder.thumbnail);
        }
    }

    @Override
    public int[] getPreloadSize(@NonNull EditedFile item, int adapterPosition, int perItemPosition) {
        return new int[] {thumbnailSize, thumbnailSize};
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.edited_file_thumbnail);
            playIcon = itemView.findViewById(R.id.edited_file_play_icon);
            nameText = itemView.findViewById(R.id.edited_file_name);
        }
    }
}
