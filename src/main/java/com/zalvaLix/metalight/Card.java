package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.CardType;
import java.util.Map;

/**
 * A card of the NE, e.g. a power feed unit (RTRV-EQPT, AID PFU-n): its type and service state,
 * and its alarms.
 */
public class Card extends AlarmedAgentEntity
{
  private static final Map properties = properties(Card.class, new Object[] {
      new Property("CTYPE", CardType.class), "cardType",
      new Property("SST", String.class), "sst"});

  private CardType cardType;
  private String sst;

  public Card(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public Map getProperties()
  {
    return properties;
  }

  public CardType getCardType()
  {
    return cardType;
  }

  public String getSST()
  {
    return sst;
  }
}
