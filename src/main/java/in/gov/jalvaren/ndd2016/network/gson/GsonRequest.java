package in.gov.jalvaren.ndd2016.network.gson;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * Volley adapter for JSON requests that will be parsed
 * into Java objects by Gson.
 */
public class GsonRequest<T> extends Request<T> {
	private final Response.Listener<T> mListener;
	private final Gson mGson;
	private final Class<T> mClazz;

	/**
	 * Make a GET request and return a parsed object from JSON.
	 *
	 * @param url URL of the request to make
	 * @param clazz Relevant class object, for Gson's reflection
	 * @param listener Listener Callback for SUCCESS
	 * @param errorListener Error listener or null
	 */

	public GsonRequest(int method,String url, Class<T> clazz,
					   Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.mClazz = clazz;
		this.mListener = listener;
		mGson = new Gson();
	}

	/**
	 * Make a GET request and return a parsed object from JSON.
	 *
	 * @param url URL of the request to make
	 * @param clazz Relevant class object, for Gson's reflection
	 * @param listener Listener Callback for SUCCESS
	 * @param errorListener Error listener or null
	 */
	public GsonRequest(int method,String url, Class<T> clazz,
					   Response.Listener<T> listener, Response.ErrorListener errorListener,Gson gson) {
		super(Method.GET, url, errorListener);
		this.mClazz = clazz;
		this.mListener = listener;
		this.mGson = gson;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header. Volley falls back to ISO-8859-1 when
			// the header names none.
			String json = new String(
					response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// The cache headers are kept so Volley's cache follows the server's expiry.
			return Response.success(
					mGson.fromJson(json, mClazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}
}
