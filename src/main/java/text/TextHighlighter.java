package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours each place where a search query occurs in a text. The match ignores case, so the
 * callers may pass the query upper-cased.
 */
public class TextHighlighter {

    /**
     * Returns the text with every occurrence of the query in the given colour, or the text as it
     * is when the query is empty or does not occur.
     */
    public CharSequence highlight(String text, String query, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(query)) {
            return text;
        }
        SpannableString highlighted = null;
        int length = query.length();
        int index = 0;
        while (index + length <= text.length()) {
            if (text.regionMatches(true, index, query, 0, length)) {
                if (highlighted == null) {
                    highlighted = new SpannableString(text);
                }
                highlighted.setSpan(new ForegroundColorSpan(color), index, index + length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index += length;
            } else {
                index++;
            }
        }
        return highlighted != null ? highlighted : text;
    }
}
