package thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.Collections;
import java.util.List;

import model.EditedFile;

/**
 * Gives Glide's RecyclerViewPreloader the thumbnails to load ahead of the scroll: the item at a
 * position of the list set last, loaded like the list adapters load it (from its uri, else from
 * its path, with that string as the signature). Items that are not files preload nothing.
 */
public class FixedPreloadSizeProvider<T> implements ListPreloader.PreloadModelProvider<T> {
    public final RequestManager requestManager;
    public List<T> items = Collections.emptyList();

    public FixedPreloadSizeProvider(Context context) {
        this.requestManager = Glide.with(context);
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : Collections.emptyList();
    }

    @NonNull
    @Override
    public List<T> getPreloadItems(int position) {
        if (position < 0 || position >= items.size()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(items.get(position));
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull T item) {
        return item instanceof EditedFile ? thumbnailRequest(requestManager, (EditedFile) item) : null;
    }

    /** A file's thumbnail as the lists load it; null for a file with neither uri nor path. */
    @Nullable
    public static RequestBuilder<Bitmap> thumbnailRequest(RequestManager requestManager, EditedFile file) {
        Uri uri = file.getUri();
        if (uri != null) {
            return requestManager.asBitmap().load(uri).signature(new ObjectKey(uri.toString()));
        }
        if (file.getPath() == null) {
            return null;
        }
        return requestManager.asBitmap().load(new File(file.getPath()))
                .signature(new ObjectKey(file.getPath()));
    }
}
