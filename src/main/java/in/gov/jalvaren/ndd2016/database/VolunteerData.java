/*
 * Converts volunteer records between JSON and Realm-managed objects keyed by volunteerId, with
 * district, block and state held as integer ids. fromJson creates the managed object and fills it,
 * and toJsonObject writes the same five keys back, so the output of one has the shape the other
 * reads.
 */
package in.gov.jalvaren.ndd2016.database;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class VolunteerData extends RealmObject {
    private int district;
    private int block;
    private String designation;
    private int state;
    @PrimaryKey
    private int volunteerId;

    public static VolunteerData fromJson(Realm mRealm, JSONObject json) {
        if (json == null)
            return null;
        // This must run inside a Realm write transaction, and it throws if a volunteer with this
        // id already exists. A missing volunteerId becomes 0.
        VolunteerData data = mRealm.createObject(VolunteerData.class, json.optInt("volunteerId"));
        // The key is matched case-sensitively as District with a capital D, unlike the other keys.
        // A missing or non-numeric value gives 0.
        data.setDistrict(json.optInt("District"));
        data.setBlock(json.optInt("block"));
        data.setDesignation(json.optString("designation"));
        data.setState(json.optInt("state"));
        return data;
    }

    public static JSONObject toJsonObject(VolunteerData data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("District", data.getDistrict());
            jsonObject.put("block", data.getBlock());
            jsonObject.put("designation", data.getDesignation());
            jsonObject.put("state", data.getState());
            jsonObject.put("volunteerId", data.getVolunteerId());


        } catch (JSONException e) {
            // If a JSONException occurs, the returned object keeps only the keys put before the
            // failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(int volunteerId) {
        this.volunteerId = volunteerId;
    }
}
