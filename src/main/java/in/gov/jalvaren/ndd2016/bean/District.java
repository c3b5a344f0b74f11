package in.gov.jalvaren.ndd2016.bean;

/**
 * Plain copy of a stored district, read by the district list after its Realm is closed.
 */
public class District {

    private int stateId;
    private int districtId;
    private String districtName;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
