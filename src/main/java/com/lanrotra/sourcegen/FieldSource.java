/*
 * Holds one field declaration, private by default, and output writes it as a single indented line
 * such as private int count;. isPrimitive classifies the type string by its first letter and
 * caches the answer in a static map keyed by type.
 */
package com.lanrotra.sourcegen;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FieldSource
{
   private String type;
   private String name;
   private int modifiers;
   
   private static Map primitiveMap;   
   
   public FieldSource(String type, String name)
   {
      this.type = type;
      this.name = name;
      this.modifiers = Modifier.PRIVATE;
      primitiveMap = Collections.synchronizedMap(new HashMap());
   }
   
   public int getModifiers()
   {
      return this.modifiers;
   }
   
   public void setModifiers(int modifiers)
   {
      this.modifiers = modifiers;
   }
   
   public String getName()
   {
      return this.name;
   }
   
   public void setName(String name)
   {
      this.name = name;
   }
   
   public String getType()
   {
      return type;
   }
   
   public void setType(String type)
   {
      this.type = type;
   }
   
   /**
    * A type counts as primitive when uppercasing its first character changes it. int becomes Int,
    * so the result is true, while String stays String, so it is false; an empty type throws on
    * substring.
    */
   public boolean isPrimitive()
   {
      // check the cache.
      Boolean isPrimitive = (Boolean) primitiveMap.get(type);
      
      if (isPrimitive != null)
      {
         return isPrimitive.booleanValue();
      }
      
      // create uppercase type
      String upperType = new StringBuffer(type.substring(0, 1).toUpperCase())
      .append(type.substring(1))
      .toString();
      
      // If the uppercase form does not equal the type, the type is
      // primitive.
      boolean primitive = (upperType.equals(type) == false);
      
      primitiveMap.put(type, new Boolean(primitive));
      
      return primitive;
   }
   
   public void output(FormattingRules rules, StringBuffer buffer)
   {
      rules.methodIndent(buffer);
      // With modifiers 0, nothing is written before the type, not even a space.
      buffer.append(Modifier.toString(modifiers))
            .append(modifiers != 0 ? " " : "");
      buffer.append(type).append(" ");
      buffer.append(name).append(";");
      rules.newLine(buffer);
   }
}
