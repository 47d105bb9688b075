/*
 * Checks that code taken from libraries gives the same results as those libraries. Each test
 * builds a small input and runs the app's code on it. It then compares the output with the
 * library's own call on the same input, or with a value worked out by hand. All tests run under
 * Robolectric, so themes, parcels and views behave as they do on the platform.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.core.widgets.ChainLinks;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.core.widget.CompoundButtonCompat;
import androidx.customview.view.AbsSavedState;

import app.state.ExtendableSavedState;
import app.theme.ThemeHelper;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.samsung.android.mediaguardian.R;

import constraint.ChainWidgetSolver;
import coroutines.CoroutineUtilsKt;
import elevation.ElevationOverlay;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.random.RandomProvider;
import util.random.RandomSourceBase;
import util.random.PerThreadRandomSource;

/**
 * The copies of library code give the results their libraries give.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void chainSolverSumsSizesAndInnerMargins() {
        // A horizontal chain a–b–c inside a parent 1000 wide, each widget 100 wide, with a margin
        // of 5 on every link, the two ends included.
        ConstraintWidget parent = new ConstraintWidget(0, 0, 1000, 100);
        ConstraintWidget a = new ConstraintWidget(0, 0, 100, 100);
        ConstraintWidget b = new ConstraintWidget(0, 0, 100, 100);
        ConstraintWidget c = new ConstraintWidget(0, 0, 100, 100);
        a.connect(ConstraintAnchor.Type.LEFT, parent, ConstraintAnchor.Type.LEFT, 5);
        a.connect(ConstraintAnchor.Type.RIGHT, b, ConstraintAnchor.Type.LEFT, 5);
        b.connect(ConstraintAnchor.Type.LEFT, a, ConstraintAnchor.Type.RIGHT, 5);
        b.connect(ConstraintAnchor.Type.RIGHT, c, ConstraintAnchor.Type.LEFT, 5);
        c.connect(ConstraintAnchor.Type.LEFT, b, ConstraintAnchor.Type.RIGHT, 5);
        c.connect(ConstraintAnchor.Type.RIGHT, parent, ConstraintAnchor.Type.RIGHT, 5);
        b.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT);
        b.setHorizontalWeight(2);

        // a heads the chain, and orientation 0 is horizontal, the axis on which b was made
        // match-constraint.
        ChainWidgetSolver chain = new ChainWidgetSolver(a, 0, false);
        chain.compute();

        assertEquals(3, chain.widgetCount);
        // b matches its constraints: its size is left out, its weight counted
        assertEquals(220, chain.totalSize);
        assertEquals(1, chain.matchWidgetCount);
        assertEquals(2f, chain.totalWeight, 0f);
        assertEquals(List.of(b), chain.matchConstraintWidgets);
        assertTrue(ChainWidgetSolver.isMatchConstraintAt(b, 0));
        assertSame(c, chain.lastWidget);
        // Index 0 of nextChainWidget is the horizontal neighbour, so a's neighbour is b.
        assertSame(b, ChainLinks.nextChainWidget(a)[0]);
    }

    @Test
    public void elevationOverlayLayersTheOverlayOnSurfaceColorOnly() {
        int surface = 0xFF121212;
        ElevationOverlay overlay = new ElevationOverlay(true, Color.WHITE, 0, surface, 2f);

        // Material's formula (4.5 · ln(elevation / density + 1) + 2) / 100, with elevation 8 and
        // the last constructor argument 2 as density, gives (4.5 · ln 5 + 2) / 100 ≈ 0.0924.
        float alpha = overlay.calculateOverlayAlpha(8f);
        assertEquals(0.0924f, alpha, 0.0001f);
        assertEquals(MaterialColors.layer(surface, Color.WHITE, alpha), overlay.getOverlayColor(8f));
        // Red is not the surface color 0xFF121212, so it comes back unchanged.
        assertEquals(Color.RED, overlay.applyOverlayIfSurface(Color.RED, 8f));

        // from a dark theme's attributes, as Material's provider reads them
        Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents);
        assertTrue(new ElevationOverlay(dark).isEnabled());
        assertEquals(new ElevationOverlayProvider(dark).compositeOverlayWithThemeSurfaceColorIfNeeded(8f),
                new ElevationOverlay(dark).getOverlayColor(8f));
    }

    @Test
    public void themeHelperWrapsInTheStylesThemeOverlayAsMaterialDoes() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int style = com.google.android.material.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;

        // There is no attribute set and no default style attribute, so only the style decides the
        // overlay.
        Context wrapped = ThemeHelper.wrapWithTheme(context, null, 0, style);

        assertNotSame(context, wrapped);
        // Both must pick the same theme resource for the wrapper.
        assertEquals(((ContextThemeWrapper) MaterialThemeOverlay.wrap(context, null, 0, style)).getThemeResId(),
                ((ContextThemeWrapper) wrapped).getThemeResId());
        // a context that already has the overlay, or a style without one, is kept
        assertSame(wrapped, ThemeHelper.wrapWithTheme(wrapped, null, 0, style));
        assertSame(context, ThemeHelper.wrapWithTheme(context, null, 0, R.style.AppTheme));
    }

    @Test
    public void randomSourcesDrawFromTheirThreadsRandom() throws Exception {
        PerThreadRandomSource provider = new PerThreadRandomSource();
        // Seeding the calling thread's Random makes its next int equal the first int of new
        // Random(42).
        provider.getImpl().setSeed(42);
        assertEquals(new Random(42).nextInt(), provider.nextInt());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = provider.getImpl());
        thread.start();
        thread.join();
        // Another thread gets its own Random, not this thread's.
        assertNotSame(provider.getImpl(), other[0]);
        // the platform's default draws from ThreadLocalRandom
        assertSame(ThreadLocalRandom.current(), ((RandomSourceBase) RandomProvider.getDefault()).getImpl());
    }

    @Test
    public void extendableSavedStateRoundTripsThroughAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle bundle = new Bundle();
        bundle.putInt("count", 7);
        state.states.put("list", bundle);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the written data instead of at the parcel's
        // end.
        parcel.setDataPosition(0);

        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        // The bundle under "list" comes back with its int intact.
        assertEquals(7, read.states.get("list").getInt("count"));
        // Hands the parcel back to the platform's pool.
        parcel.recycle();
    }

    @Test
    public void collectionToArrayCopiesAndNullTerminates() {
        List<String> list = Arrays.asList("a", "b", "c");
        // Without a target array, the three elements go into a new Object array of size 3.
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.collectionToArray(list));

        String[] room = new String[5];
        assertSame(room, CollectionToArrayKt.collectionToArray(list, room));
        // The 5-slot array has room, so it is filled in place and returned. Slot 3, just after the
        // last element, is null, and slot 4 was never written.
        assertArrayEquals(new String[] {"a", "b", "c", null, null}, room);
    }

    @Test
    public void startCoroutineSafelyResumesTheCompletionWithTheResult() {
        Object[] result = new Object[1];
        Continuation<Integer> completion = new Continuation<Integer>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        // Returns 42 for 21 without suspending, so the result goes straight to the completion.
        Function2<Integer, Continuation<? super Integer>, Object> doubled = (receiver, continuation) -> receiver * 2;

        CoroutineUtilsKt.startCoroutineSafely(doubled, 21, completion);

        // resumeWith received the doubled value, 21 × 2 = 42.
        assertEquals(42, result[0]);
    }

    @Test
    public void radioButtonTintsWithTheThemeColors() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        u4.MaterialRadioButton button = new u4.MaterialRadioButton(context, null);
        // With no attributes, the button starts without a tint list.
        assertNull(CompoundButtonCompat.getButtonTintList(button));

        button.setUseMaterialThemeColors(true);

        int checked = CompoundButtonCompat.getButtonTintList(button)
                .getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        // The enabled and checked state takes the theme's colorControlActivated.
        assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated), checked);
    }
}
