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
		relations();
		pay();
		entries();
		views();
		posts();
		notices();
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
	// login codes sent by SMS: phone -> code
	private final Map<String, String> mCodes = new HashMap<>();
	private final java.util.Random mRandom = new java.util.Random();

	/** the user with that field's value, or null */
	public synchronized Map<String, Object> user(String field, String value)
	{
		for( Map<String, Object> u : mUsers ) { if( !value.isEmpty() && value.equals(u.get(field)) ) { return u; } }
		return null;
	}

	private synchronized Map<String, Object> newUser(String imei)
	{
		String code;
		do
		{
			StringBuilder sb = new StringBuilder();
			for( int i = 0; i < 8; i++ ) { sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(mRandom.nextInt(32))); }
			code = sb.toString();
		}
		while( user("user_code", code) != null );
		String id = String.valueOf(10001 + mUsers.size());
		Map<String, Object> u = map("user_id", id, "user_code", code, "name", "用户" + id, "icon_url", "", "phone", "",
				"imei", imei, "easemob_password", "pw" + id);
		mUsers.add(u);
		return u;
	}

	private void users()
	{
		route("/track/loginByImei.json", req -> {
			if( req.get("imei").isEmpty() ) { return error("缺少设备号"); }
			Map<String, Object> u = user("imei", req.get("imei"));
			return ok(u != null ? u : newUser(req.get("imei")));
		});
		route("/track/loginByPhone.json", req -> {
			String phone = req.get("phone");
			Map<String, Object> u = user("user_id", req.get("user_id"));
			synchronized( this )
			{
				if( req.get("obtain").isEmpty() )
				{
					if( u != null && phone.equals(u.get("phone")) ) { return ok(u); }
					String code = String.valueOf(1000 + mRandom.nextInt(9000));
					mCodes.put(phone, code);
					mOutbox.add(map("phone", phone, "text", "您的验证码是" + code));
					return error("验证码已发送");
				}
				if( !req.get("obtain").equals(mCodes.get(phone)) ) { return error("验证码错误"); }
				mCodes.remove(phone);
				Map<String, Object> owner = user("phone", phone);
				if( owner != null ) { return ok(owner); }
				if( u == null ) { u = newUser(""); }
				u.put("phone", phone);
				if( !req.get("name").isEmpty() ) { u.put("name", req.get("name")); }
				if( !req.get("icon_url").isEmpty() ) { u.put("icon_url", req.get("icon_url")); }
				return ok(u);
			}
		});
		route("/track/config.json", req -> ok(map("feedback_summary", "客服在线时间 9:00-18:00", "feedback_time_from", 9,
				"feedback_time_to", 18, "feedback_rest_date", "1,7", "rest_time_text", "现在是客服休息时间，您的留言会在工作时间回复",
				"fee_plug", "6", "fee_wechat", "3", "fee_sms", "2", "is_fake", "0", "feedback_show", "account", "is_free", "0")));
		route("/entrance/blacklist.json", req -> map("status", "ok", "message", "success"));
		// rights are never granted here
		route("/track/userPowerGet.json", req -> ok(map("sms_status", 1, "wxqq_status", 1, "satellite_status", 1)));
		List<Object> news = new ArrayList<>();
		for( int i = 1; i <= 15; i++ ) { news.add(map("id", "" + i, "title", "新闻" + i, "url", "http://www.footprint-api.example/news/" + i + ".html")); }
		route("/track/news.json", req -> ok(page(news, toInt(req.get("start_page"), 1), toInt(req.get("size"), 10), 1)));
	}

	// ---------------------------------------------------------------- pay: plug-in config, Alipay and WeChat orders
	// orders are created and kept; none is ever marked paid
	public final List<Map<String, Object>> mPayOrders = new ArrayList<>();

	private void pay()
	{
		route("/pay/pay_config.json", req -> map("status", "ok", "plugin", map("package_name", "com.zw.zuji",
				"activity_name", "com.zw.zuji.pay.PayActivity", "down_ur", "http://www.payhost.example/pay/PayPlugIn.apk")));
		route("/pay/alipayReturn.json", req -> {
			Map<String, Object> order = payOrder(req, "alipay", req.get("out_trade_no"), req.get("price"));
			String info = "partner=\"2088000000000000\"&seller_id=\"pay@payhost.example\"&out_trade_no=\"" + order.get("order_id")
					+ "\"&subject=\"" + req.get("subject") + "\"&body=\"" + req.get("body") + "\"&total_fee=\"" + req.get("price")
					+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
			return map("status", "ok", "message", info + "&sign=\"" + Integer.toHexString(info.hashCode()) + "\"&sign_type=\"RSA\"");
		});
		route("/pay/wxAlipayReturn.json", req -> {
			Map<String, Object> order = payOrder(req, "wxpay", req.get("out_trade_no"), req.get("total_fee"));
			Map<String, Object> prepay = map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109",
					"prepayid", "wx" + order.get("order_id"), "package", "Sign=WXPay",
					"noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			prepay.put("sign", Integer.toHexString(prepay.hashCode()).toUpperCase());
			return ok(prepay);
		});
	}

	private synchronized Map<String, Object> payOrder(Req req, String way, String outTradeNo, String fee)
	{
		String id = outTradeNo.isEmpty() ? String.valueOf(System.currentTimeMillis()) + mPayOrders.size() : outTradeNo;
		Map<String, Object> order = map("order_id", id, "way", way, "user_id", req.get("user_id"),
				"goods_id", req.get("goods_id"), "fee", fee, "paid", false);
		mPayOrders.add(order);
		return order;
	}

	// ---------------------------------------------------------------- relations, locations, SMS location requests
	// relations: {by_send_id, tracker_id, by_tracker_id (the tracked user's id, "" while unknown), nick, phone}
	public final List<Map<String, Object>> mRelations = new ArrayList<>();
	// uploaded points, oldest first: {id, user_id, lat, lng, address, time "yyyy-MM-dd HH:mm:ss"}
	public final List<Map<String, Object>> mLocations = new ArrayList<>();
	// SMS location requests, oldest first: {id, by_send_id, tracker_id, phone, time, status (1 = waiting),
	// status_precise (not 0 = the phone refused the location permission), and lat, lng, address once answered}
	public final List<Map<String, Object>> mMsgLocations = new ArrayList<>();
	private int mNextRelationId = 1000;

	private void relations()
	{
		route("/track/traceRelationshipsGet.json", req -> ok(page(where(mRelations, "tracker_id", req.get("tracker_id"), false),
				toInt(req.get("page"), 1), toInt(req.get("count"), 10), 1)));
		route("/track/traceRelationshipsAdd.json", this::addRelation);
		route("/track/traceRelationshipsBuild.json", this::buildRelation);
		route("/track/traceRelationshipsDel.json", this::deleteRelation);
		route("/track/traceRelationshipsUpdate.json", this::renameRelation);
		route("/track/locationUpload.json", this::uploadLocation);
		route("/track/locationGet.json", req -> ok(page(where(mLocations, "user_id", req.get("by_tracker_id"), true),
				toInt(req.get("page"), 1), toInt(req.get("count"), 10), 1)));
		route("/track/smsLocationSend.json", this::sendSmsRequest);
		route("/track/smsLocationGet.json", req -> ok(page(where(mMsgLocations, "by_send_id", req.get("by_send_id"), true),
				toInt(req.get("page"), 1), toInt(req.get("count"), 10), 1)));
		// the tracked phone answering a request: id, and lat, lng, address; or refuse=1 (no location permission)
		route("/stub/smsLocationAnswer", this::answerSmsRequest);
	}

	/** the items whose field has that value, newest first if asked */
	private synchronized List<Map<String, Object>> where(List<Map<String, Object>> all, String field, String value, boolean newestFirst)
	{
		List<Map<String, Object>> result = new ArrayList<>();
		for( Map<String, Object> m : all ) { if( value.equals(m.get(field)) ) { result.add(newestFirst ? 0 : result.size(), m); } }
		return result;
	}

	private Map<String, Object> relationError(String message)
	{
		Map<String, Object> m = error(message);
		m.put("error", "relation");
		return m;
	}

	private static String now()
	{
		return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	private synchronized Object addRelation(Req req)
	{
		String phone = req.get("phone");
		if( user("user_id", req.get("tracker_id")) == null ) { return relationError("用户不存在"); }
		if( phone.isEmpty() ) { return relationError("缺少手机号"); }
		for( Map<String, Object> r : where(mRelations, "tracker_id", req.get("tracker_id"), false) )
		{
			if( phone.equals(r.get("phone")) ) { return relationError("已经关注了这个号码"); }
		}
		Map<String, Object> tracked = user("phone", phone);
		mRelations.add(map("by_send_id", String.valueOf(++mNextRelationId), "tracker_id", req.get("tracker_id"),
				"by_tracker_id", tracked == null ? "" : tracked.get("user_id"), "nick", req.get("nick"), "phone", phone));
		return ok(null);
	}

	/** binds the user of by_tracker_code to the relation by_send_id, or to a new relation when there is none */
	private synchronized Object buildRelation(Req req)
	{
		Map<String, Object> tracker = user("user_code", req.get("tracker_code"));
		Map<String, Object> tracked = user("user_code", req.get("by_tracker_code"));
		if( tracker == null ) { return relationError("用户不存在"); }
		if( tracked == null ) { return relationError("识别码不存在"); }
		Map<String, Object> relation = null;
		for( Map<String, Object> r : where(mRelations, "tracker_id", (String) tracker.get("user_id"), false) )
		{
			if( r.get("by_send_id").equals(req.get("by_send_id")) || r.get("by_tracker_id").equals(tracked.get("user_id")) ) { relation = r; }
		}
		if( relation == null )
		{
			relation = map("by_send_id", String.valueOf(++mNextRelationId), "tracker_id", tracker.get("user_id"),
					"by_tracker_id", "", "nick", tracked.get("name"), "phone", tracked.get("phone"));
			mRelations.add(relation);
		}
		relation.put("by_tracker_id", tracked.get("user_id"));
		return ok(null);
	}

	private synchronized Object deleteRelation(Req req)
	{
		for( Map<String, Object> r : where(mRelations, "tracker_id", req.get("tracker_id"), false) )
		{
			if( r.get("by_send_id").equals(req.get("by_send_id")) )
			{
				mRelations.remove(r);
				return ok(null);
			}
		}
		return relationError("没有这个关联");
	}

	/** by_tracker_id names the tracked user, or (for a relation by phone, whose user is unknown) the relation's by_send_id */
	private synchronized Object renameRelation(Req req)
	{
		String id = req.get("by_tracker_id");
		for( Map<String, Object> r : where(mRelations, "tracker_id", req.get("tracker_id"), false) )
		{
			if( !id.isEmpty() && (id.equals(r.get("by_tracker_id")) || id.equals(r.get("by_send_id"))) )
			{
				r.put("nick", req.get("nick"));
				return ok(null);
			}
		}
		return error("没有这个关联");
	}

	private synchronized Object uploadLocation(Req req)
	{
		if( user("user_id", req.get("user_id")) == null ) { return error("用户不存在"); }
		if( req.get("lat").isEmpty() || req.get("lng").isEmpty() ) { return error("缺少位置"); }
		mLocations.add(map("id", "p" + (mLocations.size() + 1), "user_id", req.get("user_id"), "lat", req.get("lat"),
				"lng", req.get("lng"), "address", req.get("address"), "time", now()));
		return ok(null);
	}

	private synchronized Object sendSmsRequest(Req req)
	{
		Map<String, Object> relation = null;
		for( Map<String, Object> r : where(mRelations, "tracker_id", req.get("tracker_id"), false) )
		{
			if( r.get("by_send_id").equals(req.get("by_send_id")) ) { relation = r; }
		}
		if( relation == null ) { return error("没有这个关联"); }
		String id = "s" + (mMsgLocations.size() + 1);
		mMsgLocations.add(map("id", id, "by_send_id", req.get("by_send_id"), "tracker_id", req.get("tracker_id"),
				"phone", req.get("phone"), "time", now(), "status", 1, "status_precise", 0));
		// under review (is_fake) no SMS really goes out
		if( !"true".equals(req.get("is_fake")) )
		{
			mOutbox.add(map("phone", req.get("phone"), "text", "您的亲友请求查看您的位置，打开链接分享位置："
					+ "http://www.footprint-api.example/track/smsLocation.html?id=" + id));
		}
		return ok(null);
	}

	private synchronized Object answerSmsRequest(Req req)
	{
		for( Map<String, Object> m : mMsgLocations )
		{
			if( m.get("id").equals(req.get("id")) )
			{
				m.put("status", 0);
				m.put("time", now());
				if( "1".equals(req.get("refuse")) ) { m.put("status_precise", 1); }
				else
				{
					m.put("lat", req.get("lat"));
					m.put("lng", req.get("lng"));
					m.put("address", req.get("address"));
				}
				return ok(null);
			}
		}
		return error("没有这个请求");
	}

	// ---------------------------------------------------------------- entries: what the entry library (com.lf.entry) shows
	// an entry: id, place, image, text, what a tap does (goto web/activity/broadcast, uri, data), filters (rule -> value)
	private static final String ENTRY_IMAGE = "http://entry.lf-api.example/entry/image.png?id=";
	public final List<Map<String, Object>> mEntries = new ArrayList<>(List.of(
			map("id", "1", "place", "banner", "image", ENTRY_IMAGE + 1, "text", "定位找人使用帮助", "goto", "web",
					"uri", "http://cdn.locshare.example/help/index.htm", "filters", map()),
			map("id", "2", "place", "banner", "image", ENTRY_IMAGE + 2, "text", "测试广播", "goto", "broadcast",
					"uri", "com.lf.TestAction", "data", "hello entry", "filters", map()),
			map("id", "3", "place", "banner", "image", ENTRY_IMAGE + 3, "text", "我的通知", "goto", "activity",
					"uri", "com.lf.view.tools.activity.NotificationAcitivity", "filters", map("launchFrom", "2")),
			map("id", "4", "place", "banner", "image", ENTRY_IMAGE + 4, "text", "晚上好，看看家人在哪里", "goto", "web",
					"uri", "http://www.locshare.example/address.html", "filters", map("everydayFrom", "18:00:00", "everydayTo", "23:00:00"))));
	// push entries by push id
	private final Map<String, List<Map<String, Object>>> mPushEntries = Map.of("1", List.of(
			map("id", "p1", "place", "push", "image", ENTRY_IMAGE + 1, "text", "看看你关心的人现在在哪里", "goto", "activity",
					"uri", "com.activity.main.MainActivity", "filters", map("day", "1"))));

	private void entries()
	{
		route("/entry/entryGet.json", req -> ok(mEntries));
		route("/entry/pushGet.json", req -> ok(mPushEntries.getOrDefault(req.get("id"), List.of())));
		route("/entry/image.png", req -> java.util.Base64.getDecoder().decode(ENTRY_IMAGES.getOrDefault(req.get("id"), ENTRY_IMAGES.get("1"))));
	}

	// each banner entry's picture, 320x160 for the 160dp banner: one solid circle in the entry's own colour, clear of the
	// text strip at the bottom
	private static final Map<String, String> ENTRY_IMAGES = Map.of(
			"1", "iVBORw0KGgoAAAANSUhEUgAAAUAAAACgCAMAAABKfUWuAAAABlBMVEXu7u4eiOUd7wZGAAABOklEQVR42u3QC2rDUAxEUXv/my6EQgNx87FekGSds4KZu20AAAAAAABk2v9kT2lnP5I9qov9mexx9e2vZA8s7WU9DZ96s5+Cx97OJ+GRj/JJ+ODjfgreO5FPwjsn+yn463Q/BW8C/RTcgv0UjPYbXzDcb3jBBf1GF1zSb3JBAUv0G1twWb+pBQUs029mQQEL9RtYcHG/eQUFFPBa/aYVFLBcv1kFBRRQwM6+0m9SQQEFFLA1AUv2m1NQQAEFbE1AAQVsTUABBWxNwKIFs28J2IaAAgrYm34CCtiagAULZl8SsBf9BBSwN/1KFcw+I2BH+gl4lYLZR7oXzL4hYF/6FSiYfaF7wewD6fSL0i9Kvyj9ovQLky9KvzD5wuSL0i9OvTD5FhBvBe0AAAAAAAAAAAAAAAAAAACA//wA6nsYHrTQsRcAAAAASUVORK5CYII=",
			"2", "iVBORw0KGgoAAAANSUhEUgAAAUAAAACgCAMAAABKfUWuAAAABlBMVEXu7u5DoEccDtfLAAABOklEQVR42u3QC2rDUAxEUXv/my6EQgNx87FekGSds4KZu20AAAAAAABk2v9kT2lnP5I9qov9mexx9e2vZA8s7WU9DZ96s5+Cx97OJ+GRj/JJ+ODjfgreO5FPwjsn+yn463Q/BW8C/RTcgv0UjPYbXzDcb3jBBf1GF1zSb3JBAUv0G1twWb+pBQUs029mQQEL9RtYcHG/eQUFFPBa/aYVFLBcv1kFBRRQwM6+0m9SQQEFFLA1AUv2m1NQQAEFbE1AAQVsTUABBWxNwKIFs28J2IaAAgrYm34CCtiagAULZl8SsBf9BBSwN/1KFcw+I2BH+gl4lYLZR7oXzL4hYF/6FSiYfaF7wewD6fSL0i9Kvyj9ovQLky9KvzD5wuSL0i9OvTD5FhBvBe0AAAAAAAAAAAAAAAAAAACA//wA6nsYHrTQsRcAAAAASUVORK5CYII=",
			"3", "iVBORw0KGgoAAAANSUhEUgAAAUAAAACgCAMAAABKfUWuAAAABlBMVEXu7u77jAAGysf+AAABOklEQVR42u3QC2rDUAxEUXv/my6EQgNx87FekGSds4KZu20AAAAAAABk2v9kT2lnP5I9qov9mexx9e2vZA8s7WU9DZ96s5+Cx97OJ+GRj/JJ+ODjfgreO5FPwjsn+yn463Q/BW8C/RTcgv0UjPYbXzDcb3jBBf1GF1zSb3JBAUv0G1twWb+pBQUs029mQQEL9RtYcHG/eQUFFPBa/aYVFLBcv1kFBRRQwM6+0m9SQQEFFLA1AUv2m1NQQAEFbE1AAQVsTUABBWxNwKIFs28J2IaAAgrYm34CCtiagAULZl8SsBf9BBSwN/1KFcw+I2BH+gl4lYLZR7oXzL4hYF/6FSiYfaF7wewD6fSL0i9Kvyj9ovQLky9KvzD5wuSL0i9OvTD5FhBvBe0AAAAAAAAAAAAAAAAAAACA//wA6nsYHrTQsRcAAAAASUVORK5CYII=",
			"4", "iVBORw0KGgoAAAANSUhEUgAAAUAAAACgCAMAAABKfUWuAAAABlBMVEXu7u6OJKoELRFSAAABOklEQVR42u3QC2rDUAxEUXv/my6EQgNx87FekGSds4KZu20AAAAAAABk2v9kT2lnP5I9qov9mexx9e2vZA8s7WU9DZ96s5+Cx97OJ+GRj/JJ+ODjfgreO5FPwjsn+yn463Q/BW8C/RTcgv0UjPYbXzDcb3jBBf1GF1zSb3JBAUv0G1twWb+pBQUs029mQQEL9RtYcHG/eQUFFPBa/aYVFLBcv1kFBRRQwM6+0m9SQQEFFLA1AUv2m1NQQAEFbE1AAQVsTUABBWxNwKIFs28J2IaAAgrYm34CCtiagAULZl8SsBf9BBSwN/1KFcw+I2BH+gl4lYLZR7oXzL4hYF/6FSiYfaF7wewD6fSL0i9Kvyj9ovQLky9KvzD5wuSL0i9OvTD5FhBvBe0AAAAAAAAAAAAAAAAAAACA//wA6nsYHrTQsRcAAAAASUVORK5CYII=");

	// ---------------------------------------------------------------- views: update info, uploaded pictures
	// the newest version of the app (UpdateManager compares version_code with its own)
	public Map<String, Object> mUpdate = map("version_code", 1, "version_name", "1.0",
			"url", "http://www.app-server.example/app/dingweizr.apk", "message", "修正了一些问题");
	// uploaded pictures, served back at /track/picture.jpg?id=N (N from 1)
	public final List<byte[]> mPictures = new ArrayList<>();

	private void views()
	{
		route("/app/update.json", req -> ok(mUpdate));
		route("/track/upLoadPicture.json", req -> {
			if( req.files.isEmpty() ) { return error("没有图片"); }
			synchronized( mPictures )
			{
				mPictures.add(req.files.values().iterator().next());
				return ok("http://www.app-server.example/track/picture.jpg?id=" + mPictures.size());
			}
		});
		route("/track/picture.jpg", req -> {
			synchronized( mPictures )
			{
				int id = toInt(req.get("id"), 0);
				return id < 1 || id > mPictures.size() ? null : mPictures.get(id - 1);
			}
		});
	}

	// ---------------------------------------------------------------- posts (SNS): track/message.json, method add / select / del
	// posts, oldest first: {msg_id, user_id, info, image (urls, comma separated), title (tag), address, longitude, latitude, create_time}
	public final List<Map<String, Object>> mPosts = new ArrayList<>();
	private int mNextPostId = 1;

	private void posts()
	{
		route("/track/message.json", req -> {
			switch( req.get("method") )
			{
				case "add": return addPost(req);
				case "select": return selectPosts(req);
				case "del": return deletePost(req);
				default: return error("未知的方法");
			}
		});
	}

	private synchronized Object addPost(Req req)
	{
		if( user("user_id", req.get("user_id")) == null ) { return error("用户不存在"); }
		if( req.get("info").isEmpty() ) { return error("缺少内容"); }
		double lng, lat;
		try
		{
			lng = Double.parseDouble(req.get("longitude"));
			lat = Double.parseDouble(req.get("latitude"));
		}
		catch( NumberFormatException e ) { return error("缺少位置"); }
		mPosts.add(map("msg_id", String.valueOf(mNextPostId++), "user_id", req.get("user_id"), "info", req.get("info"),
				"image", req.get("image"), "title", req.get("title"), "address", req.get("address"),
				"longitude", lng, "latitude", lat, "create_time", now()));
		return ok(null);
	}

	/** newest first, only those of user_id when it is given */
	private synchronized Object selectPosts(Req req)
	{
		List<Map<String, Object>> result = new ArrayList<>();
		for( Map<String, Object> m : mPosts )
		{
			if( req.get("user_id").isEmpty() || req.get("user_id").equals(m.get("user_id")) ) { result.add(0, m); }
		}
		return ok(page(result, toInt(req.get("start_page"), 1), toInt(req.get("size"), 10), 1));
	}

	/** only the author deletes a post */
	private synchronized Object deletePost(Req req)
	{
		for( Map<String, Object> m : mPosts )
		{
			if( m.get("msg_id").equals(req.get("msg_id")) )
			{
				if( !m.get("user_id").equals(req.get("user_id")) ) { return error("只能删除自己发布的动态"); }
				mPosts.remove(m);
				return ok(null);
			}
		}
		return error("动态不存在");
	}

	// ---------------------------------------------------------------- notices: missing people (track/tracingAdd, tracingGet, tracingDel)
	// notices, oldest first: {id, user_id (the publisher), name, sex, birthday, miss_time, adress, info, phone, qq, image, create_time}
	public final List<Map<String, Object>> mNotices = new ArrayList<>();
	private int mNextNoticeId = 1;

	private void notices()
	{
		route("/track/tracingAdd.json", this::addNotice);
		route("/track/tracingGet.json", this::selectNotices);
		route("/track/tracingDel.json", this::deleteNotice);
	}

	private synchronized Object addNotice(Req req)
	{
		if( user("user_id", req.get("user_id")) == null ) { return error("用户不存在"); }
		if( req.get("name").isEmpty() ) { return error("请填写姓名"); }
		mNotices.add(map("id", String.valueOf(mNextNoticeId++), "user_id", req.get("user_id"), "name", req.get("name"),
				"sex", toInt(req.get("sex"), 0), "birthday", req.get("birthday"), "miss_time", req.get("miss_time"),
				"adress", req.get("adress"), "info", req.get("info"), "phone", req.get("phone"), "qq", req.get("qq"),
				"image", req.get("image"), "create_time", now()));
		return ok(null);
	}

	/** newest first; only those of user_id when it is given, only those whose name or details hold word when it is given */
	private synchronized Object selectNotices(Req req)
	{
		String word = req.get("word");
		List<Map<String, Object>> result = new ArrayList<>();
		for( Map<String, Object> m : mNotices )
		{
			if( !req.get("user_id").isEmpty() && !req.get("user_id").equals(m.get("user_id")) ) { continue; }
			if( !((String) m.get("name")).contains(word) && !((String) m.get("info")).contains(word) ) { continue; }
			Map<String, Object> notice = new LinkedHashMap<>(m);
			Map<String, Object> publisher = user("user_id", (String) m.get("user_id"));
			notice.put("user", map("name", publisher.get("name"), "icon_url", publisher.get("icon_url")));
			result.add(0, notice);
		}
		return ok(page(result, toInt(req.get("start_page"), 1), toInt(req.get("size"), 10), 1));
	}

	/** only the publisher deletes a notice */
	private synchronized Object deleteNotice(Req req)
	{
		for( Map<String, Object> m : mNotices )
		{
			if( m.get("id").equals(req.get("id")) )
			{
				if( !m.get("user_id").equals(req.get("user_id")) ) { return error("只能删除自己发布的信息"); }
				mNotices.remove(m);
				return ok(null);
			}
		}
		return error("信息不存在");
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
