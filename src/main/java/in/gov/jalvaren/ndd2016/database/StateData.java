/*
 * Maps a state record between JSON and a Realm-managed object keyed by stateId. fromJson creates
 * and fills a managed object from a JSON object, and toJsonObject writes one back to a new
 * JSONObject; the remaining methods are plain field accessors that Realm uses.
 */
package in.gov.jalvaren.ndd2016.database;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class StateData extends RealmObject {
    /**
     * Realm enforces this key as unique, so two StateData objects can never share a stateId in one
     * Realm.
     */
    @PrimaryKey
    private int stateId;
    private String stateName;
    private String creationDate;
    private String modifiedDate;

    public static StateData fromJson(Realm mRealm, JSONObject json) {
        if (json == null)
            return null;
        // createObject must run inside an open Realm write transaction, and it throws if a
        // StateData with this id already exists. A missing stateId reads as 0 through optInt, and
        // each missing string key below becomes an empty string through optString.
        StateData data = mRealm.createObject(StateData.class, json.optInt("stateId"));
        data.setCreationDate(json.optString("creationDate"));
        data.setModifiedDate(json.optString("modifiedDate"));
        data.setStateName(json.optString("stateName"));
        return data;
    }

    public static JSONObject toJsonObject(StateData data) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both dates are written under underscore keys, while the id and name keep their
            // camel-case keys.
            jsonObject.put("creation_date", data.getCreationDate());
            jsonObject.put("modified_date", data.getModifiedDate());
            jsonObject.put("stateId", data.getStateId());
            jsonObject.put("stateName", data.getStateName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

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
