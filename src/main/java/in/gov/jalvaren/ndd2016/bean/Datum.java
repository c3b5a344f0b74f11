package in.gov.jalvaren.ndd2016.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one row of values, all as strings. No field is parsed or validated here, so
 * numeric-looking values such as U5MR or U5Children stay as text and may be null.
 */
public class Datum {

    /**
     * Capitalised, unlike most fields here; the accessors for it are getState and setState.
     */
    private String State;
    private String district;
    private String U5MR;
    private String U5Children;
    private String week;
    private String ORSByASHA;
    private String zincORS;
    private String ORSZincCorners;
    private String NHFORTCorners;
    private String schoolsPart;
    private String PRIMeet;
    private String lastUpdated;
    /**
     * Catch-all for keys that have no dedicated field. It starts empty rather than null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The State
     */
    public String getState() {
        // Returns null until setState is called.
        return State;
    }

    /**
     * @param State The State
     */
    public void setState(String State) {
        this.State = State;
    }

    /**
     * @return The district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * @param district The district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @return The week
     */
    public String getWeek() {
        return week;
    }

    /**
     * @param week The week
     */
    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * @return The U5MR
     */
    public String getU5MR() {
        return U5MR;
    }

    /**
     * @param U5MR The U5MR
     */
    public void setU5MR(String U5MR) {
        this.U5MR = U5MR;
    }

    /**
     * @return The U5Children
     */
    public String getU5Children() {
        return U5Children;
    }

    /**
     * @param U5Children The U5Children
     */
    public void setU5Children(String U5Children) {
        this.U5Children = U5Children;
    }

    /**
     * @return The ORSByASHA
     */
    public String getORSByASHA() {
        return ORSByASHA;
    }

    /**
     * @param ORSByASHA The ORSByASHA
     */
    public void setORSByASHA(String ORSByASHA) {
        this.ORSByASHA = ORSByASHA;
    }

    /**
     * @return The zincORS
     */
    public String getZincORS() {
        return zincORS;
    }

    /**
     * @param zincORS The zincORS
     */
    public void setZincORS(String zincORS) {
        this.zincORS = zincORS;
    }

    /**
     * @return The ORSZincCorners
     */
    public String getORSZincCorners() {
        return ORSZincCorners;
    }

    /**
     * @param ORSZincCorners The ORSZincCorners
     */
    public void setORSZincCorners(String ORSZincCorners) {
        this.ORSZincCorners = ORSZincCorners;
    }

    /**
     * @return The NHFORTCorners
     */
    public String getNHFORTCorners() {
        return NHFORTCorners;
    }

    /**
     * @param NHFORTCorners The NHFORTCorners
     */
    public void setNHFORTCorners(String NHFORTCorners) {
        this.NHFORTCorners = NHFORTCorners;
    }

    /**
     * @return The schoolsPart
     */
    public String getSchoolsPart() {
        return schoolsPart;
    }

    /**
     * @param schoolsPart The schoolsPart
     */
    public void setSchoolsPart(String schoolsPart) {
        this.schoolsPart = schoolsPart;
    }

    /**
     * @return The PRIMeet
     */
    public String getPRIMeet() {
        return PRIMeet;
    }

    /**
     * @param PRIMeet The PRIMeet
     */
    public void setPRIMeet(String PRIMeet) {
        this.PRIMeet = PRIMeet;
    }

    /**
     * @return The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * @param lastUpdated The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * @return The additional properties
     */
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so changes the caller makes to it show up in this
        // object.
        return this.additionalProperties;
    }

    /**
     * @param name  The name
     * @param value The value
     */
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value. HashMap also accepts a null name or a null
        // value.
        this.additionalProperties.put(name, value);
    }
}
