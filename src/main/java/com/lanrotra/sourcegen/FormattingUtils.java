/*
 * Static helpers that turn signature fragments into output lines. makeCommaSeparatedList attaches
 * a prefix, separating commas and a suffix to the fragments. formatList then joins fragments with
 * spaces, filling each line as far as it can and starting a new indented line when the next
 * fragment would pass the rule's line length.
 */
package com.lanrotra.sourcegen;

import java.util.ArrayList;
import java.util.Iterator;

public class FormattingUtils
{
   private FormattingUtils()
   {
      // Intentionally left empty
   }

   public static ArrayList formatList(FormattingRules rules,
                                      ArrayList items,
                                      int initialIndent,
                                      int subsequentIndent)
   {
      // The first item always goes on the first line whatever its length, and an overlong item
      // still gets a line of its own, so lines can exceed lineLength.
      ArrayList retVal = new ArrayList();
      StringBuffer sb = new StringBuffer();
      rules.indent(sb, initialIndent);
      Iterator itemIter = items.iterator();
      
      if (!itemIter.hasNext())
      {
         throw new IllegalArgumentException(
            "formatList:  need at least 1 String");
      }
      
      String firstItem = (String) itemIter.next();
      sb.append(firstItem);
      
      while (itemIter.hasNext())
      {
         String item = (String) itemIter.next();
         
         // The width counts the space that would join the item.
         if (rules.getLength(new StringBuffer(sb.toString())
               .append(" ")
               .append(item)
               .toString()) > rules.getLineLength())
         {
            // With lineLength 20 and a four-space indent, "    public void f(" is 18 wide and
            // joining " int a," makes 25, so that line is emitted and int a, starts the next one
            // at subsequentIndent.
            retVal.add(sb.toString());
            sb = new StringBuffer();
            rules.indent(sb, subsequentIndent);
            sb.append(item);
         }
         else
         {
            sb.append(" ");
            sb.append(item);   
         }
      }
      
      retVal.add(sb.toString());
      
      return retVal;
   }
   
   public static ArrayList makeCommaSeparatedList(String prefix,
                                                  ArrayList items,
                                                  String suffix,
                                                  boolean 
                                                        addPrefixSuffixIfNoItems)
   {
      ArrayList retVal = new ArrayList();

      // With no items the result is empty, or, when requested, holds just prefix followed by
      // suffix.
      if (items.size() == 0)
      {
         if (addPrefixSuffixIfNoItems)
         {
            retVal.add(new StringBuffer().append(prefix).append(suffix).toString());
         }

         return retVal;
      }
        
      boolean firstElement = true;
      Iterator itemIter = items.iterator();
      
      while (itemIter.hasNext())
      {
         String item = (String) itemIter.next();
         
         // The prefix goes only on the first item and the suffix only on the last; every other
         // item gets a trailing comma. Prefix "", items int a and int b, and suffix ")" give "int
         // a," and "int b)", and a single item receives both prefix and suffix.
         if (firstElement)
         {
            item = new StringBuffer().append(prefix).append(item).toString();
            firstElement = false;
         }
         
         if (itemIter.hasNext())
         {
            item = new StringBuffer().append(item).append(",").toString();
         }
         else
         {
            item = new StringBuffer().append(item).append(suffix).toString();
         }
                     
         retVal.add(item);
      }
      
      return retVal;
   }
}
