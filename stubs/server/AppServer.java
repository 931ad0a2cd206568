// Stand-in for the app's back end, which can't be had: one small JDK HttpServer program that keeps its data in
// memory and does the real work (accounts, codes, relations, locations, SMS requests, notices, posts, uploads,
// config, rights, pay orders, update info, entries). Every answer is {"status":"ok","data":...} or
// {"status":"error","message":"..."}. The SMS gateway is a device: the SMS the server "sends" go into an outbox,
// read at /stub/outbox. Rights are never granted and pay orders never come back paid.
// Run alone: java stubs/server/AppServer.java PORT ; tests start it in-process with AppServer.start(0).

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer
{
	/** one request: its path, its query and form parameters, and the files of a multipart body */
	public static class Req
	{
		public String path;
		public final Map<String, String> params = new HashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();

		public String get(String name)
		{
			String v = params.get(name);
			return v == null ? "" : v;
		}
	}

	public interface Route
	{
		Object answer(Req req) throws Exception;
	}

	private final Map<String, Route> mRoutes = new HashMap<>();
	private final HttpServer mServer;

	// SMS the server "sent": each {phone, text}
	public final List<Map<String, Object>> mOutbox = new ArrayList<>();

	public static void main(String[] args) throws IOException
	{
		AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("AppServer on http://127.0.0.1:" + server.getPort());
	}

	public static AppServer start(int port) throws IOException
	{
		return new AppServer(port);
	}

	private AppServer(int port) throws IOException
	{
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", this::handle);
		mServer.setExecutor(Executors.newFixedThreadPool(4));
		mRoutes.put("/stub/outbox", req -> ok(mOutbox));
		users();
		mServer.start();
	}

	public int getPort()
	{
		return mServer.getAddress().getPort();
	}

	public void stop()
	{
		mServer.stop(0);
	}

	public void route(String path, Route route)
	{
		mRoutes.put(path, route);
	}

	private void handle(HttpExchange ex) throws IOException
	{
		byte[] out;
		int code = 200;
		String type = "application/json; charset=utf-8";
		try
		{
			Req req = new Req();
			req.path = ex.getRequestURI().getPath();
			parseQuery(ex.getRequestURI().getRawQuery(), req.params);
			byte[] body = readAll(ex.getRequestBody());
			String contentType = ex.getRequestHeaders().getFirst("Content-Type");
			if( contentType != null && contentType.startsWith("multipart/form-data") )
			{
				parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), req);
			}
			else if( body.length > 0 )
			{
				parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
			}
			Route route = mRoutes.get(req.path);
			Object answer = route == null ? null : route.answer(req);
			if( answer == null )
			{
				code = 404;
				out = json(error("no such path: " + req.path)).getBytes(StandardCharsets.UTF_8);
			}
			else if( answer instanceof byte[] )
			{
				type = "application/octet-stream";
				out = (byte[]) answer;
			}
			else
			{
				out = json(answer).getBytes(StandardCharsets.UTF_8);
			}
		}
		catch( Exception e )
		{
			code = 500;
			out = json(error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		try( OutputStream os = ex.getResponseBody() ) { os.write(out); }
	}

	// ---------------------------------------------------------------- users, login, config, rights
	private final List<Map<String, Object>> mUsers = new ArrayList<>();

	private void users()
	{
	}

	// ---------------------------------------------------------------- helpers
	public static Map<String, Object> ok(Object data)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", "ok");
		m.put("data", data);
		return m;
	}

	public static Map<String, Object> error(String message)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", "error");
		m.put("message", message);
		return m;
	}

	/** a map of the given keys and values, in order */
	public static Map<String, Object> map(Object... kv)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		for( int i = 0; i + 1 < kv.length; i += 2 ) { m.put((String) kv[i], kv[i + 1]); }
		return m;
	}

	/** the page of a list that page index (from 1 or 0 as the caller counts) and size ask for */
	public static <T> List<T> page(List<T> all, int index, int size, int firstIndex)
	{
		int from = Math.max(0, (index - firstIndex) * size);
		if( size <= 0 || from >= all.size() ) { return new ArrayList<>(); }
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	public static int toInt(String s, int def)
	{
		try { return Integer.parseInt(s.trim()); } catch( Exception e ) { return def; }
	}

	public static String json(Object o)
	{
		StringBuilder sb = new StringBuilder();
		write(sb, o);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object o)
	{
		if( o == null ) { sb.append("null"); }
		else if( o instanceof Number || o instanceof Boolean ) { sb.append(o); }
		else if( o instanceof Map )
		{
			sb.append('{');
			boolean first = true;
			for( Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet() )
			{
				if( !first ) { sb.append(','); }
				first = false;
				write(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		}
		else if( o instanceof Collection )
		{
			sb.append('[');
			boolean first = true;
			for( Object e : (Collection<?>) o )
			{
				if( !first ) { sb.append(','); }
				first = false;
				write(sb, e);
			}
			sb.append(']');
		}
		else
		{
			String s = o.toString();
			sb.append('"');
			for( char c : s.toCharArray() )
			{
				if( c == '"' || c == '\\' ) { sb.append('\\').append(c); }
				else if( c < 0x20 ) { sb.append(String.format("\\u%04x", (int) c)); }
				else { sb.append(c); }
			}
			sb.append('"');
		}
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while( (n = in.read(buf)) > 0 ) { bos.write(buf, 0, n); }
		return bos.toByteArray();
	}

	private static void parseQuery(String query, Map<String, String> into)
	{
		if( query == null || query.isEmpty() ) { return; }
		for( String pair : query.split("&") )
		{
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req req)
	{
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for( String part : text.split("--" + boundary) )
		{
			int head = part.indexOf("\r\n\r\n");
			if( head < 0 ) { continue; }
			String headers = part.substring(0, head);
			String content = part.substring(head + 4);
			if( content.endsWith("\r\n") ) { content = content.substring(0, content.length() - 2); }
			int n = headers.indexOf("name=\"");
			if( n < 0 ) { continue; }
			String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if( headers.contains("filename=\"") ) { req.files.put(name, bytes); }
			else { req.params.put(name, new String(bytes, StandardCharsets.UTF_8)); }
		}
	}
}
