/*
 * Holds one flat record of report values: an outer wrapper carries a single nested
 * DcrSubmitRequest whose private fields are reached only through plain getters and setters. The
 * nested record has int key and period fields (dcr_id through volunteer_id, year, month), int
 * tallies mostly in girl/boy pairs and govt/pvt/aw triples, three double coverage values, two long
 * contact numbers, and text for feedback, officials, dates, approval and revision. No method
 * validates, derives or cross-checks any value, so totals, stock counts and dates are exactly what
 * callers set. Fields start at 0, 0.0 or null, and the wrapper's request stays null until
 * setDcrSubmitRequest is called.
 */
package in.gov.jalvaren.ndd2016.bean;

/**
 * Wrapper with one field; an instance with no request set yields null from getDcrSubmitRequest.
 */
public class DcrSubmitRequestBeans {

    /**
     * Null until setDcrSubmitRequest runs; the wrapper keeps a reference to the caller's object,
     * not a copy.
     */
    private DcrSubmitRequest dcrSubmitRequest;

    /**
     * @return The dcrSubmitRequest
     */
    public DcrSubmitRequest getDcrSubmitRequest() {
        // Returns the stored reference itself, so edits made through it change what this wrapper
        // holds.
        return dcrSubmitRequest;
    }

    /**
     * @param dcrSubmitRequest The DcrSubmitRequest
     */
    public void setDcrSubmitRequest(DcrSubmitRequest dcrSubmitRequest) {
        // Replaces any earlier request outright; null is accepted and clears it.
        this.dcrSubmitRequest = dcrSubmitRequest;
    }

    /**
     * Static, so it can be built as new DcrSubmitRequestBeans.DcrSubmitRequest() with no wrapper
     * instance; it relies on the implicit no-arg constructor, and every field starts at its Java
     * default.
     */
    public static class DcrSubmitRequest {
        /**
         * The key fields down to volunteer_id are plain ints with no check for zero or negative
         * values; an unset one reads 0, which cannot be told apart from an explicit 0.
         */
        private int dcr_id;
        private int state_id;
        private int district_id;
        private int block_id;
        private int volunteer_id;
        /**
         * year and month are unconstrained ints; nothing limits month to 1..12 or ties it to year,
         * so month 13 is stored and returned unchanged.
         */
        private int year;
        private int month;
        /**
         * This count has a matching double coverage field on the next line; the two are set
         * independently and never computed from one another.
         */
        private int tot_aided_school;
        /**
         * A double, unlike the int counts around it, so a value such as 87.5 keeps its fraction;
         * no range such as 0..100 is enforced.
         */
        private double tot_aided_school_coverage;
        /**
         * Same count/coverage pairing as the aided-school fields above, again with no link
         * enforced between the two.
         */
        private int tot_targeted_private_school;
        private double tot_private_school_coverage;
        /**
         * tot_awc and tot_awc_coverage complete the third count/coverage pair; the three coverage
         * fields are the only doubles in the class.
         */
        private int tot_awc;
        private double tot_awc_coverage;
        /**
         * The four training tallies are independent ints, bounded only by int's maximum of
         * 2,147,483,647.
         */
        private int tot_asha_trainied;
        private int tot_aided_school_attend_training;
        private int tot_private_school_attend_training;
        private int tot_anganwadi_worker_trained;
        /**
         * From here through grand_tot_boy_administered the tallies come in girl-then-boy pairs;
         * each member has its own setter, so setting one leaves the other at its prior value.
         */
        private int tot_girl_out_of_school;
        private int tot_boy_out_of_school;
        /**
         * The unregistered_aw and registered_aw pairs are stored separately; no total of
         * registered plus unregistered is kept or checked.
         */
        private int tot_girl_unregistered_aw;
        private int tot_boy_unregistered_aw;
        private int tot_girl_registered_aw;
        private int tot_boy_registered_aw;
        /**
         * Enrollment counts split by govt and pvt; nothing here sums the 1to5 and 6to12 fields
         * below into these.
         */
        private int tot_girl_enroll_govt;
        private int tot_boy_enroll_govt;
        private int tot_girl_enroll_pvt;
        private int tot_boy_enroll_pvt;
        /**
         * The 1to5 enrollment quartet: girl and boy, each for govt and pvt.
         */
        private int tot_girl_enroll_1to5_govt;
        private int tot_boy_enroll_1to5_govt;
        private int tot_girl_enroll_1to5_pvt;
        private int tot_boy_enroll_1to5_pvt;
        /**
         * The 6to12 quartet mirrors the 1to5 layout field for field.
         */
        private int tot_girl_enroll_6to12_govt;
        private int tot_boy_enroll_6to12_govt;
        private int tot_girl_enroll_6to12_pvt;
        private int tot_boy_enroll_6to12_pvt;
        /**
         * These pairs end in _awc while earlier pairs end in _aw; both sets are separate fields
         * and nothing maps one to the other.
         */
        private int tot_girl_1to5_registered_awc;
        private int tot_boy_1to5_registered_awc;
        private int tot_girl_1to5_unregistered_awc;
        private int tot_boy_1to5_unregistered_awc;
        /**
         * The 6to10 and adolescent out-of-school tallies are independent of tot_girl_out_of_school
         * and tot_boy_out_of_school above.
         */
        private int tot_girl_6to10_outofschool;
        private int tot_boy_6to10_outofschool;
        private int tot_adolescent_girl_outofschool;
        private int tot_adolescent_boy_outofschool;
        /**
         * Grand totals are stored as given; no method adds up the other girl or boy counts to fill
         * them, so a stale value stays until set again.
         */
        private int grand_tot_girl_administered;
        private int grand_tot_boy_administered;
        /**
         * A single int with no girl/boy split.
         */
        private int tot_event_reported;
        /**
         * Tablet tallies come in govt/pvt/aw triples, in the order given, administered, then stock
         * left.
         */
        private int tot_tablet_given_govt;
        private int tot_tablet_given_pvt;
        private int tot_tablet_given_aw;
        private int tot_tablet_administered_govt;
        private int tot_tablet_administered_pvt;
        private int tot_tablet_administered_aw;
        /**
         * Stock left is not computed from the given and administered triples; whatever was passed
         * to the setter is returned.
         */
        private int tablet_stock_left_govt;
        private int tablet_stock_left_pvt;
        private int tablet_stock_left_aw;
        /**
         * Free-text feedback per govt/pvt/aw; null until set, and empty or very long strings are
         * accepted as they are.
         */
        private String feedback_govt;
        private String feedback_pvt;
        private String feedback_aw;
        /**
         * Name and designation of the preparing and reviewing officials, held as unchecked text.
         */
        private String name_official_preparing;
        private String desg_official_preparing;
        private String name_official_review;
        private String desg_official_review;
        /**
         * A long, because a ten-digit value exceeds int's maximum of 2,147,483,647; an unset
         * number reads 0.
         */
        private long contact_no;
        /**
         * Dates are Strings, so the class neither parses them nor enforces any format; the stored
         * text is returned unchanged.
         */
        private String submission_date;
        private String modified_date;
        /**
         * The approval group is plain text apart from approved_contact_no; approval_status accepts
         * any string rather than a fixed set of values.
         */
        private String approval_status;
        private String approved_by;
        private String approval_date;
        private String approved_by_name;
        private String approved_by_desig;
        /**
         * Same long handling as contact_no, and set independently of it.
         */
        private long approved_contact_no;
        /**
         * The revision fields mirror the approval group with status, remarks, date and
         * revision_by, all unvalidated text.
         */
        private String revision_status;
        private String revision_remarks;
        private String revision_date;
        private String revision_by;
        /**
         * Last field; a String rather than an int, so no numeric check applies.
         */
        private String round;

        /**
         * @return The dcr_id
         */
        public int getDcr_id() {
            // Returns 0 for a request whose dcr_id was never set.
            return dcr_id;
        }

        /**
         * @param dcr_id The dcr_id
         */
        public void setDcr_id(int dcr_id) {
            // Stores the value as given; negative or zero ids are not rejected.
            this.dcr_id = dcr_id;
        }

        /**
         * @return The state_id
         */
        public int getState_id() {
            return state_id;
        }

        /**
         * @param state_id The state_id
         */
        public void setState_id(int state_id) {
            this.state_id = state_id;
        }

        /**
         * @return The district_id
         */
        public int getDistrict_id() {
            return district_id;
        }

        /**
         * @param district_id The district_id
         */
        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        /**
         * @return The block_id
         */
        public int getBlock_id() {
            return block_id;
        }

        /**
         * @param block_id The block_id
         */
        public void setBlock_id(int block_id) {
            this.block_id = block_id;
        }

        /**
         * @return The volunteer_id
         */
        public int getVolunteer_id() {
            // Like the other id getters, this returns a primitive int, so it is never null;
            // absence shows only as 0.
            return volunteer_id;
        }

        /**
         * @param volunteer_id The volunteer_id
         */
        public void setVolunteer_id(int volunteer_id) {
            this.volunteer_id = volunteer_id;
        }

        /**
         * @return The year
         */
        public int getYear() {
            // No clamping: a year of 0 or 99999 comes back unchanged.
            return year;
        }

        /**
         * @param year The year
         */
        public void setYear(int year) {
            this.year = year;
        }

        /**
         * @return The month
         */
        public int getMonth() {
            return month;
        }

        /**
         * @param month The month
         */
        public void setMonth(int month) {
            // Accepts any int; month is not checked against 1..12 or against year.
            this.month = month;
        }

        /**
         * @return The tot_aided_school
         */
        public int getTot_aided_school() {
            return tot_aided_school;
        }

        /**
         * @param tot_aided_school The tot_aided_school
         */
        public void setTot_aided_school(int tot_aided_school) {
            // Overwrites the previous count with no accumulation across calls, so setting 5 then 3
            // leaves 3.
            this.tot_aided_school = tot_aided_school;
        }

        /**
         * @return The tot_aided_school_coverage
         */
        public double getTot_aided_school_coverage() {
            // Returns 0.0 if never set.
            return tot_aided_school_coverage;
        }

        /**
         * @param tot_aided_school_coverage The tot_aided_school_coverage
         */
        public void setTot_aided_school_coverage(double tot_aided_school_coverage) {
            // A value such as 150.0 or -1.0 is stored; no percentage or range check applies.
            this.tot_aided_school_coverage = tot_aided_school_coverage;
        }

        /**
         * @return The tot_targeted_private_school
         */
        public int getTot_targeted_private_school() {
            return tot_targeted_private_school;
        }

        /**
         * @param tot_targeted_private_school The tot_targeted_private_school
         */
        public void setTot_targeted_private_school(int tot_targeted_private_school) {
            // Changing this count does not update tot_private_school_coverage.
            this.tot_targeted_private_school = tot_targeted_private_school;
        }

        /**
         * @return The tot_private_school_coverage
         */
        public double getTot_private_school_coverage() {
            return tot_private_school_coverage;
        }

        /**
         * @param tot_private_school_coverage The tot_private_school_coverage
         */
        public void setTot_private_school_coverage(double tot_private_school_coverage) {
            // Independent of tot_targeted_private_school.
            this.tot_private_school_coverage = tot_private_school_coverage;
        }

        /**
         * @return The tot_awc
         */
        public int getTot_awc() {
            return tot_awc;
        }

        /**
         * @param tot_awc The tot_awc
         */
        public void setTot_awc(int tot_awc) {
            // Does not touch tot_awc_coverage.
            this.tot_awc = tot_awc;
        }

        /**
         * @return The tot_awc_coverage
         */
        public double getTot_awc_coverage() {
            return tot_awc_coverage;
        }

        /**
         * @param tot_awc_coverage The tot_awc_coverage
         */
        public void setTot_awc_coverage(double tot_awc_coverage) {
            // Stored as is, like the other two coverage setters.
            this.tot_awc_coverage = tot_awc_coverage;
        }

        /**
         * @return The tot_asha_trainied
         */
        public int getTot_asha_trainied() {
            return tot_asha_trainied;
        }

        /**
         * @param tot_asha_trainied The tot_asha_trainied
         */
        public void setTot_asha_trainied(int tot_asha_trainied) {
            // No upper bound beyond int's range.
            this.tot_asha_trainied = tot_asha_trainied;
        }

        /**
         * @return The tot_aided_school_attend_training
         */
        public int getTot_aided_school_attend_training() {
            return tot_aided_school_attend_training;
        }

        /**
         * @param tot_aided_school_attend_training The tot_aided_school_attend_training
         */
        public void setTot_aided_school_attend_training(int tot_aided_school_attend_training) {
            this.tot_aided_school_attend_training = tot_aided_school_attend_training;
        }

        /**
         * @return The tot_private_school_attend_training
         */
        public int getTot_private_school_attend_training() {
            return tot_private_school_attend_training;
        }

        /**
         * @param tot_private_school_attend_training The tot_private_school_attend_training
         */
        public void setTot_private_school_attend_training(int tot_private_school_attend_training) {
            this.tot_private_school_attend_training = tot_private_school_attend_training;
        }

        /**
         * @return The tot_anganwadi_worker_trained
         */
        public int getTot_anganwadi_worker_trained() {
            return tot_anganwadi_worker_trained;
        }

        /**
         * @param tot_anganwadi_worker_trained The tot_anganwadi_worker_trained
         */
        public void setTot_anganwadi_worker_trained(int tot_anganwadi_worker_trained) {
            this.tot_anganwadi_worker_trained = tot_anganwadi_worker_trained;
        }

        /**
         * @return The tot_girl_out_of_school
         */
        public int getTot_girl_out_of_school() {
            return tot_girl_out_of_school;
        }

        /**
         * @param tot_girl_out_of_school The tot_girl_out_of_school
         */
        public void setTot_girl_out_of_school(int tot_girl_out_of_school) {
            // Sets only the girl side; tot_boy_out_of_school keeps its value.
            this.tot_girl_out_of_school = tot_girl_out_of_school;
        }

        /**
         * @return The tot_boy_out_of_school
         */
        public int getTot_boy_out_of_school() {
            return tot_boy_out_of_school;
        }

        /**
         * @param tot_boy_out_of_school The tot_boy_out_of_school
         */
        public void setTot_boy_out_of_school(int tot_boy_out_of_school) {
            // Boy counterpart; neither member of the pair is derived from the other.
            this.tot_boy_out_of_school = tot_boy_out_of_school;
        }

        /**
         * @return The tot_girl_unregistered_aw
         */
        public int getTot_girl_unregistered_aw() {
            return tot_girl_unregistered_aw;
        }

        /**
         * @param tot_girl_unregistered_aw The tot_girl_unregistered_aw
         */
        public void setTot_girl_unregistered_aw(int tot_girl_unregistered_aw) {
            // No sum with tot_girl_registered_aw is kept.
            this.tot_girl_unregistered_aw = tot_girl_unregistered_aw;
        }

        /**
         * @return The tot_boy_unregistered_aw
         */
        public int getTot_boy_unregistered_aw() {
            return tot_boy_unregistered_aw;
        }

        /**
         * @param tot_boy_unregistered_aw The tot_boy_unregistered_aw
         */
        public void setTot_boy_unregistered_aw(int tot_boy_unregistered_aw) {
            this.tot_boy_unregistered_aw = tot_boy_unregistered_aw;
        }

        /**
         * @return The tot_girl_registered_aw
         */
        public int getTot_girl_registered_aw() {
            return tot_girl_registered_aw;
        }

        /**
         * @param tot_girl_registered_aw The tot_girl_registered_aw
         */
        public void setTot_girl_registered_aw(int tot_girl_registered_aw) {
            // Stored separately from the unregistered counterpart.
            this.tot_girl_registered_aw = tot_girl_registered_aw;
        }

        /**
         * @return The tot_boy_registered_aw
         */
        public int getTot_boy_registered_aw() {
            return tot_boy_registered_aw;
        }

        /**
         * @param tot_boy_registered_aw The tot_boy_registered_aw
         */
        public void setTot_boy_registered_aw(int tot_boy_registered_aw) {
            this.tot_boy_registered_aw = tot_boy_registered_aw;
        }

        /**
         * @return The tot_girl_enroll_govt
         */
        public int getTot_girl_enroll_govt() {
            return tot_girl_enroll_govt;
        }

        /**
         * @param tot_girl_enroll_govt The tot_girl_enroll_govt
         */
        public void setTot_girl_enroll_govt(int tot_girl_enroll_govt) {
            // Not updated when the 1to5 or 6to12 govt girl counts change.
            this.tot_girl_enroll_govt = tot_girl_enroll_govt;
        }

        /**
         * @return The tot_boy_enroll_govt
         */
        public int getTot_boy_enroll_govt() {
            return tot_boy_enroll_govt;
        }

        /**
         * @param tot_boy_enroll_govt The tot_boy_enroll_govt
         */
        public void setTot_boy_enroll_govt(int tot_boy_enroll_govt) {
            this.tot_boy_enroll_govt = tot_boy_enroll_govt;
        }

        /**
         * @return The tot_girl_enroll_pvt
         */
        public int getTot_girl_enroll_pvt() {
            return tot_girl_enroll_pvt;
        }

        /**
         * @param tot_girl_enroll_pvt The tot_girl_enroll_pvt
         */
        public void setTot_girl_enroll_pvt(int tot_girl_enroll_pvt) {
            this.tot_girl_enroll_pvt = tot_girl_enroll_pvt;
        }

        /**
         * @return The tot_boy_enroll_pvt
         */
        public int getTot_boy_enroll_pvt() {
            return tot_boy_enroll_pvt;
        }

        /**
         * @param tot_boy_enroll_pvt The tot_boy_enroll_pvt
         */
        public void setTot_boy_enroll_pvt(int tot_boy_enroll_pvt) {
            // Independent of the 1to5 and 6to12 pvt boy counts.
            this.tot_boy_enroll_pvt = tot_boy_enroll_pvt;
        }

        /**
         * @return The tot_girl_enroll_1to5_govt
         */
        public int getTot_girl_enroll_1to5_govt() {
            return tot_girl_enroll_1to5_govt;
        }

        /**
         * @param tot_girl_enroll_1to5_govt The tot_girl_enroll_1to5_govt
         */
        public void setTot_girl_enroll_1to5_govt(int tot_girl_enroll_1to5_govt) {
            // One of four 1to5 enrollment setters; each stores only its own field.
            this.tot_girl_enroll_1to5_govt = tot_girl_enroll_1to5_govt;
        }

        /**
         * @return The tot_boy_enroll_1to5_govt
         */
        public int getTot_boy_enroll_1to5_govt() {
            return tot_boy_enroll_1to5_govt;
        }

        /**
         * @param tot_boy_enroll_1to5_govt The tot_boy_enroll_1to5_govt
         */
        public void setTot_boy_enroll_1to5_govt(int tot_boy_enroll_1to5_govt) {
            this.tot_boy_enroll_1to5_govt = tot_boy_enroll_1to5_govt;
        }

        /**
         * @return The tot_girl_enroll_1to5_pvt
         */
        public int getTot_girl_enroll_1to5_pvt() {
            return tot_girl_enroll_1to5_pvt;
        }

        /**
         * @param tot_girl_enroll_1to5_pvt The tot_girl_enroll_1to5_pvt
         */
        public void setTot_girl_enroll_1to5_pvt(int tot_girl_enroll_1to5_pvt) {
            this.tot_girl_enroll_1to5_pvt = tot_girl_enroll_1to5_pvt;
        }

        /**
         * @return The tot_boy_enroll_1to5_pvt
         */
        public int getTot_boy_enroll_1to5_pvt() {
            return tot_boy_enroll_1to5_pvt;
        }

        /**
         * @param tot_boy_enroll_1to5_pvt The tot_boy_enroll_1to5_pvt
         */
        public void setTot_boy_enroll_1to5_pvt(int tot_boy_enroll_1to5_pvt) {
            this.tot_boy_enroll_1to5_pvt = tot_boy_enroll_1to5_pvt;
        }

        /**
         * @return The tot_girl_enroll_6to12_govt
         */
        public int getTot_girl_enroll_6to12_govt() {
            return tot_girl_enroll_6to12_govt;
        }

        /**
         * @param tot_girl_enroll_6to12_govt The tot_girl_enroll_6to12_govt
         */
        public void setTot_girl_enroll_6to12_govt(int tot_girl_enroll_6to12_govt) {
            // Like its 1to5 counterpart, nothing here adds this into tot_girl_enroll_govt.
            this.tot_girl_enroll_6to12_govt = tot_girl_enroll_6to12_govt;
        }

        /**
         * @return The tot_boy_enroll_6to12_govt
         */
        public int getTot_boy_enroll_6to12_govt() {
            return tot_boy_enroll_6to12_govt;
        }

        /**
         * @param tot_boy_enroll_6to12_govt The tot_boy_enroll_6to12_govt
         */
        public void setTot_boy_enroll_6to12_govt(int tot_boy_enroll_6to12_govt) {
            this.tot_boy_enroll_6to12_govt = tot_boy_enroll_6to12_govt;
        }

        /**
         * @return The tot_girl_enroll_6to12_pvt
         */
        public int getTot_girl_enroll_6to12_pvt() {
            return tot_girl_enroll_6to12_pvt;
        }

        /**
         * @param tot_girl_enroll_6to12_pvt The tot_girl_enroll_6to12_pvt
         */
        public void setTot_girl_enroll_6to12_pvt(int tot_girl_enroll_6to12_pvt) {
            this.tot_girl_enroll_6to12_pvt = tot_girl_enroll_6to12_pvt;
        }

        /**
         * @return The tot_boy_enroll_6to12_pvt
         */
        public int getTot_boy_enroll_6to12_pvt() {
            return tot_boy_enroll_6to12_pvt;
        }

        /**
         * @param tot_boy_enroll_6to12_pvt The tot_boy_enroll_6to12_pvt
         */
        public void setTot_boy_enroll_6to12_pvt(int tot_boy_enroll_6to12_pvt) {
            // Last of the 6to12 quartet; stored as given.
            this.tot_boy_enroll_6to12_pvt = tot_boy_enroll_6to12_pvt;
        }

        /**
         * @return The tot_girl_1to5_registered_awc
         */
        public int getTot_girl_1to5_registered_awc() {
            return tot_girl_1to5_registered_awc;
        }

        /**
         * @param tot_girl_1to5_registered_awc The tot_girl_1to5_registered_awc
         */
        public void setTot_girl_1to5_registered_awc(int tot_girl_1to5_registered_awc) {
            // Separate from tot_girl_registered_aw; the _awc and _aw fields are never kept in step
            // with each other.
            this.tot_girl_1to5_registered_awc = tot_girl_1to5_registered_awc;
        }

        /**
         * @return The tot_boy_1to5_registered_awc
         */
        public int getTot_boy_1to5_registered_awc() {
            return tot_boy_1to5_registered_awc;
        }

        /**
         * @param tot_boy_1to5_registered_awc The tot_boy_1to5_registered_awc
         */
        public void setTot_boy_1to5_registered_awc(int tot_boy_1to5_registered_awc) {
            this.tot_boy_1to5_registered_awc = tot_boy_1to5_registered_awc;
        }

        /**
         * @return The tot_girl_1to5_unregistered_awc
         */
        public int getTot_girl_1to5_unregistered_awc() {
            return tot_girl_1to5_unregistered_awc;
        }

        /**
         * @param tot_girl_1to5_unregistered_awc The tot_girl_1to5_unregistered_awc
         */
        public void setTot_girl_1to5_unregistered_awc(int tot_girl_1to5_unregistered_awc) {
            // Stores only the girl unregistered_awc value.
            this.tot_girl_1to5_unregistered_awc = tot_girl_1to5_unregistered_awc;
        }

        /**
         * @return The tot_boy_1to5_unregistered_awc
         */
        public int getTot_boy_1to5_unregistered_awc() {
            return tot_boy_1to5_unregistered_awc;
        }

        /**
         * @param tot_boy_1to5_unregistered_awc The tot_boy_1to5_unregistered_awc
         */
        public void setTot_boy_1to5_unregistered_awc(int tot_boy_1to5_unregistered_awc) {
            this.tot_boy_1to5_unregistered_awc = tot_boy_1to5_unregistered_awc;
        }

        /**
         * @return The tot_girl_6to10_outofschool
         */
        public int getTot_girl_6to10_outofschool() {
            return tot_girl_6to10_outofschool;
        }

        /**
         * @param tot_girl_6to10_outofschool The tot_girl_6to10_outofschool
         */
        public void setTot_girl_6to10_outofschool(int tot_girl_6to10_outofschool) {
            // Does not change tot_girl_out_of_school.
            this.tot_girl_6to10_outofschool = tot_girl_6to10_outofschool;
        }

        /**
         * @return The tot_boy_6to10_outofschool
         */
        public int getTot_boy_6to10_outofschool() {
            return tot_boy_6to10_outofschool;
        }

        /**
         * @param tot_boy_6to10_outofschool The tot_boy_6to10_outofschool
         */
        public void setTot_boy_6to10_outofschool(int tot_boy_6to10_outofschool) {
            this.tot_boy_6to10_outofschool = tot_boy_6to10_outofschool;
        }

        /**
         * @return The tot_adolescent_girl_outofschool
         */
        public int getTot_adolescent_girl_outofschool() {
            return tot_adolescent_girl_outofschool;
        }

        /**
         * @param tot_adolescent_girl_outofschool The tot_adolescent_girl_outofschool
         */
        public void setTot_adolescent_girl_outofschool(int tot_adolescent_girl_outofschool) {
            // Independent of tot_girl_6to10_outofschool.
            this.tot_adolescent_girl_outofschool = tot_adolescent_girl_outofschool;
        }

        /**
         * @return The tot_adolescent_boy_outofschool
         */
        public int getTot_adolescent_boy_outofschool() {
            return tot_adolescent_boy_outofschool;
        }

        /**
         * @param tot_adolescent_boy_outofschool The tot_adolescent_boy_outofschool
         */
        public void setTot_adolescent_boy_outofschool(int tot_adolescent_boy_outofschool) {
            this.tot_adolescent_boy_outofschool = tot_adolescent_boy_outofschool;
        }

        /**
         * @return The grand_tot_girl_administered
         */
        public int getGrand_tot_girl_administered() {
            // Returns whatever was last set, or 0; it is not recomputed from the other girl counts
            // on read.
            return grand_tot_girl_administered;
        }

        /**
         * @param grand_tot_girl_administered The grand_tot_girl_administered
         */
        public void setGrand_tot_girl_administered(int grand_tot_girl_administered) {
            // Setting this leaves every other count unchanged, and changing another count later
            // does not refresh it.
            this.grand_tot_girl_administered = grand_tot_girl_administered;
        }

        /**
         * @return The grand_tot_boy_administered
         */
        public int getGrand_tot_boy_administered() {
            return grand_tot_boy_administered;
        }

        /**
         * @param grand_tot_boy_administered The grand_tot_boy_administered
         */
        public void setGrand_tot_boy_administered(int grand_tot_boy_administered) {
            // Like the girl total, this is stored and never derived.
            this.grand_tot_boy_administered = grand_tot_boy_administered;
        }

        /**
         * @return The tot_event_reported
         */
        public int getTot_event_reported() {
            return tot_event_reported;
        }

        /**
         * @param tot_event_reported The tot_event_reported
         */
        public void setTot_event_reported(int tot_event_reported) {
            // Any int is accepted, including negatives.
            this.tot_event_reported = tot_event_reported;
        }

        /**
         * @return The tot_tablet_given_govt
         */
        public int getTot_tablet_given_govt() {
            return tot_tablet_given_govt;
        }

        /**
         * @param tot_tablet_given_govt The tot_tablet_given_govt
         */
        public void setTot_tablet_given_govt(int tot_tablet_given_govt) {
            // Sets only the govt member of the given triple.
            this.tot_tablet_given_govt = tot_tablet_given_govt;
        }

        /**
         * @return The tot_tablet_given_pvt
         */
        public int getTot_tablet_given_pvt() {
            return tot_tablet_given_pvt;
        }

        /**
         * @param tot_tablet_given_pvt The tot_tablet_given_pvt
         */
        public void setTot_tablet_given_pvt(int tot_tablet_given_pvt) {
            this.tot_tablet_given_pvt = tot_tablet_given_pvt;
        }

        /**
         * @return The tot_tablet_given_aw
         */
        public int getTot_tablet_given_aw() {
            return tot_tablet_given_aw;
        }

        /**
         * @param tot_tablet_given_aw The tot_tablet_given_aw
         */
        public void setTot_tablet_given_aw(int tot_tablet_given_aw) {
            this.tot_tablet_given_aw = tot_tablet_given_aw;
        }

        /**
         * @return The tot_tablet_administered_govt
         */
        public int getTot_tablet_administered_govt() {
            return tot_tablet_administered_govt;
        }

        /**
         * @param tot_tablet_administered_govt The tot_tablet_administered_govt
         */
        public void setTot_tablet_administered_govt(int tot_tablet_administered_govt) {
            // Does not reduce tablet_stock_left_govt or any other field.
            this.tot_tablet_administered_govt = tot_tablet_administered_govt;
        }

        /**
         * @return The tot_tablet_administered_pvt
         */
        public int getTot_tablet_administered_pvt() {
            return tot_tablet_administered_pvt;
        }

        /**
         * @param tot_tablet_administered_pvt The tot_tablet_administered_pvt
         */
        public void setTot_tablet_administered_pvt(int tot_tablet_administered_pvt) {
            this.tot_tablet_administered_pvt = tot_tablet_administered_pvt;
        }

        /**
         * @return The tot_tablet_administered_aw
         */
        public int getTot_tablet_administered_aw() {
            return tot_tablet_administered_aw;
        }

        /**
         * @param tot_tablet_administered_aw The tot_tablet_administered_aw
         */
        public void setTot_tablet_administered_aw(int tot_tablet_administered_aw) {
            this.tot_tablet_administered_aw = tot_tablet_administered_aw;
        }

        /**
         * @return The tablet_stock_left_govt
         */
        public int getTablet_stock_left_govt() {
            // Returns the stored value, not a difference of the given and administered fields.
            return tablet_stock_left_govt;
        }

        /**
         * @param tablet_stock_left_govt The tablet_stock_left_govt
         */
        public void setTablet_stock_left_govt(int tablet_stock_left_govt) {
            // The caller supplies this value; for example, setting given to 100 and administered
            // to 80 leaves it at its prior value, 0 if never set.
            this.tablet_stock_left_govt = tablet_stock_left_govt;
        }

        /**
         * @return The tablet_stock_left_pvt
         */
        public int getTablet_stock_left_pvt() {
            return tablet_stock_left_pvt;
        }

        /**
         * @param tablet_stock_left_pvt The tablet_stock_left_pvt
         */
        public void setTablet_stock_left_pvt(int tablet_stock_left_pvt) {
            this.tablet_stock_left_pvt = tablet_stock_left_pvt;
        }

        /**
         * @return The tablet_stock_left_aw
         */
        public int getTablet_stock_left_aw() {
            return tablet_stock_left_aw;
        }

        /**
         * @param tablet_stock_left_aw The tablet_stock_left_aw
         */
        public void setTablet_stock_left_aw(int tablet_stock_left_aw) {
            // Last of the stock triple; stored as given.
            this.tablet_stock_left_aw = tablet_stock_left_aw;
        }

        /**
         * @return The feedback_govt
         */
        public String getFeedback_govt() {
            // Returns null if feedback_govt was never set, so callers reading the text should
            // allow for null.
            return feedback_govt;
        }

        /**
         * @param feedback_govt The feedback_govt
         */
        public void setFeedback_govt(String feedback_govt) {
            // Accepts null, empty or any length of text.
            this.feedback_govt = feedback_govt;
        }

        /**
         * @return The feedback_pvt
         */
        public String getFeedback_pvt() {
            return feedback_pvt;
        }

        /**
         * @param feedback_pvt The feedback_pvt
         */
        public void setFeedback_pvt(String feedback_pvt) {
            this.feedback_pvt = feedback_pvt;
        }

        /**
         * @return The feedback_aw
         */
        public String getFeedback_aw() {
            return feedback_aw;
        }

        /**
         * @param feedback_aw The feedback_aw
         */
        public void setFeedback_aw(String feedback_aw) {
            this.feedback_aw = feedback_aw;
        }

        /**
         * @return The name_official_preparing
         */
        public String getName_official_preparing() {
            return name_official_preparing;
        }

        /**
         * @param name_official_preparing The name_official_preparing
         */
        public void setName_official_preparing(String name_official_preparing) {
            // Stored as given, with no trimming or length limit.
            this.name_official_preparing = name_official_preparing;
        }

        /**
         * @return The desg_official_preparing
         */
        public String getDesg_official_preparing() {
            return desg_official_preparing;
        }

        /**
         * @param desg_official_preparing The desg_official_preparing
         */
        public void setDesg_official_preparing(String desg_official_preparing) {
            this.desg_official_preparing = desg_official_preparing;
        }

        /**
         * @return The name_official_review
         */
        public String getName_official_review() {
            return name_official_review;
        }

        /**
         * @param name_official_review The name_official_review
         */
        public void setName_official_review(String name_official_review) {
            this.name_official_review = name_official_review;
        }

        /**
         * @return The desg_official_review
         */
        public String getDesg_official_review() {
            return desg_official_review;
        }

        /**
         * @param desg_official_review The desg_official_review
         */
        public void setDesg_official_review(String desg_official_review) {
            this.desg_official_review = desg_official_review;
        }

        /**
         * @return The contact_no
         */
        public long getContact_no() {
            // Returns 0 when no number was set.
            return contact_no;
        }

        /**
         * @param contact_no The contact_no
         */
        public void setContact_no(long contact_no) {
            // Accepts any long, including 0 and negatives.
            this.contact_no = contact_no;
        }

        /**
         * @return The submission_date
         */
        public String getSubmission_date() {
            return submission_date;
        }

        /**
         * @param submission_date The submission_date
         */
        public void setSubmission_date(String submission_date) {
            // The text is kept verbatim; any format, or an empty string, is accepted.
            this.submission_date = submission_date;
        }

        /**
         * @return The modified_date
         */
        public String getModified_date() {
            return modified_date;
        }

        /**
         * @param modified_date The modified_date
         */
        public void setModified_date(String modified_date) {
            // Nothing in the class refreshes this when other fields change; only this setter
            // alters it.
            this.modified_date = modified_date;
        }

        /**
         * @return The approval_status
         */
        public String getApproval_status() {
            return approval_status;
        }

        /**
         * @param approval_status The approval_status
         */
        public void setApproval_status(String approval_status) {
            // Any string is accepted; there is no fixed list of statuses.
            this.approval_status = approval_status;
        }

        /**
         * @return The approved_by
         */
        public String getApproved_by() {
            return approved_by;
        }

        /**
         * @param approved_by The approved_by
         */
        public void setApproved_by(String approved_by) {
            // Stored independently of approved_by_name and approved_by_desig.
            this.approved_by = approved_by;
        }

        /**
         * @return The approval_date
         */
        public String getApproval_date() {
            return approval_date;
        }

        /**
         * @param approval_date The approval_date
         */
        public void setApproval_date(String approval_date) {
            this.approval_date = approval_date;
        }

        /**
         * @return The approved_by_name
         */
        public String getApproved_by_name() {
            return approved_by_name;
        }

        /**
         * @param approved_by_name The approved_by_name
         */
        public void setApproved_by_name(String approved_by_name) {
            this.approved_by_name = approved_by_name;
        }

        /**
         * @return The approved_by_desig
         */
        public String getApproved_by_desig() {
            return approved_by_desig;
        }

        /**
         * @param approved_by_desig The approved_by_desig
         */
        public void setApproved_by_desig(String approved_by_desig) {
            this.approved_by_desig = approved_by_desig;
        }

        /**
         * @return The approved_contact_no
         */
        public long getApproved_contact_no() {
            return approved_contact_no;
        }

        /**
         * @param approved_contact_no The approved_contact_no
         */
        public void setApproved_contact_no(long approved_contact_no) {
            // Independent of contact_no.
            this.approved_contact_no = approved_contact_no;
        }

        /**
         * @return The revision_status
         */
        public String getRevision_status() {
            return revision_status;
        }

        /**
         * @param revision_status The revision_status
         */
        public void setRevision_status(String revision_status) {
            // Setting a revision status does not clear or change the approval fields.
            this.revision_status = revision_status;
        }

        /**
         * @return The revision_remarks
         */
        public String getRevision_remarks() {
            return revision_remarks;
        }

        /**
         * @param revision_remarks The revision_remarks
         */
        public void setRevision_remarks(String revision_remarks) {
            // Free text, null allowed.
            this.revision_remarks = revision_remarks;
        }

        /**
         * @return The revision_date
         */
        public String getRevision_date() {
            return revision_date;
        }

        /**
         * @param revision_date The revision_date
         */
        public void setRevision_date(String revision_date) {
            this.revision_date = revision_date;
        }

        /**
         * @return The revision_by
         */
        public String getRevision_by() {
            return revision_by;
        }

        /**
         * @param revision_by The revision_by
         */
        public void setRevision_by(String revision_by) {
            // Text, independent of approved_by.
            this.revision_by = revision_by;
        }

        /**
         * @return The round
         */
        public String getRound() {
            // Returns the text exactly as set, so "1" and "01" are different values.
            return round;
        }

        /**
         * @param round The round
         */
        public void setRound(String round) {
            // Last setter of the nested class; like every setter here, it stores the argument
            // without checks.
            this.round = round;
        }

    }
}
