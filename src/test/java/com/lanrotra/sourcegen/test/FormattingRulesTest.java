/*
 * Checks that FormattingRules counts each tab as the configured indent size when measuring a line,
 * and that with a true first argument its indent string is that many spaces.
 */
package com.lanrotra.sourcegen.test;

import com.lanrotra.sourcegen.FormattingRules;

import junit.framework.TestCase;

public class FormattingRulesTest
extends TestCase {

	public void testGetLength() {
		FormattingRules rules = new FormattingRules(true, 4);
		assertEquals(4, rules.getLength("\t"));
		assertEquals(8, rules.getLength("\t\t"));
		// Two tabs count 4 each, so the expected length is 8 plus the length of the text.
		assertEquals(8 + "public void foo()".length(),
					rules.getLength("\t\tpublic void foo()"));
	}

	public void testSpacesFollowIndentSize() {
		assertEquals("        ", new FormattingRules(true, 8).getIndent());
		assertEquals("    ", new FormattingRules().getIndent());
	}
}
