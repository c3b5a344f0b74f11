package in.gov.jalvaren.ndd2016.webservice;

import okhttp3.MediaType;

public interface NDDAPI {

     String APPLICATION_JSON = "application/json";
	 String CONTENT_TYPE = "Content-Type";

    MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    String WEB_SERVICE_BASE_URL = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/";
    String WEB_SERVICE_LOGIN = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/LoginRequestReponse";
    String WEB_SERVICE_GET_FORM = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/ReportDetailRequestResponse";
    String WEB_SERVICE_SUBMIT_DCR_FORM = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/ReportSumbitRequestResponse";
    String WEB_SERVICE_APPROVAL_DCR_FORM = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/DcrApprovalRequestResponse";
    String WEB_SERVICE_GET_STATE = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/getStateDataRequestResponse";
    String WEB_SERVICE_GET_DISTICT = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/getDistrictRequestResponse";
    String WEB_SERVICE_GET_BLOCK = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/getBlockRequestResponse";
    String WEB_SERVICE_GET_REPORT = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/aggregateReport";
    String WEB_SERVICE_SUBMIT_COVID_FORM = "http://203.0.113.10:8082/NationalDewormingDayServices/REST/WebService/CovidReportingFormat";

}
