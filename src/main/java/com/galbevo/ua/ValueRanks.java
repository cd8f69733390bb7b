/*
 * Turns an integer valueRank into a readable name, using the five named constants for the special
 * ranks and building a label for any other rank.
 */
package com.galbevo.ua;

/**
 * Static names for the valueRank values
 */
public class ValueRanks {

	public static final int Any = -2;

	public static final int OneDimension = 1;

	public static final int OneOrMoreDimensions = 0;

	public static final int Scalar = -1;

	public static final int ScalarOrOneDimension = -3;

	public static String toString(int valueRank) {
		switch (valueRank) {
		case Scalar:
			return "Scalar";
		case ScalarOrOneDimension:
			return "ScalarOrOneDimension";
		case OneDimension:
			return "OneDimension";
		case Any:
			return "Any";
		case OneOrMoreDimensions:
			return "OneOrMoreDimensions";
		default:
			// A rank above one gives a count label, so 3 yields "3 Dimensions"; any rank below -3,
			// such as -4, gets the invalid text.
			if (valueRank > 1) {
				return valueRank + " Dimensions";
			} else {
				return "Invalid ValueRank: " + valueRank;
			}
		}
	}

}
