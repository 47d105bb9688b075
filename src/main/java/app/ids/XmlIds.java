/*
 * Declares one public int constant, preferenceXml, with a fixed value.
 */
package app.ids;

public final class XmlIds {
	public static final int preferenceXml = 2131689472;
}
