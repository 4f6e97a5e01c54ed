/*
 * Stand-in for the app's backend, for tests and local runs: one HTTP server on 127.0.0.1 that answers
 * the app's API (/sjmapi_app/index.php?act=..., the same under /sjmapi/ and /api/), kuaidi100's
 * applyurl and api calls, images, downloads and small web pages. Its state starts from the data file
 * (system property stub.data, default stubs/server/data.json) and changes with each request. Each act
 * is answered by the method of the same name; one that takes the user answers only a logged-in call.
 * No SMS gateway: the last code per mobile is kept (lastSmsCode). Alipay's server notice is taken at
 * /alipay_notify.php (out_trade_no, trade_status=TRADE_SUCCESS).
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * Each request goes through handle, which fills a Req from the query string and then from the form
 * or multipart body. Holding the server's lock, handle logs the query, signs the user in from the
 * email and pwd sent with that same request, and calls route. route answers fixed paths first,
 * such as images, .apk files, kuaidi100, the Alipay notice and pages; otherwise it maps the act
 * through ALIAS and finds the matching method by reflection. All state is the JsonObject st,
 * changed in place under that lock, and every new record takes its id from the one seq counter.
 * handle makes each "@/ in the answer text absolute with baseUrl.
 */
public class StubServer {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final Charset U = StandardCharsets.UTF_8, L = StandardCharsets.ISO_8859_1;
	/** A multipart text field: its name, then its value after the part's headers (a file part names a filename after its name). */
	static final java.util.regex.Pattern TEXT_PART = java.util.regex.Pattern.compile("form-data; name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", java.util.regex.Pattern.DOTALL);
	static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	static final int PAGE = 10;
	static final Map<String, String> ALIAS = Map.of("goodsdesc", "appgoodsdesc", "retrieve_password", "register_verify_phone",
			"app_uc_money", "app_uc_account", "app_feedback", "note_add", "today_new", "day_recommend");
	static final Set<String> FLAT = Set.of("register_verify_phone", "register", "app_uc_consignee", "app_uc_consignee_del", "app_refund_balance");
	final HttpServer http;
	final Path data = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
	final Map<String, String> sms = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final List<String> queries = new ArrayList<>();
	final Random random = new Random();
	JsonObject st;
	JsonArray regions;

	private StubServer(int port) throws IOException {
		reset();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(task -> {
			Thread t = new Thread(task);
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	public static StubServer start(int port) {
		try {
			return new StubServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
	}

	public int port() { return http.getAddress().getPort(); }

	public String baseUrl() { return "http://127.0.0.1:" + port(); }

	public void stop() { http.stop(0); }

	public synchronized String lastSmsCode(String mobile) { return sms.get(mobile); }

	/** The raw query of each request since the last reset, in order. */
	public synchronized List<String> queries() { return new ArrayList<>(queries); }

	/** Back to the first state; delivery region names come from the app's citydata.txt asset. */
	public synchronized void reset() {
		try {
			st = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
			Path cities = data.toAbsolutePath().getParent().resolve("../../src/main/assets/citydata.txt");
			regions = Files.exists(cities) ? JsonParser.parseString(Files.readString(cities)).getAsJsonArray() : new JsonArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		sms.clear();
		files.clear();
		queries.clear();
	}

	static final class Req {
		final Map<String, List<String>> p = new HashMap<>();
		final String path;
		String type;
		byte[] body;
		JsonObject u;

		Req(String path) { this.path = path; }

		String g(String k) { List<String> v = p.get(k); return v == null ? "" : v.get(0).trim(); }

		void parse(String raw, boolean plus) {
			if (raw != null) for (String pair : raw.split("&")) if (!pair.isEmpty()) {
				int e = pair.indexOf('=');
				p.computeIfAbsent(dec(e < 0 ? pair : pair.substring(0, e), plus), x -> new ArrayList<>()).add(e < 0 ? "" : dec(pair.substring(e + 1), plus));
			}
		}
	}

	/** Percent-decodes once; bytes read as ISO-8859-1 become UTF-8 text again. */
	static String dec(String s, boolean plus) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9a-fA-F]{2}")) {
				b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '+' && plus) b.write(' ');
			else if (c < 256) b.write(c);
			else b.writeBytes(String.valueOf(c).getBytes(U));
		}
		return b.toString(U);
	}

	void handle(HttpExchange ex) throws IOException {
		try {
			Req r = new Req(ex.getRequestURI().getRawPath());
			r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			r.body = ex.getRequestBody().readAllBytes();
			r.parse(ex.getRequestURI().getRawQuery(), false);
			if (!r.type.startsWith("multipart")) r.parse(new String(r.body, L), true);
			else for (java.util.regex.Matcher m = TEXT_PART.matcher(new String(r.body, L)); m.find(); )
				r.p.computeIfAbsent(m.group(1), x -> new ArrayList<>()).add(new String(m.group(2).getBytes(L), U));
			Object out;
			synchronized (this) {
				queries.add(String.valueOf(ex.getRequestURI().getRawQuery()));
				r.u = auth(r.g("email"), r.g("pwd"));
				out = route(r);
			}
			String text = out == null || out instanceof byte[] ? "" : out instanceof JsonElement ? GSON.toJson((JsonElement) out) : String.valueOf(out);
			byte[] b = out instanceof byte[] ? (byte[]) out : text.replace("\"@/", "\"" + baseUrl() + "/").getBytes(U);
			ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : out instanceof JsonElement ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
			ex.sendResponseHeaders(out == null ? 404 : 200, b.length == 0 ? -1 : b.length);
			ex.getResponseBody().write(b);
		} catch (Exception e) {
			(e.getCause() != null ? e.getCause() : e).printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	Object route(Req r) throws ReflectiveOperationException {
		String p = r.path, act = ALIAS.getOrDefault(r.g("act"), r.g("act"));
		if (p.startsWith("/img/") || p.matches(".*\\.(png|jpg)")) return image(p.replaceAll(".*/|\\.\\w+$", ""));
		// An .apk download gets 4096 zero bytes, not an installable package: a package is a ZIP
		// archive and would begin with the bytes PK. handle also labels these bytes image/png.
		if (p.endsWith(".apk")) return new byte[4096];
		// kuaidi100's applyurl answers with a link to kuaidi100's own tracking page. Here the link
		// leads to page on this server, which lists only the track stored with the order line.
		if (p.equals("/applyurl")) return baseUrl() + "/kuaidi100/track.html?com=" + r.g("com") + "&nu=" + r.g("nu");
		if (p.equals("/api")) return express(r.g("com"), r.g("nu"));
		if (p.equals("/alipay_notify.php")) return alipayNotify(r);
		if (p.endsWith(".html") || p.contains("/wap") || !r.g("ctl").isEmpty() && !r.g("ctl").equals("uc_money")) return page(r);
		if (act.isEmpty()) return null;
		for (Method m : StubServer.class.getDeclaredMethods())
			if (m.getName().equals(act) && m.getReturnType() == Object.class && m.getParameterTypes()[0] == Req.class) {
				Object out = m.getParameterCount() == 1 ? m.invoke(this, r) : r.u == null ? needLogin(r) : m.invoke(this, r, r.u);
				return FLAT.contains(act) ? flat((JsonObject) out) : out;
			}
		return fail(r, "未知请求 " + act);
	}

	static JsonElement el(Object v) {
		return v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v));
	}

	static JsonObject put(JsonObject j, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) j.add((String) kv[i], el(kv[i + 1]));
		return j;
	}

	static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }

	/** Copies keys as text; "a=b" takes key b of x under the name a. */
	static JsonObject cp(JsonObject x, String... keys) {
		JsonObject j = new JsonObject();
		for (String k : keys) j.addProperty(k.replaceAll("=.*", ""), s(x, k.replaceAll(".*=", "")));
		return j;
	}

	static JsonArray ja(Collection<?> l) {
		JsonArray a = new JsonArray();
		l.forEach(x -> a.add(el(x)));
		return a;
	}

	static <T> JsonArray ja(List<T> l, Function<T, ?> f) { return ja(l.stream().map(f).toList()); }

	static String s(JsonObject j, String k) {
		JsonElement e = j == null ? null : j.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double d(JsonObject j, String k) { return num(s(j, k)); }

	static int i(JsonObject j, String k) { return (int) d(j, k); }

	static double num(String v) {
		try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return 0; }
	}

	static double r2(double v) { return Math.round(v * 100) / 100.0; }

	static String n(double v) { v = r2(v); return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

	static String f2(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

	static String yuan(double v) { return "¥" + f2(v); }

	static String img(String name) { return "@/img/" + name + ".png"; }

	static String pic(JsonObject x) { return img(s(x, "img")); }

	static String now() { return time(epoch()); }

	static String time(long sec) { return LocalDateTime.ofInstant(Instant.ofEpochSecond(sec), ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

	static String t(JsonObject x) { return time((long) d(x, "time")); }

	static long epoch() { return System.currentTimeMillis() / 1000; }

	List<JsonObject> list(String k) {
		if (!st.has(k)) st.add(k, new JsonArray());
		List<JsonObject> l = new ArrayList<>();
		st.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
		return l;
	}

	List<JsonObject> mine(String k, JsonObject u) { return list(k).stream().filter(x -> s(x, "uid").equals(s(u, "id"))).collect(Collectors.toCollection(ArrayList::new)); }

	void add(String k, JsonObject x) { list(k); st.getAsJsonArray(k).add(x); }

	void keep(String k, Predicate<JsonObject> f) { st.add(k, ja(list(k).stream().filter(f).toList())); }

	static JsonObject first(List<JsonObject> l, Predicate<JsonObject> f) { return l.stream().filter(f).findFirst().orElse(null); }

	JsonObject find(String k, Object id) { return first(list(k), x -> s(x, "id").equals(String.valueOf(id).trim())); }

	static List<JsonObject> objs(JsonArray a) { return a.asList().stream().map(JsonElement::getAsJsonObject).toList(); }

	int nextId() { int v = i(st, "seq") + 1; st.addProperty("seq", v); return v; }

	static String[] strs(JsonObject j, String k) { return j.getAsJsonArray(k).asList().stream().map(JsonElement::getAsString).toArray(String[]::new); }

	static boolean has(JsonObject j, String k, Object v) { return List.of(strs(j, k)).contains(String.valueOf(v)); }

	/** A filter given in the request that none of the values meets. */
	static boolean no(Req r, String k, String... v) { return !r.g(k).isEmpty() && !List.of(v).contains(r.g(k)); }

	static JsonObject page(int page, int total) { return o("page", page, "page_total", Math.max(1, (total + PAGE - 1) / PAGE), "page_size", PAGE, "total", total); }

	static <T> List<T> slice(List<T> l, int page) {
		int from = Math.min(l.size(), (page - 1) * PAGE);
		return l.subList(from, Math.min(l.size(), from + PAGE));
	}

	static int pageOf(Req r) { return Math.max(1, (int) num(r.g("page").isEmpty() ? r.g("p") : r.g("page"))); }

	static <T> JsonObject paged(Req r, List<T> l, String field, Function<T, ?> f) {
		int pg = pageOf(r);
		return res(r, 1, "status", 1, "page", page(pg, l.size()), field, ja(slice(l, pg), f));
	}

	static JsonObject res(Req r, int ok, Object... kv) { return put(o("return", ok, "return_code", ok, "user_login_status", r.u == null ? 0 : 1), kv); }

	static JsonObject fail(Req r, String info) { return res(r, 0, "status", 0, "info", info); }

	static JsonObject ok(Req r, String info, Object... kv) { return put(res(r, 1, "status", 1, "info", info), kv); }

	static JsonObject needLogin(Req r) { return fail(r, "请先登录"); }

	static JsonObject flat(JsonObject j) {
		JsonObject f = new JsonObject();
		j.entrySet().forEach(e -> f.addProperty(e.getKey(), e.getValue().getAsString()));
		return f;
	}

	JsonObject auth(String name, String pwd) {
		return name.isEmpty() || pwd.isEmpty() ? null : first(list("users"), u -> s(u, "pwd").equals(pwd)
				&& (s(u, "user_name").equals(name) || s(u, "email").equalsIgnoreCase(name) || s(u, "mobile").equals(name)));
	}

	Object classification(Req r) { return res(r, 1, "class_list", st.get("class_list"), "indexs_cate", st.get("features"), "indexs_cate_purpose", st.get("purposes")); }

	Object goodsclass(Req r) { return res(r, 1, "bcate_list", st.get("goods_class")); }

	Object versionControl(Req r) {
		List<JsonElement> c = st.getAsJsonArray("config").asList();
		return res(r, 1, "cont", ja(c, e -> o("id", c.indexOf(e) + 1, "code", e.getAsJsonArray().get(0), "val", e.getAsJsonArray().get(1))));
	}

	JsonArray advs(String city) { return ja(list("advs").stream().filter(a -> city.isEmpty() || s(a, "city_id").equals(city)).toList()); }

	Object appadv(Req r) { return res(r, 1, "advs", advs(r.g("city_id"))); }

	Object count_down(Req r) { return o("start", epoch(), "time_start", epoch(), "time_end", epoch() + 86400); }

	Object index(Req r) {
		String city = r.g("city_id");
		List<JsonObject> ms = list("manors").stream().filter(m -> s(m, "city_id").equals(city)).toList();
		Function<String, JsonArray> tags = k -> ja(list(k).stream().filter(t -> ms.stream().anyMatch(m -> has(m, k, s(t, "id")))).limit(4).toList());
		return res(r, 1, "advs", advs(city), "characteristic", tags.apply("features"), "objective", tags.apply("purposes"));
	}

	Object day_recommend(Req r) {
		String city = r.g("city").isEmpty() ? r.g("city_id") : r.g("city");
		List<JsonObject> l = list("goods").stream().filter(g -> s(g, "type").equals("tuan") && (city.isEmpty() || s(manorOf(g), "city_id").equals(city)))
				.sorted(Comparator.comparingDouble(g -> -d(g, "buy_count"))).toList();
		Function<JsonObject, JsonObject> f = g -> put(dpStats(cp(g, "id", "name=title", "brief"), commentsOf(s(g, "id"))), "icon", "./img/" + s(g, "img") + ".png",
				"current_price", n(d(g, "price")), "origin_price", n(d(g, "ori")), "discount", n(10 * d(g, "price") / d(g, "ori")), "supplier_id", s(manorOf(g), "supplier_id"),
				"city_id", s(manorOf(g), "city_id"), "xpoint", d(manorOf(g), "lng"), "ypoint", d(manorOf(g), "lat"));
		return r.g("act").equals("today_new") ? paged(r, l, "item", f) : o("status", 1, "message_list", ja(l, f));
	}

	static JsonObject dpStats(JsonObject it, List<JsonObject> cs) {
		put(it, "dp_count", cs.size(), "grade", n(avgPoint(cs)));
		for (int k = 1; k <= 5; k++) { int kk = k; put(it, "dp_count_" + k, cs.stream().filter(c -> i(c, "point") == kk).count()); }
		return it;
	}

	JsonObject manorOf(JsonObject x) { return x.has("manor") ? find("manors", s(x, "manor")) : x; }

	static double priceOf(JsonObject x) {
		return x.has("rooms") ? x.getAsJsonArray("rooms").asList().stream().mapToDouble(rm -> rm.getAsJsonObject().getAsJsonArray("week").get(0).getAsDouble()).min().orElse(0) : d(x, "price");
	}

	Object apptuanlist(Req r) { return list(r, "tuan"); }

	Object appgoodslist(Req r) { return list(r, "goods"); }

	Object hotellist(Req r) { return list(r, "hotel"); }

	Object merchantlist(Req r) { return list(r, "manor"); }

	/**
	 * Filters as ApiUrlParams.appendFilter sends; starC 3-6 the filter_distance bands (within 1, 3, 5, 10 km of the request's
	 * position), pr 1-3 the filter_sales bands (100, 500, 1000 sold or more); order_type 2 sales, 3/4 price up/down, 5 rating, 6 distance.
	 */
	Object list(Req r, String kind) {
		int pr = Math.min(3, Math.max(0, (int) num(r.g("pr")))), star = (int) num(r.g("starC"));
		double[] sold = {0, 100, 500, 1000}, km = {1, 3, 5, 10};
		List<JsonObject> src = kind.equals("manor") ? list("manors") : kind.equals("hotel") ? list("hotels")
				: list("goods").stream().filter(g -> s(g, "type").equals(kind)).toList(), l = new ArrayList<>();
		for (JsonObject x : src) {
			JsonObject m = manorOf(x);
			if (!no(r, "city_id", "0", s(m, "city_id")) && (s(x, "title") + s(m, "name")).contains(r.g("keyword") + r.g("kw")) && !no(r, "catalog_id", s(x, "cate"))
					&& !no(r, "cata_type_id", s(x, "sub")) && !no(r, "quan_id", s(m, "area"), s(m, "quan")) && (star < 3 || star > 6 || distance(r, m) <= km[star - 3] * 1000)
					&& !no(r, "features_id", strs(m, "features")) && !no(r, "objective_id", strs(m, "purposes")) && d(x, "buy_count") >= sold[pr]) l.add(x);
		}
		ToDoubleFunction<JsonObject> key = switch (r.g("order_type")) {
			case "2" -> x -> -d(x, "buy_count");
			case "3" -> StubServer::priceOf;
			case "4" -> x -> -priceOf(x);
			case "5" -> x -> -d(manorOf(x), "avg_point");
			case "6" -> x -> distance(r, manorOf(x));
			default -> x -> d(x, "id");
		};
		l.sort(Comparator.comparingDouble(key));
		Function<JsonObject, JsonObject> f = x -> item(r, kind, x);
		return kind.equals("manor") && r.g("page").isEmpty() && !r.g("p").isEmpty() ? ja(slice(l, pageOf(r)), f) : paged(r, l, "item", f);
	}

	static double distance(Req r, JsonObject m) {
		double lat = num(r.g("m_latitude")), lng = num(r.g("m_longitude"));
		if (lat == 0 && lng == 0) return 0;
		double h = Math.pow(Math.sin(Math.toRadians(d(m, "lat") - lat) / 2), 2)
				+ Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d(m, "lat"))) * Math.pow(Math.sin(Math.toRadians(d(m, "lng") - lng) / 2), 2);
		return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	JsonObject item(Req r, String kind, JsonObject x) {
		JsonObject m = manorOf(x);
		if (kind.equals("manor")) return manorItem(r, m);
		double price = priceOf(x), ori = x.has("ori") ? d(x, "ori") : price;
		if (kind.equals("goods")) return put(cp(x, "goods_id=id", "title", "sub_name", "goods_brief=brief", "buy_count"), "icon", pic(x), "cur_price", price, "ori_price", ori,
				"cur_price_format", yuan(price), "ori_price_format", yuan(ori), "has_attr", x.has("attr1") ? 1 : 0, "has_delivery", i(x, "delivery"), "distance", distance(r, m));
		return put(cp(x, "id", "name=title", "sub_name", "goods_brief=brief", "buy_count"), "icon", pic(x), "current_price", price, "origin_price", ori,
				"auto_order", "0", "xpoint", s(m, "lng"), "ypoint", s(m, "lat"), "distance", distance(r, m), "is_taday", 0);
	}

	JsonObject manorItem(Req r, JsonObject m) {
		String ts = list("features").stream().filter(t -> has(m, "features", s(t, "id"))).map(t -> s(t, "name")).collect(Collectors.joining("/"));
		return put(cp(m, "id", "name", "address", "tel", "starC", "xpoint=lng", "ypoint=lat", "avg_point", "city_id", "supplier_id"), "logo", pic(m),
				"icon", pic(m), "preview", "./img/" + s(m, "img") + ".png", "ts_name", ts, "ref_avg_price", d(m, "price"),
				"comment_count", manorComments(m).size(), "cate_name", s(find("class_list", s(m, "cate")), "name"), "distance", distance(r, m));
	}

	JsonObject mapItem(JsonObject m) {
		return put(dpStats(cp(m, "id", "name", "shop_name=name", "address", "tel", "open_time", "cate_id=cate", "city_id", "supplier_id"), manorComments(m)),
				"brief", s(m, "brief").replaceAll("<[^>]*>", ""), "icon", pic(m), "current_price", n(d(m, "price")), "xpoint", d(m, "lng"), "ypoint", d(m, "lat"), "grade", s(m, "avg_point"));
	}

	Object appmerchantlist(Req r) {
		double[] b = Arrays.stream(new String[]{"latitude_top", "latitude_bottom", "longitude_left", "longitude_right"}).mapToDouble(k -> num(r.g(k))).toArray();
		boolean box = !r.g("latitude_top").isEmpty();
		List<JsonObject> l = list("manors").stream().filter(m -> (s(m, "name") + s(m, "address")).contains(r.g("search")) && (!box
				|| (d(m, "lat") - b[0]) * (d(m, "lat") - b[1]) <= 0 && (d(m, "lng") - b[2]) * (d(m, "lng") - b[3]) <= 0))
				.sorted(Comparator.comparingDouble(m -> distance(r, m))).toList();
		return o("status", 1, "item", ja(l, this::mapItem));
	}

	Object with_supplier(Req r) {
		return o("status", 1, "message_list", ja(list("manors").stream().filter(m -> s(m, "supplier_id").equals(r.g("sid")) && !s(m, "id").equals(r.g("fid")))
				.toList(), this::mapItem));
	}

	List<JsonObject> commentsOf(String... deals) {
		List<String> l = List.of(deals);
		return list("comments").stream().filter(c -> l.contains(s(c, "deal_id"))).sorted(Comparator.comparingDouble(c -> -d(c, "time"))).toList();
	}

	List<JsonObject> manorComments(JsonObject m) {
		return commentsOf(Stream.concat(list("goods").stream(), list("hotels").stream()).filter(g -> s(g, "manor").equals(s(m, "id"))).map(g -> s(g, "id")).toArray(String[]::new));
	}

	static double avgPoint(List<JsonObject> cs) { return r2(cs.stream().mapToDouble(c -> d(c, "point")).average().orElse(0)); }

	static JsonObject comment(JsonObject c) {
		JsonArray imgs = ja(c.getAsJsonArray("images").asList(), e -> img(e.getAsString()));
		return put(cp(c, "id", "deal_id", "user_name", "user_id=uid", "content", "point"), "point_percent", i(c, "point") * 20, "create_time", t(c),
				"create_time_format", t(c), "images", imgs, "oimages", imgs);
	}

	static JsonArray comments(List<JsonObject> cs, int max) { return ja(cs.subList(0, Math.min(max, cs.size())), StubServer::comment); }

	Object appmerchantitem(Req r) {
		JsonObject m = find("manors", r.g("id"));
		if (m == null) return fail(r, "商户不存在");
		List<JsonObject> cs = manorComments(m), tuan = new ArrayList<>(), goods = new ArrayList<>(), hotels = new ArrayList<>(), imgs = new ArrayList<>();
		for (JsonObject g : list("goods")) if (s(g, "manor").equals(s(m, "id")))
			(s(g, "type").equals("tuan") ? tuan : goods).add(put(cp(g, "id", "name=title", "brief", "buy_count"), "img", pic(g), "current_price", n(d(g, "price")), "origin_price", n(d(g, "ori"))));
		for (JsonObject h : list("hotels")) if (s(h, "manor").equals(s(m, "id"))) hotels.add(put(cp(h, "id", "name=title", "buy_count"), "img", pic(h)));
		java.util.regex.Matcher mt = java.util.regex.Pattern.compile("@/img/(\\w+)\\.png").matcher(s(m, "brief"));
		while (mt.find()) imgs.add(o("id", imgs.size() + 1, "image", "./img/" + mt.group(1) + ".png", "supplier_location_id", s(m, "id")));
		List<JsonObject> others = list("manors").stream().filter(x -> s(x, "supplier_id").equals(s(m, "supplier_id")) && x != m).toList();
		return put(manorItem(r, m), "return", 1, "return_code", 1, "user_login_status", r.u == null ? 0 : 1, "brief", s(m, "brief"), "starCs", s(m, "avg_point"),
				"dp_count", cs.size(), "message_list", comments(cs, 3), "tuan_list", ja(tuan), "goods_list", ja(goods),
				"youhui_list", new JsonArray(), "hotel_list", ja(hotels), "imglist", ja(imgs),
				"other_supplier_location", ja(others, x -> put(cp(x, "id", "name", "address", "tel", "xpoint=lng", "ypoint=lat", "supplier_id", "avg_point"), "logo", pic(x))));
	}

	/** attr_1/attr_2 and the flat attr_1_2 map keyed "A_B" ("0" for a missing list). */
	static JsonObject attrJson(JsonObject g) {
		JsonObject a = o("has_attr_1", g.has("attr1") ? 1 : 0, "has_attr_2", g.has("attr2") ? 1 : 0), combo = new JsonObject();
		List<List<JsonObject>> dims = new ArrayList<>();
		for (int k = 1; k <= 2; k++) {
			JsonObject at = g.getAsJsonObject("attr" + k);
			List<JsonObject> items = at == null ? List.of(o("id", 0, "price", 0)) : objs(at.getAsJsonArray("items"));
			dims.add(items);
			if (at != null) put(a, "attr_title_" + k, s(at, "title"), "selected_attr_" + k, i(items.get(0), "id"), "attr_" + k, ja(items, x -> o("attr_id", i(x, "id"),
					"attr_name", s(x, "name"), "attr_image", "", "attr_price", i(x, "price"), "attr_price_format", (d(x, "price") < 0 ? "-" : "+") + yuan(Math.abs(d(x, "price"))))));
		}
		if (g.has("attr1") || g.has("attr2")) for (JsonObject x : dims.get(0)) for (JsonObject y : dims.get(1)) {
			String key = s(x, "id") + "_" + s(y, "id");
			double p = d(g, "price") + d(x, "price") + d(y, "price");
			put(combo, "attr_price_" + key, n(p), "attr_price_" + key + "_format", yuan(p), "attr_limit_num_" + key, "99", "attr_score_" + key, "0");
		}
		return put(a, "attr_1_2", combo);
	}

	/** "attr":{...} stands right before "share_url": CheckoutDataHandler cuts it out by hand. */
	Object appgoodsdesc(Req r) {
		JsonObject g = find("goods", r.g("id"));
		if (g == null) return fail(r, "商品不存在");
		JsonObject m = manorOf(g);
		List<JsonObject> cs = commentsOf(s(g, "id"));
		JsonArray gallery = ja(List.of(pic(g), pic(m)));
		double price = d(g, "price"), ori = d(g, "ori");
		return put(res(r, 1, "goods_id", i(g, "id")), "title", s(g, "title"), "sub_name", s(g, "sub_name"), "goods_brief", s(g, "brief"), "image", pic(g),
				"cur_price", price, "ori_price", ori, "cur_price_format", yuan(price), "ori_price_format", yuan(ori), "buy_count", i(g, "buy_count"), "is_collect", r.u != null && has(r.u, "collect", s(g, "id")) ? 1 : 0,
				"has_cart", 1, "has_delivery", i(g, "delivery"), "has_mcod", 0, "has_attr", g.has("attr1") ? 1 : 0,
				"user_min_bought", 1, "user_max_bought", 99, "gallery", gallery, "big_gallery", gallery, "goods_desc", s(g, "desc"),
				"notes", s(g, "notes"), "share_content", s(g, "title") + " " + yuan(price), "sp_tel", s(m, "tel"), "sp_detail", s(m, "name"),
				"sp_location_id", i(m, "id"), "address", s(m, "address"), "avg_point", avgPoint(cs), "point", (int) Math.round(avgPoint(cs)),
				"message_count", cs.size(), "message_list", comments(cs, 3), "distance", (int) distance(r, m), "time_status", 1, "deal_other", new JsonArray(),
				"supplier_location_list", ja(List.of(cp(m, "id", "name", "address", "tel", "xpoint=lng", "ypoint=lat"))),
				"attr", attrJson(g), "share_url", "@/wap/index.php?ctl=goodsdesc&id=" + s(g, "id"));
	}

	static List<Double> nights(JsonObject room, String ben, String end) {
		LocalDate a, b;
		try { a = LocalDate.parse(ben); b = LocalDate.parse(end); } catch (RuntimeException e) { a = LocalDate.now(ZONE); b = a.plusDays(1); }
		List<Double> l = new ArrayList<>();
		for (LocalDate x = a; x.isBefore(b); x = x.plusDays(1)) l.add(room.getAsJsonArray("week").get(x.getDayOfWeek().getValue() - 1).getAsDouble());
		return l;
	}

	Object hoteldesc(Req r) {
		JsonObject h = find("hotels", r.g("id"));
		if (h == null) return fail(r, "酒店不存在");
		JsonObject m = manorOf(h);
		List<JsonObject> cs = commentsOf(s(h, "id"));
		String ben = r.g("ben_time"), end = r.g("end_time");
		String[] days = {"mon", "tues", "wed", "thur", "fri", "sat", "sun"};
		JsonArray rooms = ja(h.getAsJsonArray("rooms").asList(), e -> {
			JsonObject rm = e.getAsJsonObject();
			List<Double> ps = nights(rm, ben, end);
			JsonObject a = put(cp(rm, "id", "name"), "price_average", n(ps.stream().mapToDouble(x -> x).average().orElse(0)), "hotel_id", cp(rm, "hotel_type_attr_id=id"),
					"hotel_time", new JsonArray());
			for (int k = 0; k < 7; k++) put(a, days[k], n(rm.getAsJsonArray("week").get(k).getAsDouble()));
			return a;
		});
		return res(r, 1, "id", s(h, "id"), "title", s(h, "title"), "sub_name", s(h, "sub_name"), "gallery", ja(List.of(pic(h), pic(m))),
				"hotel_arrst", rooms, "avg_point", n(avgPoint(cs)), "message_count", cs.size(), "point", (int) Math.round(avgPoint(cs)),
				"notes", s(h, "notes"), "goods_desc", s(h, "desc"), "message_list", comments(cs, 3), "ben_time", ben, "end_time", end,
				"supplier_location_list", ja(List.of(cp(m, "id", "name", "address", "tel"))));
	}

	Object app_dp_list(Req r) {
		String id = r.g("id") + r.g("deal_id");
		JsonObject manor = r.g("type").equals("supplier") ? find("manors", id) : null;
		List<JsonObject> all = manor != null ? manorComments(manor) : commentsOf(id), l = all.stream().filter(c -> !r.g("is_img").equals("1") || c.getAsJsonArray("images").size() > 0).toList();
		JsonObject j = put(paged(r, l, "message_list", StubServer::comment), "id", (int) num(id), "name", s(find("goods", id), "title") + s(find("hotels", id), "title"),
				"type", "deal", "allow_dp", 1, "message_count", all.size(), "buy_dp_avg", avgPoint(all), "buy_dp_sum", all.size());
		for (int k = 1; k <= 5; k++) { int kk = k; put(j, "star_" + k, all.stream().filter(c -> i(c, "point") == kk).count()); }
		return j;
	}

	Object my_detail_comment(Req r, JsonObject u) {
		JsonObject c = first(commentsOf(r.g("deal_id")), x -> s(x, "uid").equals(s(u, "id")));
		return res(r, 1, "point", s(c, "point"), "content", s(c, "content"));
	}

	Object add_dp(Req r, JsonObject u) {
		String id = r.g("id"), content = r.g("content");
		int point = (int) Math.round(num(r.g("point"))), cid = nextId();
		if (content.isEmpty() || point < 1 || point > 5 || find("goods", id) == null && find("hotels", id) == null) return fail(r, "非法数据");
		add("comments", o("id", cid, "deal_id", (int) num(id), "uid", i(u, "id"), "user_name", s(u, "user_name"), "point", point, "content", content, "time", epoch(), "images", new JsonArray()));
		for (JsonObject ord : myOrders(u)) for (JsonObject it : items(ord)) if (s(it, "goods_id").equals(id) && s(it, "dp_id").equals("0")) it.addProperty("dp_id", String.valueOf(cid));
		return ok(r, "点评成功", "id", cid);
	}

	/** status 1 adds, 2 removes. */
	Object app_add_collect(Req r, JsonObject u) {
		JsonObject g = find("goods", r.g("id"));
		if (g == null) return fail(r, "商品不存在");
		boolean had = has(u, "collect", s(g, "id")), add = !r.g("status").equals("2");
		if (add && !had) u.getAsJsonArray("collect").add(i(g, "id"));
		if (!add) u.getAsJsonArray("collect").remove(new JsonPrimitive(i(g, "id")));
		return res(r, 1, "status", 1, "is_collect", add ? 1 : 0, "info", add ? (had ? "已经收藏过了" : "收藏成功") : "已取消收藏");
	}

	Object app_collect_list(Req r, JsonObject u) {
		List<JsonObject> l = u.getAsJsonArray("collect").asList().stream().map(e -> find("goods", e.getAsString())).filter(Objects::nonNull).toList();
		return paged(r, l, "collect_list", g -> put(cp(g, "id", "deal_id=id", "name=title", "sub_name", "buy_count"), "icon", pic(g), "current_price", d(g, "price"),
				"origin_price", d(g, "ori"), "add_time", "1714521600", "format_add_time", "2024-05-01", "is_shop", s(g, "type").equals("goods") ? "1" : "0"));
	}

	Object app_collect_delete(Req r, JsonObject u) {
		List<String> ids = List.of(r.g("id").split(","));
		u.add("collect", ja(u.getAsJsonArray("collect").asList().stream().filter(e -> !ids.contains(e.getAsString())).toList()));
		return ok(r, "删除成功");
	}

	JsonObject userJson(Req r, JsonObject u, String info) {
		return put(res(r, 1, "user_login_status", 1, "status", 1, "info", info), "uid", s(u, "id"), "user_name", s(u, "user_name"), "user_pwd", s(u, "pwd"),
				"user_avatar", img(s(u, "avatar")), "mobile", s(u, "mobile"));
	}

	Object login(Req r) { return r.u == null ? fail(r, "用户名或密码错误") : userJson(r, r.u, "登录成功"); }

	JsonObject newUser(String name, String mobile, String pwd) {
		String n = name;
		for (int k = 2; byField("user_name", n) != null; k++) n = name + k;
		JsonObject u = o("id", nextId(), "user_name", n, "email", "", "mobile", mobile, "pwd", pwd, "money", 0, "score", 0, "level", 1, "avatar", "avatar0", "collect", new JsonArray());
		add("users", u);
		return u;
	}

	JsonObject byField(String k, String v) { return v.isEmpty() ? null : first(list("users"), u -> s(u, k).equals(v)); }

	Object login_qq(Req r) {
		String openid = r.g("qqv2_id");
		if (openid.isEmpty() || r.g("access_token").isEmpty()) return fail(r, "QQ授权失败");
		JsonObject u = byField("qqv2_id", openid);
		if (u == null) put(u = newUser(r.g("user_name").isEmpty() ? "qq" + openid.hashCode() : r.g("user_name"), "", code(8)), "qqv2_id", openid);
		return userJson(r, u, "登录成功");
	}

	String code(int len) { return random.ints(len, 0, 10).mapToObj(String::valueOf).collect(Collectors.joining()); }

	boolean smsOk(String mobile, String code) { return !code.isEmpty() && code.equals(sms.get(mobile)) && sms.remove(mobile) != null; }

	Object register_verify_phone(Req r) {
		String mobile = r.g("mobile");
		if (!mobile.matches("1\\d{10}")) return fail(r, "手机号格式错误");
		if (r.g("act").equals("retrieve_password") && byField("mobile", mobile) == null) return fail(r, "该手机号未注册");
		sms.put(mobile, code(6));
		return ok(r, "验证码已发送");
	}

	Object register(Req r) {
		String mobile = r.g("mobile"), pwd = r.g("password");
		String err = byField("mobile", mobile) != null ? "该手机号已注册" : pwd.length() < 6 ? "密码至少6位" : !smsOk(mobile, r.g("code")) ? "验证码错误" : null;
		if (err != null) return fail(r, err);
		return userJson(r, newUser(mobile, mobile, pwd), "注册成功");
	}

	Object register_verify_code(Req r) {
		String mobile = r.g("mobile");
		if (!smsOk(mobile, r.g("code"))) return fail(r, "验证码错误");
		JsonObject u = byField("mobile", mobile);
		return userJson(r, u == null ? newUser(mobile, mobile, code(8)) : u, "登录成功");
	}

	Object password_dogetpassword(Req r) {
		JsonObject u = byField("mobile", r.g("mobile"));
		String pwd = r.g("user_pwd"), err = u == null ? "该手机号未注册" : pwd.length() < 6 ? "密码至少6位" : !smsOk(r.g("mobile"), r.g("sms_verify")) ? "验证码错误" : null;
		if (err != null) return fail(r, err);
		u.addProperty("pwd", pwd);
		return userJson(r, u, "密码已重置");
	}

	/** status 2: the name is taken. */
	Object login_user_name(Req r, JsonObject u) {
		String name = r.g("user_name");
		if (name.isEmpty()) return fail(r, "用户名不能为空");
		if (byField("user_name", name) != null && byField("user_name", name) != u) return res(r, 1, "status", 2, "info", "用户名已存在");
		u.addProperty("user_name", name);
		return ok(r, "修改成功", "user_name", name);
	}

	Object pwd(Req r) {
		String pwd = r.g("newpassword");
		if (r.u == null || pwd.length() < 6) return fail(r, r.u == null ? "原密码错误" : "密码至少6位");
		r.u.addProperty("pwd", pwd);
		return ok(r, "密码修改成功", "mobile", s(r.u, "mobile"), "user_pwd", pwd);
	}

	/** Both shapes: flat entry.UserAccount and newEntry.UserAccount.user_info. */
	Object app_uc_account(Req r, JsonObject u) {
		return res(r, 1, "user_money", r2(d(u, "money")), "user_money_format", yuan(d(u, "money")), "user_mobile", s(u, "mobile"), "user_name", s(u, "user_name"),
				"user_score", i(u, "score"), "coupon_count", mine("coupons", u).stream().filter(c -> s(c, "refund_status").equals("0")).count(),
				"youhui_count", mine("vouchers", u).size(), "not_pay_order_count", myOrders(u).stream().filter(x -> payStatus(x) != 2 && !x.has("cancelled")).count(),
				"user_info", put(cp(u, "id", "user_name", "mobile", "email", "level", "score", "total_score=score", "qqv2_id"), "money", f2(d(u, "money")),
						"level", i(u, "level"), "avatar", img(s(u, "avatar")), "level_name", "普通会员", "msg_count", String.valueOf(mine("messages", u).size())));
	}

	/** Multipart part "file"; the picture is then served under the returned path. */
	Object uploadimg(Req r) {
		String body = new String(r.body, L), b = r.type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		int part = body.indexOf("name=\"file\""), start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part), end = start < 0 ? -1 : body.indexOf("\r\n--" + b, start);
		if (r.u == null || end < 0) return o("error", 1, "msg", r.u == null ? "请先登录" : "没有收到图片");
		String name = "avatar_" + nextId(), url = "/img/" + name + ".png";
		files.put(name, Arrays.copyOfRange(r.body, start + 4, end));
		r.u.addProperty("avatar", name);
		return o("error", 0, "msg", "上传成功", "big_url", url, "middle_url", url, "small_url", url);
	}

	Object my_phone_number(Req r, JsonObject u) {
		String phone = r.g("phone_tel"), err = !phone.matches("1\\d{10}") ? "手机号格式错误" : byField("mobile", phone) != null && byField("mobile", phone) != u ? "该手机号已被绑定" : "";
		if (err.isEmpty()) u.addProperty("mobile", phone);
		return res(r, 1, "status", err.isEmpty() ? 1 : 0, "name", err, "page_title", err, "mobile", s(u, "mobile"));
	}

	Object withdraw_done(Req r, JsonObject u) {
		double money = num(r.g("money"));
		String err = s(u, "mobile").isEmpty() ? "请先绑定手机" : (r.g("bank_name").isEmpty() || r.g("bank_account").isEmpty() || r.g("bank_user").isEmpty()) ? "请填写银行信息"
				: money <= 0 ? "提现金额不正确" : money > d(u, "money") ? "余额不足" : !smsOk(s(u, "mobile"), r.g("sms_verify")) ? "验证码错误" : null;
		if (err != null) return fail(r, err);
		u.addProperty("money", r2(d(u, "money") - money));
		add("withdraws", put(cp(r.u, "uid=id"), "id", String.valueOf(nextId()), "money", f2(money), "bank_name", r.g("bank_name"),
				"bank_account", r.g("bank_account"), "bank_user", r.g("bank_user"), "create_time", String.valueOf(epoch()), "is_paid", "0", "pay_time", ""));
		return ok(r, "提现申请已提交", "money", d(u, "money"));
	}

	Object ownList(Req r, JsonObject u, String k, String field) {
		List<JsonObject> l = mine(k, u);
		Collections.reverse(l);
		return paged(r, l, field, x -> { JsonObject y = x.deepCopy(); y.remove("uid"); return y; });
	}

	Object voucher(Req r, JsonObject u) { return ownList(r, u, "vouchers", "list"); }

	Object my_lottery(Req r, JsonObject u) { return ownList(r, u, "lotteries", "item"); }

	Object message(Req r, JsonObject u) { return ownList(r, u, "messages", "sys_msgs"); }

	Object withdraw_list(Req r, JsonObject u) { return ownList(r, u, "withdraws", "message_list"); }

	Object note(Req r, JsonObject u) { return ownList(r, u, "notes", "message_list"); }

	Object message_del(Req r, JsonObject u) {
		keep("messages", x -> !s(x, "uid").equals(s(u, "id")));
		return ok(r, "已清空");
	}

	Object note_add(Req r) {
		String text = r.g("contents") + r.g("feedback");
		if (text.isEmpty()) return fail(r, "内容不能为空");
		add("notes", o("id", nextId(), "uid", s(r.u, "id"), "contact", r.g("contact"), "contents", text, "time", now()));
		return ok(r, "感谢您的反馈");
	}

	static JsonArray attrs(JsonObject g, List<String> given) {
		JsonArray l = new JsonArray();
		for (JsonObject x : attrItems(g)) if (given.contains(s(x, "id"))) l.add(i(x, "id"));
		return l;
	}

	static List<JsonObject> attrItems(JsonObject g) {
		List<JsonObject> l = new ArrayList<>();
		for (int k = 1; k <= 2; k++) if (g.has("attr" + k)) for (JsonElement e : g.getAsJsonObject("attr" + k).getAsJsonArray("items"))
			l.add(put(e.getAsJsonObject().deepCopy(), "title", s(g.getAsJsonObject("attr" + k), "title")));
		return l;
	}

	static int attrCount(JsonObject g) { return (g.has("attr1") ? 1 : 0) + (g.has("attr2") ? 1 : 0); }

	static double unitPrice(JsonObject g, JsonArray at) {
		return r2(d(g, "price") + attrItems(g).stream().filter(x -> at.contains(x.get("id"))).mapToDouble(x -> d(x, "price")).sum());
	}

	static String attrText(JsonObject g, JsonArray at) {
		return attrItems(g).stream().filter(x -> at.contains(x.get("id"))).map(x -> s(x, "title") + ":" + s(x, "name")).collect(Collectors.joining(","));
	}

	/** Read as a map of numbers: user_login_status, status. */
	Object apppostcart(Req r, JsonObject u) {
		JsonObject g = find("goods", r.g("id"));
		int number = (int) num(r.g("number"));
		if (g == null || number < 1) return fail(r, "商品或数量不正确");
		JsonArray at = attrs(g, r.p.getOrDefault("attr[]", List.of()));
		if (at.size() < attrCount(g)) return fail(r, "请选择规格");
		JsonObject row = first(mine("carts", u), c -> s(c, "goods_id").equals(s(g, "id")) && c.get("attrs").equals(at));
		if (row != null) row.addProperty("num", i(row, "num") + number);
		else add("carts", o("id", nextId(), "uid", i(u, "id"), "goods_id", i(g, "id"), "num", number, "attrs", at));
		return ok(r, "已加入购物车", "cart_count", mine("carts", u).size());
	}

	JsonObject cartRow(JsonObject c) {
		JsonObject g = find("goods", s(c, "goods_id"));
		double p = unitPrice(g, c.getAsJsonArray("attrs"));
		return put(cp(c, "id", "number=num"), "deal_id", s(g, "id"), "name", s(g, "title"), "icon", pic(g), "unit_price", n(p),
				"total_price", n(p * i(c, "num")), "attr_str", attrText(g, c.getAsJsonArray("attrs")), "has_delivery", s(g, "delivery"));
	}

	Object cartlist(Req r, JsonObject u) { return res(r, 1, "cart_list", ja(mine("carts", u), this::cartRow)); }

	Object del_cart(Req r, JsonObject u) {
		int before = list("carts").size();
		keep("carts", c -> !(s(c, "uid").equals(s(u, "id")) && (s(c, "id").equals(r.g("cart_id")) || r.g("cart_id").isEmpty() && s(c, "goods_id").equals(r.g("deal_id")))));
		return list("carts").size() < before ? ok(r, "删除成功") : fail(r, "购物车中没有该商品");
	}

	Object ordercheck(Req r, JsonObject u) {
		List<String> ids = r.p.getOrDefault("id[]", List.of()), nums = r.p.getOrDefault("number[]", List.of());
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject c : mine("carts", u)) {
			int k = ids.indexOf(s(c, "id"));
			if (k >= 0 && k < nums.size() && num(nums.get(k)) >= 1) c.addProperty("num", (int) num(nums.get(k)));
			if (k >= 0 || ids.isEmpty()) rows.add(cartRow(c));
		}
		if (rows.isEmpty()) return fail(r, "购物车为空");
		JsonObject addr = list("addresses").stream().filter(a -> s(a, "uid").equals(s(u, "id"))).max(Comparator.comparingInt(a -> i(a, "is_default"))).orElse(null);
		return res(r, 1, "status", 1, "user_info", o("mobile", s(u, "mobile"), "money", f2(d(u, "money"))),
				"is_delivery", rows.stream().anyMatch(x -> s(x, "has_delivery").equals("1")) ? 1 : 0, "consignee_id", addr == null ? null : addressJson(addr),
				"cart_list", ja(rows), "icon_paylist", st.get("payments"), "total_price", n(rows.stream().mapToDouble(x -> d(x, "total_price")).sum()));
	}

	Object app_delivery_list(Req r, JsonObject u) { return res(r, 1, "info", "", "delivery_list", st.get("delivery_methods")); }

	Object online_payment_list(Req r) { return res(r, 1, "paymentlist", st.get("payments")); }

	List<JsonObject> myOrders(JsonObject u) {
		return mine("orders", u).stream().filter(x -> !x.has("deleted")).sorted(Comparator.comparingInt(x -> -i(x, "id"))).toList();
	}

	JsonObject myOrder(JsonObject u, String id) { return first(myOrders(u), x -> s(x, "id").equals(id)); }

	static List<JsonObject> items(JsonObject o) { return objs(o.getAsJsonArray("items")); }

	static double remain(JsonObject o) { return r2(d(o, "total") - d(o, "paid") - d(o, "online")); }

	static int payStatus(JsonObject o) { return remain(o) <= 0 ? 2 : d(o, "paid") + d(o, "online") > 0 ? 1 : 0; }

	static String statusText(JsonObject o) { return o.has("cancelled") ? "已取消" : new String[]{"未付款", "部份付款", "全部付款"}[payStatus(o)]; }

	static String sn(JsonObject o) { return "2024" + String.format("%08d", i(o, "id")); }

	String regionText(JsonObject a) {
		StringBuilder b = new StringBuilder("中国");
		for (int k = 2; k <= 4; k++) for (JsonElement e : regions) if (s(e.getAsJsonObject(), "id").equals(s(a, "region_lv" + k))) b.append(s(e.getAsJsonObject(), "name"));
		return b.toString();
	}

	void payFromBalance(JsonObject o, JsonObject u) {
		double use = r2(Math.min(Math.max(0, d(u, "money")), remain(o)));
		if (use <= 0) return;
		u.addProperty("money", r2(d(u, "money") - use));
		o.addProperty("paid", r2(d(o, "paid") + use));
		if (payStatus(o) == 2) paid(o);
	}

	/** Fully paid: group-buy lines get coupons, goods with delivery are shipped. */
	void paid(JsonObject o) {
		for (JsonObject it : items(o)) {
			JsonObject g = find("goods", s(it, "goods_id"));
			if (g != null && s(g, "type").equals("tuan")) for (int k = 0; k < i(it, "num"); k++) {
				int id = nextId();
				add("coupons", o("id", id, "uid", i(o, "uid"), "order_id", i(o, "id"), "item_id", i(it, "id"), "deal_id", i(g, "id"), "sn", "60" + (1000000000L + id),
						"password", String.format("%012d", (long) (random.nextDouble() * 1e12)), "price", d(it, "price"), "begin", LocalDate.now(ZONE).toString(),
						"end", LocalDate.now(ZONE).plusYears(1).toString(), "refund_status", "0", "confirm_time", ""));
			} else if (g != null && i(g, "delivery") == 1)
				put(it, "delivery_status", "1", "kd_com", "shunfeng", "kd_name", "顺丰速运", "kd_sn", "SF" + (1000000000L + i(it, "id")),
						"track", ja(List.of(o("time", now(), "context", "卖家已发货"), o("time", now(), "context", "顺丰速运 已收取快件"))));
		}
		add("messages", o("id", nextId(), "uid", i(o, "uid"), "title", "订单支付成功", "content", "订单" + sn(o) + "已支付" + yuan(d(o, "total")) + "。", "create_time", now()));
	}

	JsonObject newItem(int goodsId, String name, int num, double price, JsonArray attrs, String attrStr) {
		return o("id", nextId(), "goods_id", goodsId, "name", name, "num", num, "price", price, "attrs", attrs, "attr_str", attrStr, "delivery_status", "0",
				"is_arrival", "0", "dp_id", "0", "kd_com", "", "kd_name", "", "kd_sn", "", "track", new JsonArray());
	}

	/** cartdata [{goods_id, num[, attr_value_a, attr_value_b]}]; lines take missing attributes from the cart rows they clear. */
	Object app_done_cart(Req r, JsonObject u) {
		JsonArray its = new JsonArray(), cart;
		List<JsonObject> used = new ArrayList<>();
		double total = 0;
		boolean delivery = false;
		try { cart = JsonParser.parseString(r.g("cartdata")).getAsJsonArray(); } catch (RuntimeException e) { cart = new JsonArray(); }
		if (cart.isEmpty()) return fail(r, "购物车为空");
		for (JsonElement e : cart) {
			JsonObject c = e.getAsJsonObject(), g = find("goods", s(c, "goods_id"));
			if (g == null || i(c, "num") < 1) return fail(r, "商品或数量不正确");
			JsonArray at = attrs(g, List.of(s(c, "attr_value_a"), s(c, "attr_value_b")));
			JsonObject row = first(mine("carts", u), x -> s(x, "goods_id").equals(s(g, "id")) && !used.contains(x) && (at.isEmpty() || x.get("attrs").equals(at)));
			if (row != null) used.add(row);
			if (at.isEmpty() && row != null) at.addAll(row.getAsJsonArray("attrs"));
			if (at.size() < attrCount(g)) return fail(r, "请选择" + s(g, "title") + "的规格");
			total += unitPrice(g, at) * i(c, "num");
			delivery |= i(g, "delivery") == 1;
			its.add(newItem(i(g, "id"), s(g, "title"), i(c, "num"), unitPrice(g, at), at, attrText(g, at)));
		}
		JsonObject dm = find("delivery_methods", r.g("delivery_id")), o = put(cp(r.u, "uid=id"), "id", nextId(), "type", "goods", "time", epoch(), "goods_total", r2(total),
				"paid", 0, "online", 0, "payment_id", r.g("payment_id"), "send_mobile", r.g("send_mobile"), "content", r.g("content"), "items", its, "fee", 0, "total", r2(total));
		if (delivery) {
			if (dm == null || r.g("consignee").isEmpty() || r.g("phone").isEmpty() || r.g("region_lv4").isEmpty()) return fail(r, dm == null ? "请选择配送方式" : "请填写收货地址");
			put(o, "delivery_id", s(dm, "id"), "fee", d(dm, "first_fee"), "total", r2(total + d(dm, "first_fee")),
					"addr", form(r, new JsonObject()));
		}
		add("orders", o);
		keep("carts", c -> !used.contains(c));
		if (r.g("balance").equals("1")) payFromBalance(o, u);
		return ok(r, "下单成功", "order_id", i(o, "id"), "pay_status", payStatus(o) == 2 ? 1 : 0);
	}

	static final String[] ADDR = {"consignee", "phone", "postcode", "region_lv1", "region_lv2", "region_lv3", "region_lv4", "delivery_detail"};

	static JsonObject form(Req r, JsonObject a) {
		for (String k : ADDR) a.addProperty(k, r.g(k));
		return a;
	}

	JsonObject couponJson(JsonObject c) {
		return put(cp(c, "id", "deal_id", "order_id", "order_deal_id=item_id", "sn", "password", "begin_time=begin", "end_time=end", "refund_status", "confirm_time", "user_id=uid"),
				"status_format", "团购券(" + (s(c, "refund_status").equals("2") ? "已退款" : s(c, "confirm_time").isEmpty() ? "未使用" : "已使用") + ")", "any_refund", "1", "expire_refund", "1",
				"confirm_time", s(c, "confirm_time").isEmpty() ? "0" : s(c, "confirm_time"),
				"coupon_price", n(d(c, "price")), "is_valid", s(c, "refund_status").equals("0") ? "1" : "0");
	}

	JsonArray couponsOf(String field, String id) { return ja(list("coupons").stream().filter(c -> s(c, field).equals(id)).toList(), this::couponJson); }

	JsonObject itemJson(JsonObject o, JsonObject it) {
		JsonObject g = find(o.has("hotel_id") ? "hotels" : "goods", s(it, "goods_id"));
		double p = d(it, "price"), t = r2(p * i(it, "num"));
		return put(cp(it, "goods_id", "deal_id=goods_id", "name", "attr_content=attr_str", "delivery_status", "is_arrival", "dp_id", "kd_com", "kd_sn"),
				"id", i(it, "id"), "order_id", s(o, "id"), "name", s(it, "name").isEmpty() ? s(g, "title") : s(it, "name"), "image", pic(g), "price", p, "num", i(it, "num"), "price_format", yuan(p), "total_money", t,
				"total_money_format", yuan(t), "is_coupon", s(g, "type").equals("tuan") ? "1" : "0", "is_shop", s(g, "type").equals("goods") ? "1" : "0",
				"coupon_list", couponsOf("item_id", s(it, "id")));
	}

	JsonObject orderJson(JsonObject o) {
		long shipped = items(o).stream().filter(it -> !s(it, "delivery_status").equals("0")).count();
		JsonArray its = ja(items(o), it -> itemJson(o, it));
		return o("id", s(o, "id"), "sn", sn(o), "status", statusText(o), "pay_status", payStatus(o), "create_time", t(o), "create_time_format", t(o),
				"money", d(o, "total"), "total_money", d(o, "total"), "money_format", yuan(d(o, "total")), "total_money_format", yuan(d(o, "total")),
				"num", items(o).stream().mapToInt(it -> i(it, "num")).sum(), "delivery_status", shipped == 0 ? "0" : shipped < items(o).size() ? "1" : "2",
				"coupon_list", couponsOf("order_id", s(o, "id")), "deal_order_item", its, "orderGoods", its);
	}

	Object my_order_list(Req r, JsonObject u) {
		String ps = r.g("pay_status");
		List<JsonObject> l = myOrders(u).stream().filter(x -> s(x, "type").equals("goods") && (ps.equals("1") ? payStatus(x) != 2 : !ps.equals("2") || payStatus(x) == 2)).toList();
		return put(paged(r, l, "item", this::orderJson), "pageRows", PAGE);
	}

	Object my_order_detail(Req r, JsonObject u) {
		JsonObject o = myOrder(u, r.g("id") + r.g("order_id"));
		if (o == null) return fail(r, "订单不存在");
		double got = d(o, "paid") + d(o, "online");
		JsonArray fee = new JsonArray(), kd = new JsonArray();
		fee.add(o("item", "商品总金额", "value", yuan(d(o, "goods_total"))));
		if (d(o, "fee") > 0) fee.add(o("item", "运费", "value", yuan(d(o, "fee"))));
		if (d(o, "paid") > 0) fee.add(o("item", "余额支付", "value", yuan(d(o, "paid"))));
		fee.add(o("item", "已收金额", "value", yuan(got)));
		fee.add(o("item", "应付金额", "value", yuan(remain(o))));
		for (JsonObject it : items(o)) if (!s(it, "kd_sn").isEmpty()) kd.add(put(cp(it, "id", "order_item_id=goods_id", "name=kd_com", "kd_name", "notice_sn=kd_sn", "kd_sn", "kd_com"), "order_id", s(o, "id")));
		JsonObject a = o.getAsJsonObject("addr"), first = kd.isEmpty() ? new JsonObject() : kd.get(0).getAsJsonObject();
		return put(orderJson(o), "return", 1, "return_code", 1, "user_login_status", 1, "payment_id", s(o, "payment_id"),
				"order_parm", o("payment_list", st.get("payments"), "has_delivery", a == null ? 0 : 1),
				"feeinfo", fee, "deliveryAddr", a == null ? null : put(a.deepCopy(), "delivery", regionText(a)), "content", s(o, "content"), "couponlist", couponsOf("order_id", s(o, "id")),
				"kd", kd, "express_code", kd, "kd_com", s(first, "kd_com"), "kd_sn", s(first, "kd_sn"), "delivery_list", ja(list("delivery_methods").stream()
						.filter(m -> s(m, "id").equals(s(o, "delivery_id"))).map(m -> cp(m, "name")).toList()),
				"send_mobile", s(o, "send_mobile"), "account_money", n(d(o, "paid")));
	}

	Object my_order_del_multiterm(Req r, JsonObject u) {
		long n = Arrays.stream(r.g("id").split(",")).map(id -> myOrder(u, id.trim())).filter(Objects::nonNull).peek(o -> o.addProperty("deleted", r.g("options"))).count();
		return n == 0 ? fail(r, "订单不存在") : ok(r, "已删除" + n + "个订单");
	}

	/** Cancel (hotel orders): only while nothing is paid. */
	Object my_order_del(Req r, JsonObject u) {
		JsonObject o = myOrder(u, r.g("id"));
		String err = o == null ? "订单不存在" : o.has("cancelled") ? "订单已取消" : payStatus(o) != 0 ? "已付款的订单不能取消" : null;
		if (err != null) return fail(r, err);
		o.addProperty("cancelled", r.g("options"));
		return ok(r, "订单已取消");
	}

	/** Alipay order string for what is still due; notify_url leads to alipayNotify. */
	Object pay_order(Req r, JsonObject u) throws Exception {
		JsonObject o = myOrder(u, r.g("order_id") + r.g("id"));
		if (o == null || o.has("cancelled") || remain(o) <= 0) return fail(r, o == null ? "订单不存在" : o.has("cancelled") ? "订单已取消" : "订单已支付");
		String title = items(o).stream().map(it -> s(it, "name")).collect(Collectors.joining(","));
		String spec = "partner=\"2088000000000000\"&seller_id=\"pay@example.com\"&out_trade_no=\"" + sn(o) + "\"&subject=\"" + title + "\"&body=\"" + title
				+ "\"&total_fee=\"" + f2(remain(o)) + "\"&notify_url=\"@/alipay_notify.php\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
		// sign is the Base64 text of a SHA-256 digest of spec. The order string of Alipay's
		// mobile.securitypay.pay carries an RSA signature made with the merchant's key instead,
		// and partner and seller_id here are fixed values.
		String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(spec.getBytes(U)));
		return res(r, 1, "status", 1, "page_title", "订单支付", "order_id", i(o, "id"), "pay_status", payStatus(o), "total_fee", remain(o), "malipay", o("order_spec", spec, "sign", sign));
	}

	Object alipayNotify(Req r) {
		JsonObject o = first(list("orders"), x -> sn(x).equals(r.g("out_trade_no")));
		// Alipay's asynchronous notice also carries notify_id, sign and sign_type, which the
		// receiver is expected to verify; this reads only out_trade_no and trade_status. The plain
		// text answers "success" and "fail" follow Alipay's form.
		if (o == null || !r.g("trade_status").matches("TRADE_SUCCESS|TRADE_FINISHED")) return "fail";
		if (remain(o) > 0) {
			o.addProperty("online", r2(d(o, "online") + remain(o)));
			paid(o);
		}
		return "success";
	}

	Object verify_delivery(Req r, JsonObject u) {
		int n = 0;
		for (JsonObject o : myOrders(u)) for (JsonObject it : items(o))
			if ((s(it, "id").equals(r.g("id")) || s(o, "id").equals(r.g("id"))) && s(it, "delivery_status").equals("1")) {
				put(it, "delivery_status", "5", "is_arrival", "1");
				it.getAsJsonArray("track").add(o("time", now(), "context", "已签收，签收人：本人"));
				n++;
			}
		return n == 0 ? fail(r, "商品尚未发货或已收货") : ok(r, "确认收货成功");
	}

	/** Refund of an unused coupon, at once, to the balance. */
	Object my_refund(Req r, JsonObject u) {
		JsonObject c = first(mine("coupons", u), x -> s(x, "id").equals(r.g("count_id")));
		if (c == null || !s(c, "refund_status").equals("0") || !s(c, "confirm_time").isEmpty()) return fail(r, c == null ? "券不存在" : "该券已使用或已退款");
		put(c, "refund_status", "2", "refund_reason", r.g("content"));
		u.addProperty("money", r2(d(u, "money") + d(c, "price")));
		return res(r, 1, "status", 1, "info", "退款成功，" + yuan(d(c, "price")) + "已退回余额");
	}

	/** Total = nightly prices x rooms (number); people_name: the names, then the ids. */
	Object hotelorder(Req r, JsonObject u) {
		JsonObject h = find("hotels", r.g("hotel_id")), rm = h == null ? null : first(objs(h.getAsJsonArray("rooms")), x -> s(x, "id").equals(r.g("attr_id")));
		int rooms = (int) num(r.g("number"));
		List<Double> ps = rm == null ? List.of() : nights(rm, r.g("ben_time"), r.g("end_time"));
		String err = rm == null ? "房型不存在" : !r.g("ben_time").matches("\\d{4}-\\d\\d-\\d\\d") || ps.isEmpty() ? "入住日期不正确" : rooms < 1 ? "房间数不正确"
				: r.g("MobilePhone").isEmpty() ? "请填写手机号" : null;
		if (err != null) return fail(r, err);
		double sum = ps.stream().mapToDouble(x -> x).sum();
		List<String> people = Arrays.stream(r.g("people_name").replaceAll("[\\[\\]]", "").split(",")).map(String::trim).limit(rooms).toList();
		JsonArray its = new JsonArray();
		its.add(newItem(i(h, "id"), s(h, "title") + " " + s(rm, "name"), rooms, r2(sum / ps.size()), new JsonArray(), s(rm, "name")));
		JsonObject o = put(cp(u, "uid=id"), "id", nextId(), "type", "hotel", "time", epoch(), "goods_total", r2(sum * rooms), "fee", 0, "total", r2(sum * rooms),
				"paid", 0, "online", 0, "payment_id", r.g("payment_id"), "hotel_id", i(h, "id"), "hotel_name", s(h, "title"), "ben_time", r.g("ben_time"),
				"end_time", r.g("end_time"), "nights", ps.size(), "phone", r.g("MobilePhone"), "email", r.g("ContactEmail"), "people", ja(people), "items", its);
		add("orders", o);
		if (r.g("balance").equals("1")) payFromBalance(o, u);
		return ok(r, "预订成功", "order_id", s(o, "id"), "account_money_status", payStatus(o) == 2 ? "1" : "0", "jump", "", "page_title", "", "total_price", d(o, "total"));
	}

	JsonObject hotelOrderJson(Req r, JsonObject o) {
		return res(r, 1, "status", statusText(o), "id", s(o, "id"), "sn", sn(o), "hotel_name", s(o, "hotel_name"), "Pobilephone", s(o, "phone"),
				"ContactEmail", s(o, "email").isEmpty() ? null : s(o, "email"), "create_time_format", t(o), "pay_status", String.valueOf(payStatus(o)),
				"account_money", n(d(o, "paid")), "people_name", o.get("people"), "ben_time", s(o, "ben_time"), "end_time", s(o, "end_time"), "orderGoods", ja(items(o), it -> itemJson(o, it)), "feeinfo", ja(List.of(o("item", "商品总金额", "value", yuan(d(o, "total"))),
						o("item", "余额支付", "value", yuan(d(o, "paid"))), o("item", "应付金额", "value", yuan(remain(o))))));
	}

	Object my_hotel_order_detail(Req r, JsonObject u) {
		JsonObject o = myOrder(u, r.g("id") + r.g("order_id"));
		return o == null || !o.has("hotel_id") ? fail(r, "订单不存在") : hotelOrderJson(r, o);
	}

	Object my_hotel_order_list(Req r, JsonObject u) {
		return paged(r, myOrders(u).stream().filter(x -> x.has("hotel_id")).toList(), "item", x -> hotelOrderJson(r, x));
	}

	/** Gives the balance part of a partly paid order back; "name" carries the error. */
	Object app_refund_balance(Req r, JsonObject u) {
		JsonObject o = myOrder(u, r.g("id"));
		if (o == null || d(o, "paid") <= 0 || payStatus(o) == 2) return res(r, 0, "status", 0, "name", o == null ? "订单不存在" : "该订单没有可返还的余额");
		double back = d(o, "paid");
		u.addProperty("money", r2(d(u, "money") + back));
		o.addProperty("paid", 0);
		return res(r, 1, "status", 1, "name", "", "info", "已返还" + yuan(back) + "到余额", "money", f2(d(u, "money")));
	}

	JsonObject addressJson(JsonObject a) { return put(cp(a, ADDR), "id", i(a, "id"), "address_id", i(a, "id"), "delivery", regionText(a), "is_default", i(a, "is_default")); }

	List<JsonObject> myAddresses(JsonObject u) {
		return mine("addresses", u).stream().sorted(Comparator.comparingInt(a -> -i(a, "is_default"))).toList();
	}

	JsonObject myAddress(JsonObject u, String id) { return first(myAddresses(u), x -> s(x, "id").equals(id)); }

	Object user_addr_list(Req r, JsonObject u) { return res(r, 1, "item", ja(myAddresses(u), this::addressJson)); }

	Object add_addr(Req r, JsonObject u) {
		JsonObject a = myAddress(u, r.g("id"));
		if (r.g("consignee").isEmpty() || !r.g("phone").matches("[0-9-]{7,}") || r.g("delivery_detail").isEmpty() || r.g("region_lv4").isEmpty() || !r.g("id").isEmpty() && a == null)
			return fail(r, a == null && !r.g("id").isEmpty() ? "地址不存在" : "请填写完整的收货信息");
		if (a == null) add("addresses", a = o("id", nextId(), "uid", i(u, "id"), "is_default", myAddresses(u).isEmpty() ? 1 : 0));
		return ok(r, "保存成功", "id", i(form(r, a), "id"));
	}

	Object app_uc_consignee(Req r, JsonObject u) {
		if (myAddress(u, r.g("id")) == null) return fail(r, "地址不存在");
		myAddresses(u).forEach(a -> a.addProperty("is_default", s(a, "id").equals(r.g("id")) ? 1 : 0));
		return ok(r, "已设为默认地址");
	}

	Object app_uc_consignee_del(Req r, JsonObject u) {
		JsonObject a = myAddress(u, r.g("id"));
		if (a == null) return fail(r, "地址不存在");
		keep("addresses", x -> x != a);
		if (i(a, "is_default") == 1 && !myAddresses(u).isEmpty()) myAddresses(u).get(0).addProperty("is_default", 1);
		return ok(r, "删除成功");
	}

	/** Every coupon of the user, newest first (tag and city_name do not filter). */
	Object couponlist(Req r, JsonObject u) {
		List<JsonObject> l = mine("coupons", u);
		Collections.reverse(l);
		return put(paged(r, l, "item", c -> {
			JsonObject g = find("goods", s(c, "deal_id")), m = manorOf(g);
			long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(ZONE), LocalDate.parse(s(c, "end")));
			return put(couponJson(c), "dealName", s(g, "title"), "dealIcon", pic(g), "spName", s(m, "name"), "spTel", s(m, "tel"), "spAddress", s(m, "address"),
					"lessTime", days < 0 ? "已过期" : "剩余" + days + "天", "type", s(c, "password").length() == 12 ? 1 : 0);
		}), "city_name", r.g("city_name"), "count", l.size());
	}

	JsonObject express(String com, String nu) {
		// kuaidi100 answers from the carriers' own records. Here the only tracks are those that
		// paid and verify_delivery wrote into order lines, so any other number gets the status 201
		// no-result answer.
		for (JsonObject o : list("orders")) for (JsonObject it : items(o)) if (!nu.isEmpty() && s(it, "kd_sn").equals(nu) && (com.isEmpty() || s(it, "kd_com").equals(com))) {
			List<JsonElement> l = new ArrayList<>(it.getAsJsonArray("track").asList());
			Collections.reverse(l);
			return o("message", "ok", "status", "1", "state", s(it, "delivery_status").equals("5") ? "3" : "0", "com", s(it, "kd_com"), "nu", nu,
					"data", ja(l, e -> put(e.getAsJsonObject().deepCopy(), "ftime", s(e.getAsJsonObject(), "time"))));
		}
		return o("message", "暂无结果", "status", "201", "com", com, "nu", nu, "data", new JsonArray());
	}

	String page(Req r) {
		JsonObject a = find("advs", r.path.replaceAll("\\D", ""));
		String title = r.path.startsWith("/kuaidi100/") ? "快递查询 " + r.g("nu") : r.path.startsWith("/ad/") ? s(a, "name") : "去农庄";
		String body = r.path.startsWith("/kuaidi100/") ? express(r.g("com"), r.g("nu")).getAsJsonArray("data").asList().stream()
				.map(x -> "<li>" + s(x.getAsJsonObject(), "time") + " " + s(x.getAsJsonObject(), "context") + "</li>").collect(Collectors.joining("", "<ul>", "</ul>"))
				: r.path.startsWith("/ad/") ? "<img src=\"" + s(a, "img") + "\"/>" : "<p>" + r.path + " " + r.g("ctl") + " " + r.g("act") + "</p>";
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	byte[] image(String name) {
		if (files.containsKey(name)) return files.get(name);
		BufferedImage im = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		for (int k = 0; k < 32 * 32; k++) im.setRGB(k % 32, k / 32, 0x808080 | (name.hashCode() & 0x7f7f7f));
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			ImageIO.write(im, "png", b);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return b.toByteArray();
	}
}
