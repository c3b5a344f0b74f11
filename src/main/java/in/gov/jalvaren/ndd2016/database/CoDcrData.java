/*
 * Realm-persisted record of one co-approval report, keyed by dcr_id. It has no JSON helpers of its
 * own: RealmController fills it with createOrUpdateObjectFromJson and createOrUpdateAllFromJson,
 * which match JSON keys to these field names exactly. The mixed camelCase and snake_case names
 * here are therefore the wire names, and renaming a field stops its value from being imported.
 * Several field names equal the strings in FormEnum.CMasterForm.
 */
package in.gov.jalvaren.ndd2016.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CoDcrData extends RealmObject {

    /**
     * On a new row, a count missing from the imported JSON stays 0, which cannot be told apart
     * from a reported zero.
     */
    private int anmInBlock;
    /**
     * Held as a long, unlike the other counts, so its getter and setter take long too.
     */
    private long noOfAnmReportedCoverage;
    private int noOfashaInBlock;
    private int noOfAshaReported;
    private int noOfChild1to19Years;
    private int noOfChildAlbendazoleTabletGiven;
    /**
     * Kept as free text rather than a count, while recovered and death below are ints.
     */
    private String adverseEventReportedByAnm;
    private int recovered;
    private int death;
    private int volunteer_id;
    private String name_official_preparing;

    /**
     * The approval fields below record who approved the report and its status. approval_status and
     * approvalDate are plain strings, so their format is whatever the imported JSON carries.
     */
    private String approved_by_desig;
    /**
     * This is held as a long, so a ten-digit mobile number is stored as it is.
     */
    private long approved_contact_no;
    private String approved_by_name;
    private String approval_status;
    /**
     * Primary key: importing JSON whose dcr_id is already stored overwrites that row instead of
     * adding one.
     */
    @PrimaryKey
    private int dcr_id;
    private String approvalDate;

    /**
     * Location and period keys. Unlike BlockData and DistrictData, these use snake_case (state_id,
     * district_id, block_id), so the JSON for this class must use that spelling.
     */
    private int state_id;
    private int district_id;
    private int block_id;
    /**
     * round is text, while month and year are plain ints with no range check here.
     */
    private String round;
    private int month;
    private int year;
    /**
     * Mirrors the "type" key in FormEnum.CMasterForm.
     */
    private String type;

    public String getApproved_by_desig() {
        return approved_by_desig;
    }

    public void setApproved_by_desig(String approved_by_desig) {
        this.approved_by_desig = approved_by_desig;
    }

    public int getDcr_id() {
        return dcr_id;
    }

    public void setDcr_id(int dcr_id) {
        this.dcr_id = dcr_id;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public String getApproved_by_name() {
        return approved_by_name;
    }

    public void setApproved_by_name(String approved_by_name) {
        this.approved_by_name = approved_by_name;
    }

    public int getAnmInBlock() {
        return anmInBlock;
    }

    public void setAnmInBlock(int anmInBlock) {
        this.anmInBlock = anmInBlock;
    }

    /**
     * Returns the long count, so a caller storing it in an int must narrow it.
     */
    public long getNoOfAnmReportedCoverage() {
        return noOfAnmReportedCoverage;
    }

    public void setNoOfAnmReportedCoverage(long noOfAnmReportedCoverage) {
        this.noOfAnmReportedCoverage = noOfAnmReportedCoverage;
    }

    public int getNoOfAshaReported() {
        return noOfAshaReported;
    }

    public void setNoOfAshaReported(int noOfAshaReported) {
        this.noOfAshaReported = noOfAshaReported;
    }

    public int getNoOfashaInBlock() {
        return noOfashaInBlock;
    }

    public void setNoOfashaInBlock(int noOfashaInBlock) {
        this.noOfashaInBlock = noOfashaInBlock;
    }

    public int getNoOfChild1to19Years() {
        return noOfChild1to19Years;
    }

    public void setNoOfChild1to19Years(int noOfChild1to19Years) {
        this.noOfChild1to19Years = noOfChild1to19Years;
    }

    public int getNoOfChildAlbendazoleTabletGiven() {
        return noOfChildAlbendazoleTabletGiven;
    }

    public void setNoOfChildAlbendazoleTabletGiven(int noOfChildAlbendazoleTabletGiven) {
        this.noOfChildAlbendazoleTabletGiven = noOfChildAlbendazoleTabletGiven;
    }

    public String getAdverseEventReportedByAnm() {
        return adverseEventReportedByAnm;
    }

    public void setAdverseEventReportedByAnm(String adverseEventReportedByAnm) {
        this.adverseEventReportedByAnm = adverseEventReportedByAnm;
    }

    public int getRecovered() {
        return recovered;
    }

    public void setRecovered(int recovered) {
        this.recovered = recovered;
    }

    public int getDeath() {
        return death;
    }

    public void setDeath(int death) {
        this.death = death;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    public int getVolunteer_id() {
        return volunteer_id;
    }

    public void setVolunteer_id(int volunteer_id) {
        this.volunteer_id = volunteer_id;
    }

    /**
     * Backs FormEnum.CMasterForm.name_, whose string is this field's name.
     */
    public String getName_official_preparing() {
        return name_official_preparing;
    }

    public void setName_official_preparing(String name_official_preparing) {
        this.name_official_preparing = name_official_preparing;
    }

    public long getApproved_contact_no() {
        return approved_contact_no;
    }

    public void setApproved_contact_no(long approved_contact_no) {
        this.approved_contact_no = approved_contact_no;
    }
}
