/*
 * Tests how MethodSource builds a method's source from a name, a return type, parameters and
 * exceptions. makeFormattableListForSignature yields unindented signature pieces, one per
 * parameter and one per exception, and the throws clause always starts a fresh piece. output then
 * lays those pieces out under the shared rules and appends a tab-indented declaration, an empty
 * body and a blank line. The expected strings show the opening brace staying on the signature line
 * when everything fits on one line, and moving to its own line once the signature wraps.
 */
package com.lanrotra.sourcegen.test;

import com.lanrotra.sourcegen.FormattingRules;
import com.lanrotra.sourcegen.MethodSource;
import com.lanrotra.sourcegen.Parameter;

import java.util.ArrayList;

import junit.framework.TestCase;

public class MethodSourceTest
extends TestCase {

	/**
	 * Tab indentation counted as 4 columns; with Unix newlines below, the expected text uses only
	 * \t and \n.
	 */
	private static FormattingRules rules = new FormattingRules(false, 4);

	static {
		// Makes output end each line with \n, which every expected StringBuffer in this class
		// relies on.
		rules.setUnixNewLine(true);
	}

	public void testMakeFormattableListForSignature0Args() {
		// Every test here passes false as the first argument and expects a public declaration.
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");

		// With no parameters the list still holds one piece, ending in empty parentheses.
		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo()");

		assertEquals(expected, actual);
	}

	public void testMakeFormattableListForSignature1Arg() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParam", "param"));

		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo(FirstParam param)");

		assertEquals(expected, actual);
	}

	public void testMakeFormattableListForSignature2Args() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParam", "param"));
		methodSource.addParameter(new Parameter("SecondParam", "param2"));

		// Each parameter becomes its own piece: the method head sits on the first and the closing
		// parenthesis on the last.
		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo(FirstParam param,");
		expected.add("SecondParam param2)");

		assertEquals(expected, actual);
	}

	public void testMakeFormattableListForSignature3Args() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParam", "param"));
		methodSource.addParameter(new Parameter("SecondParam", "param2"));
		methodSource.addParameter(new Parameter("ThirdParam", "param3"));

		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo(FirstParam param,");
		expected.add("SecondParam param2,");
		expected.add("ThirdParam param3)");

		assertEquals(expected, actual);
	}

	public void testMakeFormattableListForSignature0ArgsException() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		// setException adds a single exception; the throws keyword starts a new piece rather than
		// joining the closing parenthesis.
		methodSource.setException("Exception");

		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo()");
		expected.add("throws Exception");

		assertEquals("0 args", expected, actual);
	}

	public void testMakeFormattableListForSignature1ArgException() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParam", "param"));
		methodSource.setException("Exception");

		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo(FirstParam param)");
		expected.add("throws Exception");

		assertEquals(expected, actual);
	}

	public void testMakeFormattableListForSignature1Arg2Exceptions() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParam", "param"));
		ArrayList exceptions = new ArrayList();
		exceptions.add("SQLException");
		exceptions.add("MarshalException");
		// setExceptions takes a whole list, laid out like parameters: comma after all but the
		// last, keyword only on the first.
		methodSource.setExceptions(exceptions);

		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo(FirstParam param)");
		expected.add("throws SQLException,");
		expected.add("MarshalException");

		assertEquals(expected, actual);
	}

	public void testMakeFormattableListForSignature2Args2Exceptions() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParam", "param"));
		methodSource.addParameter(new Parameter("SecondParam", "param2"));
		ArrayList exceptions = new ArrayList();
		exceptions.add("SQLException");
		exceptions.add("MarshalException");
		methodSource.setExceptions(exceptions);

		// Parameter pieces come before exception pieces, giving four pieces here: two for the
		// parameters, then two for the exceptions.
		ArrayList actual = methodSource.makeFormattableListForSignature(rules);

		ArrayList expected = new ArrayList();
		expected.add("public void doFoo(FirstParam param,");
		expected.add("SecondParam param2)");
		expected.add("throws SQLException,");
		expected.add("MarshalException");

		assertEquals(expected, actual);
	}

	public void testMethodNoParamNoExceptions() {
		MethodSource methodSource = new MethodSource(false, "doFoo", "void");

		StringBuffer actual = new StringBuffer();
		// output appends to the given buffer. The declaration is indented one tab, the closing
		// brace sits at the same indent, and an empty line follows.
		methodSource.output(rules, actual);

		StringBuffer expected = new StringBuffer();
		expected.append("\tpublic void doFoo() {\n");
		expected.append("\t}\n");
		expected.append("\n");

		assertEquals(expected.toString(), actual.toString());
	}

	public void testMethodNoParams() {
		MethodSource methodSource = new MethodSource(false, "setFoo", "void");
		methodSource.setException("Exception");

		StringBuffer actual = new StringBuffer();
		// The signature fits on one line, so the throws piece joins it after a space and the brace
		// stays on the same line.
		methodSource.output(rules, actual);

		StringBuffer expected = new StringBuffer();
		expected.append("\tpublic void setFoo() throws Exception {\n");
		expected.append("\t}\n");
		expected.append("\n");

		assertEquals(expected.toString(), actual.toString());
	}

	public void testMethodWithExceptions() {
		MethodSource methodSource = new MethodSource(false, "setFoo", "void");
		methodSource.addParameter(new Parameter("Foo", "foo"));
		methodSource.setException("Exception");

		StringBuffer actual = new StringBuffer();
		methodSource.output(rules, actual);

		StringBuffer expected = new StringBuffer();
		expected.append("\tpublic void setFoo(Foo foo) throws Exception {\n");
		expected.append("\t}\n");
		expected.append("\n");

		assertEquals(expected.toString(), actual.toString());
	}

	public void testMethodDeclOneParam() {
		StringBuffer expected = new StringBuffer();
		expected.append("\tpublic void doFoo(FirstParameter firstParameter) {\n");
		expected.append("\t}\n");
		expected.append("\n");

		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParameter", "firstParameter"));

		StringBuffer actual = new StringBuffer();
		// One parameter gives a single signature piece, so nothing wraps and the brace stays on
		// the declaration line.
		methodSource.output(rules, actual);

		assertEquals(expected.toString(), actual.toString());
	}

	public void testMethodDeclOnTwoLines() {
		StringBuffer expected = new StringBuffer();
		expected.append("\tpublic void doFoo(FirstParameter firstParameter,\n");
		expected.append("\t\t\tSecondParameter secondParameter, ThirdParameter thirdParameter)\n");
		expected.append("\t{\n");
		expected.append("\t}\n");
		expected.append("\n");

		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParameter", "firstParameter"));
		methodSource.addParameter(new Parameter("SecondParameter", "secondParameter"));
		methodSource.addParameter(new Parameter("ThirdParameter", "thirdParameter"));

		StringBuffer actual = new StringBuffer();
		// The first line is 52 columns with the tab counted as 4, and the second parameter would
		// add 33 more, so the line wraps. The other two parameters share a continuation line
		// indented three tabs, 75 columns in all, and the brace drops to its own line at the
		// method's indent.
		methodSource.output(rules, actual);

		assertEquals(expected.toString(), actual.toString());
	}

	public void testMethodDeclOnTwoLinesWithThrows() {
		StringBuffer expected = new StringBuffer();
		expected.append("\tpublic void doFoo(FirstParameter firstParameter,\n");
		expected.append("\t\t\tSecondParameter secondParameter, ThirdParameter thirdParameter)\n");
		expected.append("\t\t\tthrows SQLException\n");
		expected.append("\t{\n");
		expected.append("\t}\n");
		expected.append("\n");

		MethodSource methodSource = new MethodSource(false, "doFoo", "void");
		methodSource.addParameter(new Parameter("FirstParameter", "firstParameter"));
		methodSource.addParameter(new Parameter("SecondParameter", "secondParameter"));
		methodSource.addParameter(new Parameter("ThirdParameter", "thirdParameter"));
		methodSource.setException("SQLException");

		StringBuffer actual = new StringBuffer();
		// The throws piece lands on its own continuation line at three tabs; appended to the
		// 75-column parameter line, that line would reach 95.
		methodSource.output(rules, actual);

		assertEquals(expected.toString(), actual.toString());
	}
}
