/*
 * Equality helpers that the generated equals methods call, with one overload per kind of field.
 * The Object overloads handle null, and the float and double overloads compare bit patterns.
 */
package com.lanrotra.beanbuilder;

/**
 * For now, just a bunch of equals functions.
 */
public class EqualsUtils {
	private EqualsUtils() {}

	/**
	 * Check for == then do equals.
	 */
	public static boolean equalsWithDouble(Object one, Object two) {
		if (one == two) {
			return true;
		}
		return equals(one, two);
	}

	public static boolean equals(Object one, Object two) {
		// Two nulls are equal, and a null is never equal to a non-null.
		return one == null ? two == null : one.equals(two);
	}
	public static boolean equals(int one, int two) {
		if (one == two) {
			return true;
		} else {
			return false;
		}
	}
	public static boolean equals(long one, long two) {
		if (one == two) {
			return true;
		} else {
			return false;
		}
	}
	public static boolean equals(float one, float two) {
		// Comparing bits makes NaN equal to NaN and 0.0f unequal to -0.0f, as Float.equals does.
		if (Float.floatToIntBits(one) == Float.floatToIntBits(two)) {
			return true;
		} else {
			return false;
		}
	}
	public static boolean equals(double one, double two) {
		if (Double.doubleToLongBits(one) == Double.doubleToLongBits(two)) {
			return true;
		} else {
			return false;
		}
	}
}
