// Stand-in for the common library's TL1 transport over TCP.
package com.actelis.tl1;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class TL1TCPInterface extends TL1NetworkInterface
{
  private final String host;
  private final int port;
  private Socket socket;
  private OutputStream out;

  public TL1TCPInterface(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  public void connect() throws IOException
  {
    socket = new Socket(host, port);
    out = socket.getOutputStream();
    Thread reader = new Thread(() -> {
      try {
        read(socket.getInputStream());
      }
      catch (IOException e) {
        close();
      }
    }, "TL1 " + host + ":" + port);
    reader.setDaemon(true);
    reader.start();
  }

  public synchronized void write(String text) throws IOException
  {
    out.write(text.getBytes(StandardCharsets.US_ASCII));
    out.flush();
  }

  public void close()
  {
    try {
      if (socket != null) {
        socket.close();
      }
    }
    catch (IOException e) {
      // already closed
    }
  }
}
