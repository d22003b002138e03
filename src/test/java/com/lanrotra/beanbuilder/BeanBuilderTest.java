/*
 * Drives a BeanBuilder applet through its Swing components as a user would. setUp builds it and
 * calls init then start. Each test sets fields and check boxes, clicks generate through
 * generate(), and reads the output area. The tests cover the defaults shown after start, the
 * source generated for a two-field bean, the message shown for each kind of bad input, and how
 * focus and the Tab key treat the text areas.
 */
package com.lanrotra.beanbuilder;

import java.awt.Component;
import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

import junit.framework.TestCase;

public class BeanBuilderTest
extends TestCase {

	private BeanBuilder builder;

	protected void setUp() {
		// As the applet host does.
		builder = new BeanBuilder();
		builder.init();
		builder.start();
	}

	/**
	 * doClick fires the button's action listeners on this thread, so the output area is read
	 * straight after without waiting.
	 */
	private String generate() {
		builder.generateButton.doClick();
		return builder.generatedTextArea.getText();
	}

	public void testStartShowsDefaults() {
		assertEquals("com.", builder.packageTextField.getText());
		assertEquals("java.util.List\njava.util.ArrayList", builder.importsTextArea.getText());
		assertEquals("String foo\nString bar", builder.fieldsTextArea.getText());
		assertEquals("4", builder.indentSizeField.getText());
		assertTrue(builder.hashCodeCheckBox.isSelected() && builder.useTabsCheckBox.isSelected());
		assertTrue(builder.equalsCheckBox.isSelected() && builder.toStringCheckBox.isSelected());
		assertFalse(builder.equalsAddDoubleEqualsCheckBox.isSelected());
	}

	public void testGenerateBean() {
		builder.packageTextField.setText("demo");
		builder.importsTextArea.setText("com.lanrotra.beanbuilder.EqualsUtils");
		builder.classNameTextField.setText("Person");
		builder.fieldsTextArea.setText("String name\nint age");
		builder.equalsAddDoubleEqualsCheckBox.setSelected(true);

		// Line endings are normalised to \n so the assertions hold whichever separator the
		// generator writes.
		String text = generate().replaceAll("\r\n", "\n");

		// The tab indents follow from the use-tabs box, which is on by default.
		assertTrue(text, text.startsWith("package demo;\n\nimport com.lanrotra.beanbuilder.EqualsUtils;\n\npublic class Person {\n\n\tprivate String name;\n\tprivate int age;\n"));
		assertTrue(text.indexOf("\tpublic String getName() {\n\t\treturn name;\n\t}\n") != -1);
		assertTrue(text.indexOf("\tpublic void setAge(int age) {\n\t\tthis.age = age;\n\t}\n") != -1);
		assertTrue(text.indexOf("\t\tresult = 37*result + HashCodeUtils.hashCode(age);\n") != -1);
		assertTrue(text.indexOf("\t\tif (this == object) {\n\t\t\treturn true;\n\t\t}\n") != -1);
		// With the double-equals box ticked, the String field gets equalsWithDouble while the int
		// field keeps plain equals.
		assertTrue(text.indexOf("\t\tif (!EqualsUtils.equalsWithDouble(name, o.name)) {\n") != -1);
		assertTrue(text.indexOf("\t\tif (!EqualsUtils.equals(age, o.age)) {\n") != -1);
		assertTrue(text.indexOf("\t\tsb.append(\"name:  \" + name + \", \");\n\t\tsb.append(\"age:  \" + age);\n") != -1);
		assertTrue(text.endsWith("\t}\n\n}\n"));
	}

	/**
	 * Each step fixes the previous error, so the messages show the order of checks: package, class
	 * name, fields, field format, then indent size.
	 */
	public void testInputErrors() {
		builder.packageTextField.setText("");
		assertEquals("No package.", generate());
		builder.packageTextField.setText("demo");
		assertEquals("No class name.", generate());
		builder.classNameTextField.setText("Person");
		builder.fieldsTextArea.setText("");
		assertEquals("No fields.", generate());
		builder.fieldsTextArea.setText("int a\nint  b");
		assertEquals("Field type and name must be separated by one space.", generate());
		builder.fieldsTextArea.setText("int a");
		builder.indentSizeField.setText("four");
		assertEquals("Indent size must be a number.", generate());
	}

	/**
	 * Focus changes arrive asynchronously, so this polls every 50 ms for up to 100 tries, about
	 * five seconds, before failing.
	 */
	private void waitForFocus(Component component) throws InterruptedException {
		for (int i = 0; i < 100 && !component.isFocusOwner(); i++) {
			Thread.sleep(50);
		}
		assertTrue(component.isFocusOwner());
	}

	/**
	 * Needs a real display, since it shows a frame and Robot cannot be created in a headless
	 * environment.
	 */
	public void testFocusSelectsAndTabTrimsAndMovesOn() throws Exception {
		JFrame frame = new JFrame();
		frame.getContentPane().add(builder);
		frame.pack();
		frame.setVisible(true);
		try {
			Robot robot = new Robot();
			robot.setAutoDelay(50);
			builder.importsTextArea.setText("java.util.List\n\n");
			builder.importsTextArea.requestFocus();
			waitForFocus(builder.importsTextArea);
			robot.waitForIdle();
			// Gaining focus selects the whole text, trailing blank lines included.
			assertEquals("java.util.List\n\n", builder.importsTextArea.getSelectedText());

			robot.keyPress(KeyEvent.VK_TAB);
			robot.keyRelease(KeyEvent.VK_TAB);
			waitForFocus(builder.classNameTextField);
			// Leaving the imports area by Tab drops its trailing newlines.
			assertEquals("java.util.List", builder.importsTextArea.getText());

			// Both the leading space and the trailing newline are expected to be trimmed on Tab.
			builder.fieldsTextArea.setText(" int a\n");
			builder.fieldsTextArea.requestFocus();
			waitForFocus(builder.fieldsTextArea);
			robot.keyPress(KeyEvent.VK_TAB);
			robot.keyRelease(KeyEvent.VK_TAB);
			waitForFocus(builder.hashCodeCheckBox);
			assertEquals("int a", builder.fieldsTextArea.getText());
			assertEquals("", builder.classNameTextField.getText());
		} finally {
			// Disposing in finally keeps a failed assertion from leaving the window open.
			frame.dispose();
		}
	}
}
