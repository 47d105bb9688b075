/*
 * Walks the screens for files with no date taken as a user would: from the home card to the
 * day-grouped list, through selection and bulk apply, into a file's detail, its date picker, and
 * the dialog asked on leaving after an edit. Each test writes photos (and one MP4) into a random
 * DCIM folder, sets their last-modified time, and scans them; the list's day headers and the dates
 * Apply writes follow that time. openList reaches the list only through the home card and keeps
 * the controller in listScreen so the list can later be paused and resumed. await drives the
 * repository's thread, the background thread and the main thread together, since loading, writing
 * and rescans run across them.
 */
package com.samsung.android.mediaguardian.presentation.nometadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.os.BackgroundThread;
import com.google.android.material.tabs.TabLayout;
import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.media.repo.NoDateMediaRepository;
import app.media2.MediaUtils;
import model.FileItem;
import phone.MediaScanner;
import phone.StandIns;
import phone.TestPhone;

/** The jobs of the files without a date, from the home card as a person goes through them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class NoDateJobsTest {
    /**
     * 86,400,000 ms in a day. NOON floors the current time to a multiple of it (midnight UTC) and
     * steps back half a day: at 1.5 days after epoch that is 86,400,000 - 43,200,000 = 43,200,000,
     * noon of the day before.
     */
    private static final long DAY = 24 * 3600_000L;
    /** Yesterday at noon (UTC), far from the edges of a day. */
    private static final long NOON = System.currentTimeMillis() / DAY * DAY - DAY / 2;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the last test can pause and resume the list and see it reload.
     */
    private ActivityController<NoMetaDataActivity> listScreen;
    /**
     * A random folder per instance keeps each test's files apart; tearDown removes it.
     */
    private final File dir = new File(StandIns.ROOT, "DCIM/NoDateJobsTest-" + UUID.randomUUID());

    @Before
    public void setUp() {
        StandIns.install(app);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    /** A photo without an EXIF date on the phone, last modified at the given time. */
    private File photo(String name, long modified) throws Exception {
        return onPhone(TestPhone.jpeg(name), modified);
    }

    /** A 5 s 320x240 MP4 whose headers have no creation time. */
    private File video(String name, long modified) throws Exception {
        // ByteBuffer.allocate fills with zeros, so the bytes skipped over by position() stay zero,
        // and array() writes all 232 bytes.
        ByteBuffer mp4 = ByteBuffer.allocate(232);
        mp4.putInt(16).put("ftypisom".getBytes()).putInt(0).putInt(216).put("moov".getBytes());
        mp4.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(5000);
        mp4.position(mp4.position() + 80).putInt(100).put("trak".getBytes()).putInt(92).put("tkhd".getBytes());
        mp4.position(mp4.position() + 40).putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000);
        mp4.putInt(0).putInt(0).putInt(0).putInt(0x40000000).putInt(320 << 16).putInt(240 << 16);
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), mp4.array());
        return onPhone(file, modified);
    }

    private File onPhone(File file, long modified) throws Exception {
        // Copies the file into the test folder under DCIM with no owner.
        StandIns.addFile(file, "DCIM/" + dir.getName(), null);
        File onPhone = new File(dir, file.getName());
        // The last-modified time is set before the scan, so the scan sees the chosen time.
        onPhone.setLastModified(modified);
        // Scanning puts the file into the media store, where the list and dateTaken find it.
        MediaScanner.scan(onPhone, true, new int[1]);
        return onPhone;
    }

    /** Runs the repository's thread, the rescans and the main thread until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The repository's thread and the background thread are driven too, since the list loads
        // and writes off the main thread.
        TestPhone.waitFor(done, NoDateMediaRepository.thread.getLooper(), BackgroundThread.getHandler().getLooper());
    }

    private static RecyclerView list(NoMetaDataActivity activity) {
        return activity.binding.fileRecyclerView;
    }

    private static View cell(NoMetaDataActivity activity, int position) {
        // The main looper is idled first so pending layout is done;
        // findViewHolderForAdapterPosition returns null for a position not laid out, which would
        // throw here.
        ShadowLooper.idleMainLooper();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(NoMetaDataActivity activity, int position) {
        return activity.adapter.isItemChecked(position);
    }

    /** A finger put on one cell, moved sideways, then down over another cell, and lifted. */
    private static void drag(NoMetaDataActivity activity, int from, int to) {
        RecyclerView list = list(activity);
        View a = cell(activity, from);
        View b = cell(activity, to);
        // The finger starts a third of the way across and three quarters down the first cell.
        float x = a.getX() + a.getWidth() / 3f;
        float y = a.getY() + a.getHeight() * 3 / 4f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // A 40 px sideways move comes before the move down to the other cell's centre.
        touch(list, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(list, MotionEvent.ACTION_MOVE, b.getX() + b.getWidth() / 2f, b.getY() + b.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_UP, b.getX() + b.getWidth() / 2f, b.getY() + b.getHeight() / 2f);
        // Idling lets the selection changes from the drag reach the adapter and title.
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float x, float y) {
        // The same time serves as down and event time; recycle returns the event to the pool once
        // dispatched.
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The toolbar's Edit / Apply, as a tap on it acts (not at all while it is disabled). */
    private static boolean edit(Toolbar toolbar) {
        ShadowLooper.idleMainLooper();
        // performIdentifierAction returns false when the item is disabled, which is how the tests
        // see that Apply needs a ticked file.
        return toolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
    }

    private long dateTaken(File file) {
        // Looks up the row by its _data path; moveToFirst fails the test if the file is not in the
        // media store.
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {"datetaken"}, "_data=?", new String[] {file.getPath()}, null)) {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }

    private NoMetaDataActivity openList() throws Exception {
        // Starts from the launch intent, then clicks the missing-date title only once it is shown,
        // so the list gets the intent the home screen really sends.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        View title = home.findViewById(R.id.title_missing_date_layout);
        await(() -> title.isShown());
        title.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        listScreen = Robolectric.buildActivity(NoMetaDataActivity.class, intent).setup();
        NoMetaDataActivity activity = listScreen.get();
        // The list loads asynchronously; an empty adapter would make the cell lookups fail.
        await(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void list_groupsTheFilesByDay_andATapOpensTheDetail() throws Exception {
        photo("new.jpg", NOON);
        photo("older.jpg", NOON - 3 * DAY);
        NoMetaDataActivity activity = openList();

        // newest day first, each header before its files
        assertEquals(4, activity.adapter.getItemCount());
        TextView header = cell(activity, 0).findViewById(R.id.tv_datetime);
        assertEquals(MediaUtils.formatDate(NOON), header.getText().toString());
        assertEquals("new.jpg", ((TextView) cell(activity, 1).findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("older.jpg", ((TextView) cell(activity, 3).findViewById(R.id.tv_file_name)).getText().toString());
        ImageView thumbnail = cell(activity, 1).findViewById(R.id.img_file_thumbnail);
        // The thumbnail loads asynchronously; until it does, the drawable is not a BitmapDrawable.
        await(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

        cell(activity, 3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailNoDateFilesActivity.class.getName(),
                app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
        // The detail gets the tapped file as a FileItem extra; position 3 is older.jpg.
        assertEquals(new File(dir, "older.jpg").getPath(), ((FileItem) detail.getParcelableExtra("media_guardian_file")).getPath());
    }

    @Test
    public void selection_byLongPressDayAllAndDrag() throws Exception {
        photo("a.jpg", NOON);
        // a and b are one second apart on the same day, c three days earlier.
        photo("b.jpg", NOON - 1000);
        photo("c.jpg", NOON - 3 * DAY);
        NoMetaDataActivity activity = openList();
        // [day, a, b, day, c]

        assertTrue(edit(activity.toolbar));
        // mode is 2 while selecting and 1 on the plain list, as these asserts show.
        assertEquals(2, activity.mode);
        assertEquals("Select files", activity.getTitle().toString());
        // Apply needs a ticked file
        assertFalse(edit(activity.toolbar));
        activity.onBackPressed();
        assertEquals(1, activity.mode);

        // a long press starts it too, with the pressed file ticked
        cell(activity, 2).performLongClick();
        // The lift at (0, 0) ends the long-press gesture so the list stops tracking it.
        touch(list(activity), MotionEvent.ACTION_UP, 0, 0);
        assertEquals(2, activity.mode);
        assertTrue(checked(activity, 2));
        assertEquals("1 selected", activity.getTitle().toString());

        // The header at position 3 ticks its day's only file, at position 4.
        cell(activity, 3).findViewById(R.id.checkbox_datetime).performClick();
        assertTrue(checked(activity, 4));
        assertEquals("2 selected", activity.getTitle().toString());

        // The select-all box ticks all three files, and a second click clears them.
        activity.selectionBar.allCheckBox.performClick();
        assertEquals("3 selected", activity.getTitle().toString());
        activity.selectionBar.allCheckBox.performClick();
        assertEquals(0, activity.adapter.getCheckedFiles().size());

        // Dragging from a to b ticks both and leaves c at position 4 unticked.
        drag(activity, 1, 2);
        assertTrue(checked(activity, 1));
        assertTrue(checked(activity, 2));
        assertFalse(checked(activity, 4));
        assertEquals("2 selected", activity.getTitle().toString());

        // Leaving selection clears every tick.
        activity.onBackPressed();
        assertEquals(1, activity.mode);
        assertEquals(0, activity.adapter.getCheckedFiles().size());
        // the apply dialog's answer with nothing ticked
        activity.onClick(1002);
        assertEquals(app.getString(R.string.no_selected_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void apply_writesEachFilesOwnDate_andTellsOfAFormatThatTakesNone() throws Exception {
        File a = photo("a.jpg", NOON);
        File c = photo("c.jpg", NOON - 3 * DAY);
        // Three bytes that are not a JPEG; the file is added to the folder without a scan or a set
        // time.
        File broken = new File(app.getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        StandIns.addFile(broken, "DCIM/" + dir.getName(), null);
        NoMetaDataActivity activity = openList();

        edit(activity.toolbar);
        // All three files are ticked, so Apply is enabled and its dialog counts 3 items.
        activity.selectionBar.allCheckBox.performClick();
        assertTrue(edit(activity.toolbar));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Apply the date and time to 3 items?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Apply writes off the main thread; the toast for the file that takes no date marks the
        // end.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.cannot_change_with_that_formats), ShadowToast.getTextOfLatestToast());
        // EXIF holds whole seconds, so the expected value is cut to seconds before comparing.
        assertEquals(NOON / 1000 * 1000, new ExifInterface(a.getPath()).getDateTimeOriginal());
        assertEquals((NOON - 3 * DAY) / 1000 * 1000, new ExifInterface(c.getPath()).getDateTimeOriginal());
        // after the rescan only the file that takes no date is left
        await(() -> activity.adapter.getItemCount() == 2);
        assertEquals(1, activity.mode);
    }

    /** The list's first file, tapped: its detail screen. */
    private DetailNoDateFilesActivity openDetail() throws Exception {
        return openDetail(openList(), 1);
    }

    /**
     * The tapped cell's intent is taken off the shadow's queue and used to build the detail
     * screen.
     */
    private DetailNoDateFilesActivity openDetail(NoMetaDataActivity list, int position) throws Exception {
        cell(list, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        DetailNoDateFilesActivity detail = Robolectric.buildActivity(DetailNoDateFilesActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    @Test
    public void detail_showsTheFile_andATapOnItOpensAViewer() throws Exception {
        photo("a.jpg", NOON);
        TestPhone.addImageViewer();
        DetailNoDateFilesActivity detail = openDetail();

        assertEquals("a.jpg", detail.binding.fileNameLayout.detailFileNameText.getText().toString());
        // The resolution reads "8x8" for TestPhone.jpeg's image.
        assertEquals("8x8", detail.binding.fileNameLayout.resolutionText.getText().toString());
        assertEquals("No date taken", detail.binding.titleLayout.customTextView.tvNoDate.getText().toString());

        detail.binding.thumbnailView.performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        // The viewer's uri is read back through the content resolver; matching the file's length
        // shows it points at a.jpg.
        try (java.io.InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertEquals(new File(dir, "a.jpg").length(), in.readAllBytes().length);
        }
    }

    /** Edit, a tap on the date, a date and a time picked in the dialog, Apply. */
    private static void pick(DetailNoDateFilesActivity detail, int year, int month, int day, int hour, int minute) {
        // Edit switches the detail to mode 1, where a tap on the date opens the picker.
        edit(detail.binding.extendedAppBar.toolbar);
        assertEquals(1, detail.mode);
        detail.binding.titleLayout.customTextView.tvNoDate.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(R.id.date_picker)).getChildAt(0)).updateDate(year, month, day);
        ((TabLayout) picker.findViewById(R.id.tabs)).getTabAt(1).select();
        TimePicker time = (TimePicker) ((ViewGroup) picker.findViewById(R.id.time_picker)).getChildAt(0);
        time.setHour(hour);
        time.setMinute(minute);
        // The positive button applies the pick to the screen; the file is written only when Save
        // is clicked.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void setDate_pickedInTheDialog_isWrittenIntoTheFileAndShown_cancelDropsIt() throws Exception {
        File a = photo("a.jpg", NOON);
        DetailNoDateFilesActivity detail = openDetail();
        TextView date = detail.binding.titleLayout.customTextView.tvNoDate;

        pick(detail, 2021, Calendar.MARCH, 4, 5, 6);
        detail.binding.saveButton.performClick();
        // GregorianCalendar uses the default time zone, as the EXIF string "2021:03:04 05:06:00"
        // is compared in local time.
        long picked = new GregorianCalendar(2021, Calendar.MARCH, 4, 5, 6).getTimeInMillis();
        // Compared in whole seconds, since the written date keeps no milliseconds.
        await(() -> detail.file.getTime() / 1000 == picked / 1000);

        ExifInterface exif = new ExifInterface(a.getPath());
        assertEquals("2021:03:04 05:06:00", exif.getAttribute(ExifInterface.TAG_DATETIME));
        assertEquals(picked, exif.getDateTimeOriginal());
        // the media store has it after the rescan, and the screen shows it
        assertEquals(picked, dateTaken(a));
        assertEquals(detail.formatDate(picked), date.getText().toString());

        pick(detail, 2022, Calendar.JUNE, 1, 7, 8);
        // Cancel drops the second pick: mode returns to 0 and both the shown text and the file
        // keep the first date.
        detail.binding.cancelButton.performClick();
        assertEquals(0, detail.mode);
        assertEquals(detail.formatDate(picked), date.getText().toString());
        assertEquals("2021:03:04 05:06:00", new ExifInterface(a.getPath()).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
    }

    @Test
    public void leavingAfterAnEdit_asksOnce_andRemembersDontShowAgain() throws Exception {
        photo("a.jpg", NOON);
        File clip = video("b.mp4", NOON - 1000);
        NoMetaDataActivity list = openList();
        DetailNoDateFilesActivity detail = openDetail(list, 1);
        pick(detail, 2021, Calendar.MARCH, 4, 5, 6);
        detail.binding.saveButton.performClick();
        // Waits until the file's time moves off NOON, so the save has taken effect before Back.
        await(() -> detail.file.getTime() / 1000 != NOON / 1000);

        detail.onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_detail_screen_dialog_title), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ((CheckBox) ask.findViewById(R.id.do_not_show_again)).setChecked(true);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(detail.isFinishing());

        DetailNoDateFilesActivity next = openDetail(list, 2);
        // 320x240 comes from the video's track header.
        assertEquals("320x240", next.binding.fileNameLayout.resolutionText.getText().toString());
        pick(next, 2022, Calendar.JUNE, 1, 7, 8);
        next.binding.saveButton.performClick();
        // Both the edited flag and a time moved off the original are needed before leaving.
        await(() -> next.file.isEdited() && next.file.getTime() / 1000 != (NOON - 1000) / 1000);
        Dialog picker = ShadowDialog.getLatestDialog();
        next.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(next.isFinishing());
        // The latest dialog is still the picker, so Back showed no exit dialog this time.
        assertSame(picker, ShadowDialog.getLatestDialog());
        // the video's date went in through its own writer
        assertEquals(new GregorianCalendar(2022, Calendar.JUNE, 1, 7, 8).getTimeInMillis(), dateTaken(clip));

        // back on the list, both files have left it
        listScreen.pause().resume();
        await(() -> list.adapter.getItemCount() == 0);
        // With no files, the empty-state layout is the one shown.
        assertTrue(list.binding.noFileLayout.scrollView.isShown());
    }
}
