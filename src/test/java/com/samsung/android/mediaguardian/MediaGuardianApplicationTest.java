/*
 * Puts two photos owned by one package name in a per-run DCIM folder, then starts HomeActivity
 * from the launch intent. It waits until the no-metadata card's thumbnail is a BitmapDrawable,
 * then checks the card's count text, that the owner card is visible, and the owner list's texts.
 * texts() collects every TextView's text depth-first in child order, so the expected list also
 * fixes the order of count and name.
 */
package com.samsung.android.mediaguardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import phone.StandIns;
import phone.TestPhone;

/**
 * The app as the phone starts it: the Application builds the graph, the launcher opens the home
 * screen, whose cards are filled through the injected view models.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaGuardianApplicationTest {
    /**
     * The package name recorded as the photos' owner, which the owner row shows as its name.
     */
    private static final String OWNER = "com.example.starttest";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A random suffix keeps each run's photos apart, and tearDown deletes the folder.
     */
    private final File dir = new File(StandIns.ROOT, "DCIM/MediaGuardianApplicationTest-" + UUID.randomUUID());

    @Before
    public void setUp() {
        StandIns.install(app);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    @Test
    public void start_opensHomeWithTheCardsOfTheMediaOnThePhone() throws Exception {
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            TestPhone.photo("DCIM/" + dir.getName(), name, OWNER);
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must lead to HomeActivity.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        View ownerCard = home.findViewById(R.id.owner_files);
        View noDateCard = home.findViewById(R.id.no_metadata_files);
        TextView noDateCount = noDateCard.findViewById(R.id.no_metadata_file_count);
        // The cards fill asynchronously, and the thumbnail becoming a BitmapDrawable is the
        // condition waited for before the other views are read.
        TestPhone.waitFor(() -> thumbnail(noDateCard) instanceof BitmapDrawable);

        assertEquals("2 files", noDateCount.getText().toString());
        // the photos' thumbnails, drawn through the app's Glide module
        assertTrue(thumbnail(noDateCard) instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, ownerCard.getVisibility());
        List<String> rows = new ArrayList<>();
        texts(home.findViewById(R.id.rv_owner_file), rows);
        // one row: the app's count and name
        assertEquals(List.of("2", OWNER), rows);
    }

    private static Drawable thumbnail(View card) {
        ImageView image = card.findViewById(R.id.img_file_thumbnail);
        // Returns null while the card has no image view, so the wait's check keeps failing instead
        // of throwing.
        return image == null ? null : image.getDrawable();
    }

    /**
     * Non-text views that are not ViewGroups add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
