/*
 * A Swing applet that builds the Java source of a bean class and shows it as text. Its inputs are
 * a package, import lines, a class name and "type name" field lines. init lays out the form,
 * reusing one GridBagConstraints row by row. actionPerformed, run by the Generate button, checks
 * the inputs, fills a new JavaSourceFile and ClassSource, adds the chosen hashCode, equals and
 * toString methods as lists of code lines, and writes the output to the bottom text area. Focus
 * and key listeners make the two text areas select their text when entered and treat Tab as a move
 * to the next control.
 */
package com.lanrotra.beanbuilder;

import com.lanrotra.sourcegen.ClassSource;
import com.lanrotra.sourcegen.FieldSource;
import com.lanrotra.sourcegen.FormattingRules;
import com.lanrotra.sourcegen.JavaSourceFile;
import com.lanrotra.sourcegen.MethodSource;
import com.lanrotra.sourcegen.Parameter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Main class.  Has all the UI.
 */
public class BeanBuilder extends JApplet implements FocusListener, KeyListener, ActionListener {
	private static final long serialVersionUID = 5153536487049271819L;

	JTextField packageTextField;
	JTextArea importsTextArea;
	JTextField classNameTextField;
	JTextArea fieldsTextArea;
	JTextArea generatedTextArea;
	JCheckBox hashCodeCheckBox;
	JCheckBox useTabsCheckBox;
	JTextField indentSizeField;
	JCheckBox equalsCheckBox;
	JCheckBox toStringCheckBox;
	JCheckBox equalsAddDoubleEqualsCheckBox;
	JButton generateButton;

	/**
	 * Initialize the applet
	 */
	public void init() {
		super.init();
		// All controls share a two-column grid with rows 0 to 8 from top to bottom. Labels go in
		// column 0 with weight 0.1 and inputs in column 1 with weight 0.9.
		getContentPane().setLayout(new GridBagLayout());
		// One constraints object is reused for every add, so each field set on it stays in force
		// for later rows until it is overwritten; the panel helpers change gridwidth in
		// particular.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;

		// --- Package ---
		JLabel packageLabel = new JLabel("Package:");
		c.weightx = 0.1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		getContentPane().add(packageLabel, c);
		packageTextField = new JTextField("com.");
		c.weightx = 0.9;
		c.gridx = 1;
		c.gridy = 0;
		getContentPane().add(packageTextField, c);

		// --- imports ---
		JLabel importsLabel = new JLabel("Imports:");
		c.weightx = 0.1;
		c.gridx = 0;
		c.gridy = 1;
		getContentPane().add(importsLabel, c);
		importsTextArea = new JTextArea(3, 60);
		importsTextArea.setText("java.util.List\njava.util.ArrayList");
		// Both listeners are this applet, and focusGained and keyPressed tell the two text areas
		// apart by comparing the event's component.
		importsTextArea.addFocusListener(this);
		importsTextArea.addKeyListener(this);
		JScrollPane importsScrollPane = new JScrollPane(importsTextArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		importsScrollPane.setMinimumSize(new Dimension(100, 70));
		c.weightx = 0.9;
		c.gridx = 1;
		c.gridy = 1;
		getContentPane().add(importsScrollPane, c);

		// --- class name ---
		JLabel classNameLabel = new JLabel("Class Name:");
		c.weightx = 0.1;
		c.gridx = 0;
		c.gridy = 2;
		getContentPane().add(classNameLabel, c);
		classNameTextField = new JTextField("");
		c.weightx = 0.9;
		c.gridx = 1;
		c.gridy = 2;
		getContentPane().add(classNameTextField, c);

		// --- fields ---
		JLabel fieldsLabel = new JLabel("Fields:");
		c.weightx = 0.1;
		c.gridx = 0;
		c.gridy = 3;
		getContentPane().add(fieldsLabel, c);
		fieldsTextArea = new JTextArea(10, 60);
		fieldsTextArea.setText("String foo\nString bar");
		fieldsTextArea.addFocusListener(this);
		fieldsTextArea.addKeyListener(this);
		JScrollPane fieldsScrollPane = new JScrollPane(fieldsTextArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		fieldsScrollPane.setMinimumSize(new Dimension(100, 190));
		c.weightx = 0.9;
		c.gridx = 1;
		c.gridy = 3;
		getContentPane().add(fieldsScrollPane, c);

		// ---- hashCode panel ---
		createHashCodePanel(c);

		// ---- equals panel ---
		createEqualsPanel(c);

		// ---- toString panel ---
		createToStringPanel(c);

		// --- generate ---
		generateButton = new JButton("Generate");
		generateButton.addActionListener(this);
		c.weightx = 0.1;
		c.gridx = 0;
		c.gridy = 7;
		// The panel helpers leave gridwidth at 2, so it must be reset here or the button would
		// span both columns.
		c.gridwidth = 1;
		getContentPane().add(generateButton, c);

		// --- generated code ---
		generatedTextArea = new JTextArea(5, 40);
		JScrollPane generatedScrollPane = new JScrollPane(generatedTextArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		generatedScrollPane.setMinimumSize(new Dimension(100, 100));
		c.weightx = 1.0;
		c.gridx = 0;
		c.gridy = 8;
		c.gridwidth = 2;
		getContentPane().add(generatedScrollPane, c);

	}

	/**
	 * Row 4 holds the hashCode checkbox together with the tabs and indent-size controls, which
	 * actionPerformed reads to build FormattingRules for all of the generated code.
	 */
	private void createHashCodePanel(GridBagConstraints c) {
		JLabel hashCodeLabel = new JLabel("Create hashCode?");
		hashCodeCheckBox = new JCheckBox();
		hashCodeCheckBox.setSelected(true);

		JLabel useTabsLabel = new JLabel("Use tabs?");
		useTabsCheckBox = new JCheckBox();
		useTabsCheckBox.setSelected(true);

		JLabel indentSizeLabel = new JLabel("Indent size:");
		// Stays text until Generate parses it; a non-numeric value stops generation there.
		indentSizeField = new JTextField("4", 3);
		indentSizeField.setHorizontalAlignment(JTextField.RIGHT);

		JPanel hashCodePanel = new JPanel();
		hashCodePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		hashCodePanel.add(hashCodeLabel);
		hashCodePanel.add(hashCodeCheckBox);
		hashCodePanel.add(useTabsLabel);
		hashCodePanel.add(useTabsCheckBox);
		hashCodePanel.add(indentSizeLabel);
		hashCodePanel.add(indentSizeField);
		c.weightx = 1.0;
		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 2;
		getContentPane().add(hashCodePanel, c);
	}
	private void createEqualsPanel(GridBagConstraints c) {
		JLabel equalsLabel = new JLabel("Create equals?");
		equalsCheckBox = new JCheckBox();
		equalsCheckBox.setSelected(true);

		JLabel equalsAddDoubleEqualsLabel = new JLabel("Add == check?");
		// Left unselected by default, unlike the other checkboxes.
		equalsAddDoubleEqualsCheckBox = new JCheckBox();

		JPanel equalsPanel = new JPanel();
		equalsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		equalsPanel.add(equalsLabel);
		equalsPanel.add(equalsCheckBox);
		equalsPanel.add(equalsAddDoubleEqualsLabel);
		equalsPanel.add(equalsAddDoubleEqualsCheckBox);
		c.weightx = 1.0;
		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 2;
		getContentPane().add(equalsPanel, c);

	}
	private void createToStringPanel(GridBagConstraints c) {
		JLabel toStringLabel = new JLabel("Create toString?");
		toStringCheckBox = new JCheckBox();
		toStringCheckBox.setSelected(true);
		JPanel toStringPanel = new JPanel();
		toStringPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		toStringPanel.add(toStringLabel);
		toStringPanel.add(toStringCheckBox);
		c.weightx = 1.0;
		c.gridx = 0;
		c.gridy = 6;
		c.gridwidth = 2;
		getContentPane().add(toStringPanel, c);

	}

	/**
	 * Selecting all text when the area is entered lets a user replace the sample imports or fields
	 * by typing.
	 */
	public void focusGained(FocusEvent event) {
		if (event.getComponent().equals(importsTextArea)) {
			importsTextArea.selectAll();
		}
		if (event.getComponent().equals(fieldsTextArea)) {
			fieldsTextArea.selectAll();
		}
	}
	public void focusLost(FocusEvent event) {
	}

	// 09 is tab!
	public void keyTyped(KeyEvent event) {
	}
	/**
	 * A Tab in a JTextArea would normally insert a tab character. Here, in the imports and fields
	 * areas, it trims the text, moves focus to the next control and consumes the event so no tab
	 * is inserted; other keys pass through.
	 */
	public void keyPressed(KeyEvent event) {
		if (event.getComponent().equals(importsTextArea)) {
			if (event.getKeyChar() == '\t') {
				importsTextArea.setText(importsTextArea.getText().trim());
				classNameTextField.requestFocusInWindow();
				event.consume();
			}
		} else if (event.getComponent().equals(fieldsTextArea)) {
			if (event.getKeyChar() == '\t') {
				fieldsTextArea.setText(fieldsTextArea.getText().trim());
				hashCodeCheckBox.requestFocusInWindow();
				event.consume();
			}
		}
	}
	public void keyReleased(KeyEvent event) {
	}

	public void actionPerformed(ActionEvent event) {
		// Each check tests for exactly empty text, so fields text made only of whitespace passes;
		// addProperties then skips every blank line and the class gets no fields.
		if (packageTextField.getText().equals("")) {
			generatedTextArea.setText("No package.");
			return;
		}
		if (classNameTextField.getText().equals("")) {
			generatedTextArea.setText("No class name.");
			return;
		}
		if (fieldsTextArea.getText().equals("")) {
			generatedTextArea.setText("No fields.");
			return;
		}

		boolean useSpaces;
		int indentSize;
		// A new file and class are built on each click, so nothing from an earlier generation
		// carries over.
		JavaSourceFile sourceFile = new JavaSourceFile(packageTextField.getText());
		// Gives one trimmed import per line, or an empty list for empty text.
		ArrayList imports = convertToArrayList(importsTextArea.getText());
		sourceFile.setImports(imports);

		ClassSource source = new ClassSource(true, classNameTextField.getText());
		// addProperties throws on the first line that is not exactly two tokens, and the message
		// shown here replaces the exception's own.
		try {
			addProperties(source);
		} catch (IllegalArgumentException e) {
			generatedTextArea.setText("Field type and name must be separated by one space.");
			return;
		}

		sourceFile.setPublicClass(source);

		// hashCode needs no indent string, so it is built before the indent size is parsed; if
		// that parse then fails, the method is dropped with the rest of this generation.
		if (hashCodeCheckBox.isSelected()) {
			createHashCodeMethod(source);
		}
		FormattingRules rules;
		try {
			indentSize = Integer.parseInt(indentSizeField.getText());
			useSpaces = !useTabsCheckBox.isSelected();
			// The output area's tab width is half the indent size, so an indent of 4 gives a tab
			// size of 2.
			generatedTextArea.setTabSize(indentSize / 2);
			rules = new FormattingRules(useSpaces, indentSize);
		} catch (NumberFormatException e) {
			generatedTextArea.setText("Indent size must be a number.");
			return;
		}

		// equals and toString are built only after the rules exist because they take the indent
		// string for their nested lines.
		if (equalsCheckBox.isSelected()) {
			createEqualsMethod(rules.getIndent(), source, equalsAddDoubleEqualsCheckBox.isSelected());
		}
		if (toStringCheckBox.isSelected()) {
			createToStringMethod(rules.getIndent(), source);
		}

		// After sourceFile.output fills the buffer, the text replaces the area's contents and is
		// selected for copying.
		StringBuffer buffer = new StringBuffer();
		sourceFile.output(rules, buffer);
		generatedTextArea.setText(buffer.toString());
		generatedTextArea.selectAll();
		generatedTextArea.requestFocusInWindow();
	}

	/**
	 * Builds a toString that appends the class name and then each field's name and value to a
	 * StringBuffer. For class Person with fields foo and bar the lines are sb.append("Person:
	 * ["); sb.append("foo:  " + foo + ", "); sb.append("bar:  " + bar); sb.append("]"); return
	 * sb.toString();
	 */
	private void createToStringMethod(String indent, ClassSource source) {
		MethodSource method = new MethodSource(false, "toString", "String");

		ArrayList codeLines = new ArrayList();
		codeLines.add("StringBuffer sb = new StringBuffer();");
		codeLines.add(new StringBuffer().append("sb.append(\"").append(source.getName()).append(":  [\");").toString());
		Iterator fieldIter = source.getFieldIterator();
		while (fieldIter.hasNext()) {
			FieldSource field = (FieldSource) fieldIter.next();
			String line = new StringBuffer().append("sb.append(\"").append(field.getName()).append(":  \" + ").append(field.getName()).toString();
			// Only the last field's line leaves off the comma separator.
			if (fieldIter.hasNext()) {
				line = new StringBuffer().append(line).append(" + \", \");").toString();
			} else {
				line = new StringBuffer().append(line).append(");").toString(); 
			}
			codeLines.add(line);
		}
		codeLines.add("sb.append(\"]\");");
		codeLines.add("return sb.toString();");

		method.setCodeLines(codeLines);
		source.addMethod(method);
	}
	/**
	 * Emits equals in this order: an optional identity check, a null check, an instanceof check
	 * against the class name, a cast to a local o, then one comparison per field that returns
	 * false on the first mismatch. Nested return lines carry the indent prefix themselves.
	 */
	private void createEqualsMethod(String indent, ClassSource source, boolean addDoubleEquals) {
		MethodSource method = new MethodSource(false, "equals", "boolean");
		method.addParameter(new Parameter("Object", "object"));

		// foo == foo
		ArrayList codeLines = new ArrayList();
		if (addDoubleEquals) {
			codeLines.add("if (this == object) {");
			codeLines.add(new StringBuffer().append(indent).append("return true;").toString());
			codeLines.add("}");
			codeLines.add("");
		}

		// null check
		codeLines.add("if (object == null) {");
		codeLines.add(new StringBuffer().append(indent).append("return false;").toString());
		codeLines.add("}");
		codeLines.add("");

		// instanceof check
		codeLines.add(new StringBuffer().append("if (!(object instanceof ").append(source.getName()).append(")) {").toString());
		codeLines.add(new StringBuffer().append(indent).append("return false;").toString());
		codeLines.add("}");
		codeLines.add("");

		codeLines.add(new StringBuffer().append(source.getName()).append(" o = (").append(source.getName()).append(") object;").toString());
		codeLines.add("");

		// fields
		Iterator fieldIter = source.getFieldIterator();
		while (fieldIter.hasNext()) {
			FieldSource field = (FieldSource) fieldIter.next();
			String line;
			// With the == option on, non-primitive fields call equalsWithDouble, which checks
			// identity before calling equals. Primitive fields use the EqualsUtils.equals overload
			// that matches their type in the generated code.
			if (addDoubleEquals && !field.isPrimitive()) {
				line = "if (!EqualsUtils.equalsWithDouble(";
			} else {
				line = "if (!EqualsUtils.equals(";
			}
			line = new StringBuffer().append(line).append(field.getName()).append(", o.").append(field.getName()).append(")) {").toString();
			codeLines.add(line);
			codeLines.add(new StringBuffer().append(indent).append("return false;").toString());
			codeLines.add("}");
			codeLines.add("");
		}

		codeLines.add("return true;");

		method.setCodeLines(codeLines);
		source.addMethod(method);
	}
	/**
	 * Generates the 17/37 pattern: result starts at 17, and for each field it becomes 37*result
	 * plus HashCodeUtils.hashCode of that field. With no fields the method returns 17.
	 */
	private void createHashCodeMethod(ClassSource source) {
		MethodSource method = new MethodSource(false, "hashCode", "int");
		ArrayList codeLines = new ArrayList();
		codeLines.add("int result = 17;");
		Iterator fieldIter = source.getFieldIterator();
		while (fieldIter.hasNext()) {
			FieldSource field = (FieldSource) fieldIter.next();
			codeLines.add(new StringBuffer().append("result = 37*result + HashCodeUtils.hashCode(").append(field.getName()).append(");").toString());
		}
		codeLines.add("return result;");
		method.setCodeLines(codeLines);
		source.addMethod(method);
	}

	/**
	 * Each non-blank line must be a type and a name separated by exactly one space, so "String
	 * foo" gives type String and name foo. "String  foo" splits into three tokens, one of them
	 * empty, and throws IllegalArgumentException. Lines before the failing one have already been
	 * added to source.
	 */
	private void addProperties(ClassSource source) {
		ArrayList properties = convertToArrayList(fieldsTextArea.getText());
		Iterator propertyIter = properties.iterator();
		while (propertyIter.hasNext()) {
			String line = (String) propertyIter.next();
			line = line.trim();
			if (line.equals("")) {
				continue;
			}
			String[] split = line.split(" ");
			if (split.length != 2) {
				throw new IllegalArgumentException(new StringBuffer().append("Unable to parse:  got ").append(split.length).append(" tokens not 2").toString());
			}
			source.addProperty(split[0], split[1]);
		}
	}

	/**
	 * Splits on \n only and trims each line, which also strips the \r left by \r\n line endings.
	 * Blank lines stay in the list as empty strings; addProperties skips them.
	 */
	private ArrayList convertToArrayList(String text) {
		ArrayList retVal = new ArrayList();
		// Without this check, splitting empty text would give a list holding one empty string
		// instead of an empty list.
		if (text.equals("")) {
			return retVal;
		}
		String[] split = text.split("\n");
		for (int i = 0; i < split.length; i++) {
			retVal.add(split[i].trim());
		}
		return retVal;
	}
}
