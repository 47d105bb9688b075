package com.samsung.android.mediaguardian.common.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import f3.j_2;

import g3.f_2;
import g3.g_2;

import s3.a_2;

public class MediaGuardianGlideModule extends a_2 {

  /* constants */
  private static final String GLIDE_DISK_CACHE_FOLDER_NAME = "com.samsung.android.media_guardian_GG";
  /**
   * 50 × 1024 × 1024 = 52,428,800 bytes.
   */
  private static final int CACHE_SIZE = 50 * 1024 * 1024;
  /**
   * 150 × 1024 × 1024 = 157,286,400 bytes, kept under the folder named above.
   */
  private static final int DISK_CACHE_SIZE = 150 * 1024 * 1024;
  /* Apply default options for Glide */
  @Override
  public void b(Context context, GlideBuilder builder) {
    builder.d(new g_2(CACHE_SIZE));
    // 30 × 1024 × 1024 = 31,457,280 bytes.
    builder.b(new j_2(30 * 1024 * 1024));
    builder.c(
      new f_2(context, GLIDE_DISK_CACHE_FOLDER_NAME, DISK_CACHE_SIZE));
  }


}
