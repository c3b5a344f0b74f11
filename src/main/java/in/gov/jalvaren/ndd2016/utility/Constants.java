/*
 * Holds string and number constants shared across the app. APP_NAME names the preferences file
 * that SharedPrefUtil reads and writes, and LAST_SYNC_DATE is the key under which it keeps the
 * time of the last sync.
 */
package in.gov.jalvaren.ndd2016.utility;

public class Constants
{
    /**
     * Unlike the other members this field is not final, so code can replace the URL at run time
     * and later readers see the new value.
     */
    public static String DATA_SYNC_URL = "http://reports.example/rest/getReportData/?auth=AUTH_TOKEN_PLACEHOLDER";
    public static final String STATE = "state";
    public static final String BLOCK = "block";
    public static final String YEAR = "year";
    public static final int DCR_ID_VAL = 99999;
    public static final String DCR_ID = "dcr_id";
    public static final String BLOCK_ID = "block_id";
    public static final String STATE_ID = "state_id";
    public static final String DISTRICT_ID = "district_id";
    public static final String DISTRICT = "District";
    /**
     * Changing this value makes SharedPrefUtil open a different preferences file, so values stored
     * under the old name would no longer be read.
     */
    public static final String APP_NAME = "ndd";
    public static final String DCR_SUBMIT_RESPONSE = "DcrSubmitResponse";
    /**
     * SharedPrefUtil.saveSyncDate writes this key in yyyy-MM-dd HH:mm:ss form.
     */
    public static final String LAST_SYNC_DATE = "sync_date";
    public static final String SYNC_NO_DATA = "strSynchData";

    public static final String VOLUNTEER_DETAILS = "volunteerDetails";

    public static final String PASSWORD = "password";

    public static final String COVID = "covid";

    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String LOGIN_REQ = "LoginRequest";
    public static final String VOLUNTEER_ID = "volunteerId";
    public static final String APPROVAL_STATUS = "approval_status";
    public static final String APPROVED = "approved";
    public static final String NOT_APPROVED = "notapproved";
    public static final String USER_NAME = "userName";
    public static final String DESIGNATION = "designation";
    public static final String LOGIN_NAME = "loginName";
    public static final String STATUS_MESSAGE = "statusMessage";
    public static final String FILTER_VAL = "filterValue";
    public static final String TYPE = "type";
    public static final String ERROR = "error";
    public static final String FORM = "form";
    public static final String STATE_LEVEL = "StateLevel";
    public static final String DISTRICT_LEVEL = "DistrictLevel";
    public static final String BLOCK_LEVEL = "BlockLevel";
    public static final String FROM = "from";
    public static final String ROUND = "round";
    public static final String ROUND_2 = "round2";
    public static final String ALL = "all";
    /**
     * Holds the same text as Util.India.
     */
    public static final String India = "india";



}
