package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端替身：本机 127.0.0.1 上的一个 HTTP 服务，同一端口应答
 * 主程序的请求 (POST .../MobileServlet2，表单字段 service, action, params, security；回 {"Flag":"Y..","Data":..} 或 {"Flag":"N#信息"})、
 * e 服务模块的请求 (POST .../mobile/xxx.do?method=yyy，正文 {"data":{..},"sn":".."}；回 {"success":"true","errorCode":"","errorMessage":"","data":{..},"sn":".."}，标量一律为字符串)
 * 以及各部分登记的 GET 页面。数据在内存 (State)，取自 seed/*.json；各部分在 XxxActions.register 里登记自己的动作。
 */
public final class StubServer {
	/** 各部分的动作：每部分一行 XxxActions::register, */
	static final Part[] PARTS = {
		StartActions::register,
		EbzPolicyActions::register,
		EbzCoreActions::register,
		EbzAccountActions::register,
		EbzChangeActions::register,
		EbzOtherActions::register,
		BuyingActions::register,
		AccountActions::register,
		AnnuityActions::register,
		ServicesActions::register,
	};

	public interface Part { void register(StubServer s); }

	/** 一个动作：由请求与 State 作答，返回 r.ok(..)/r.fail(..) 的结果（页面返回 String） */
	public interface Action { Object answer(Req r) throws Exception; }

	private static StubServer instance;

	public final State state = new State();
	/** 收到的请求依次记下："service/action"、"mobile/x.do?method=y" 或页面路径 */
	public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, Action> mains = new HashMap<>(), ebzs = new HashMap<>(), pages = new HashMap<>();
	private final Set<String> gated = new HashSet<>();
	private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
	private final AtomicInteger busy = new AtomicInteger();
	private String url;

	/** 启动（只启动一次），设置 System 属性 server.url，返回 http://127.0.0.1:PORT */
	public static synchronized String start() {
		if (instance == null) {
			try {
				StubServer s = new StubServer();
				for (Part p : PARTS) p.register(s);
				s.state.load(seedDir());
				HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
				http.createContext("/", s::handle);
				http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
				http.start();
				s.url = "http://127.0.0.1:" + http.getAddress().getPort();
				instance = s;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (Exception e) {
				throw new IllegalStateException("seed: " + e, e);
			}
		}
		System.setProperty("server.url", instance.url);
		return instance.url;
	}

	public static StubServer get() {
		start();
		return instance;
	}

	/** 数据重新从种子载入，会话与请求记录清空 */
	public static synchronized void reset() {
		StubServer s = get();
		try {
			s.state.load(seedDir());
		} catch (Exception e) {
			throw new IllegalStateException("seed: " + e, e);
		}
		s.sessions.clear();
		s.calls.clear();
	}

	static File seedDir() {
		return new File(System.getProperty("stubserver.seed", "stubs/server/seed"));
	}

	public String url() { return url; }

	/** 正在处理的请求数 */
	public int busy() { return busy.get(); }

	/** 让全部会话失效（之后受限的 e 服务请求回 ERR-NO-SESSION） */
	public void expireSessions() { sessions.clear(); }

	/** 主程序：service/action 的动作 */
	public void main(String service, String action, Action a) { once(mains, service + "/" + action, a); }

	/** e 服务：路径如代码所写，"mobile/policyQuery.do?method=queryDetail"；gated 为 true 时须已登录 (sn) */
	public void ebz(String path, boolean gated, Action a) {
		String key = norm(path);
		once(ebzs, key, a);
		if (gated) this.gated.add(key);
	}

	/** GET 页面，路径的尾部相符即可，如 "mobile/template/KnowAboutEFB.html" */
	public void page(String path, Action a) { once(pages, norm(path), a); }

	/** 同一请求只能登记一次（否则后登记的悄悄覆盖前者） */
	private static void once(Map<String, Action> m, String key, Action a) { if (m.put(key, a) != null) throw new IllegalStateException("登记重复: " + key); }

	private static String norm(String p) {
		p = p.replaceAll("/+", "/");
		return p.startsWith("/") ? p.substring(1) : p;
	}

	/** 路径末尾几段 + suffix 与登记的键相符时返回该键 */
	private static String match(Map<String, Action> m, String path, String suffix) {
		for (String p = norm(path);; p = p.substring(p.indexOf('/') + 1)) {
			if (m.containsKey(p + suffix)) return p + suffix;
			if (p.indexOf('/') < 0) return null;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		busy.incrementAndGet();
		try {
			Req r = new Req(this, ex);
			Object out;
			int code = 200;
			try {
				synchronized (this) {
					out = dispatch(r, ex.getRequestMethod());
				}
			} catch (Exception e) {
				e.printStackTrace();
				code = 500;
				out = String.valueOf(e);
			}
			if (out == null) {
				code = 404;
				out = "not found: " + r.path;
			}
			byte[] b = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", (out instanceof JSONObject ? "application/json" : "text/html") + ";charset=UTF-8");
			ex.sendResponseHeaders(code, b.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(b);
			}
		} finally {
			ex.close();
			busy.decrementAndGet();
		}
	}

	private Object dispatch(Req r, String method) throws Exception {
		if (r.path.endsWith("/MobileServlet2") || r.path.endsWith("/MobileServlet")) {
			Map<String, String> form = decode(r.body);
			r.params = json(form.get("params"));
			r.security = json(form.get("security"));
			String key = form.get("service") + "/" + form.get("action");
			calls.add(key);
			Action a = mains.get(key);
			return a == null ? r.fail("未知的请求 " + key) : a.answer(r);
		}
		if (!"POST".equals(method)) {
			String key = match(pages, r.path, "");
			calls.add(key == null ? r.path : key);
			return key == null ? null : pages.get(key).answer(r);
		}
		r.ebz = true;
		if (r.body.trim().startsWith("{")) {
			JSONObject body = new JSONObject(r.body);
			r.data = body.optJSONObject("data") != null ? body.optJSONObject("data") : new JSONObject();
			r.sn = body.optString("sn", "");
		}
		String m = r.query("method");
		String key = match(ebzs, r.path, m.isEmpty() ? "" : "?method=" + m);
		calls.add(key == null ? norm(r.path) + "?method=" + m : key);
		Object out = key == null ? r.fail("ERR-NO-ROUTE", "未知的请求 " + r.path)
				: gated.contains(key) && r.user() == null ? r.fail("ERR-NO-SESSION", "登录已超时，请重新登录")
				: ebzs.get(key).answer(r);
		if (out instanceof JSONObject) ((JSONObject) out).put("sn", r.replySn != null ? r.replySn : r.sn);
		return out instanceof JSONObject ? strings(out) : out;
	}

	static Map<String, String> decode(String s) {
		Map<String, String> m = new HashMap<>();
		if (s == null) return m;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static JSONObject json(String s) throws Exception {
		return s == null || s.isEmpty() ? new JSONObject() : new JSONObject(s);
	}

	/** e 服务的回复：标量一律变成字符串 */
	static Object strings(Object o) throws Exception {
		if (o instanceof JSONObject) {
			JSONObject src = (JSONObject) o, out = new JSONObject();
			for (Iterator<String> it = src.keys(); it.hasNext();) {
				String k = it.next();
				out.put(k, strings(src.get(k)));
			}
			return out;
		}
		if (o instanceof JSONArray) {
			JSONArray src = (JSONArray) o, out = new JSONArray();
			for (int i = 0; i < src.length(); i++) out.put(strings(src.get(i)));
			return out;
		}
		return o == JSONObject.NULL ? "" : String.valueOf(o);
	}

	/** 一个请求：读参数、查登录用户、作答 */
	public static final class Req {
		public final StubServer server;
		public final String path, body;
		private final Map<String, String> query;
		/** 主程序：params 与 security；e 服务：data 与 sn */
		public JSONObject params = new JSONObject(), security = new JSONObject(), data = new JSONObject();
		public String sn = "";
		boolean ebz;
		String replySn;

		Req(StubServer server, HttpExchange ex) throws IOException {
			this.server = server;
			path = ex.getRequestURI().getPath();
			query = decode(ex.getRequestURI().getRawQuery());
			body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}

		/** 主程序的参数（无则 ""） */
		public String param(String name) { return params.optString(name, ""); }

		/** e 服务 data 里的值（无则 ""） */
		public String data(String key) { return data.optString(key, ""); }

		/** 网址查询串里的值（无则 ""） */
		public String query(String name) { return query.getOrDefault(name, ""); }

		public State state() { return server.state; }

		/** e 服务：本请求 sn 对应的登录用户，没有时 null */
		public JSONObject user() { return server.sessions.get(sn); }

		/** e 服务：登录成功，发一个新的 sn（随回复送回） */
		public String login(JSONObject user) {
			replySn = UUID.randomUUID().toString().replace("-", "");
			server.sessions.put(replySn, user);
			return replySn;
		}

		public void logout() {
			server.sessions.remove(sn);
		}

		/** 成功：主程序 {"Flag":"Y","Data":data}；e 服务 success "true" 与 data (null 时 {}) */
		public JSONObject ok(Object data) throws Exception {
			return ebz ? reply("true", "", "", data) : ok("Y", data);
		}

		/** 主程序带子代码的成功，如 "YA" */
		public JSONObject ok(String flag, Object data) throws Exception {
			JSONObject o = new JSONObject().put("Flag", flag);
			return data == null ? o : o.put("Data", JSONObject.wrap(data));
		}

		/** 失败：主程序 {"Flag":"N#message"}；e 服务 success "false" 与 errorMessage */
		public JSONObject fail(String message) throws Exception {
			return fail("", message);
		}

		/** e 服务带 errorCode 的失败（主程序只带 message） */
		public JSONObject fail(String code, String message) throws Exception {
			return ebz ? reply("false", code, message, null) : new JSONObject().put("Flag", "N#" + message);
		}

		private JSONObject reply(String success, String code, String message, Object data) throws Exception {
			return new JSONObject().put("success", success).put("errorCode", code).put("errorMessage", message)
					.put("data", data == null ? new JSONObject() : JSONObject.wrap(data));
		}
	}
}
