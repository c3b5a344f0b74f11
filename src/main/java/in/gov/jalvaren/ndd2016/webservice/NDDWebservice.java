/*
 * Sends the app's requests to the NDD web service. Each public method serializes a JSON payload,
 * POSTs it through APIClient to one endpoint from NDDAPI, and returns at once because the call is
 * enqueued. The outcome arrives later on an OkHttp worker thread, through the IHttpTask given to
 * the constructor, tagged with the caller's taskId so one listener can tell the replies apart. The
 * state, district and block calls build their own payload from the stored sync date and save a
 * successful reply through RealmController before the listener hears of it.
 */
package in.gov.jalvaren.ndd2016.webservice;

import android.content.Context;

import in.gov.jalvaren.ndd2016.database.RealmController;
import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class NDDWebservice {

	/**
	 * Passed to APIClient and used to read the stored sync date.
	 */
	private Context context;

	/**
	 * Receives every result; its methods are called on OkHttp's background thread, not the Android
	 * main thread.
	 */
	private IHttpTask iHttpTask;

	public NDDWebservice(Context context, IHttpTask iHttpTask) {
		this.context = context;
		this.iHttpTask = iHttpTask;
	}

	/**
	 * Posts the login JSON unchanged; taskId is only echoed back to the listener, never sent.
	 * Every call builds a new client with the 240-second read timeout.
	 */
	public void userLogin(final int taskId, JSONObject jSON) {
		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_LOGIN, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Only network-level problems such as no connection or a timeout reach here, with
				// an empty error text; HTTP error codes arrive in onResponse instead.
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Any completed HTTP exchange lands here, 4xx and 5xx included; the body is still
				// handed over, and isSuccess, true only for codes 200 to 299, tells the listener
				// which case it is.
				if (response != null && response.body() != null) {
					// string() reads the whole body and closes it, so the body can be consumed
					// only once.
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					// With no body the listener gets an empty string and false.
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}

	/**
	 * Same request and callback pattern as userLogin, posted to the report detail endpoint.
	 */
	public void getForm(final int taskId, JSONObject jSON) {
		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_GET_FORM, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}

	/**
	 * formType picks the endpoint: "covid" in any letter case, e.g. "COVID", goes to the COVID
	 * reporting endpoint, and anything else, null included, goes to the DCR submit endpoint; the
	 * JSON is sent unchanged either way.
	 */
	public void submitDCRForm(final int taskId, JSONObject jSON,String formType) {
		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		String webServiceURL = "";

		if("covid".equalsIgnoreCase(formType)){
			webServiceURL = NDDAPI.WEB_SERVICE_SUBMIT_COVID_FORM;
		}else{
			webServiceURL = NDDAPI.WEB_SERVICE_SUBMIT_DCR_FORM;
		}

		Request request = APIClient.getPostRequest(context, webServiceURL, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}

	/**
	 * Same pattern as userLogin, posted to the DCR approval endpoint.
	 */
	public void approvalDCRForm(final int taskId, JSONObject jSON) {
		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_APPROVAL_DCR_FORM, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}
	
	/**
	 * Takes no payload from the caller; it sends {"sync_date": value} with the value read from
	 * shared preferences under the key sync_date.
	 */
	public void getStates(final int taskId) {
		String sync_date = SharedPrefUtil.getSyncDateValue(context, "sync_date");

		JSONObject jSON = new JSONObject();

		// If put throws, the error goes to Util.catchException and the request still goes out with
		// the empty object {}.
		try {
			jSON.put("sync_date", sync_date);
		} catch (Exception e) {
			Util.catchException(e);
		}

		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_GET_STATE, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					// States are saved only when the code is 2xx and Util.isValidString accepts
					// the body; saving runs on this worker thread with a new RealmController for
					// each reply, and finishes before onResponse is called.
					if (isSuccess && Util.isValidString(json)) {
						RealmController realmController = new RealmController();
						realmController.saveStates(json);
					}
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}

	/**
	 * Same flow as getStates, posted to the district endpoint and saved with saveDistricts.
	 */
	public void getDistricts(final int taskId) {
		String sync_date = SharedPrefUtil.getSyncDateValue(context, "sync_date");

		JSONObject jSON = new JSONObject();

		try {
			jSON.put("sync_date", sync_date);
		} catch (Exception e) {
			Util.catchException(e);
		}

		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_GET_DISTICT, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					if (isSuccess && Util.isValidString(json)) {
						RealmController realmController = new RealmController();
						realmController.saveDistricts(json);
					}
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}

	/**
	 * Same flow as getStates, posted to the block endpoint and saved with saveBlocks.
	 */
	public void getBlocks(final int taskId) {
		String sync_date = SharedPrefUtil.getSyncDateValue(context, "sync_date");

		JSONObject jSON = new JSONObject();

		try {
			jSON.put("sync_date", sync_date);
		} catch (Exception e) {
			Util.catchException(e);
		}

		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_GET_BLOCK, body);

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					if (isSuccess && Util.isValidString(json)) {
						RealmController realmController = new RealmController();
						realmController.saveBlocks(json);
					}
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}
	
	/**
	 * Posts the caller's report filter JSON unchanged and hands the reply back without storing it.
	 */
	public void getAggregateReport(final int taskId,JSONObject jSON) {
		OkHttpClient client = APIClient.getHttpClient();

		RequestBody body = RequestBody.create(NDDAPI.JSON, jSON.toString());

		Request request = APIClient.getPostRequest(context, NDDAPI.WEB_SERVICE_GET_REPORT,body);		

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				iHttpTask.onFailure(taskId, e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response != null && response.body() != null) {
					String json = response.body().string();
					boolean isSuccess = response.isSuccessful();
					iHttpTask.onResponse(taskId, json, isSuccess);
				} else {
					iHttpTask.onResponse(taskId, "", false);
				}
			}
		});
	}

}
