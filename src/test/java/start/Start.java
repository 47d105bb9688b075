package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.URLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import phone.StandIns;
import phone.TestPhone;

/**
 * The app's start under Robolectric (README: "Start the app"): the Application, then the
 * launcher activity, or the activity that handles -Dstart.action (with -Dstart.extra.NAME=VALUE
 * string extras), with the stand-ins of stubs/ in place. Given -Dstart.files=DIR, it first puts
 * each file of DIR on the phone (photos and videos in DCIM/Camera, others in Download); a file in
 * DIR/PACKAGE/ is owned by that app; a photo in DIR/.originals/ is kept as the original of the
 * edited photo of that name in DIR. It prints the texts the screen shows and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandIns.install(context);
        String files = System.getProperty("start.files");
        if (files != null && !files.isEmpty()) putOnPhone(new File(files), null);
        String action = System.getProperty("start.action");
        Intent intent = action == null || action.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(action);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.extra.")) {
                intent.putExtra(key.substring("start.extra.".length()), System.getProperty(key));
            }
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalArgumentException("no activity handles " + intent);
        intent.setClassName(context, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // as on the phone, a screen that finishes in onCreate is not started: it shows nothing
        if (controller.get().isFinishing()) {
            System.out.println("== " + type.getName() + " finished at its start");
            return;
        }
        Activity activity = controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printTexts(root);
        File png = TestPhone.savePng(root, "start");
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }

    private static void putOnPhone(File dir, String owner) throws Exception {
        File[] list = dir.listFiles();
        if (list == null) throw new IllegalArgumentException("no folder " + dir);
        for (File file : list) {
            if (file.getName().equals(".originals")) {
                continue;
            } else if (file.isDirectory()) {
                putOnPhone(file, file.getName());
            } else {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                boolean media = type != null && (type.startsWith("image/") || type.startsWith("video/"));
                StandIns.addFile(file, media ? "DCIM/Camera" : "Download", owner);
            }
        }
        File[] originals = new File(dir, ".originals").listFiles();
        for (File original : originals == null ? new File[0] : originals) {
            StandIns.keepOriginal(original, new File(StandIns.ROOT, "DCIM/Camera/" + original.getName()));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
