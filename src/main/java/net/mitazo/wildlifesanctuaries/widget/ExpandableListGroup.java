/*
 * Holds a titled group of child rows for an expandable list, keeping rows in the order added and
 * sorting groups by title without regard to case.
 */
package net.mitazo.wildlifesanctuaries.widget;

import java.util.ArrayList;

public class ExpandableListGroup implements Comparable<ExpandableListGroup> {
	// -------------------------------------------------------------------------
	// Private Fields
	// -------------------------------------------------------------------------
	private ArrayList<ExpandableListChild> rows;
	
	private String title;
	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------
	public ExpandableListGroup(String title) {
		this.title = title;
		this.rows = new ArrayList<ExpandableListChild>();
	}

	// -------------------------------------------------------------------------
	// Public methods
	// -------------------------------------------------------------------------
	public String getTitle() {
		return this.title;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this group's rows.
	 */
	public ArrayList<ExpandableListChild> getRows() {
		return this.rows;
	}

	public void addRow(ExpandableListChild row) {
		this.rows.add(row);
	}

	/**
	 * Case is ignored, so "birds" sorts before "Mammals", though a plain comparison would put
	 * "Mammals" first.
	 */
	@Override
	public int compareTo(ExpandableListGroup another) {
		return this.title.compareToIgnoreCase(another.getTitle());
	}
	
	@Override
	public String toString() {
		return this.title;
	}
	
}
