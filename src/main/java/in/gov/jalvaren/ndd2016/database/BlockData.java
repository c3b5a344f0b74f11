/*
 * Realm-persisted block record keyed by blockId, holding its district link and date strings.
 * fromJson builds a managed row from a camelCase JSON object inside the caller's write
 * transaction. toJsonObject instead writes the snake_case date keys creation_date and
 * modified_date, which is the spelling RealmController rewrites to camelCase before it parses
 * block data.
 */
package in.gov.jalvaren.ndd2016.database;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class BlockData extends RealmObject {
    /**
     * Primary key: Realm's createOrUpdate calls replace the row with this id rather than adding a
     * second one.
     */
    @PrimaryKey
    private int blockId;
    private String blockName;
    private String creationDate;

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    private int districtId;
    private String modifiedDate;



    public static BlockData fromJson(Realm realm, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Must run inside an open write transaction. The primary key is fixed at creation, a
        // missing blockId becomes 0 through optInt, and absent strings become empty.
        BlockData data = realm.createObject(BlockData.class, jsonObject.optInt("blockId"));

        data.setBlockName(jsonObject.optString("blockName"));
        data.setCreationDate(jsonObject.optString("creationDate"));
        data.setDistrictId(jsonObject.optInt("districtId"));
        data.setModifiedDate(jsonObject.optString("modifiedDate"));

        return data;

    }
    public static JSONObject toJsonObject(BlockData data) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("blockId", data.getBlockId());
            obj.put("blockName", data.getBlockName());
            obj.put("creation_date", data.getCreationDate());
            obj.put("districtId", data.getDistrictId());
            obj.put("modified_date", data.getModifiedDate());


        } catch (JSONException e) {
            // A failed put is only printed, so the caller may get an object that lacks the keys
            // after the failure.
            e.printStackTrace();
        }
        return obj;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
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
}
