/*
 * Exercises the two FormattingUtils steps that lay out a signature: makeCommaSeparatedList turns
 * items into pieces wrapped by a prefix and suffix with trailing commas, and formatList packs
 * those pieces into indented lines that wrap when they grow long. All tests share one static rules
 * object: tab indentation counted as 4 columns, with Unix newlines set once in the static
 * initializer before any test runs.
 */
package com.lanrotra.sourcegen.test;

import com.lanrotra.sourcegen.FormattingRules;
import com.lanrotra.sourcegen.FormattingUtils;

import java.util.ArrayList;

import junit.framework.TestCase;

public class FormattingUtilsTest
extends TestCase {
	/**
	 * With the false flag, the expected lines below are indented with tab characters rather than
	 * spaces.
	 */
	private static FormattingRules rules = new FormattingRules(false, 4);

	static {
		// Runs once when the class loads, so every test sees the same configuration.
		rules.setUnixNewLine(true);
	}

	public void testFormatListBigItems() {
		ArrayList paramList = new ArrayList();
		paramList.add("public void doFoo(FirstParameter firstParameter,");
		paramList.add("SecondParameter secondParameter)");

		// The first line gets one tab and continuation lines get three, matching the 1 and 3
		// passed here; the two long pieces stay on separate lines.
		ArrayList actual = FormattingUtils.formatList(rules, paramList, 1, 3);

		ArrayList expected = new ArrayList();
		expected.add("\tpublic void doFoo(FirstParameter firstParameter,");
		expected.add("\t\t\tSecondParameter secondParameter)");

		assertEquals("Check actual size", 2, actual.size());
		assertEquals("Check expected size", 2, expected.size());
		assertEquals("Check 0", expected.get(0), actual.get(0));
		assertEquals("Check 1", expected.get(1), actual.get(1));
	}

	public void testFormatListSmallItemsFirst() {
		ArrayList paramList = new ArrayList();
		paramList.add("public void doFoo(Foo foo,");
		paramList.add("Bar bar,");
		paramList.add("Baz baz,");
		paramList.add("Quuuux quuuux,");
		paramList.add("Quuuuuuux quuuuuuux,");
		paramList.add("Quuuuuuuuuux quuuuuuuuuux)");

		// Short pieces are joined with single spaces. The first line measures 63 columns with its
		// tab counted as 4; the next piece would add 21 more, so it starts the continuation line
		// instead.
		ArrayList actual = FormattingUtils.formatList(rules, paramList, 1, 3);

		ArrayList expected = new ArrayList();
		expected.add("\tpublic void doFoo(Foo foo, Bar bar, Baz baz, Quuuux quuuux,");
		expected.add("\t\t\tQuuuuuuux quuuuuuux, Quuuuuuuuuux quuuuuuuuuux)");

		assertEquals("Check actual size", 2, actual.size());
		assertEquals("Check expected size", 2, expected.size());
		assertEquals("Check 0", expected.get(0), actual.get(0));
		assertEquals("Check 1", expected.get(1), actual.get(1));
	}

	public void testMakeCommaSeparatedList0Items() {
		ArrayList paramList = new ArrayList();

		// With no items and the flag true, prefix and suffix are still emitted together as the
		// single line "()".
		ArrayList actual = FormattingUtils.makeCommaSeparatedList("(", paramList, ")", true);

		ArrayList expected = new ArrayList();
		expected.add("()");

		assertEquals(expected, actual);
	}

	public void testMakeCommaSeparatedList0ItemsNoPrefix() {
		ArrayList paramList = new ArrayList();

		// With no items and the flag false, no line is produced at all, so an empty "throws "
		// clause never appears.
		ArrayList actual = FormattingUtils.makeCommaSeparatedList("throws ", paramList, "", false);

		ArrayList expected = new ArrayList();

		assertEquals(expected, actual);
	}

	public void testMakeCommaSeparatedList1Item() {
		ArrayList paramList = new ArrayList();
		paramList.add("FirstParameter firstParameter");

		// A single item carries both the prefix and the suffix and gets no comma.
		ArrayList actual = FormattingUtils.makeCommaSeparatedList("(", paramList, ")", false);

		ArrayList expected = new ArrayList();
		expected.add("(FirstParameter firstParameter)");

		assertEquals(expected, actual);
	}

	public void testMakeCommaSeparatedList2Items() {
		ArrayList paramList = new ArrayList();
		paramList.add("FirstParameter firstParameter");
		paramList.add("SecondParameter secondParameter");

		// Every item but the last ends with a comma, with no space added after it; the prefix goes
		// on the first item and the suffix on the last.
		ArrayList actual = FormattingUtils.makeCommaSeparatedList("(", paramList, ")", false);

		ArrayList expected = new ArrayList();
		expected.add("(FirstParameter firstParameter,");
		expected.add("SecondParameter secondParameter)");

		assertEquals(expected, actual);
	}

	public void testMakeCommaSeparatedList5Items() {
		ArrayList paramList = new ArrayList();
		paramList.add("Foo foo");
		paramList.add("Bar bar");
		paramList.add("Baz baz");
		paramList.add("Quuuux quuuux");
		paramList.add("Quuuuuuux quuuuuuux");

		// Items are never merged at this step: each becomes its own piece, and joining them onto
		// lines is left to formatList.
		ArrayList actual = FormattingUtils.makeCommaSeparatedList("(", paramList, ")", false);

		ArrayList expected = new ArrayList();
		expected.add("(Foo foo,");
		expected.add("Bar bar,");
		expected.add("Baz baz,");
		expected.add("Quuuux quuuux,");
		expected.add("Quuuuuuux quuuuuuux)");

		assertEquals(expected, actual);
	}

}
