package in.gov.jalvaren.ndd2016.webservice;

import okhttp3.MediaType;

public interface NDDAPI {

     String APPLICATION_JSON = "application/json";
	 String CONTENT_TYPE = "Content-Type";

    MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    // The JVM system property ndd.api.url points the app at another server, such as the stand-in
    // in stubs/; each endpoint is this base plus its own name.
    String WEB_SERVICE_BASE_URL = System.getProperty("ndd.api.url", "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/");
    String WEB_SERVICE_LOGIN = WEB_SERVICE_BASE_URL + "LoginRequestReponse";
    String WEB_SERVICE_GET_FORM = WEB_SERVICE_BASE_URL + "ReportDetailRequestResponse";
    String WEB_SERVICE_SUBMIT_DCR_FORM = WEB_SERVICE_BASE_URL + "ReportSumbitRequestResponse";
    String WEB_SERVICE_APPROVAL_DCR_FORM = WEB_SERVICE_BASE_URL + "DcrApprovalRequestResponse";
    String WEB_SERVICE_GET_STATE = WEB_SERVICE_BASE_URL + "getStateDataRequestResponse";
    String WEB_SERVICE_GET_DISTICT = WEB_SERVICE_BASE_URL + "getDistrictRequestResponse";
    String WEB_SERVICE_GET_BLOCK = WEB_SERVICE_BASE_URL + "getBlockRequestResponse";
    String WEB_SERVICE_GET_REPORT = WEB_SERVICE_BASE_URL + "aggregateReport";
    String WEB_SERVICE_SUBMIT_COVID_FORM = WEB_SERVICE_BASE_URL + "CovidReportingFormat";

}
