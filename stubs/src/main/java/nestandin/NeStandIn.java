// NE stand-in: a plain TL1 server on 127.0.0.1 that plays the NEs of its data file (a device stand-in; the real NEs can't be had here).
package nestandin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays several NEs, keyed by TID, from a data file of lines "TID MOD AID:KEY=VALUE,...". A
 * connection logs in with ACT-USER and may then address any TID played here. Every answer is
 * computed from the stored lines. Commands that change them, and lines applied from standard input,
 * send reports to every logged-in connection.
 */
public class NeStandIn
{
  private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yy-MM-dd HH:mm:ss");
  // Keys of a port's auto-detected values: a stdin ETH line with only these plays a REPT ETH.
  private static final Set<String> ETH_AUTO_KEYS = Set.of("AMODE", "AMDI", "AFLOWCTRL", "SST");

  /** One stored line: an entity of one NE. */
  private static final class Entity
  {
    final String tid;
    final String mod;
    final String aid;
    final Map<String, String> keys = new LinkedHashMap<>();

    Entity(String tid, String mod, String aid)
    {
      this.tid = tid;
      this.mod = mod;
      this.aid = aid;
    }

    // The quoted-line text "AID:KEY=VALUE,..."; the password key is left out when asked.
    String text(boolean withPassword)
    {
      Map<String, String> shown = new LinkedHashMap<>(keys);
      if (!withPassword)
        shown.remove("PSWD");
      return shown.isEmpty() ? aid : aid + ":" + join(shown);
    }
  }

  /** A report waiting to be sent to every logged-in connection. */
  private record Report(String sid, String name, List<String> lines)
  {
  }

  /** One client connection, served by its own thread. */
  private final class Conn implements Runnable
  {
    private final Socket socket;
    private final Writer out;
    volatile boolean loggedIn;

    Conn(Socket socket) throws IOException
    {
      this.socket = socket;
      out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.US_ASCII);
    }

    public void run()
    {
      try (Reader in = new BufferedReader(
          new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII))) {
        StringBuilder cmd = new StringBuilder();
        int ch;
        while ((ch = in.read()) >= 0) {
          if (ch != ';') {
            cmd.append((char) ch);
            continue;
          }
          String text = cmd.toString().trim();
          cmd.setLength(0);
          if (!text.isEmpty())
            execute(this, text);
        }
      }
      catch (IOException e) {
        // the socket was closed: the connection ends quietly
      }
      finally {
        close();
      }
    }

    synchronized void send(String text)
    {
      try {
        out.write(text);
        out.flush();
      }
      catch (IOException e) {
        close();
      }
    }

    void close()
    {
      conns.remove(this);
      try {
        socket.close();
      }
      catch (IOException e) {
        // already closed
      }
    }
  }

  // TID -> its stored lines, in file order
  private final Map<String, List<Entity>> nes = new LinkedHashMap<>();
  private final List<Conn> conns = new CopyOnWriteArrayList<>();
  private final AtomicInteger atag = new AtomicInteger();
  private final ServerSocket server;
  private Thread acceptThread;
  private volatile boolean closed;

  /** Loads the data file and binds to 127.0.0.1 at the port (0 picks a free one). */
  public NeStandIn(Path dataFile, int port) throws IOException
  {
    for (String line : Files.readAllLines(dataFile)) {
      Entity e = parse(line);
      if (e != null)
        nes.computeIfAbsent(e.tid, t -> new ArrayList<>()).add(e);
    }
    server = new ServerSocket();
    server.setReuseAddress(true);
    server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
  }

  public int getPort()
  {
    return server.getLocalPort();
  }

  /** Starts accepting connections on a daemon thread. */
  public synchronized void start()
  {
    if (acceptThread != null)
      return;
    acceptThread = new Thread(this::acceptLoop, "NeStandIn-accept");
    acceptThread.setDaemon(true);
    acceptThread.start();
  }

  public void close()
  {
    closed = true;
    try {
      server.close();
    }
    catch (IOException e) {
      // already closed
    }
    for (Conn c : conns)
      c.close();
  }

  private void acceptLoop()
  {
    while (!closed) {
      try {
        Conn c = new Conn(server.accept());
        conns.add(c);
        Thread t = new Thread(c, "NeStandIn-conn");
        t.setDaemon(true);
        t.start();
      }
      catch (IOException e) {
        if (closed)
          return;
      }
    }
  }

  /**
   * Plays a device event: a line in the data file's format updates a known (TID, MOD, AID) or adds
   * a new one, then the matching report goes to every logged-in connection.
   */
  public void apply(String dataLine)
  {
    Entity given = parse(dataLine);
    if (given == null)
      return;
    List<Report> reports = new ArrayList<>();
    synchronized (nes) {
      String tid = findTid(given.tid);
      List<Entity> lines = nes.computeIfAbsent(tid == null ? given.tid : tid, t -> new ArrayList<>());
      Entity stored = find(lines, given.mod, given.aid);
      if (stored == null)
        lines.add(stored = given);
      else
        stored.keys.putAll(given.keys);
      String mod = stored.mod.toUpperCase();
      String aid = stored.aid.toUpperCase();
      if (mod.equals("ALM")) {
        reports.add(new Report(stored.tid, "ALM", List.of(stored.text(true))));
        if (aid.startsWith("ETH-") || aid.startsWith("COLAN-")) {
          String cond = stored.keys.getOrDefault("CONDTYPE", "");
          reports.add(new Report(stored.tid, "EVT ETH", List.of(stored.aid + ":CONDTYPE=" + cond)));
        }
      }
      else if (mod.equals("ETH") && !given.keys.isEmpty()
          && ETH_AUTO_KEYS.containsAll(given.keys.keySet())) {
        reports.add(new Report(stored.tid, "ETH", List.of(stored.aid + ":" + join(given.keys))));
      }
      else {
        reports.add(dbchg(stored.tid, "ED-" + stored.mod, stored.aid));
      }
    }
    reports.forEach(this::broadcast);
  }

  // Answers one command on its connection, then sends the reports it caused.
  private void execute(Conn c, String cmd)
  {
    List<Report> reports = new ArrayList<>();
    String answer;
    synchronized (nes) {
      answer = handle(c, cmd, reports);
    }
    c.send(answer);
    reports.forEach(this::broadcast);
  }

  private String handle(Conn c, String cmd, List<Report> reports)
  {
    // The key block comes last and may hold ':' in a value, so it keeps the rest of the command.
    String[] b = cmd.split(":", 7);
    if (b.length < 4)
      return deny(b.length > 1 ? b[1].trim() : "", "0", "IISP", "Invalid syntax or punctuation");
    String code = b[0].trim().toUpperCase();
    String aid = b[2].trim();
    String ctag = b[3].trim();
    // An empty TID is the NE at this address: the first NE of the data file.
    String tid = b[1].trim().isEmpty() ? nes.keySet().iterator().next() : findTid(b[1].trim());
    if (tid == null)
      return deny(b[1].trim(), ctag, "IITA", "Invalid target identifier");
    List<Entity> lines = nes.get(tid);
    if (code.equals("ACT-USER")) {
      String password = b.length > 5 ? b[5].trim() : "";
      for (Entity e : lines) {
        if (e.mod.equalsIgnoreCase("USER") && e.aid.equalsIgnoreCase(aid)
            && password.equals(e.keys.get("PSWD"))) {
          c.loggedIn = true;
          return compld(tid, ctag, List.of(e.text(false)));
        }
      }
      return deny(tid, ctag, "PICC", "Invalid user identifier or password");
    }
    if (!c.loggedIn)
      return deny(tid, ctag, "PLNA", "Login not active");
    if (code.equals("CANC-USER")) {
      c.loggedIn = false;
      return compld(tid, ctag, List.of());
    }
    // The entity kind is the last dash-part of the code; a trailing ALL names the part before it.
    String[] parts = code.split("-");
    if (parts.length < 2)
      return deny(tid, ctag, "IICM", "Invalid command");
    String verb = parts[0];
    String mod = parts[parts.length - 1];
    if (mod.equals("ALL") && parts.length > 2)
      mod = parts[parts.length - 2];
    Map<String, String> keys = parseKeys(b.length > 6 ? b[6] : "");
    List<Entity> matching = matching(lines, mod, aid);
    if (verb.equals("RTRV")) {
      List<String> texts = new ArrayList<>();
      for (Entity e : matching)
        texts.add(e.text(true));
      return compld(tid, ctag, texts);
    }
    boolean known = List.of("ENT", "DLT", "ED", "INIT", "OPR", "RLS", "CPY").contains(verb);
    boolean stateVerb = verb.equals("OPR") || verb.equals("RLS");
    if (!known || stateVerb && parts.length < 3)
      return deny(tid, ctag, "IICM", "Invalid command");
    if (verb.equals("ENT")) {
      if (find(lines, mod, aid) != null)
        return deny(tid, ctag, "IDEX", "Entity already exists");
      Entity e = new Entity(tid, mod, aid);
      e.keys.putAll(keys);
      lines.add(e);
    }
    else if (matching.isEmpty() || verb.equals("DLT") && aid.isEmpty()) {
      return deny(tid, ctag, "IIAC", "Invalid access identifier");
    }
    else if (verb.equals("DLT")) {
      lines.removeAll(matching);
    }
    else if (verb.equals("INIT")) {
      for (Entity e : matching)
        e.keys.replaceAll((k, v) -> v.matches("\\d+") ? "0" : v);
    }
    else {
      // OPR-KEY-MOD / RLS-KEY-MOD: the state key is what lies between the verb and the kind
      String stateKey = String.join("-", List.of(parts).subList(1, parts.length - 1));
      for (Entity e : matching) {
        e.keys.putAll(keys);
        if (stateVerb)
          e.keys.put(stateKey, verb.equals("OPR") ? "Y" : "N");
        else if (verb.equals("CPY"))
          moveCopy(e);
      }
    }
    reports.add(dbchg(tid, code, aid));
    return compld(tid, ctag, List.of());
  }

  // A copy record's progress grows by half, up to 100 percent.
  private static void moveCopy(Entity e)
  {
    String old = e.keys.getOrDefault("PCT", "0").trim();
    int pct = Math.min(100, (old.matches("\\d{1,3}") ? Integer.parseInt(old) : 0) + 50);
    e.keys.put("PCT", String.valueOf(pct));
    e.keys.put("STATUS", pct < 100 ? "INPROGRESS" : "COMPLETED");
  }

  // The stored lines of a kind whose AID matches: empty or ALL, one AID, a & list or a && range.
  private static List<Entity> matching(List<Entity> lines, String mod, String spec)
  {
    Set<String> aids = null;
    if (!spec.isEmpty() && !spec.equalsIgnoreCase("ALL")) {
      aids = new HashSet<>();
      String[] parts = spec.toUpperCase().split("&", -1);
      for (int i = 0; i < parts.length; i++) {
        if (parts[i].isEmpty() && i > 0 && i + 1 < parts.length)
          addRange(parts[i - 1], parts[++i], aids);
        else
          aids.add(parts[i]);
      }
    }
    List<Entity> found = new ArrayList<>();
    for (Entity e : lines) {
      if (e.mod.equalsIgnoreCase(mod) && (aids == null || aids.contains(e.aid.toUpperCase())))
        found.add(e);
    }
    return found;
  }

  // ETH-1 to -4 (or ETH-4): the first's prefix, numbers from its last index to the second's.
  private static void addRange(String first, String last, Set<String> aids)
  {
    int cut = first.lastIndexOf('-');
    try {
      int from = Integer.parseInt(first.substring(cut + 1));
      int to = Integer.parseInt(last.substring(last.lastIndexOf('-') + 1));
      for (int n = from; n <= to; n++)
        aids.add(first.substring(0, cut + 1) + n);
    }
    catch (NumberFormatException e) {
      aids.add(last);
    }
  }

  private static Entity find(List<Entity> lines, String mod, String aid)
  {
    for (Entity e : lines) {
      if (e.mod.equalsIgnoreCase(mod) && e.aid.equalsIgnoreCase(aid))
        return e;
    }
    return null;
  }

  private String findTid(String tid)
  {
    for (String known : nes.keySet()) {
      if (known.equalsIgnoreCase(tid))
        return known;
    }
    return null;
  }

  // A data line "TID MOD AID:KEY=VALUE,..."; null for a blank line or a comment.
  private static Entity parse(String line)
  {
    String text = line.trim();
    if (text.isEmpty() || text.startsWith("#"))
      return null;
    String[] words = text.split("\\s+", 3);
    if (words.length < 2)
      throw new IllegalArgumentException("not a data line (TID MOD AID:KEY=VALUE,...): " + line);
    String rest = words.length > 2 ? words[2] : "";
    int colon = rest.indexOf(':');
    Entity e = new Entity(words[0], words[1].toUpperCase(), colon < 0 ? rest : rest.substring(0, colon));
    if (colon >= 0)
      e.keys.putAll(parseKeys(rest.substring(colon + 1)));
    return e;
  }

  private static Map<String, String> parseKeys(String block)
  {
    Map<String, String> keys = new LinkedHashMap<>();
    for (String pair : block.split(",")) {
      int eq = pair.indexOf('=');
      String key = (eq < 0 ? pair : pair.substring(0, eq)).trim();
      if (!key.isEmpty())
        keys.put(key, eq < 0 ? "" : pair.substring(eq + 1).trim());
    }
    return keys;
  }

  private static String join(Map<String, String> keys)
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> k : keys.entrySet()) {
      if (sb.length() > 0)
        sb.append(',');
      sb.append(k.getKey()).append('=').append(k.getValue());
    }
    return sb.toString();
  }

  private static Report dbchg(String tid, String command, String aids)
  {
    return new Report(tid, "DBCHG", List.of("DBCHG:CMD=" + command + ",AIDS=" + aids));
  }

  private static StringBuilder header(String sid)
  {
    return new StringBuilder("\r\n\n   ").append(sid).append(' ')
        .append(LocalDateTime.now().format(STAMP)).append("\r\n");
  }

  private static String quoted(StringBuilder sb, List<String> lines)
  {
    for (String line : lines)
      sb.append("\r\n   \"").append(line).append('"');
    return sb.append("\r\n;").toString();
  }

  private static String compld(String sid, String ctag, List<String> lines)
  {
    return quoted(header(sid).append("M  ").append(ctag).append(" COMPLD"), lines);
  }

  private static String deny(String sid, String ctag, String code, String description)
  {
    return header(sid).append("M  ").append(ctag).append(" DENY\r\n   ").append(code)
        .append("\r\n   /* ").append(description).append(" */\r\n;").toString();
  }

  private void broadcast(Report r)
  {
    StringBuilder sb = header(r.sid()).append("A  ").append(atag.incrementAndGet())
        .append(" REPT ").append(r.name());
    String text = quoted(sb, r.lines());
    for (Conn c : conns) {
      if (c.loggedIn)
        c.send(text);
    }
  }

  /** Usage: NeStandIn [--port N] DATAFILE; then each line typed on stdin is applied. */
  public static void main(String[] args) throws IOException, InterruptedException
  {
    int port = 0;
    String file = null;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("--port") && i + 1 < args.length)
        port = Integer.parseInt(args[++i]);
      else
        file = args[i];
    }
    if (file == null) {
      System.err.println("usage: java nestandin.NeStandIn [--port N] DATAFILE");
      System.exit(2);
    }
    NeStandIn ne = new NeStandIn(Path.of(file), port);
    ne.start();
    System.out.println("NeStandIn listening on 127.0.0.1:" + ne.getPort());
    System.out.flush();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      try {
        ne.apply(line);
      }
      catch (IllegalArgumentException e) {
        System.err.println("NeStandIn: " + e.getMessage());
      }
    }
    // Standard input ended: keep serving until the process is stopped.
    ne.acceptThread.join();
  }
}
