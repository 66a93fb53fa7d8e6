/*
 * Fetches content over HTTP with HttpURLConnection, either as one text string or by streaming a
 * resource into a local file through FileUtils; both paths open the URL the same way and store it
 * in the shared url field.
 */
package com.braneza.ecmobile.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {
	private URL url = null;

	public HttpDownloader() {
	}

	/**
	 * Reads the response line by line and joins the lines with no separators; on any exception it
	 * prints the trace and returns whatever was read, possibly an empty string.
	 */
	public String download(String urlStr) {
		StringBuffer sb = new StringBuffer();
		String line = null;
		BufferedReader buffer = null;
		try {
			url = new URL(urlStr);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();

			buffer = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream()));
			while ((line = buffer.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				buffer.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Returns 1 if the file already exists, 0 after a successful write, and -1 when the write
	 * returns null or an exception is thrown.
	 */
	public int downFile(String urlStr, String path, String fileName) {
		InputStream inputStream = null;
		int result = -1;
		try {
			FileUtils fileUtils = new FileUtils();
			// path is joined directly to fileName, so it needs a trailing separator, e.g. "dir/" +
			// "a.txt".
			String pathss = path + fileName;
			if (fileUtils.isFileExist(pathss)) {
				result = 1;
			} else {
				inputStream = getInputStreamFromUrl(urlStr);
				File file = fileUtils.write2SDFromInput(path, fileName,
						inputStream);
				if (file == null) {

				} else {
					result = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return result;
	}

	// 根据URL得到输入流
	public InputStream getInputStreamFromUrl(String urlStr)
			throws MalformedURLException, IOException {
		InputStream input = null;
		url = new URL(urlStr);
		HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
		// The caller owns the returned stream and must close it; downFile does this in its finally
		// block.
		input = urlConn.getInputStream();
		return input;
	}
}
