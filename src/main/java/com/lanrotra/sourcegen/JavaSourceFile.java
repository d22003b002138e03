/*
 * Builds a whole compilation unit. output writes the package line, one import line per entry in
 * the imports list, and then hands off to the public ClassSource. setImports and setPublicClass
 * must both be called before output, because imports and publicClass start out null and output
 * dereferences both.
 */
package com.lanrotra.sourcegen;

import java.util.ArrayList;
import java.util.Iterator;

public class JavaSourceFile
{
   private String packageName;
   private ArrayList imports;
   private ClassSource publicClass;
   
   public JavaSourceFile(String packageName)
   {
      this.packageName = packageName;
   }

   public ArrayList getImports()
   {
      return imports;
   }

   public void setImports(ArrayList imports)
   {
      this.imports = imports;
   }

   public String getPackageName()
   {
      return packageName;
   }

   public void setPackageName(String packageName)
   {
      this.packageName = packageName;
   }

   public ClassSource getPublicClass()
   {
      return publicClass;
   }

   public void setPublicClass(ClassSource publicClass)
   {
      // Checks the flag fixed when the ClassSource was built, not its current modifiers.
      if (!publicClass.isPublic())
      {
         throw new IllegalArgumentException("setPublicClass() called with a " +
               "non-public Class");
      }
      
      this.publicClass = publicClass;
   }
   
   public void output(FormattingRules rules, StringBuffer buffer)
   {
      buffer.append(new StringBuffer("package ")
            .append(packageName)
            .append(";")
            .toString());
      rules.newLine(buffer);
      rules.newLine(buffer);
      
      Iterator importIter = imports.iterator();
      while (importIter.hasNext())
      {
         String importStr = (String) importIter.next();
         buffer.append(new StringBuffer("import ")
               .append(importStr)
               .append(";")
               .toString());
         rules.newLine(buffer);         
      }
      
      // The blank line after the imports is written only when there was at least one import, so an
      // empty list leaves a single blank line after the package line.
      if (imports.size() > 0)
      {
         rules.newLine(buffer);
      }
      
      publicClass.output(rules, buffer);
   }
}
