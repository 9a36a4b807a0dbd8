// Stand-in for the common library's TL1 transport: writes commands and hands each received
// message (text up to ';') to its receiver.
package com.actelis.tl1;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

public abstract class TL1NetworkInterface
{
  private Consumer receiver;
  private Runnable closeHandler;

  public abstract void connect() throws IOException;

  public abstract void write(String text) throws IOException;

  public abstract void close();

  public void setReceiver(Consumer receiver, Runnable closeHandler)
  {
    this.receiver = receiver;
    this.closeHandler = closeHandler;
  }

  /** Reads messages until the stream ends, then reports the close. */
  protected void read(InputStream in)
  {
    StringBuilder message = new StringBuilder();
    try {
      for (int c; (c = in.read()) >= 0;) {
        message.append((char) c);
        if (c == ';') {
          receiver.accept(message.toString());
          message.setLength(0);
        }
      }
    }
    catch (IOException e) {
      // the connection is gone
    }
    close();
    closeHandler.run();
  }
}
