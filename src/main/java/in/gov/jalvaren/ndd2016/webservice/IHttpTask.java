/*
 * Callback contract through which NDDWebservice reports each request's outcome.
 */
package in.gov.jalvaren.ndd2016.webservice;

public interface IHttpTask {

	void onResponse(Integer taskId, String response, boolean isSuccess);

	void onFailure(Integer taskId, Throwable t, String errorResponce);

}
