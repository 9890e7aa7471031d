/*
 * Builds and sends a request to the app's server. Callers add fields and files, then send hands a
 * WebCallback to the shared executor. The callback's run calls post on that worker thread, which
 * joins server_url with the path, adds the current user's token, writes a url-encoded or multipart
 * body and returns the reply text. loadImage and download fetch pictures off the UI thread.
 */
package com.ixranor.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.ixranor.mode.MSCImgUrl;
import com.ixranor.tool.AppUtil;
import com.telderex.yanseserver.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A request to the app's server: the path is the segments joined with "/" under the server_url
 * setting; parameters go as form fields, as multipart when files go, with the signed-in token.
 */
public class WebRequest {

	final String path;
	final List<WebParam> params = new ArrayList<WebParam>();
	/**
	 * fileKeys and files are parallel lists: entry i of each forms one file part, so they must
	 * only grow together, through addFile.
	 */
	final List<String> fileKeys = new ArrayList<String>();
	final List<File> files = new ArrayList<File>();
	String method = "POST";
	boolean progress;
	boolean login;

	public WebRequest(String... segments) {
		// Segments are joined with no leading slash, e.g. ("teacher", "updatePassword") gives
		// teacher/updatePassword.
		path = String.join("/", segments);
	}

	public void addParams(WebParam... webParams) {
		params.addAll(Arrays.asList(webParams));
	}

	public void setParams(WebParam[] webParams) {
		params.clear();
		addParams(webParams);
	}

	public void addFile(String key, File file) {
		fileKeys.add(key);
		files.add(file);
	}

	/** Sends the request's callback on the shared thread pool. */
	public void send(WebCallback callback) {
		// Replaces any request the callback already held, so the callback sends this request.
		callback.request = this;
		AppUtil.executor.execute(callback);
	}

	public void execute(WebCallback callback) {
		send(callback);
	}

	public void setPost() {
		method = "POST";
	}

	/** The progress dialog shows until the reply arrives. */
	public void showProgress() {
		progress = true;
	}

	/** The request is only sent for a signed-in user. */
	public void withLogin() {
		login = true;
	}

	public static String server() {
		return AppUtil.currentActivity.getApplicationContext().getString(R.string.server_url);
	}

	/** Loads the picture off the UI thread and hands the Bitmap to the handler as msg.obj. */
	public static void loadImage(final String url, final Handler handler) {
		AppUtil.executor.execute(new ImageLoadTask(new MSCImgUrl(url).toString(), handler));
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Stops when read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	static Bitmap download(String url) throws IOException {
		byte[] data = read(new URL(url).openStream());
		// decodeByteArray gives null for bytes that are not a picture.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** Posts the request and returns the reply text. */
	String post() throws IOException {
		// The path is appended directly to server_url with no separator added here.
		HttpURLConnection connection = (HttpURLConnection) new URL(server() + path).openConnection();
		connection.setRequestMethod(method);
		connection.setDoOutput(true);
		// 10 s to connect and 30 s to read.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		// A copy, so the token is not stored in params and sending twice does not add a second
		// token field.
		List<WebParam> fields = new ArrayList<WebParam>(params);
		fields.add(new WebParam("token", AppUtil.currentUser.getAuth_token()));
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Without files the body is name=value pairs joined by &, each name and value url-encoded,
		// e.g. phone=138 and password "a b" give phone=138&password=a+b&token=….
		if (files.isEmpty()) {
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			for (WebParam field : fields) {
				body.write(((body.size() > 0 ? "&" : "") + URLEncoder.encode(field.name, "UTF-8") + "="
						+ URLEncoder.encode(field.value, "UTF-8")).getBytes("UTF-8"));
			}
		} else {
			// Each field, then each file, goes as its own part, and the body ends with the
			// boundary followed by --.
			String boundary = "----msc" + System.currentTimeMillis();
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			for (WebParam field : fields) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.name
						+ "\"\r\n\r\n" + field.value + "\r\n").getBytes("UTF-8"));
			}
			for (int i = 0; i < files.size(); i++) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKeys.get(i)
						+ "\"; filename=\"" + files.get(i).getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				// The whole file is read into memory before anything is sent.
				body.write(Files.readAllBytes(files.get(i).toPath()));
				body.write("\r\n".getBytes("UTF-8"));
			}
			body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		}
		OutputStream out = connection.getOutputStream();
		body.writeTo(out);
		out.close();
		// An error status of 400 or above makes getInputStream throw IOException, which
		// WebCallback turns into a NetworkError.
		return new String(read(connection.getInputStream()), "UTF-8");
	}
}
