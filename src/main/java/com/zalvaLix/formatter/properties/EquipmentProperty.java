package com.zalvaLix.formatter.properties;

import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.CardType;

/**
 * Keywords of an equipment line (RTRV-EQPT): the card's AID and its type.
 */
public class EquipmentProperty extends Property
{
  public static final EquipmentProperty CTYPE = new EquipmentProperty("CTYPE", CardType.class);

  private EquipmentProperty(String keyword, Class type)
  {
    super(keyword, type);
  }
}
