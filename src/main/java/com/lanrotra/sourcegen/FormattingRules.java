/*
 * Holds the layout settings that every output method uses: newline style, the indent unit, and the
 * line width for wrapping signatures. getLength measures text with each tab counted as indentSize
 * columns, so wrapping decisions hold for both tab and space indentation.
 */
package com.lanrotra.sourcegen;

public class FormattingRules
{
   public boolean isUnixNewLine = false;
   public boolean useSpaces = true;
   public int indentSize = 4;
   /**
    * One indent of indentSize spaces, rebuilt by setIndentSize.
    */
   public String spaces = "    ";
   public int lineLength  = 80;
   
   public FormattingRules()
   {
      // Intentionally left blank
   }

   public FormattingRules(boolean useSpaces, int indentSize)
   {
      this.useSpaces = useSpaces;
      setIndentSize(indentSize);
   }
   
   public boolean isUnixNewLine()
   {
      return isUnixNewLine;
   }

   public void setUnixNewLine(boolean isUnixNewLine)
   {
      this.isUnixNewLine = isUnixNewLine;
   }

   public int getIndentSize()
   {
      return indentSize;
   }

   /**
    * Rebuilds spaces to match; assigning the public indentSize field directly leaves spaces at its
    * old width. A size of 0 or less gives an empty indent.
    */
   public void setIndentSize(int indentSize)
   {
      this.indentSize = indentSize;
      spaces = "";
      
      for (int i = 0; i < indentSize; i++)
      {
         spaces = new StringBuffer(spaces).append(" ").toString();
      }
   }

   public boolean isUseSpaces()
   {
      return useSpaces;
   }

   public void setUseSpaces(boolean useSpaces)
   {
      this.useSpaces = useSpaces;
   }
   public int getLineLength()
   {
      return lineLength;
   }

   public void setLineLength(int lineLength)
   {
      this.lineLength = lineLength;
   }

   public void methodIndent(StringBuffer buffer)
   {
      indent(buffer, 1);
   }
   
   public void methodCodeIndent(StringBuffer buffer)
   {
      indent(buffer, 2);
   }
   
   /**
    * Package-private so FormattingUtils can apply any number of indent levels.
    */
   void indent(StringBuffer buffer, int indents)
   {
      for (int i = 0; i < indents; i++)
      {
         buffer.append(getIndent());
      }
   }
   
   public void newLine(StringBuffer buffer)
   {
      if (isUnixNewLine)
      {
         buffer.append("\n");
      }
      else
      {
         // Uses CRLF unless isUnixNewLine is set.
         buffer.append("\r\n");
      }
   }
   
   public String getIndent()
   {
      if (this.useSpaces)
      {
         return spaces;
      }
      else
      {
         return "\t";
      }
   }
   
   public int getLength(String input)
   {
      int index = input.indexOf("\t");
      
      if (index == -1)
      {
         return input.length();
      }
      
      int numTabs = 0;
      
      while (index != -1)
      {
         index = input.indexOf("\t", index + 1);
         numTabs++;
      }
      
      // length() has already counted each tab once, so each tab adds indentSize - 1 more. For a
      // tab followed by foo with indentSize 4, that is 4 + 3 = 7.
      return input.length() + ((indentSize - 1) * numTabs);
   }
}
