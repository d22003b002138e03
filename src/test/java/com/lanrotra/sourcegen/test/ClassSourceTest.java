/*
 * Checks the exact text ClassSource.output writes by building a class model, rendering it into a
 * StringBuffer with the shared rules and comparing it with a hand-built string. One case covers a
 * superclass clause; the other checks that zero modifiers leave no stray leading space.
 */
package com.lanrotra.sourcegen.test;

import com.lanrotra.sourcegen.ClassSource;
import com.lanrotra.sourcegen.FieldSource;
import com.lanrotra.sourcegen.FormattingRules;
import com.lanrotra.sourcegen.MethodSource;
import com.lanrotra.sourcegen.Parameter;

import junit.framework.TestCase;

public class ClassSourceTest
extends TestCase {

	/**
	 * With false as the first argument, the expected text below indents members with a tab rather
	 * than spaces.
	 */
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

	public void testNoModifiersWriteNoSpace() {
		ClassSource classSource = new ClassSource(false, "Bar");
		FieldSource field = new FieldSource("int", "count");
		field.setModifiers(0);
		classSource.addField(field);
		// The true flag with a null return type renders a constructor, written as Bar(int count)
		// with no return type.
		MethodSource constructor = new MethodSource(true, "Bar", null);
		constructor.setModifiers(0);
		constructor.addParameter(new Parameter("int", "count"));
		classSource.addMethod(constructor);
		MethodSource method = new MethodSource(false, "load", "void");
		method.setModifiers(0);
		classSource.addMethod(method);

		StringBuffer actual = new StringBuffer();
		classSource.output(rules, actual);

		StringBuffer expected = new StringBuffer();
		// The header and every member are each followed by one blank line.
		expected.append("class Bar {\n\n");
		expected.append("\tint count;\n\n");
		expected.append("\tBar(int count) {\n\t}\n\n");
		expected.append("\tvoid load() {\n\t}\n\n");
		expected.append("}\n");

		assertEquals(expected.toString(), actual.toString());
	}
}
