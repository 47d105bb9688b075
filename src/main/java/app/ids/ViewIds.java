/*
 * Declares four public int constants, each holding a fixed view identifier value.
 */
package app.ids;

public final class ViewIds {
	public static final int idCardList = 2131361792;
	public static final int idToolbar = 2131361815;
	public static final int idProgress = 2131361827;
	public static final int idContainer = 2131361866;
}
