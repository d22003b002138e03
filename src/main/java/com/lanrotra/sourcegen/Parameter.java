/*
 * A pair of a parameter's type and name, which MethodSource writes as "type name" in signatures.
 */
package com.lanrotra.sourcegen;

public class Parameter
{
   private String type;
   private String localName;
   
   public Parameter(String type, String localName)
   {
      this.type = type;
      this.localName = localName;
   }

   public String getLocalName()
   {
      return localName;
   }

   public String getType()
   {
      return type;
   }
}
