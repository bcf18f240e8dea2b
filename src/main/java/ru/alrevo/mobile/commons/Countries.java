/*
 * Lists country codes, each flagged when constructed as recommended or not. getRecommended
 * collects the flagged ones: AU, CA, CH, CN, EMU, JP, NZ, UK and US.
 */
package ru.alrevo.mobile.commons;

import java.util.ArrayList;
import java.util.List;

public enum Countries {
	AR(false),
	AU(true),
	AT(false),
	BE(false),
	BR(false),
	CA(true),
	CH(true),
	CL(false),
	CN(true),
	CO(false),
	CZ(false),
	DK(false),
	EMU(true),
	ES(false),
	FI(false),
	FR(false),
	DE(false),
	GR(false),
	HK(false),
	HU(false),
	ID(false),
	IS(false),
	IN(false),
	IE(false),
	IT(false),
	JP(true),
	MX(false), // Mexico
	NL(false),
	NO(false),
	NZ(true),
	PE(false), // Peru
	PL(false),
	PT(false),
	RO(false),
	RU(false),
	SG(false), // Singapore
	SK(false),
	SE(false),
	TR(false),
	UK(true),
	US(true),
	ZA(false); // South Africa

	public final boolean isRecommended;

	Countries(boolean isMain) {
		isRecommended = isMain;
	}

	/**
	 * Builds a new list on every call by scanning values() in declaration order, so a caller may
	 * change the returned list without affecting later calls.
	 */
	public static List<Countries> getRecommended() {
		List<Countries> recommended = new ArrayList<>();
		for (Countries country : Countries.values()) {
			if (country.isRecommended)
				recommended.add(country);
		}
		return recommended;
	}
}
