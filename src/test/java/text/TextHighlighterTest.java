/*
 * Checks TextHighlighter.highlight. Every match of the query, ignoring case, gets a
 * ForegroundColorSpan of the given colour, and the text itself stays unchanged. An empty query, or
 * a query with no match, gives back a value that is not Spanned.
 */
package text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHighlighterTest {
    private final TextHighlighter highlighter = new TextHighlighter();

    @Test
    public void highlight_marksEveryMatchIgnoringCase() {
        // The search screen passes the query upper-cased; the file name keeps its own case.
        CharSequence result = highlighter.highlight("Day trip - holiday.jpg", "DAY", Color.RED);

        // The cast holds only because there is a match; the second test shows that plain results
        // are not Spanned.
        Spanned spanned = (Spanned) result;
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        int[] starts = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = spanned.getSpanStart(spans[i]);
            // Each span must cover exactly the three characters of "DAY".
            assertEquals(starts[i] + 3, spanned.getSpanEnd(spans[i]));
            assertEquals(Color.RED, spans[i].getForegroundColor());
        }
        // getSpans gives no set order, so the starts are sorted before comparing.
        Arrays.sort(starts);
        // "Day" begins at 0, and the "day" inside "holiday" begins at index 15 of the text.
        assertArrayEquals(new int[] {0, 15}, starts);
        assertEquals("Day trip - holiday.jpg", result.toString());
    }

    @Test
    public void highlight_leavesTextPlainWithoutQueryOrMatch() {
        assertFalse(highlighter.highlight("holiday.jpg", "", Color.RED) instanceof Spanned);
        assertFalse(highlighter.highlight("holiday.jpg", "BEACH", Color.RED) instanceof Spanned);
    }
}
