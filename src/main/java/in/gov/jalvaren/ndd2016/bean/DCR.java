/*
 * Plain holder pairing an int dcrId with an int year; both read 0 until set.
 */
package in.gov.jalvaren.ndd2016.bean;

/**
 * DCR VO
 */
public class DCR {

    int dcrId;
    int year;

    public int getDcrId() {
        return dcrId;
    }

    public void setDcrId(int dcrId) {
        this.dcrId = dcrId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
