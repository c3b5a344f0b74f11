/*
 * Writes server JSON into the default Realm and clears it. Each save method opens its own Realm
 * instance, runs one write transaction and closes the instance before returning, so callers need
 * no open Realm. The two report methods delete every CoDcrData row and import new rows in the same
 * transaction, so a failure rolls both back. The state, district and block methods rename
 * snake_case date keys before parsing so that they match the entity fields. clearData empties the
 * lookup and report tables when Util.isValidString rejects the saved sync_date value.
 */
package in.gov.jalvaren.ndd2016.database;

import android.content.Context;
import android.util.Log;

import in.gov.jalvaren.ndd2016.utility.SharedPrefUtil;
import in.gov.jalvaren.ndd2016.utility.Util;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class RealmController {






    /**
     * Treats the whole response as one record. With survey_type "covid" (in any case) it upserts a
     * CoDcrData, otherwise a DcrData, and in both cases only after clearing CoDcrData.
     */
    public void saveReportDCRResponse(final String response,String survey_type){
        Realm mRealm = Realm.getDefaultInstance();

        mRealm.beginTransaction();
        try {

            mRealm.delete(CoDcrData.class);


            JSONObject jsonObject=new JSONObject(response);



            if ("covid".equalsIgnoreCase(survey_type)) {
                mRealm.createOrUpdateObjectFromJson(CoDcrData.class,jsonObject);


            }else {
                mRealm.createOrUpdateObjectFromJson(DcrData.class,jsonObject);

            }




        } catch (Exception e) {
            // Cancelling undoes the delete as well and leaves no open transaction, so the finally
            // block skips the commit.
            mRealm.cancelTransaction();
        }finally {
            // On success the transaction is still open here, and this commit makes the delete and
            // the import permanent together.
            if (mRealm.isInTransaction()){
                mRealm.commitTransaction();
            }
            mRealm.close();
        }
    }

    public void saveDCRReponse(final String response,String survey_type) {
        Realm mRealm = Realm.getDefaultInstance();



        mRealm.beginTransaction();
        try {

            mRealm.delete(CoDcrData.class);


            JSONObject jsonObject=new JSONObject(response);
            // Without a dcrDetailResponse object nothing is imported, yet the delete above still
            // commits and leaves CoDcrData empty.
            JSONObject object=jsonObject.optJSONObject("dcrDetailResponse");
            if(object!=null){
                JSONArray array=object.optJSONArray("DcrData");



                if ("covid".equalsIgnoreCase(survey_type)) {
                    // Covid reports come from the CovidData array of the same object, while other
                    // types use the DcrData array.
                    JSONArray dataArray=object.optJSONArray("CovidData");

                    mRealm.createOrUpdateAllFromJson(CoDcrData.class,dataArray);


                }else {
                    mRealm.createOrUpdateAllFromJson(DcrData.class,array);

                }

            }



        } catch (Exception e) {
            mRealm.cancelTransaction();
        }finally {
            if (mRealm.isInTransaction()){
                mRealm.commitTransaction();
            }
            mRealm.close();
        }
    }

    public void saveStates(String response) {
        try {
            // replaceAll rewrites every occurrence in the raw text, in keys or values alike, so
            // creation_date becomes creationDate before the keys are matched against StateData
            // fields.
            response = response.replaceAll("creation_date", "creationDate").replaceAll("modified_date", "modifiedDate");

            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject and getJSONArray throw when a key is missing, which skips the write
            // and ends in the outer catch.
            JSONObject obj = jsonObject.getJSONObject("stateData");
            // An empty stateData object is only logged, and nothing is written.
            if (obj.length() > 0) {
                JSONArray stateArray = obj.getJSONArray("stateInfo");

                final Realm mRealm = Realm.getDefaultInstance();
                mRealm.beginTransaction();
                try {
                    mRealm.createOrUpdateAllFromJson(StateData.class, stateArray);
                    // The commit sits inside the try, so a failed import is cancelled instead of
                    // committed.
                    mRealm.commitTransaction();
                } catch (Exception e) {
                    mRealm.cancelTransaction();
                    Util.catchException(e);
                } finally {
                    mRealm.close();
                }
            } else {
                Log.e("no", "data");
            }
        } catch (Exception e) {
        }
    }

    public void saveDistricts(String response) {
        try {
            response = response.replaceAll("creation_date", "creationDate").replaceAll("modified_date", "modifiedDate");

            JSONObject jsonObject = new JSONObject(response);
            JSONObject object = jsonObject.getJSONObject("getDistrictData");
            if(object.length()>0) {
                JSONArray districtArray = object.getJSONArray("districtInfo");

                final Realm mRealm = Realm.getDefaultInstance();
                mRealm.beginTransaction();
                try {
                    mRealm.createOrUpdateAllFromJson(DistrictData.class, districtArray);
                    mRealm.commitTransaction();
                } catch (Exception e) {
                    mRealm.cancelTransaction();
                    Util.catchException(e);
                } finally {
                    mRealm.close();
                }
            }else{
                Log.e("no","district data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveBlocks(String response) {
        try {
            response = response.replaceAll("creation_date", "creationDate").replaceAll("modified_date", "modifiedDate");

            JSONObject jsonObject = new JSONObject(response);
            // Unlike states and districts, there is no empty check here; a missing BlockData array
            // throws before any Realm is opened.
            JSONObject obj = jsonObject.getJSONObject("getBlockDataResponse");
            JSONArray blockArray = obj.getJSONArray("BlockData");

            final Realm mRealm = Realm.getDefaultInstance();
            mRealm.beginTransaction();
            try {
                mRealm.createOrUpdateAllFromJson(BlockData.class, blockArray);
                mRealm.commitTransaction();
            } catch (Exception e) {
                mRealm.cancelTransaction();
                Util.catchException(e);
            } finally {
                mRealm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void clearData(Context context){
        String syncDate = SharedPrefUtil.getValue(context,"sync_date");
        Realm mRealm = Realm.getDefaultInstance();
        try {
            // The tables are wiped only when the stored sync_date fails Util.isValidString;
            // CoDcrData is not among them.
            if(!Util.isValidString(syncDate)) {
                mRealm.beginTransaction();
                mRealm.delete(DcrData.class);
                mRealm.delete(BlockData.class);
                mRealm.delete(DistrictData.class);
                mRealm.delete(StateData.class);
                mRealm.delete(VolunteerData.class);

                mRealm.commitTransaction();
            }
        } catch (Exception e) {
            Util.catchException(e);
        } finally {
            mRealm.close();
        }
    }

}
