/*
 * Fixed integer ids that callers pass as taskId to NDDWebservice and get back through IHttpTask.
 * The thousands digit groups them: 1 for user, 2 for DCR forms, 3 for location lists, 4 for
 * aggregate reports.
 */
package in.gov.jalvaren.ndd2016.webservice;

public class TaskId {

	// 1XXX for User
	public static final int TASK_USER_LOGIN = 1001;

	public static final int TASK_GET_FORM = 1002;

	// 2XXX for DCR
	public static final int TASK_SUBMIT_DCR_FORM = 2001;

	public static final int TASK_APPROVE_DCR_FORM = 2002;

	// 3XXX for Configurations
	public static final int TASK_GET_STATE = 3001;

	public static final int TASK_GET_DISTRICT = 3002;

	public static final int TASK_GET_BLOCK = 3003;

	//4XXX For aggregate report
	public static final int TASK_GET_AGGREGATE_REPORT = 4001;
	
	public static final int TASK_GET_AGGREGATE_APPROVAL_REPORT = 4002;
	
	public static final int TASK_GET_AGGREGATE__NOT_APPROVAL_REPORT = 4003;
	

}
