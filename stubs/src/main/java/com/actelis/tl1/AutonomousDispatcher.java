// Stand-in for the common library's dispatcher: hands each autonomous message of a connection to
// the clients that accept it.
package com.actelis.tl1;

import com.actelis.formatter.TL1Autonomous;
import java.util.concurrent.CopyOnWriteArrayList;

public class AutonomousDispatcher
{
  private final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

  public void addClient(AutonomousClient client)
  {
    clients.addIfAbsent(client);
  }

  public void deleteClient(AutonomousClient client)
  {
    clients.remove(client);
  }

  public void dispatch(TL1Autonomous message)
  {
    for (Object o : clients) {
      AutonomousClient client = (AutonomousClient) o;
      if (clients.contains(client) && client.accept(message)) {
        client.notifyNewAutonomous(message);
      }
    }
  }
}
