/*
 * Hash helpers that the generated hashCode methods call for each field. float and double pass
 * their bit patterns on to the int and long overloads.
 */
package com.lanrotra.beanbuilder;

/**
 * For now, just a bunch of hashcode functions.
 */
public class HashCodeUtils {

	private HashCodeUtils() {}

	public static int hashCode(int b) {
		return b;
	}
	public static int hashCode(boolean b) {
		return b ? 0 : 1;
	}
	public static int hashCode(long l) {
		// Folds the high 32 bits into the low ones, so 1L<<32 hashes to 1.
		return (int)(l ^ (l >>> 32));
	}
	public static int hashCode(float f) {
		return hashCode(Float.floatToIntBits(f));
	}
	public static int hashCode(double d) {
		return hashCode(Double.doubleToLongBits(d));
	}
	public static int hashCode(Object o) {
		// A null field adds 0.
		if (o == null) {
            return 0;
        }
		return o.hashCode();
	}
}
