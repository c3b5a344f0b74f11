/*
 * Builds the OkHttp pieces the web service layer uses: a client with a long read timeout, requests
 * that carry a JSON Content-Type header, and a query string made from a JSONObject. NDDWebservice
 * takes a fresh client and a POST request from here for each call.
 */
package in.gov.jalvaren.ndd2016.webservice;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class APIClient {

	/**
	 * Returns an interceptor that logs full request and response bodies; getHttpClient does not
	 * add it to the client it builds.
	 */
	public static HttpLoggingInterceptor getClient() {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		return logging;
	}

	public static OkHttpClient getHttpClient() {
		// Only the read timeout is raised, to 240 seconds; connect and write timeouts keep
		// OkHttp's defaults.
		return new OkHttpClient.Builder().readTimeout(240, TimeUnit.SECONDS).build();
	}

	public static Request getRequest(Context context, String url) {
		Request request = null;
		// On a malformed URL the stack trace is printed and null is returned, so callers have to
		// check the result.
		try {
			request = new Request.Builder().header(NDDAPI.CONTENT_TYPE, NDDAPI.APPLICATION_JSON).url(new URL(url))
					.build();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return request;
	}

	public static Request getPostRequest(Context context, String url, RequestBody body) {
		return new Request.Builder().header(NDDAPI.CONTENT_TYPE, NDDAPI.APPLICATION_JSON).url(url).post(body).build();
	}

	public static Request getPutRequest(Context context, String url, RequestBody body) {
		return new Request.Builder().header(NDDAPI.CONTENT_TYPE, NDDAPI.APPLICATION_JSON).url(url).put(body).build();
	}

	/**
	 * Joins every key as key=value with '&' only between pairs, e.g. {"a":1,"b":"x"} becomes
	 * a=1&b=x.
	 */
	public static String buildQS(JSONObject param) {
		StringBuffer queryString = new StringBuffer();
		String value = null;
		Iterator<String> keyIterator = param.keys();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();

			value = param.optString(key);

			if (value != null) {
				queryString.append(key).append('=').append(value);
			}
			if (keyIterator.hasNext()) {
				queryString.append('&');
			}
		}
		return queryString.toString();
	}
	
	public static Request getRequest1(Context context, String url, JSONObject param) {
		
		String qusParams = buildQS(param);
		
		// An empty param still adds the '?', so the URL then ends in a bare '?'.
		String queryURL = url + "?" + qusParams;
		
		return new Request.Builder().header(NDDAPI.CONTENT_TYPE, NDDAPI.APPLICATION_JSON).url(queryURL).build();
	}
	
	
}
