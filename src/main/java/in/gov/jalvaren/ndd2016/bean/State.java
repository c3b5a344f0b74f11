package in.gov.jalvaren.ndd2016.bean;

/**
 * Plain copy of a stored state, read by the state list after its Realm is closed.
 */
public class State {

    private int stateId;
    private String stateName;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
