/*
 * Glide settings read at startup. They set a 50 MiB memory cache, a 30 MiB bitmap pool and a 150
 * MiB disk cache in its own folder inside the app's internal cache directory.
 */
package com.samsung.android.mediaguardian.common.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The GlideModule annotation lets Glide's annotation processor find this class, so applyOptions
 * runs when Glide builds its singleton.
 */
@GlideModule
public class MediaGuardianGlideModule extends AppGlideModule {

  /* constants */
  private static final String GLIDE_DISK_CACHE_FOLDER_NAME = "com.samsung.android.media_guardian_GG";
  /**
   * Sizes are in bytes: 50 * 1024 * 1024 is 52,428,800 and 150 * 1024 * 1024 is 157,286,400.
   */
  private static final int CACHE_SIZE = 50 * 1024 * 1024;
  private static final int DISK_CACHE_SIZE = 150 * 1024 * 1024;
  /* Apply default options for Glide */
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    builder.setMemoryCache(new LruResourceCache(CACHE_SIZE));
    // The bitmap pool size is given inline: 30 MiB, or 31,457,280 bytes.
    builder.setBitmapPool(new LruBitmapPool(30 * 1024 * 1024));
    builder.setDiskCache(
      new InternalCacheDiskCacheFactory(context, GLIDE_DISK_CACHE_FOLDER_NAME, DISK_CACHE_SIZE));
  }


}
