package in.gov.jalvaren.ndd2016.bean;

/**
 * One row of the public report: its label and the value shown beside it.
 */
public class ReportBean {

    private String title;
    private String value;

    public ReportBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
