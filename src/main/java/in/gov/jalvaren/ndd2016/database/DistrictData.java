/*
 * Realm-persisted district record keyed by districtId and linked upward by stateId. fromJson
 * creates a managed row from camelCase keys inside the caller's write transaction. toJsonObject
 * emits creation_date and modified_date in snake_case, which is the raw spelling that
 * RealmController.saveDistricts rewrites before it passes the districtInfo array to
 * createOrUpdateAllFromJson.
 */
package in.gov.jalvaren.ndd2016.database;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class DistrictData extends RealmObject {
    private String creationDate;
    @PrimaryKey
    private int districtId;
    private String districtName;
    private String modifiedDate;
    private int stateId;

    public static DistrictData fromJson(Realm realm, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // createObject sets the primary key once and fails if a district with that id is already
        // stored, unlike the createOrUpdate path. A missing districtId becomes 0.
        DistrictData data = realm.createObject(DistrictData.class, jsonObject.optInt("districtId"));

        data.setCreationDate(jsonObject.optString("creationDate"));
        data.setDistrictName(jsonObject.optString("districtName"));
        data.setModifiedDate(jsonObject.optString("modifiedDate"));
        data.setStateId(jsonObject.optInt("stateId"));

        return data;

    }
    public static JSONObject toJsonObject(DistrictData data) {
        JSONObject obj = new JSONObject();

        try {
            // A null string leaves its key out of the result, because JSONObject.put with null
            // removes the mapping.
            obj.put("creation_date", data.getCreationDate());
            obj.put("districtId", data.getDistrictId());
            obj.put("districtName", data.getDistrictName());

            obj.put("modified_date", data.getModifiedDate());
            obj.put("stateId", data.getStateId());

        } catch (JSONException e) {
            // The exception is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return obj;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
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
}
