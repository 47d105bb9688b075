/*
 * Checks that the Glide singleton, built from the Robolectric application, gets a bitmap pool
 * capped at 30 MiB, and tears Glide down after each test so the next Glide.get builds a fresh
 * instance.
 */
package com.samsung.android.mediaguardian.common.glide;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaGuardianGlideModuleTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glide_takesTheAppModulesCacheSizes() {
        Context context = RuntimeEnvironment.getApplication();

        Glide glide = Glide.get(context);

        // 30L * 1024 * 1024 = 31,457,280 bytes; the long literal makes the whole product a long,
        // matching getMaxSize.
        assertEquals(30L * 1024 * 1024, glide.getBitmapPool().getMaxSize());
    }
}
