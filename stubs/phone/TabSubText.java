package phone;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for the second line of text that a tab of the vendor's fork of Material's TabLayout
 * carries (no registry serves that fork): the date picker's tabs show the picked date and time
 * under their titles. Material's own tab has one text, so the title and the second line share it,
 * on two lines; the title is kept in the tab's tag.
 */
public final class TabSubText {

    private TabSubText() {
    }

    public static TabLayout.Tab set(TabLayout.Tab tab, CharSequence subText) {
        if (tab == null) {
            return null;
        }
        if (!(tab.getTag() instanceof CharSequence)) {
            tab.setTag(tab.getText() != null ? tab.getText() : "");
        }
        return tab.setText(tab.getTag() + "\n" + subText);
    }
}
