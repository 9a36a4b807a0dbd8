// Stand-in for the common library's tokenizer: the non-empty tokens of a text between delimiters.
package com.actelis.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Tokenizer
{
  private final List tokens = new ArrayList();

  public Tokenizer(String text, String delims)
  {
    for (StringTokenizer t = new StringTokenizer(text, delims); t.hasMoreTokens();) {
      tokens.add(t.nextToken());
    }
  }

  public int countTokens()
  {
    return tokens.size();
  }

  public String getTokenAt(int index)
  {
    return (String) tokens.get(index);
  }
}
