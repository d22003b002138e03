/*
 * Checks the null, identity and floating-point rules of EqualsUtils and HashCodeUtils that
 * generated equals and hashCode methods call.
 */
package com.lanrotra.beanbuilder;

import junit.framework.TestCase;

public class EqualsHashCodeUtilsTest
extends TestCase {

	public void testRulesGeneratedBeansRelyOn() {
		assertTrue(EqualsUtils.equals(null, null));
		assertFalse(EqualsUtils.equals(null, "a"));
		assertFalse(EqualsUtils.equals("a", null));
		assertTrue(EqualsUtils.equals("a", new String("a")));

		// The == shortcut answers before equals is asked.
		Object neverEqual = new Object() {
			public boolean equals(Object other) {
				return false;
			}
		};
		assertFalse(EqualsUtils.equals(neverEqual, neverEqual));
		assertTrue(EqualsUtils.equalsWithDouble(neverEqual, neverEqual));
		assertFalse(EqualsUtils.equalsWithDouble("a", "b"));

		// NaN equals NaN and 0.0 differs from -0.0, as with Float.equals and Double.equals rather
		// than ==.
		assertTrue(EqualsUtils.equals(Float.NaN, Float.NaN));
		assertFalse(EqualsUtils.equals(0.0f, -0.0f));
		assertTrue(EqualsUtils.equals(Double.NaN, Double.NaN));
		assertFalse(EqualsUtils.equals(0.0, -0.0));

		assertEquals(0, HashCodeUtils.hashCode(null));
		// A long hashes as its boxed Long does, so its high 32 bits count.
		assertEquals(Long.valueOf(1L << 40 | 5).hashCode(), HashCodeUtils.hashCode(1L << 40 | 5));
	}
}
