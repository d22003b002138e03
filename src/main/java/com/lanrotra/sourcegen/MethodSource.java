/*
 * Models one method or constructor and writes it as source. output builds a list of signature
 * fragments: the head, then one fragment per parameter, then the throws clause.
 * FormattingUtils.formatList wraps that list at one indent with continuation lines at three, then
 * the opening brace is placed, body lines are written at two indents, and a closing brace follows.
 * Methods default to public; callers fill the parameter, body-line and exception lists before
 * output.
 */
package com.lanrotra.sourcegen;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

public class MethodSource 
{
   private boolean isConstructor;
   private String methodName;
   private int modifiers;
   private String returnType;
   
   private ArrayList parameters;
   private ArrayList codeLines;
   private ArrayList exceptions;

   public MethodSource(boolean isConstructor,
                       String methodName,
                       String returnType)
   {
      this.isConstructor = isConstructor;
      this.methodName = methodName;
      this.returnType = returnType;
      
      // Constructors may have a null returnType because it is never written for them; any other
      // method needs one, for instance "void".
      if (!isConstructor && returnType == null)
      {
         throw new IllegalArgumentException("Non-constructors must have a " +
               "return type (or use \"void\").");
      }
      
      this.parameters = new ArrayList();
      this.codeLines = new ArrayList();
      this.exceptions = new ArrayList();
      modifiers = Modifier.PUBLIC;
   }

   public String getName()
   {
      return methodName;
   }

   public int getModifiers()
   {
      return modifiers;
   }

   public void setModifiers(int modifiers)
   {
      this.modifiers = modifiers;
   }

   public String getReturnType()
   {
      return returnType;
   }
   
   public ArrayList getCodeLines()
   {
      return codeLines;
   }
   
   public void setCodeLines(ArrayList codeLines)
   {
      this.codeLines = codeLines;
   }
   
   public ArrayList makeFormattableListForSignature(FormattingRules rules)
   {
      ArrayList retVal = internalMakeFormattableListForSignature(rules);
      
      // When there are parameters, the head and the first parameter are merged into one fragment
      // if they fit the line width at one method indent, so formatList never breaks right after
      // the opening parenthesis. For example, "public void f(" and "int a," become "public void
      // f(int a,". Without parameters the head already ends with ")".
      if (parameters.size() > 0)
      {
         StringBuffer sb = new StringBuffer();
         rules.methodIndent(sb);
         String firstPart = (String) retVal.get(0);
         String firstParam = (String) retVal.get(1);
         String newFirstElem = new StringBuffer(firstPart)
         .append(firstParam)
         .toString();
         sb.append(newFirstElem);
         
         if (rules.getLength(sb.toString()) <= rules.getLineLength())
         {
            // Removes the head and the first parameter, each at index 0 in turn, and puts the
            // merged fragment in their place.
            retVal.remove(0);
            retVal.remove(0);
            retVal.add(0, newFirstElem);   
         }
      }
      
      return retVal;
   }
   
   private ArrayList internalMakeFormattableListForSignature(
                                                FormattingRules rules)
   {
      ArrayList retVal = new ArrayList();
      StringBuffer sb = new StringBuffer();
      sb.append(Modifier.toString(modifiers));
      
      if (isConstructor)
      {
         // Constructors get just a space between modifiers and name, none without modifiers;
         // returnType is not written.
         sb.append(modifiers != 0 ? " " : "");
      }
      else
      {
         sb.append(new StringBuffer(modifiers != 0 ? " " : "")
         .append(returnType)
         .append(" ")
         .toString());
      }
      
      ArrayList paramList = createParamList();
      sb.append(methodName).append("(");
      
      // With no parameters the closing parenthesis is added to the head here, because
      // makeCommaSeparatedList below returns nothing for an empty list.
      if (paramList.size() == 0)
      {
         sb.append(")");
      }
      
      retVal.add(sb.toString());
      ArrayList formattedParams = 
         FormattingUtils.makeCommaSeparatedList("", paramList, ")", false);
      retVal.addAll(formattedParams);
      // One exception gives "throws IOException"; two give "throws A," and "B", which formatList
      // later joins with a space.
      ArrayList formattedThrows = 
         FormattingUtils.makeCommaSeparatedList("throws ", exceptions, "", 
               false);
      retVal.addAll(formattedThrows);
      return retVal;
   }   
   
   public void output(FormattingRules formatRules, StringBuffer buffer)
   {
      ArrayList formattedList = this.makeFormattableListForSignature(
            formatRules);
      
      ArrayList signature = FormattingUtils.formatList(formatRules, 
                                                       formattedList,
                                                       1,
                                                       3);
      addBrace(formatRules, signature);
      outputLines(formatRules, signature, buffer);
            
      Iterator codeLineIter = codeLines.iterator();
           
      while (codeLineIter.hasNext())
      {
         String codeLine = (String) codeLineIter.next();
         
         // Blank or whitespace-only code lines are written as bare line breaks without
         // indentation.
         if (!codeLine.trim().equals(""))
         {
            formatRules.methodCodeIndent(buffer);
            buffer.append(codeLine);
         }

         formatRules.newLine(buffer);
      }
      
      // Closes at the method indent and leaves a blank line before the next member.
      formatRules.methodIndent(buffer);
      buffer.append("}");
      formatRules.newLine(buffer);
      formatRules.newLine(buffer);
   }

   private void outputLines(FormattingRules formatRules,
                            ArrayList signature,
                            StringBuffer buffer)
   {
      Iterator lineIter = signature.iterator();
      while (lineIter.hasNext())
      {
         String line = (String) lineIter.next();
         buffer.append(line);
         formatRules.newLine(buffer);
      }
   }

   private void addBrace(FormattingRules formatRules, ArrayList signature)
   {
      // A one-line signature gets " {" at its end when the result still fits lineLength. A wrapped
      // signature, or one that would overflow, gets the brace alone on the next line at method
      // indent.
      if (signature.size() == 1)
      {
         if (formatRules.getLength(
               new StringBuffer().append(signature.get(0))
               .append(" {")
               .toString())  > formatRules.getLineLength())
         {
            addBraceOnNextLine(formatRules, signature);
         }
         else
         {
            signature.set(0, 
                  new StringBuffer().append(signature.get(0))
                     .append(" {")
                     .toString());
         }
      }
      else
      {
         addBraceOnNextLine(formatRules, signature);
      }
   }

   private void addBraceOnNextLine(FormattingRules formatRules,
                                   ArrayList signature)
   {
      StringBuffer sb = new StringBuffer();
      formatRules.methodIndent(sb);
      sb.append("{");
      signature.add(sb.toString());
   }

   private ArrayList createParamList()
   {
      ArrayList retVal = new ArrayList();
      Iterator paramIter = getParameterIterator();
      
      while (paramIter.hasNext())
      {
         Parameter param = (Parameter) paramIter.next();
         retVal.add(new StringBuffer().append(param.getType())
               .append(" ")
               .append(param.getLocalName())
               .toString());
      }
      
      return retVal;
   }
 
   public void addParameter(Parameter parameter)
   {
      parameters.add(parameter);
   }
   
   public Iterator getParameterIterator()
   {
      return parameters.iterator();
   }

   public ArrayList getExceptions()
   {
      return exceptions;
   }

   public void setExceptions(ArrayList exceptions)
   {
      this.exceptions = exceptions;
   }
   
   /**
    * Replaces any exceptions already present with just this one, inside the list currently held,
    * including a list passed in through setExceptions.
    */
   public void setException(String exception)
   {
      exceptions.clear();
      exceptions.add(exception);
   }
}
