/*
 * Lists the keys of a co-approval form as enum constants, each carrying the string it prints as;
 * most of those strings equal field names of CoDcrData, and name_ maps to name_official_preparing.
 */
package in.gov.jalvaren.ndd2016.bean;

public class FormEnum {
    /**
     * Co-Approval-form
     */
    public enum CMasterForm {
        anmInBlock("anmInBlock"),
        noOfAnmReportedCoverage("noOfAnmReportedCoverage"),
        noOfashaInBlock("noOfashaInBlock"),
        noOfAshaReported("noOfAshaReported"),
        noOfChild1to19Years("noOfChild1to19Years"),
        noOfChildAlbendazoleTabletGiven("noOfChildAlbendazoleTabletGiven"),
        adverseEventReportedByAnm("adverseEventReportedByAnm"),
        adverseEventReportedByAnm_("adverseEventReportedByAnm_"),

        recovered("recovered"),
        death("death"),


        type("type"),
        name_("name_official_preparing");
        private String name;

        CMasterForm(String s) {
            name = s;
        }

        /**
         * Compares by the stored string rather than the constant's identifier, so name_ matches
         * only "name_official_preparing".
         */
        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
