package com.lanrotra.sourcegen.test;

import com.lanrotra.sourcegen.ClassSource;
import com.lanrotra.sourcegen.FormattingRules;

import junit.framework.TestCase;

public class ClassSourceTest
extends TestCase {

	private static FormattingRules rules = new FormattingRules(false, 4);

	static {
		// The expected text uses bare \n, so Unix newlines must be on for the string comparison to
		// match.
		rules.setUnixNewLine(true);
	}

	public void testSuperClass() {
		ClassSource classSource = new ClassSource(true, "Bar");
		classSource.setSuperClass("Foo");

		StringBuffer actual = new StringBuffer();
		classSource.output(rules, actual);

		StringBuffer expected = new StringBuffer();
		expected.append("public class Bar extends Foo {\n");
		// An empty class body still renders as two blank lines between the header and the closing
		// brace.
		expected.append("\n\n");
		expected.append("}\n");

		assertEquals(expected.toString(), actual.toString());
	}
}
