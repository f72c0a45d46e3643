package com.cylara.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class BSHttp {

	private static final String[] httpMethods = new String[] { "GET", "PUT", "POST" };
	public static final HostnameVerifier trustAllVerifier = new TrustAllHostnameVerifier();

	private long mNativeHandle = 0;
	private HttpURLConnection connection = null;
	private String host = null;
	private int port = 80;
	private boolean secure = false;
	private int contentLength = 0;
	private byte[] content = null;

	protected void close() {
		if (connection != null)
			connection.disconnect();
		connection = null;
		host = null;
		content = null;
	}

	protected int flush(byte[] data, int timeout) {
		int code = -1;
		boolean reading = false;
		try {
			connection.setConnectTimeout(timeout);
			if (data != null) {
				connection.setFixedLengthStreamingMode(data.length);
				OutputStream os = connection.getOutputStream();
				os.write(data);
				os.close();
			}
			if ((code = connection.getResponseCode()) > 0) {
				contentLength = 0;
				byte[] cb = content;
				InputStream is = connection.getInputStream();
				reading = true;
				for (int read = -1; (read = is.read(cb, contentLength,
						cb.length - contentLength)) > 0;) {
					// grow the buffer by 1 KiB whenever it is full
					if ((contentLength += read) == cb.length) {
						byte[] tmp = new byte[cb.length + 1024];
						System.arraycopy(content, 0, tmp, 0, contentLength);
						content = cb = tmp;
					}
				}
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (reading)
				code = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	protected void open(String host, int port, int secure) {
		mNativeHandle = 0;
		connection = null;
		content = new byte[1024];
		this.host = new String(host);
		this.port = port;
		this.secure = secure == 1;
	}

	protected byte[] readContent() {
		return connection != null && contentLength > 0 ? content : null;
	}

	protected int readContentLength() {
		return connection != null ? contentLength : -1;
	}

	protected String readDescription() {
		try {
			return connection != null ? connection.getResponseMessage() : null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	protected String readHeader(String name) {
		try {
			return connection != null ? connection.getHeaderField(name) : null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void request(int mi, String resource) {
		try {
			String urlString = String.format("%s://%s:%d%s", this.secure ? "https" : "http", this.host, this.port, resource);
			URL url = new URL(urlString);
			if (connection != null)
				connection.disconnect();
			Logger.info("BSHttp", url.toString());
			contentLength = 0;
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod(httpMethods[mi]);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void writeHeader(String key, String value) {
		try {
			if (connection != null)
				connection.setRequestProperty(key, value);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
