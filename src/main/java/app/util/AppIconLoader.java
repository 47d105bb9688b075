/*
 * Loads app icons for ImageViews off the main thread and caches them by package key. loadIcon tags
 * the view, shows a cached or default icon, and posts a request to a background HandlerThread.
 * WorkerHandler loads and user-badges the icon, caches it, and hands the request to UiHandler on
 * the main looper, which applies it only if the view's tag still matches. start() must run before
 * loadIcon, because it creates workerHandler.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import java.util.HashMap;

public class AppIconLoader {
    /**
     * A lazily created singleton. volatile makes the double-checked locking in getInstance publish
     * a fully constructed object.
     */
    public static volatile AppIconLoader instance;
    /**
     * Shared by the worker thread and callers; every access goes through putDrawable and
     * getDrawable, which synchronize on the map.
     */
    public final HashMap<String, Drawable> cache = new HashMap<>(64);
    public HandlerThread thread;
    public UiHandler uiHandler;
    public static volatile Drawable defaultIcon;
    public WorkerHandler workerHandler;
    public Context context;

    public static class LoadRequest {
        public String packageName;
        public ImageView target;
    }

    public class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(Message message) {
            LoadRequest request = (LoadRequest) message.obj;
            if (request != null) {
                // The key may carry a user suffix ("pkg:userId"), so PkgUid splits it before the
                // package manager lookup and badging.
                PkgUid pkgUid = new PkgUid(request.packageName);
                Drawable drawable = AppInfoUtils.getAppIcon(getContext(AppIconLoader.this), pkgUid.getPackageName());
                Drawable drawable2 = AppInfoUtils.getBadgedIcon(getContext(AppIconLoader.this), drawable, pkgUid.getUserId());
                // When the badged icon is null, nothing is cached or posted, and the view keeps
                // the default icon.
                if (drawable2 != null) {
                    putCachedDrawable(AppIconLoader.this, request.packageName, drawable2);
                    // Front-of-queue posting makes the newest result reach the main thread first.
                    getUiHandler(AppIconLoader.this).sendMessageAtFrontOfQueue(getUiHandler(AppIconLoader.this).obtainMessage(0, request));
                }
            }
        }
    }

    public class UiHandler extends Handler {
        public UiHandler() {
            super(Looper.getMainLooper());
        }
        
        @Override
        public void handleMessage(Message message) {
            LoadRequest request = (LoadRequest) message.obj;
            // Views get recycled in lists. If the view was re-tagged with another package after
            // this request was queued, the icon is dropped so it cannot land in the wrong row.
            if (request != null && request.packageName.equals(request.target.getTag())) {
                Drawable drawable = getCachedDrawable(AppIconLoader.this, request.packageName);
                if (drawable != null) {
                    request.target.setImageDrawable(drawable);
                }
            }
        }
    }

    public AppIconLoader(Context context) {
        this.context = context;
        if (defaultIcon == null) {
            // The density is chosen from a dimension size, so the shared default icon is decoded
            // at a resolution close to the displayed size. It is loaded once per process.
            defaultIcon = Resources.getSystem().getDrawableForDensity(android.R.mipmap.sym_def_app_icon, toDensityDpi(context.getResources().getDimensionPixelSize(DimenIds.value)), null);
        }
    }

    public static Drawable getCachedDrawable(AppIconLoader appIconLoader, String packageName) {
        return appIconLoader.getDrawable(packageName);
    }

    public static Context getContext(AppIconLoader appIconLoader) {
        return appIconLoader.context;
    }

    public static void putCachedDrawable(AppIconLoader appIconLoader, String packageName, Drawable drawable) {
        appIconLoader.putDrawable(packageName, drawable);
    }

    public static UiHandler getUiHandler(AppIconLoader appIconLoader) {
        return appIconLoader.uiHandler;
    }

    public static AppIconLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AppIconLoader.class) {
                if (instance == null) {
                    instance = new AppIconLoader(context);
                }
            }
        }
        return instance;
    }

    public final void putDrawable(String packageName, Drawable drawable) {
        synchronized (cache) {
            cache.put(packageName, drawable);
        }
    }

    public final Drawable getDrawable(String packageName) {
        synchronized (cache) {
            return cache.get(packageName);
        }
    }
    
    // Picks the smallest density whose 48dp icon is at least the given pixel size
    public final int toDensityDpi(int size) {
        int[] dpis = {120, 160, 213, 240, 320, 480, 640};
        float scaleFactor = 48.0F;
        int density = 640;
        int i = dpis.length - 1;
        while (i >= 0) {
            float iconSize = (float) dpis[i] * scaleFactor / 160.0F;
            if (iconSize < (float) size) {
                i--;
            } else {
                density = dpis[i];
                i--;
            }
        }
        return density;
    }

    public void loadIcon(String packageName, ImageView imageView) {
        if (packageName == null || imageView == null) {
            return;
        }
        // The tag is set before anything else, because UiHandler compares it later to reject stale
        // results.
        imageView.setTag(packageName);
        Drawable cachedDrawable = getDrawable(packageName);
        if (cachedDrawable != null) {
            imageView.setImageDrawable(cachedDrawable);
            return;
        }
        imageView.setImageDrawable(defaultIcon);
        LoadRequest request = new LoadRequest();
        request.packageName = packageName;
        request.target = imageView;
        // Front-of-queue posting makes the most recently requested icons load first, which favours
        // the views a scrolling list has just bound.
        workerHandler.sendMessageAtFrontOfQueue(workerHandler.obtainMessage(0, request));
    }

    public void start() {
        thread = new HandlerThread("AppIconLoaderThread");
        thread.start();
        Looper looper = thread.getLooper();
        // getLooper can return null if the thread is not alive. In that case workerHandler is not
        // created.
        if (looper != null) {
            workerHandler = new WorkerHandler(looper);
        }
        uiHandler = new UiHandler();
    }

    public void stop() {
        if (thread != null) {
            // quitSafely lets messages that are already due finish, then stops the looper.
            thread.quitSafely();
        }
    }
}
