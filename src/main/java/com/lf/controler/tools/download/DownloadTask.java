package com.lf.controler.tools.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次网络请求：地址、请求方式、参数
 */
public class DownloadTask
{
	/** 设置项：把所有请求指向这台服务器（如 http://127.0.0.1:18080），保留地址的路径和参数 */
	public static final String KEY_APP_SERVER = "app.server";

	public String mUrl;
	public boolean mIsSimple;
	public String requestMethod = "GET";
	/** 上次请求的HTTP状态码 */
	public int mResponseCode;

	protected HashMap<String, String> mParams = new LinkedHashMap<String, String>();
	protected HashMap<String, String> mPostParams = new LinkedHashMap<String, String>();
	private HashMap<String, Object[]> mFiles = new LinkedHashMap<String, Object[]>();

	public void addParams(String key, String value)
	{
		mParams.put(key, value);
	}

	public void addPostParams(String key, String value)
	{
		mPostParams.put(key, value);
	}

	public void addFile(String name, String fileName, byte[] data)
	{
		mFiles.put(name, new Object[] { fileName, data });
	}

	public HashMap<String, String> getParams()
	{
		return mParams;
	}

	public HashMap<String, String> getPostParams()
	{
		return mPostParams;
	}

	/** 地址加上参数 */
	public String getRequestUrl()
	{
		String query = encode(mParams);
		if( query.length() == 0 ) { return mUrl; }
		return mUrl + (mUrl.contains("?") ? "&" : "?") + query;
	}

	/** 设置了 app.server 时，把地址的协议、主机和端口换成它的 */
	public static String toServer(String url)
	{
		String server = System.getProperty(KEY_APP_SERVER);
		if( server == null || server.length() == 0 || url == null ) { return url; }
		int start = url.indexOf("://");
		// 主机之后是路径、参数或锚点
		int path = start < 0 ? -1 : start + 3;
		while( path >= 0 && path < url.length() && "/?#".indexOf(url.charAt(path)) < 0 ) { path++; }
		String rest = path < 0 ? "/" : (url.startsWith("/", path) ? "" : "/") + url.substring(path);
		return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
	}

	/** 同步执行请求，返回服务器的回答（不要在主线程调用） */
	public byte[] download() throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(toServer(getRequestUrl())).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		boolean post = "POST".equalsIgnoreCase(requestMethod) || !mPostParams.isEmpty() || !mFiles.isEmpty();
		if( post )
		{
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			byte[] body;
			if( mFiles.isEmpty() )
			{
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				body = encode(mPostParams).getBytes("UTF-8");
			}
			else
			{
				String boundary = "----lf" + System.currentTimeMillis();
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				body = multipart(boundary);
			}
			OutputStream os = conn.getOutputStream();
			os.write(body);
			os.close();
		}
		int code = conn.getResponseCode();
		mResponseCode = code;
		InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
		if( in == null ) { throw new IOException("HTTP " + code); }
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while( (n = in.read(buf)) > 0 ) { bos.write(buf, 0, n); }
		in.close();
		conn.disconnect();
		return bos.toByteArray();
	}

	private byte[] multipart(String boundary) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for( Map.Entry<String, String> e : mPostParams.entrySet() )
		{
			bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for( Map.Entry<String, Object[]> e : mFiles.entrySet() )
		{
			bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + e.getValue()[0]
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			bos.write((byte[]) e.getValue()[1]);
			bos.write("\r\n".getBytes("UTF-8"));
		}
		bos.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		return bos.toByteArray();
	}

	protected static String encode(Map<String, String> params)
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			for( Map.Entry<String, String> e : params.entrySet() )
			{
				if( sb.length() > 0 ) { sb.append('&'); }
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		}
		catch( UnsupportedEncodingException e ) { throw new RuntimeException(e); }
		return sb.toString();
	}
}
