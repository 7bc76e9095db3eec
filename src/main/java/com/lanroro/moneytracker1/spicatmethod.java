package com.lanroro.moneytracker1;

/**
 * A row of MyAdaptera in the expense and income forms: a number and a category name.
 */
public class spicatmethod {

	/**
	 * Both fields are set once, in the constructor.
	 */
	private final int number;
	private final String name;

	public spicatmethod(int number, String name) {
		this.number = number;
		this.name = name;
	}

	public int getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}
}
