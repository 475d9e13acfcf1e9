/*
 * Holds one child row of an expandable list: an id and two text strings, set only by the
 * constructor and read back through getters, with no setters.
 */
package net.mitazo.wildlifesanctuaries.widget;

public class ExpandableListChild {
	// -------------------------------------------------------------------------
	// Private Fields
	// -------------------------------------------------------------------------
	private String id;
	
	private String text1;
	
	private String text2;
	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------
	public ExpandableListChild(String id, String text1, String text2) {
		// Values are stored exactly as given, so a null passed here comes back unchanged from the
		// matching getter.
		this.id = id;
		this.text1 = text1;
		this.text2 = text2;
	}

	// -------------------------------------------------------------------------
	// Public methods
	// -------------------------------------------------------------------------
	public String getId() {
		return this.id;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}
}
