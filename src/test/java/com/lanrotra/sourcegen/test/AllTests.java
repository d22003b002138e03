/*
 * Collects the four sourcegen test classes into one JUnit 3 suite, which a runner gets through the
 * static suite() method.
 */
package com.lanrotra.sourcegen.test;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.lanrotra.sourcegen.test");
		//$JUnit-BEGIN$
		suite.addTestSuite(FormattingUtilsTest.class);
		suite.addTestSuite(MethodSourceTest.class);
		suite.addTestSuite(ClassSourceTest.class);
		suite.addTestSuite(FormattingRulesTest.class);
		//$JUnit-END$
		return suite;
	}
}
