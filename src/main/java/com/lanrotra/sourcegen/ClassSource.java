/*
 * Models one generated class and writes its Java source into a StringBuffer. Callers build it up
 * with addField, addMethod and addProperty, then call output. output writes the header with its
 * modifiers and an optional extends clause, then each FieldSource and each MethodSource in the
 * order they were added, and leaves the layout to the shared FormattingRules. The public flag
 * given at construction never changes and limits later modifier changes.
 */
package com.lanrotra.sourcegen;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

public class ClassSource
{
   /**
    * Set only by the constructor; setModifiers and JavaSourceFile.setPublicClass both check it.
    */
   private boolean isPublic;
   private int modifiers;
   private String name;
   private ArrayList methods;
   private ArrayList fields;
   private String superClass;
   
   public ClassSource(boolean isPublic, String name)
   {
      this.isPublic = isPublic;
      this.name = name;
      this.fields = new ArrayList();
      this.methods = new ArrayList();
      
      // A non-public class keeps modifiers at 0, so output writes no modifier keywords before
      // class.
      if (isPublic)
      {
         this.modifiers = Modifier.PUBLIC;
      }
   }
   
   public void setModifiers(int modifiers)
   {
      // A non-public class may take any modifier set. A public one must keep PUBLIC in the new
      // set: Modifier.PUBLIC | Modifier.FINAL passes, while Modifier.FINAL alone throws.
      if (isPublic && !Modifier.isPublic(modifiers))
      {
         throw new IllegalArgumentException("Class is public and " +
                                            "cannot be made non-public.");
      }
      
      this.modifiers = modifiers;
   }
   
   public int getModifiers()
   {
      return modifiers;
   }
   
   public void addField(FieldSource field)
   {
      fields.add(field);
   }
   
   public void addMethod(MethodSource method)
   {
      methods.add(method);
   }
   
   /**
    * Adds a private field plus a getter and a setter. For type int and name count this gives
    * getCount returning count and setCount(int count) assigning this.count.
    */
   public void addProperty(String type, String name)
   {
      fields.add(new FieldSource(type, name));
      methods.add(createAccessor(type, name));
      methods.add(createMutator(type, name));
   }
   
   public void output(FormattingRules rules, StringBuffer buffer)
   {
      // Modifier.toString gives an empty string for 0, so the trailing space is written only when
      // some modifier is set.
      if (this.modifiers != 0)
      {
         buffer.append(Modifier.toString(this.modifiers));
         buffer.append(" ");
      }

      buffer.append("class ");
      buffer.append(name);
      
      if (superClass != null)
      {
         buffer.append(" extends ");
         buffer.append(superClass);
      }
      
      buffer.append(" {");
      rules.newLine(buffer);
      rules.newLine(buffer);
      
      Iterator fieldIter = fields.iterator();
      while (fieldIter.hasNext())
      {
         FieldSource field = (FieldSource) fieldIter.next();
         field.output(rules, buffer);
      }
      // One blank line separates the fields from the methods, even when there are no fields.
      rules.newLine(buffer);
      
      Iterator methodIter = methods.iterator();
      while (methodIter.hasNext())
      {
         MethodSource method = (MethodSource) methodIter.next();
         method.output(rules, buffer);
      }
      
      buffer.append("}");
      rules.newLine(buffer);
   }

   /**
    * Capitalises only the first character of name; an empty name makes substring throw
    * StringIndexOutOfBoundsException.
    */
   private MethodSource createAccessor(String type, String name)
   {
      String methodName = new StringBuffer("get")
            .append(name.substring(0, 1).toUpperCase())
            .append(name.substring(1))
            .toString();

      MethodSource method = new MethodSource(false, methodName, type);
      ArrayList codeLines = new ArrayList();
      codeLines.add(new StringBuffer("return ")
            .append(name)
            .append(";")
            .toString());
      method.setCodeLines(codeLines);
      return method;
   }

   private MethodSource createMutator(String type, String name)
   {
      String methodName = new StringBuffer("set")
            .append(name.substring(0, 1).toUpperCase())
            .append(name.substring(1))
            .toString();
      
      MethodSource method = new MethodSource(false, methodName, "void");
      method.addParameter(new Parameter(type, name));
      
      ArrayList codeLines = new ArrayList();
      codeLines.add(new StringBuffer("this.")
            .append(name)
            .append(" = ")
            .append(name)
            .append(";")
            .toString());         
      method.setCodeLines(codeLines);
      
      return method;
   }
   
   public boolean isPublic()
   {
      return isPublic;
   }
   
   public Iterator getFieldIterator()
   {
      return fields.iterator();
   }
   
   public String getName()
   {
      return name;
   }



   public String getSuperClass()
   {
      return superClass;
   }



   public void setSuperClass(String superClass)
   {
      this.superClass = superClass;
   }
}
