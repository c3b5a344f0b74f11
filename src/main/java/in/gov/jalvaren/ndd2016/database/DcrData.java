/*
 * Persists DCR records as a Realm table: each private field becomes a stored column, and the
 * public getters and setters only copy values in and out, with no checks and no derived math.
 * Scope fields (volunteer, year, state, district, block) sit beside many independent integer
 * counts, free-text feedback, sign-off names and string dates. Nothing in the class ties one count
 * to another, so totals, stock balances and coverage figures hold exactly what callers set. A
 * managed instance is created or changed inside a Realm write transaction, and intDcrId identifies
 * its row.
 */
package in.gov.jalvaren.ndd2016.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Realm table holding a DCR submitted by a volunteer
 *
 */

@RealmClass
public class DcrData extends RealmObject {

    /**
     * Realm keeps intDcrId unique across the table. Inserting a second object with an existing key
     * through copyToRealm fails, while copyToRealmOrUpdate overwrites the stored row instead. An
     * unset key is 0, so two new objects that are never given an id both collide on 0.
     */
    @PrimaryKey

    private int intDcrId; // PK of table

    /**
     * The scope identifiers are plain ints that refer to no other table here. An unset one reads
     * as 0, so this class alone cannot tell an unset id from a real id of 0.
     */
    private int intVolunteerId;
    private int intYear;
    private int intStateId;
    private int intDistrictId;
    private int intBlockId;

    /**
     * Totals and their coverage counterparts are stored separately, and no ratio or percentage is
     * computed. A coverage of 12 against a total of 15 stays as the two numbers 12 and 15.
     */
    private int intTotalEventReported;
    private int intTotalAWCs;
    private int intTotalAWCsCoverage;

    /**
     * The overall enrollment fields are not derived from the age-band fields below. For example,
     * with intTotalBoyEnroll1To5Govt set to 40 and intTotalBoyEnroll6To12Govt set to 35,
     * intTotalBoyEnrollGovt still returns whatever was set for it, which is 0 if nothing was.
     */
    private int intTotalBoyEnrollGovt;
    private int intTotalGirlEnrollGovt;

    private int intTotalBoyEnrollPvt;
    private int intTotalGirlEnrollPvt;

    /**
     * Age-band enrollment counts split by school type. Each field is independent, and nothing here
     * checks that the bands add up to the totals above.
     */
    private int intTotalBoyEnroll1To5Govt;
    private int intTotalBoyEnroll1To5Pvt;

    private int intTotalGirlEnroll1To5Govt;
    private int intTotalGirlEnroll1To5Pvt;

    private int intTotalBoyEnroll6To12Govt;
    private int intTotalBoyEnroll6To12Pvt;

    private int intTotalGirlEnroll6To12Govt;
    private int intTotalGirlEnroll6To12Pvt;

    /**
     * Out-of-school counts come as an overall figure, a 6To10 band and an adolescent figure per
     * gender, and none is computed from the others.
     */
    private int intTotalBoyOutOfSchool;
    private int intTotalGirlOutOfSchool;

    private int intTotalBoy6To10OutOfSchool;
    private int intTotalGirl6To10OutOfSchool;

    private int intTotalAdolescentBoyOutOfSchool;
    private int intTotalAdolescentGirlOutOfSchool;

    /**
     * Field names are the stored column names, so renaming any of them changes the Realm schema
     * and needs a migration.
     */
    private int intTotalTargetedPrivatSchool;
    private int intTotalTargetedPrivatSchoolCoverage;

    private int intTotalPrivateSchoolAttendTraining;

    /**
     * Aided-school counts follow the private-school trio: a total, a covered count and a count
     * attending training, each set on its own.
     */
    private int intTotalAidedSchool;
    private int intTotalAidedSchoolCoverage;

    private int intTotalAidedSchoolAttendTraining;

    /**
     * An int column holds values up to 2147483647 and cannot hold null. An unknown trained count
     * is therefore stored as 0 and cannot be told apart from a real zero.
     */
    private int intTotalAnganwadiWorkerTrained;
    private int intTotalASHATrained;

    /**
     * Free-text feedback for each setting. Unlike the int columns these are nullable and stay null
     * until a setter is called.
     */
    private String strFeedbackGovt;
    private String strFeedbackPvt;
    private String strFeedbackAWCs;

    /**
     * approvalStatus is free text with no allowed set of values enforced here. approvalDate is a
     * String, so its format is whatever the caller writes.
     */
    private String approvedBy;
    private String approvalStatus;
    private String approvalDate;

    // Tablet Related Data

    private int intTotalBoyUnregisteredAWCs;
    /**
     * Registered and unregistered AWC counts by gender, followed by the 1To5 splits of the same
     * groups. As with the other counts, no field is the sum of others.
     */
    private int intTotalGirlUnregisteredAWCs;

    private int intTotalBoyregisteredAWCs;
    private int intTotalGirlregisteredAWCs;


    /**
     * Realm queries match on field-name strings, so queries on these counts must use the names
     * exactly as declared, such as intTotalGril1To5RegisteredAWC.
     */
    private int intTotalBoy1To5RegisteredAWC;
    private int intTotalGril1To5RegisteredAWC;
    private int intTotalBoy1To5UnRegisteredAWC;
    private int intTotalGril1To5UnRegisteredAWC;

    /**
     * Given, administered and left-in-stock figures are stored as three separate columns per
     * setting rather than derived. For example, with intTotalTabletGivenGovt set to 500 and
     * intTotalTabletAdministeredGovt set to 420, this class does not set intTabletStockLeftGovt to
     * 80; it holds only what a caller stores.
     */
    private int intTabletStockLeftGovt; // total tablet remaining with Govt
    private int intTabletStockLeftPvt; // total tablet remaining with Private
    private int intTabletStockLeftAWCs; // total tablet remaining with AWCs
    private int intTotalTabletGivenGovt; // total tablet given to Govt
    private int intTotalTabletGivenPvt; // total tablet given to Pvt
    private int intTotalTabletGivenAWCs; // total tablet given to AWCs
    private int intTotalTabletAdministeredGovt; // total tablet administered in Govt
    private int intTotalTabletAdministeredPvt; // total tablet administered in pvt
    private int intTotalTabletAdministeredAWCs; // total tablet administered in AWCs
    /**
     * Grand totals by gender are stored as set, not summed from the per-setting administered
     * counts above.
     */
    private int intGrandTotalBoyAdministered;
    private int intGrandTotalGirlAdministered;

    /**
     * Names and designations of the preparer and reviewer are nullable strings with no length or
     * content checks.
     */
    private String strNameOfficalPreparingDocument; // Prepared by name
    private String strDesignationOfficalPreparing; // prepared by designation


    private String strNameOfficialReview; // reviewed by name
    private String strDesignationOfficialReview; // reviewed by designation


    // Data for DCR approval

    private String approved_by_name;
    /**
     * These approval fields sit alongside approvedBy above. The class keeps both sets of fields
     * and never copies one into the other.
     */
    private String approved_by_desig;
    /**
     * The contact number exists twice: as a long here and as a String in approved_contact_no. A
     * long keeps only the numeric value, so a leading zero or a plus sign is lost and an unset
     * value reads as 0. The String keeps the text as entered and defaults to null.
     */
    private long intContactNo;
    private String approved_contact_no;


    // Submission and synch data
    private String submissionDate;
    /**
     * submissionDate and modifiedDate are Strings, so Realm sorts and filters them as text, not as
     * dates. Text order matches time order only if every writer uses the same fixed-width format.
     */
    private String modifiedDate;

    /**
     * Realm needs a public no-argument constructor to build instances when reading rows. An object
     * made with it directly is unmanaged, and all its fields hold defaults until set and copied
     * into Realm.
     */
    public DcrData() {
    }

    /**
     * On a managed object, getters like this read the current value from the Realm row rather than
     * the Java field. They must therefore run on the thread that owns that Realm instance, or
     * Realm throws.
     */
    public String getApproved_by_name() {
        return approved_by_name;
    }

    /**
     * On a managed object, the setter writes to the Realm row and must run inside a write
     * transaction, or Realm throws. On an unmanaged object it only sets the field.
     */
    public void setApproved_by_name(String approved_by_name) {
        this.approved_by_name = approved_by_name;
    }

    public String getApproved_by_desig() {
        return approved_by_desig;
    }

    public void setApproved_by_desig(String approved_by_desig) {
        this.approved_by_desig = approved_by_desig;
    }

    public String getApproved_contact_no() {
        return approved_contact_no;
    }

    public void setApproved_contact_no(String approved_contact_no) {
        this.approved_contact_no = approved_contact_no;
    }

    public String getStrFeedbackGovt() {
        return strFeedbackGovt;
    }

    public void setStrFeedbackGovt(String strFeedbackGovt) {
        this.strFeedbackGovt = strFeedbackGovt;
    }

    public String getStrFeedbackPvt() {
        return strFeedbackPvt;
    }

    public void setStrFeedbackPvt(String strFeedbackPvt) {
        this.strFeedbackPvt = strFeedbackPvt;
    }

    public String getStrFeedbackAWCs() {
        return strFeedbackAWCs;
    }

    public void setStrFeedbackAWCs(String strFeedbackAWCs) {
        this.strFeedbackAWCs = strFeedbackAWCs;
    }

    public String getStrNameOfficalPreparingDocument() {
        return strNameOfficalPreparingDocument;
    }

    public void setStrNameOfficalPreparingDocument(String strNameOfficalPreparingDocument) {
        this.strNameOfficalPreparingDocument = strNameOfficalPreparingDocument;
    }

    public String getStrDesignationOfficalPreparing() {
        return strDesignationOfficalPreparing;
    }

    public void setStrDesignationOfficalPreparing(String strDesignationOfficalPreparing) {
        this.strDesignationOfficalPreparing = strDesignationOfficalPreparing;
    }

    public String getStrNameOfficialReview() {
        return strNameOfficialReview;
    }

    public void setStrNameOfficialReview(String strNameOfficialReview) {
        this.strNameOfficialReview = strNameOfficialReview;
    }

    public String getStrDesignationOfficialReview() {
        return strDesignationOfficialReview;
    }

    public void setStrDesignationOfficialReview(String strDesignationOfficialReview) {
        this.strDesignationOfficialReview = strDesignationOfficialReview;
    }

    public int getIntDcrId() {
        return intDcrId;
    }

    /**
     * Once the object is managed, Realm rejects any change to the primary key, so the id must be
     * set before the object is copied into Realm.
     */
    public void setIntDcrId(int intDcrId) {
        this.intDcrId = intDcrId;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * Any string is accepted, including null, and no rules about moving from one status to another
     * are applied.
     */
    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public int getIntBlockId() {
        return intBlockId;
    }

    public void setIntBlockId(int intBlockId) {
        this.intBlockId = intBlockId;
    }

    public long getIntContactNo() {
        return intContactNo;
    }

    public void setIntContactNo(long intContactNo) {
        this.intContactNo = intContactNo;
    }

    public int getIntDistrictId() {
        return intDistrictId;
    }

    public void setIntDistrictId(int intDistrictId) {
        this.intDistrictId = intDistrictId;
    }

    public int getIntGrandTotalBoyAdministered() {
        return intGrandTotalBoyAdministered;
    }

    public void setIntGrandTotalBoyAdministered(int intGrandTotalBoyAdministered) {
        this.intGrandTotalBoyAdministered = intGrandTotalBoyAdministered;
    }

    public int getIntGrandTotalGirlAdministered() {
        return intGrandTotalGirlAdministered;
    }

    public void setIntGrandTotalGirlAdministered(int intGrandTotalGirlAdministered) {
        this.intGrandTotalGirlAdministered = intGrandTotalGirlAdministered;
    }

    public int getIntStateId() {
        return intStateId;
    }

    public void setIntStateId(int intStateId) {
        this.intStateId = intStateId;
    }

    public int getIntTabletStockLeftAWCs() {
        return intTabletStockLeftAWCs;
    }

    public void setIntTabletStockLeftAWCs(int intTabletStockLeftAWCs) {
        this.intTabletStockLeftAWCs = intTabletStockLeftAWCs;
    }

    public int getIntTabletStockLeftGovt() {
        return intTabletStockLeftGovt;
    }

    public void setIntTabletStockLeftGovt(int intTabletStockLeftGovt) {
        this.intTabletStockLeftGovt = intTabletStockLeftGovt;
    }

    public int getIntTabletStockLeftPvt() {
        return intTabletStockLeftPvt;
    }

    public void setIntTabletStockLeftPvt(int intTabletStockLeftPvt) {
        this.intTabletStockLeftPvt = intTabletStockLeftPvt;
    }

    public int getIntTotalASHATrained() {
        return intTotalASHATrained;
    }

    public void setIntTotalASHATrained(int intTotalASHATrained) {
        this.intTotalASHATrained = intTotalASHATrained;
    }

    public int getIntTotalAWCs() {
        return intTotalAWCs;
    }

    public void setIntTotalAWCs(int intTotalAWCs) {
        this.intTotalAWCs = intTotalAWCs;
    }

    public int getIntTotalAWCsCoverage() {
        return intTotalAWCsCoverage;
    }

    public void setIntTotalAWCsCoverage(int intTotalAWCsCoverage) {
        this.intTotalAWCsCoverage = intTotalAWCsCoverage;
    }

    public int getIntTotalAdolescentBoyOutOfSchool() {
        return intTotalAdolescentBoyOutOfSchool;
    }

    public void setIntTotalAdolescentBoyOutOfSchool(int intTotalAdolescentBoyOutOfSchool) {
        this.intTotalAdolescentBoyOutOfSchool = intTotalAdolescentBoyOutOfSchool;
    }

    public int getIntTotalAdolescentGirlOutOfSchool() {
        return intTotalAdolescentGirlOutOfSchool;
    }

    public void setIntTotalAdolescentGirlOutOfSchool(int intTotalAdolescentGirlOutOfSchool) {
        this.intTotalAdolescentGirlOutOfSchool = intTotalAdolescentGirlOutOfSchool;
    }

    public int getIntTotalAidedSchool() {
        return intTotalAidedSchool;
    }

    public void setIntTotalAidedSchool(int intTotalAidedSchool) {
        this.intTotalAidedSchool = intTotalAidedSchool;
    }

    public int getIntTotalAidedSchoolAttendTraining() {
        return intTotalAidedSchoolAttendTraining;
    }

    public void setIntTotalAidedSchoolAttendTraining(int intTotalAidedSchoolAttendTraining) {
        this.intTotalAidedSchoolAttendTraining = intTotalAidedSchoolAttendTraining;
    }

    public int getIntTotalAidedSchoolCoverage() {
        return intTotalAidedSchoolCoverage;
    }

    public void setIntTotalAidedSchoolCoverage(int intTotalAidedSchoolCoverage) {
        this.intTotalAidedSchoolCoverage = intTotalAidedSchoolCoverage;
    }

    public int getIntTotalAnganwadiWorkerTrained() {
        return intTotalAnganwadiWorkerTrained;
    }

    public void setIntTotalAnganwadiWorkerTrained(int intTotalAnganwadiWorkerTrained) {
        this.intTotalAnganwadiWorkerTrained = intTotalAnganwadiWorkerTrained;
    }

    public int getIntTotalBoy1To5RegisteredAWC() {
        return intTotalBoy1To5RegisteredAWC;
    }

    public void setIntTotalBoy1To5RegisteredAWC(int intTotalBoy1To5RegisteredAWC) {
        this.intTotalBoy1To5RegisteredAWC = intTotalBoy1To5RegisteredAWC;
    }

    public int getIntTotalBoy1To5UnRegisteredAWC() {
        return intTotalBoy1To5UnRegisteredAWC;
    }

    public void setIntTotalBoy1To5UnRegisteredAWC(int intTotalBoy1To5UnRegisteredAWC) {
        this.intTotalBoy1To5UnRegisteredAWC = intTotalBoy1To5UnRegisteredAWC;
    }

    public int getIntTotalBoy6To10OutOfSchool() {
        return intTotalBoy6To10OutOfSchool;
    }

    public void setIntTotalBoy6To10OutOfSchool(int intTotalBoy6To10OutOfSchool) {
        this.intTotalBoy6To10OutOfSchool = intTotalBoy6To10OutOfSchool;
    }

    public int getIntTotalBoyEnroll1To5Govt() {
        return intTotalBoyEnroll1To5Govt;
    }

    public void setIntTotalBoyEnroll1To5Govt(int intTotalBoyEnroll1To5Govt) {
        this.intTotalBoyEnroll1To5Govt = intTotalBoyEnroll1To5Govt;
    }

    public int getIntTotalBoyEnroll1To5Pvt() {
        return intTotalBoyEnroll1To5Pvt;
    }

    public void setIntTotalBoyEnroll1To5Pvt(int intTotalBoyEnroll1To5Pvt) {
        this.intTotalBoyEnroll1To5Pvt = intTotalBoyEnroll1To5Pvt;
    }

    public int getIntTotalBoyEnroll6To12Govt() {
        return intTotalBoyEnroll6To12Govt;
    }

    public void setIntTotalBoyEnroll6To12Govt(int intTotalBoyEnroll6To12Govt) {
        this.intTotalBoyEnroll6To12Govt = intTotalBoyEnroll6To12Govt;
    }

    public int getIntTotalBoyEnroll6To12Pvt() {
        return intTotalBoyEnroll6To12Pvt;
    }

    public void setIntTotalBoyEnroll6To12Pvt(int intTotalBoyEnroll6To12Pvt) {
        this.intTotalBoyEnroll6To12Pvt = intTotalBoyEnroll6To12Pvt;
    }

    /**
     * Returns the stored overall figure, not a sum of the Govt age bands.
     */
    public int getIntTotalBoyEnrollGovt() {
        return intTotalBoyEnrollGovt;
    }

    public void setIntTotalBoyEnrollGovt(int intTotalBoyEnrollGovt) {
        this.intTotalBoyEnrollGovt = intTotalBoyEnrollGovt;
    }

    public int getIntTotalBoyEnrollPvt() {
        return intTotalBoyEnrollPvt;
    }

    public void setIntTotalBoyEnrollPvt(int intTotalBoyEnrollPvt) {
        this.intTotalBoyEnrollPvt = intTotalBoyEnrollPvt;
    }

    public int getIntTotalBoyOutOfSchool() {
        return intTotalBoyOutOfSchool;
    }

    public void setIntTotalBoyOutOfSchool(int intTotalBoyOutOfSchool) {
        this.intTotalBoyOutOfSchool = intTotalBoyOutOfSchool;
    }

    public int getIntTotalBoyUnregisteredAWCs() {
        return intTotalBoyUnregisteredAWCs;
    }

    public void setIntTotalBoyUnregisteredAWCs(int intTotalBoyUnregisteredAWCs) {
        this.intTotalBoyUnregisteredAWCs = intTotalBoyUnregisteredAWCs;
    }

    public int getIntTotalBoyregisteredAWCs() {
        return intTotalBoyregisteredAWCs;
    }

    public void setIntTotalBoyregisteredAWCs(int intTotalBoyregisteredAWCs) {
        this.intTotalBoyregisteredAWCs = intTotalBoyregisteredAWCs;
    }

    public int getIntTotalEventReported() {
        return intTotalEventReported;
    }

    public void setIntTotalEventReported(int intTotalEventReported) {
        this.intTotalEventReported = intTotalEventReported;
    }

    public int getIntTotalGirl6To10OutOfSchool() {
        return intTotalGirl6To10OutOfSchool;
    }

    public void setIntTotalGirl6To10OutOfSchool(int intTotalGirl6To10OutOfSchool) {
        this.intTotalGirl6To10OutOfSchool = intTotalGirl6To10OutOfSchool;
    }

    public int getIntTotalGirlEnroll1To5Govt() {
        return intTotalGirlEnroll1To5Govt;
    }

    public void setIntTotalGirlEnroll1To5Govt(int intTotalGirlEnroll1To5Govt) {
        this.intTotalGirlEnroll1To5Govt = intTotalGirlEnroll1To5Govt;
    }

    public int getIntTotalGirlEnroll1To5Pvt() {
        return intTotalGirlEnroll1To5Pvt;
    }

    public void setIntTotalGirlEnroll1To5Pvt(int intTotalGirlEnroll1To5Pvt) {
        this.intTotalGirlEnroll1To5Pvt = intTotalGirlEnroll1To5Pvt;
    }

    public int getIntTotalGirlEnroll6To12Govt() {
        return intTotalGirlEnroll6To12Govt;
    }

    public void setIntTotalGirlEnroll6To12Govt(int intTotalGirlEnroll6To12Govt) {
        this.intTotalGirlEnroll6To12Govt = intTotalGirlEnroll6To12Govt;
    }

    public int getIntTotalGirlEnroll6To12Pvt() {
        return intTotalGirlEnroll6To12Pvt;
    }

    public void setIntTotalGirlEnroll6To12Pvt(int intTotalGirlEnroll6To12Pvt) {
        this.intTotalGirlEnroll6To12Pvt = intTotalGirlEnroll6To12Pvt;
    }

    public int getIntTotalGirlEnrollGovt() {
        return intTotalGirlEnrollGovt;
    }

    public void setIntTotalGirlEnrollGovt(int intTotalGirlEnrollGovt) {
        this.intTotalGirlEnrollGovt = intTotalGirlEnrollGovt;
    }

    public int getIntTotalGirlEnrollPvt() {
        return intTotalGirlEnrollPvt;
    }

    public void setIntTotalGirlEnrollPvt(int intTotalGirlEnrollPvt) {
        this.intTotalGirlEnrollPvt = intTotalGirlEnrollPvt;
    }

    public int getIntTotalGirlOutOfSchool() {
        return intTotalGirlOutOfSchool;
    }

    public void setIntTotalGirlOutOfSchool(int intTotalGirlOutOfSchool) {
        this.intTotalGirlOutOfSchool = intTotalGirlOutOfSchool;
    }

    public int getIntTotalGirlUnregisteredAWCs() {
        return intTotalGirlUnregisteredAWCs;
    }

    public void setIntTotalGirlUnregisteredAWCs(int intTotalGirlUnregisteredAWCs) {
        this.intTotalGirlUnregisteredAWCs = intTotalGirlUnregisteredAWCs;
    }

    public int getIntTotalGirlregisteredAWCs() {
        return intTotalGirlregisteredAWCs;
    }

    public void setIntTotalGirlregisteredAWCs(int intTotalGirlregisteredAWCs) {
        this.intTotalGirlregisteredAWCs = intTotalGirlregisteredAWCs;
    }

    public int getIntTotalGril1To5RegisteredAWC() {
        return intTotalGril1To5RegisteredAWC;
    }

    public void setIntTotalGril1To5RegisteredAWC(int intTotalGril1To5RegisteredAWC) {
        this.intTotalGril1To5RegisteredAWC = intTotalGril1To5RegisteredAWC;
    }

    public int getIntTotalGril1To5UnRegisteredAWC() {
        return intTotalGril1To5UnRegisteredAWC;
    }

    public void setIntTotalGril1To5UnRegisteredAWC(int intTotalGril1To5UnRegisteredAWC) {
        this.intTotalGril1To5UnRegisteredAWC = intTotalGril1To5UnRegisteredAWC;
    }

    public int getIntTotalPrivateSchoolAttendTraining() {
        return intTotalPrivateSchoolAttendTraining;
    }

    public void setIntTotalPrivateSchoolAttendTraining(int intTotalPrivateSchoolAttendTraining) {
        this.intTotalPrivateSchoolAttendTraining = intTotalPrivateSchoolAttendTraining;
    }

    /**
     * The administered count is independent of the given and stock-left columns, so a caller that
     * needs a balance has to compute it itself.
     */
    public int getIntTotalTabletAdministeredAWCs() {
        return intTotalTabletAdministeredAWCs;
    }

    public void setIntTotalTabletAdministeredAWCs(int intTotalTabletAdministeredAWCs) {
        this.intTotalTabletAdministeredAWCs = intTotalTabletAdministeredAWCs;
    }

    public int getIntTotalTabletAdministeredGovt() {
        return intTotalTabletAdministeredGovt;
    }

    public void setIntTotalTabletAdministeredGovt(int intTotalTabletAdministeredGovt) {
        this.intTotalTabletAdministeredGovt = intTotalTabletAdministeredGovt;
    }

    public int getIntTotalTabletAdministeredPvt() {
        return intTotalTabletAdministeredPvt;
    }

    public void setIntTotalTabletAdministeredPvt(int intTotalTabletAdministeredPvt) {
        this.intTotalTabletAdministeredPvt = intTotalTabletAdministeredPvt;
    }

    public int getIntTotalTabletGivenAWCs() {
        return intTotalTabletGivenAWCs;
    }

    public void setIntTotalTabletGivenAWCs(int intTotalTabletGivenAWCs) {
        this.intTotalTabletGivenAWCs = intTotalTabletGivenAWCs;
    }

    public int getIntTotalTabletGivenGovt() {
        return intTotalTabletGivenGovt;
    }

    public void setIntTotalTabletGivenGovt(int intTotalTabletGivenGovt) {
        this.intTotalTabletGivenGovt = intTotalTabletGivenGovt;
    }

    public int getIntTotalTabletGivenPvt() {
        return intTotalTabletGivenPvt;
    }

    public void setIntTotalTabletGivenPvt(int intTotalTabletGivenPvt) {
        this.intTotalTabletGivenPvt = intTotalTabletGivenPvt;
    }

    public int getIntTotalTargetedPrivatSchool() {
        return intTotalTargetedPrivatSchool;
    }

    public void setIntTotalTargetedPrivatSchool(int intTotalTargetedPrivatSchool) {
        this.intTotalTargetedPrivatSchool = intTotalTargetedPrivatSchool;
    }

    public int getIntTotalTargetedPrivatSchoolCoverage() {
        return intTotalTargetedPrivatSchoolCoverage;
    }

    public void setIntTotalTargetedPrivatSchoolCoverage(int intTotalTargetedPrivatSchoolCoverage) {
        this.intTotalTargetedPrivatSchoolCoverage = intTotalTargetedPrivatSchoolCoverage;
    }

    /**
     * The volunteer id is not a key, so several records may share it.
     */
    public int getIntVolunteerId() {
        return intVolunteerId;
    }

    public void setIntVolunteerId(int intVolunteerId) {
        this.intVolunteerId = intVolunteerId;
    }

    /**
     * The year is a bare int with no range check, and an unset year reads as 0.
     */
    public int getIntYear() {
        return intYear;
    }

    public void setIntYear(int intYear) {
        this.intYear = intYear;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    /**
     * Stores the date text as given. Nothing here stamps the current time or updates modifiedDate
     * when other fields change.
     */
    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Setting modifiedDate leaves submissionDate and the approval fields unchanged.
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
