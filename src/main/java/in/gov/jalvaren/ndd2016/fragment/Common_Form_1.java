/*
 * Builds and runs a qmbform reporting form inside a fragment. A "covid" type gets a short form
 * backed by CoDcrData; any other type gets a long coverage form backed by DcrData. The user's
 * designation decides which rows are editable, which sections exist and what the bottom button
 * does. Calls run in order: onCreate parses the JSON arguments into the role and id fields,
 * onCreateView inflates the list, then onViewCreated creates formData and calls prepareForm, which
 * adds the sections, attaches the FormManager and loads values through getDCRData. Loading queries
 * Realm by block, district or state id and the current filter, then writes the values into the row
 * descriptors and into formData; for a non-BlockLevel covid view the data is first fetched through
 * NDDWebservice, saved to Realm in parseResponse and read back. formData, kept current by the
 * loaders and by onValueChanged, is what the two submit methods turn into JSON, and onResponse
 * hands each task id to its handler on the UI thread.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.Tracker;
import com.quemb.qmbform.FormManager;
import com.quemb.qmbform.OnFormRowClickListener;
import com.quemb.qmbform.descriptor.FormDescriptor;
import com.quemb.qmbform.descriptor.FormItemDescriptor;
import com.quemb.qmbform.descriptor.FormValidation;
import com.quemb.qmbform.descriptor.OnFormRowChangeListener;
import com.quemb.qmbform.descriptor.OnFormRowValueChangedListener;
import com.quemb.qmbform.descriptor.RowDescriptor;
import com.quemb.qmbform.descriptor.SectionDescriptor;
import com.quemb.qmbform.descriptor.Value;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.bean.DCR;
import in.gov.jalvaren.ndd2016.bean.FormEnum;
import in.gov.jalvaren.ndd2016.database.CoDcrData;
import in.gov.jalvaren.ndd2016.database.DcrData;
import in.gov.jalvaren.ndd2016.database.RealmController;
import in.gov.jalvaren.ndd2016.startup.MainActivity;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;
import in.gov.jalvaren.ndd2016.utility.Constants;
import in.gov.jalvaren.ndd2016.utility.Util;
import in.gov.jalvaren.ndd2016.webservice.IHttpTask;
import in.gov.jalvaren.ndd2016.webservice.NDDWebservice;
import in.gov.jalvaren.ndd2016.webservice.TaskId;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in prepareForm as the form's value-changed and row-click listener, and with
 * each NDDWebservice call as the IHttpTask callback, so after setup onValueChanged, onResponse and
 * onFailure are the entry points. The row-click and row add/change/remove callbacks are
 * implemented empty; the real button behaviour lives in listeners attached to individual rows.
 */
public class Common_Form_1 extends Fragment implements OnFormRowValueChangedListener, OnFormRowClickListener,OnFormRowChangeListener,IHttpTask {
    View view;
    ListView mListView;
    Context context;
    private FormManager mFormManager;
    /**
     * One descriptor per fragment instance. prepareForm adds every section to it, and the loaders,
     * validation and section lookups by title all walk this same object, so what they find depends
     * on what prepareForm added.
     */
    private final FormDescriptor descriptor = FormDescriptor.newInstance();
    /**
     * Static, like type and round, so these three are shared by every instance of this class and
     * hold whatever the most recent onCreate parsed. Comparisons against "BlockLevel",
     * "DistrictLevel", "StateLevel" and "admin" throughout pick the query scope, the editable
     * state and the bottom button.
     */
    static String designation;
    /**
     * Filled with optInt in onCreate, so a missing key gives 0. Every query and request treats 0
     * as "no id at this level" and falls through to the next wider scope; for example, blockID 0
     * with districtID 7 queries by district 7.
     */
    private int volunteerID,blockID,districtID,stateID;
    ProgressDialog progressDialog;
    static String type;
    /**
     * Maps a row tag to its latest Value. It is created in onViewCreated before prepareForm
     * because the loaders already write into it, and onValueChanged keeps it current as the user
     * edits. submitDataToServer sends every entry, while submitDCRApproval reads only the three
     * approval tags.
     */
    HashMap<String, Value<?>> formData;
    static String round;
    /**
     * One of "all", "approved" or "notapproved", set by the three filter buttons in prepareForm
     * before they reload. The local Realm filters compare it exactly, so any other value applies
     * no approval filter.
     */
    private String filter="all";
    /**
     * Carries the record id and year of the first loaded record. It is rebuilt inside the loading
     * loops and read by both submit methods; before any load it is an empty DCR, and
     * submitDataToServer only uses its id and year when they are positive.
     */
    private DCR dcrData=new DCR();
    /**
     * True keeps every data row read-only. Only the BlockLevel branches of getDCRData and
     * updateCCForm set it to false, and each load copies it onto every data row's disabled flag.
     */
    private boolean disabled=true;
    /**
     * Assigned only by addCCoverageForm; updateRow inserts and removes the recovered and death
     * rows in it. addReportingCoverageForm uses a local variable of the same name, so this field
     * stays null for the non-covid form.
     */
    private SectionDescriptor sectionReportingCoverage;

    private Button btnNext;

    private Bundle bundle;

    /**
     * volunteerDetails is the JSON text parsed in onCreate. It carries designation, volunteerId,
     * block, District, state, type and round.
     */
    public static Common_Form_1 newInstance(String volunteerDetails) {
        Common_Form_1 fragment = new Common_Form_1();
        Bundle args = new Bundle();
        // The framework keeps the arguments bundle when it recreates the fragment, which is why
        // onCreate reads the details from getArguments rather than from a field.
        args.putString("volunteerDetails", volunteerDetails);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework recreates fragments through this no-argument constructor, so all setup data
     * must go through newInstance and the arguments bundle.
     */
    public Common_Form_1()
    {}
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            String strDetails = getArguments().getString("volunteerDetails");
            if(Util.isValidString(strDetails))
            {
                // Missing keys do not throw: optString gives "" and optInt gives 0. Only text that
                // is not a JSON object reaches the catch; the ids then stay 0, while the static
                // designation, type and round keep whatever an earlier parse left in them.
                try{
                    JSONObject jsonObject = new JSONObject(strDetails);
                    designation=jsonObject.optString("designation");
                    volunteerID=jsonObject.optInt("volunteerId");
                    blockID=jsonObject.optInt("block");
                    districtID=jsonObject.optInt("District");
                    stateID=jsonObject.optInt("state");
                    type=jsonObject.optString("type");
                    round=jsonObject.optString("round");
                }
                catch (Exception e)
                {
                    Util.catchException(e);
                }
            }
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if(getActivity()!=null) {
            BaseApplication application = (BaseApplication) getActivity().getApplicationContext();
            Tracker mTracker = AnalyticsController.getTracker(application);
            // The screen is reported as "/form - " plus the designation, for example "/form -
            // DistrictLevel", or "/form - null" when no designation was parsed.
            AnalyticsController.trackScreen(mTracker, "/form" + " - " + designation);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_common_form_1, container, false);
        bundle = this.getArguments();

        mListView = (ListView) view.findViewById(R.id.list);
        TextView textView=(TextView)view.findViewById(R.id.login_name);
        // The constant comes first so that a null type gets the common form title instead of
        // throwing. Every "covid" check in this class follows the same pattern.
        if(!"covid".equalsIgnoreCase(type)){
            textView.setText("Common reporting Form");
        }else{
            textView.setText(getString(R.string.c_form_name));
        }

        return view;
    }

    /**
     * Entry point for every load, called at the end of prepareForm and by the filter buttons.
     * Covid forms go to getCCForm. Otherwise DcrData records are queried by the narrowest nonzero
     * id the designation allows and optionally narrowed by approval status, and each data row gets
     * a value computed across the matching records. For example, a DistrictLevel user with blockID
     * 0 and districtID 12 sees sums over all records of district 12.
     */
    private void getDCRData() {
        if("covid".equalsIgnoreCase(type)){
            getCCForm();
            return;
        }
        RealmResults<DcrData> results=null;
        Realm realm=Realm.getDefaultInstance();
        try{

            // BlockLevel always queries by its own block. Because it is the only role that edits,
            // it turns editing on before any row is touched.
            if(designation!=null && designation.equalsIgnoreCase("BlockLevel"))
            {results= realm.where(DcrData.class).equalTo("intBlockId",blockID).findAll();
                disabled=false;}
            else if(designation!=null && designation.equalsIgnoreCase("DistrictLevel"))
            {
                // DistrictLevel and StateLevel try the block id first, then the wider ids they may
                // use. If all of those are 0, results stays null and the form is left as it was.
                if(blockID!=0)
                    results= realm.where(DcrData.class).equalTo("intBlockId",blockID).findAll();
                else if(districtID!=0)
                    results= realm.where(DcrData.class).equalTo("intDistrictId",districtID).findAll();
            }
            else if(designation!=null && designation.equalsIgnoreCase("StateLevel"))
            {
                if(blockID!=0)
                    results= realm.where(DcrData.class).equalTo("intBlockId",blockID).findAll();
                else if(districtID!=0)
                    results= realm.where(DcrData.class).equalTo("intDistrictId",districtID).findAll();
                else if(stateID!=0)
                    results= realm.where(DcrData.class).equalTo("intStateId",stateID).findAll();
            }
            else{
                if(blockID!=0)
                    results= realm.where(DcrData.class).equalTo("intBlockId",blockID).findAll();
                else if(districtID!=0)
                    results= realm.where(DcrData.class).equalTo("intDistrictId",districtID).findAll();
                else if(stateID!=0)
                    results= realm.where(DcrData.class).equalTo("intStateId",stateID).findAll();
                else
                    results= realm.where(DcrData.class).findAll();
            }
            // Emptiness is checked before the approval filter is applied. A filter that removes
            // every record still enters the loop, and the per-row else branch then blanks the
            // rows: integer and number rows become 0 and text rows become "".
            if(results!=null && results.size()>0) {
                if(filter.equals("approved"))
                    results = results.where().equalTo("approvalStatus", "yes",Case.INSENSITIVE).findAll();
                else if(filter.equals("notapproved"))
                    results = results.where().beginGroup().equalTo("approvalStatus",
                            "no",Case.INSENSITIVE).or().equalTo("approvalStatus", "",Case.INSENSITIVE).endGroup().findAll();
                RowDescriptor rowDescriptor;
                List<SectionDescriptor> sections = descriptor.getSections();
                for (int index=0; index<descriptor.countOfSections(); index++) {

                    List<RowDescriptor> rows = sections.get(index).getRows();
                    for (int idx=0; idx<rows.size(); idx++) {
                        rowDescriptor= rows.get(idx);

                        // Button rows carry no data. Among them, only the action button tagged
                        // "button" is touched; the filter buttons keep their titles.
                        if(rowDescriptor.getRowType().equals("button") || rowDescriptor.getRowType().equals("buttonInline"))
                        {
                            String tag=rowDescriptor.getTag();
                            if(tag!=null && tag.equalsIgnoreCase("button")){
                                // For a reviewer viewing one block, the title follows the first
                                // record's status: "GO BACK" when it is "yes" in any case,
                                // otherwise "APPROVE FORM". The action button's click handler
                                // compares its title to "GO BACK", so this title decides between
                                // leaving and approving.
                                if(results!=null && results.size()>0)
                                    if(designation!=null && (designation.equalsIgnoreCase("DistrictLevel") || designation.equalsIgnoreCase("StateLevel") || designation.equalsIgnoreCase("admin")) && blockID!=0)
                                        if(results.get(0).getApprovalStatus().equalsIgnoreCase("yes"))
                                            rowDescriptor.setTitle("GO BACK");
                                        else
                                            rowDescriptor.setTitle("APPROVE FORM");
                            }

                        }
                        else{

                            // Every data row becomes required before validation can run, and
                            // editable only when disabled was cleared for BlockLevel.
                            rowDescriptor.setRequired(true);
                            rowDescriptor.setDisabled(disabled);
                            if(results!=null && results.size()>0) {
                                // Rebuilt on every row but always from the first record, so after
                                // the loop dcrData names the first record of the filtered results.
                                dcrData=new DCR();
                                dcrData.setDcrId(results.get(0).getIntDcrId());
                                dcrData.setYear(results.get(0).getIntYear());

                                String rowTag = rowDescriptor.getTag();
                                try{
                                    setReportingCoverageForm(rowDescriptor,results);
                                    // Recorded as setCCoverageForm does, so an unedited form still
                                    // submits the loaded values.
                                    formData.put(rowTag, rowDescriptor.getValue());
                                    // A reviewer with one block open may type into the three
                                    // approval rows while the record is not yet approved. Every
                                    // other row keeps the disabled state set above.
                                    if(designation!=null && (designation.equalsIgnoreCase("DistrictLevel") || designation.equalsIgnoreCase("StateLevel") || designation.equalsIgnoreCase("admin")) && blockID!=0)
                                        if(!results.get(0).getApprovalStatus().equalsIgnoreCase("yes"))
                                            if(rowTag.equalsIgnoreCase("strApprovalName") || rowTag.equalsIgnoreCase("strApprovalDesignation") || rowTag.equalsIgnoreCase("strApprovalContact"))
                                                rowDescriptor.setDisabled(false);
                                }catch (Exception e)
                                {
                                    // A row whose value cannot be computed is only logged, so one
                                    // bad row does not stop the remaining rows from loading.
                                    e.printStackTrace();
                                }
                            }else{
                                // Blank defaults apply when the filter left no records. Row types
                                // not listed here, such as phone rows, keep whatever value they
                                // already had.
                                if (rows.get(idx).getRowType().equals("integer") || rows.get(idx).getRowType().equals("integerInline")
                                        || rows.get(idx).getRowType().equals("number")|| rows.get(idx).getRowType().equals("numberInline")) {
                                    rows.get(idx).setValue(new Value<>(0));
                                } else if (rows.get(idx).getRowType().equals("text") || rows.get(idx).getRowType().equals("textInline")
                                        || rows.get(idx).getRowType().equals("textView") || rows.get(idx).getRowType().equals("textViewInline")) {
                                    rows.get(idx).setValue(new Value<>(""));
                                }
                            }
                        }
                    }
                }
                // Values were set directly on the descriptors, so the list is told to redraw. This
                // runs only when the unfiltered query found records.
                mFormManager.updateRows();
            }

        }catch (Exception e)
        {
            Util.catchException(e);
        }
        finally {
            // Closed in finally so the Realm instance is released even on error. The sums and
            // strings the rows need have already been read into them before this point.
            realm.close();
        }
    }

    /**
     * Non-BlockLevel users see the covid form only after a server reply, because the list stays
     * hidden until parseResponse shows it. A block id requests the single-block form
     * (TASK_GET_FORM). Without one, the aggregate for the current filter is requested. BlockLevel
     * users read straight from Realm.
     */
    private void getCCForm() {
        // A null designation is not "BlockLevel", so it also takes the server path.
        if (!"BlockLevel".equalsIgnoreCase(designation)) {
            // Hidden here; parseResponse shows the list again only for a successful, non-empty
            // reply.
            mListView.setVisibility(View.INVISIBLE);
            if (blockID > 0) {
                getForm();
            } else {
                apiCall(filter);
            }
        }else{
            updateCCForm();
        }
    }

    /**
     * Applies the same scoping and filter rules as getDCRData, but over CoDcrData and its
     * snake_case fields. Unlike that method, it copies the first record's values through
     * setCCoverageForm instead of summing across records. For reviewers it reads the records
     * parseResponse just saved; those carry the requested scope ids, so the id queries here find
     * them.
     */
    private void updateCCForm() {
        Realm realm=Realm.getDefaultInstance();
        try{
            RealmResults<CoDcrData> results = null;
            if(designation != null && designation.equalsIgnoreCase("BlockLevel")) {
                // BlockLevel reads only its own block's stored covid record and unlocks editing.
                results = realm.where(CoDcrData.class).equalTo("block_id",blockID).findAll();
                disabled=false;
            }
            else if(designation != null && designation.equalsIgnoreCase("DistrictLevel")){
                if(blockID != 0)
                    results = realm.where(CoDcrData.class).equalTo("block_id",blockID).findAll();
                else if(districtID != 0)
                    results = realm.where(CoDcrData.class).equalTo("district_id",districtID).findAll();
            }
            else if(designation != null && designation.equalsIgnoreCase("StateLevel")){
                if(blockID != 0)
                    results = realm.where(CoDcrData.class).equalTo("block_id",blockID).findAll();
                else if(districtID != 0)
                    results = realm.where(CoDcrData.class).equalTo("district_id",districtID).findAll();
                else if(stateID != 0)
                    results = realm.where(CoDcrData.class).equalTo("state_id",stateID).findAll();
            }
            else{
                if(blockID!=0)
                    results= realm.where(CoDcrData.class).equalTo("block_id",blockID).findAll();
                else if(districtID!=0)
                    results= realm.where(CoDcrData.class).equalTo("district_id",districtID).findAll();
                else if(stateID!=0)
                    results= realm.where(CoDcrData.class).equalTo("state_id",stateID).findAll();
                else
                    results= realm.where(CoDcrData.class).findAll();
            }
            if(results!=null && results.size()>0) {
                // parseResponse stamps "Yes" or "No" on filtered aggregate records. These queries
                // match those values ignoring case, the same way the DcrData filters match
                // lowercase values.
                if(filter.equals("approved"))
                    results = results.where().equalTo("approval_status", "Yes",Case.INSENSITIVE).findAll();
                else if(filter.equals("notapproved"))
                    results = results.where().beginGroup().equalTo("approval_status",
                            "No",Case.INSENSITIVE).or().equalTo("approval_status", "",Case.INSENSITIVE).endGroup().findAll();
                RowDescriptor rowDescriptor;
                List<SectionDescriptor> sections = descriptor.getSections();
                for (int index=0; index<descriptor.countOfSections(); index++) {

                    List<RowDescriptor> rows = sections.get(index).getRows();
                    for (int idx=0; idx<rows.size(); idx++) {
                        rowDescriptor= rows.get(idx);

                        if(rowDescriptor.getRowType().equals("button") || rowDescriptor.getRowType().equals("buttonInline"))
                        {
                            String tag=rowDescriptor.getTag();
                            if(tag!=null && tag.equalsIgnoreCase("button")){
                                if(results!=null && results.size()>0)
                                    if(designation!=null && (designation.equalsIgnoreCase("DistrictLevel") || designation.equalsIgnoreCase("StateLevel") || designation.equalsIgnoreCase("admin")) && blockID!=0)
                                        if(results.get(0).getApproval_status().equalsIgnoreCase("yes")){
                                            rowDescriptor.setTitle("GO BACK");
                                            // Besides retitling the button, a toast tells the
                                            // reviewer that the opened block is already approved.
                                            showToastMsg(getString(R.string.approved_data));
                                        }
                                        else
                                            rowDescriptor.setTitle("APPROVE FORM");
                            }

                        }
                        else{

                            rowDescriptor.setRequired(true);
                            rowDescriptor.setDisabled(disabled);
                            if(results!=null && results.size()>0) {
                                dcrData=new DCR();
                                // For an aggregate record saved by parseResponse, this is the
                                // fixed DCR_ID_VAL rather than an id of a submitted form.
                                dcrData.setDcrId(results.get(0).getDcr_id());
                                dcrData.setYear(results.get(0).getYear());

                                String rowTag = rowDescriptor.getTag();
                                try{
                                    // setCCoverageForm records the value in formData itself, so no
                                    // put is needed here, unlike in getDCRData.
                                    setCCoverageForm(rowDescriptor,results);
                                    if(designation!=null && (designation.equalsIgnoreCase("DistrictLevel") || designation.equalsIgnoreCase("StateLevel") || designation.equalsIgnoreCase("admin")) && blockID!=0)
                                        if(!results.get(0).getApproval_status().equalsIgnoreCase("yes"))
                                            if(rowTag.equalsIgnoreCase("strApprovalName") || rowTag.equalsIgnoreCase("strApprovalDesignation") || rowTag.equalsIgnoreCase("strApprovalContact"))
                                                rowDescriptor.setDisabled(false);
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }else{
                                if (rows.get(idx).getRowType().equals("integer") || rows.get(idx).getRowType().equals("integerInline")
                                        || rows.get(idx).getRowType().equals("number")|| rows.get(idx).getRowType().equals("numberInline")) {
                                    rows.get(idx).setValue(new Value<>(0));
                                } else if (rows.get(idx).getRowType().equals("text") || rows.get(idx).getRowType().equals("textInline")
                                        || rows.get(idx).getRowType().equals("textView") || rows.get(idx).getRowType().equals("textViewInline")) {
                                    rows.get(idx).setValue(new Value<>(""));
                                }
                            }
                        }
                    }
                }
                mFormManager.updateRows();
            }

        }catch (Exception e)
        {
            Util.catchException(e);
        }
        finally {
            realm.close();
        }
    }

    /**
     * Copies one field of the first record into the row whose tag matches. Data rows are matched
     * by their CMasterForm names and the three approval rows by literal tags. The row's value is
     * then recorded in formData, so an untouched form still submits it. When several records
     * match, only the first one's values are shown.
     */
    private void setCCoverageForm(RowDescriptor rowDescriptor, RealmResults<CoDcrData> results) {
        String rowTag = rowDescriptor.getTag();
        CoDcrData data = results.get(0);
        if(FormEnum.CMasterForm.anmInBlock.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getAnmInBlock()));
        }else if(FormEnum.CMasterForm.noOfAnmReportedCoverage.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getNoOfAnmReportedCoverage()));
        }else if(FormEnum.CMasterForm.noOfashaInBlock.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getNoOfashaInBlock()));
        }else if(FormEnum.CMasterForm.noOfAshaReported.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getNoOfAshaReported()));
        }else if(FormEnum.CMasterForm.noOfChild1to19Years.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getNoOfChild1to19Years()));
        }else if(FormEnum.CMasterForm.noOfChildAlbendazoleTabletGiven.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getNoOfChildAlbendazoleTabletGiven()));
        }else if(FormEnum.CMasterForm.name_.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getName_official_preparing()));
        }else if(FormEnum.CMasterForm.adverseEventReportedByAnm.equalsName(rowTag)){
            if (!"BlockLevel".equalsIgnoreCase(designation)) {
                rowDescriptor.setValue(new Value<Object>(true));
            }else {
                // The stored text becomes the checkbox state: "Yes" in any case ticks it, and
                // anything else, including null, leaves it unticked. submitDataToServer turns the
                // boolean back into "Yes" or "No".
                if("Yes".equalsIgnoreCase(data.getAdverseEventReportedByAnm())) {
                    rowDescriptor.setValue(new Value<Object>(true));
                }else{
                    rowDescriptor.setValue(new Value<Object>(false));
                }
            }
        }else if(FormEnum.CMasterForm.recovered.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getRecovered()));
        }else if(FormEnum.CMasterForm.death.equalsName(rowTag)){
            rowDescriptor.setValue(new Value<Object>(data.getDeath()));
        }else if(rowTag.equalsIgnoreCase("strApprovalName")){
            rowDescriptor.setValue(new Value<Object>(data.getApproved_by_name()));
        }else if(rowTag.equalsIgnoreCase("strApprovalDesignation")){
            rowDescriptor.setValue(new Value<Object>(data.getApproved_by_desig()));
        }else if(rowTag.equalsIgnoreCase("strApprovalContact")){
            // Converted to text because the approval contact row is a phone row; submitDCRApproval
            // parses this text back into a long.
            String contact = String.valueOf(data.getApproved_contact_no());
            rowDescriptor.setValue(new Value<Object>(contact));
        }
        // Every row's value is recorded, including rows whose tag no branch above matched; those
        // record whatever value they already held.
        if(rowDescriptor!=null)
            formData.put(rowTag, rowDescriptor.getValue());
        // The loaded checkbox state goes through updateRow just as an edit would, so a stored
        // "Yes" also brings in the recovered and death rows below it.
        if(FormEnum.CMasterForm.adverseEventReportedByAnm.equalsName(rowTag)){
            try {
                updateRow(rowDescriptor);
            } catch (Exception e) {
                Util.catchException(e);
            }
        }
    }

    /**
     * Fills one row from all matching DcrData records. Combined total rows add a girl sum and a
     * boy sum, summary rows add many field sums, plain integer rows are summed under their own
     * tag, and text rows come from the first record. The named total tags must be tested before
     * the generic integer rule, because those rows are integer rows too and would otherwise be
     * summed under their own tag. Example: two records with 10 and 15 girls and 12 and 8 boys out
     * of school give totalGirlBoyOutOfSchool 45.
     */
    private void setReportingCoverageForm(RowDescriptor rowDescriptor,RealmResults<DcrData> results) {
        String rowTag = rowDescriptor.getTag();
        if(rowTag.equalsIgnoreCase("totalGirlBoyOutOfSchool")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlOutOfSchool").
                    longValue()+results.sum("intTotalBoyOutOfSchool").longValue()));
        }else if(rowTag.equalsIgnoreCase("totalGirlBoyRegAWCs")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlUnregisteredAWCs").
                    longValue()+results.sum("intTotalBoyUnregisteredAWCs").longValue()));
        }else if(rowTag.equalsIgnoreCase("totalGirlBoyUnRegAWCs")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlregisteredAWCs").
                    longValue()+results.sum("intTotalBoyregisteredAWCs").longValue()));
        }else if(rowTag.equalsIgnoreCase("totalBoyGriEnroll")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlEnrollGovt").
                    longValue()+results.sum("intTotalBoyEnrollGovt").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoyEnrollPvt")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlEnrollPvt").
                    longValue()+results.sum("intTotalBoyEnrollPvt").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalBoyEnroll1To5Govt")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlEnroll1To5Govt").
                    longValue()+results.sum("intTotalBoyEnroll1To5Govt").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoyEnroll1To5Pvt")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGirlEnroll1To5Pvt").
                    longValue()+results.sum("intTotalBoyEnroll1To5Pvt").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoyEnroll6To12Govt")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalBoyEnroll6To12Govt").
                    longValue()+results.sum("intTotalGirlEnroll6To12Govt").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoyEnroll6To12Pvt")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalBoyEnroll6To12Pvt").
                    longValue()+results.sum("intTotalGirlEnroll6To12Pvt").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoy1To5RegisteredAWC")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalBoy1To5RegisteredAWC").
                    longValue()+results.sum("intTotalGril1To5RegisteredAWC").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoy1To5UnRegisteredAWC")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalBoy1To5UnRegisteredAWC").
                    longValue()+results.sum("intTotalGril1To5UnRegisteredAWC").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoy6To10OutOfSchool")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalBoy6To10OutOfSchool").
                    longValue()+results.sum("intTotalGirl6To10OutOfSchool").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalAdolescentGirlBoyOutOfSchool")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalAdolescentBoyOutOfSchool").
                    longValue()+results.sum("intTotalAdolescentGirlOutOfSchool").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("totalNoOfChildrenTargeted")){
            // The targeted total adds the ten out-of-school, AWC and enrolment fields, the same
            // ten that form the denominator of percentageCoverage below. For example, 100 in each
            // of the ten fields gives 1000.
            long value = results.sum("intTotalGirlOutOfSchool").
                    longValue()+results.sum("intTotalBoyOutOfSchool").longValue()+
                    results.sum("intTotalGirlUnregisteredAWCs").longValue()+
                    results.sum("intTotalBoyUnregisteredAWCs").longValue()+
                    results.sum("intTotalGirlregisteredAWCs").longValue()+
                    results.sum("intTotalBoyregisteredAWCs").longValue()+
                    results.sum("intTotalGirlEnrollGovt").longValue()+
                    results.sum("intTotalBoyEnrollGovt").longValue()+
                    results.sum("intTotalGirlEnrollPvt").longValue()+
                    results.sum("intTotalBoyEnrollPvt").longValue();
            rowDescriptor.setValue(new Value<Object>(value));
        }
        else if(rowTag.equalsIgnoreCase("totalGirlBoyAdministered")){
            // The grand total is the eight girl fields of the next branch plus the eight boy
            // fields of the branch after it, sixteen in all. For example, a girl total of 300 and
            // a boy total of 280 give 580.
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGril1To5RegisteredAWC").
                    longValue()+
                    results.sum("intTotalGirlEnroll1To5Govt").longValue()+
                    results.sum("intTotalGirlEnroll1To5Pvt").longValue()+
                    results.sum("intTotalGirlEnroll6To12Govt").longValue()+
                    results.sum("intTotalGirlEnroll6To12Pvt").longValue()+
                    results.sum("intTotalGril1To5UnRegisteredAWC").longValue()+
                    results.sum("intTotalGirl6To10OutOfSchool").longValue()+
                    results.sum("intTotalAdolescentGirlOutOfSchool").longValue()+
                    results.sum("intTotalBoyEnroll1To5Govt").longValue()+
                    results.sum("intTotalBoyEnroll1To5Pvt").longValue()+
                    results.sum("intTotalBoy1To5RegisteredAWC").longValue()+
                    results.sum("intTotalBoyEnroll6To12Govt").longValue()+
                    results.sum("intTotalBoyEnroll6To12Pvt").longValue()+
                    results.sum("intTotalBoy1To5UnRegisteredAWC").longValue()+
                    results.sum("intTotalBoy6To10OutOfSchool").longValue()+
                    results.sum("intTotalAdolescentBoyOutOfSchool").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("intGrandTotalGirlAdministered")){
            rowDescriptor.setValue(new Value<Object>(results.sum("intTotalGril1To5RegisteredAWC").
                    longValue()+
                    results.sum("intTotalGirlEnroll1To5Govt").longValue()+
                    results.sum("intTotalGirlEnroll1To5Pvt").longValue()+
                    results.sum("intTotalGirlEnroll6To12Govt").longValue()+
                    results.sum("intTotalGirlEnroll6To12Pvt").longValue()+
                    results.sum("intTotalGril1To5UnRegisteredAWC").longValue()+
                    results.sum("intTotalGirl6To10OutOfSchool").longValue()+
                    results.sum("intTotalAdolescentGirlOutOfSchool").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("intGrandTotalBoyAdministered")){
            rowDescriptor.setValue(new Value<Object>(
                    results.sum("intTotalBoyEnroll1To5Govt").longValue()+
                            results.sum("intTotalBoyEnroll1To5Pvt").longValue()+
                            results.sum("intTotalBoy1To5RegisteredAWC").longValue()+
                            results.sum("intTotalBoyEnroll6To12Govt").longValue()+
                            results.sum("intTotalBoyEnroll6To12Pvt").longValue()+
                            results.sum("intTotalBoy1To5UnRegisteredAWC").longValue()+
                            results.sum("intTotalBoy6To10OutOfSchool").longValue()+
                            results.sum("intTotalAdolescentBoyOutOfSchool").longValue()));
        }
        else if(rowTag.equalsIgnoreCase("percentageCoverage")){
            // Uses the same sixteen fields as totalGirlBoyAdministered, so the percentage agrees
            // with the totals shown above it. Each long sum is converted to float before the
            // division below.
            float administeredData = results.sum("intTotalGril1To5RegisteredAWC").longValue()+
                    results.sum("intTotalGirlEnroll1To5Govt").longValue()+
                    results.sum("intTotalGirlEnroll1To5Pvt").longValue()+
                    results.sum("intTotalGirlEnroll6To12Govt").longValue()+
                    results.sum("intTotalGirlEnroll6To12Pvt").longValue()+
                    results.sum("intTotalGril1To5UnRegisteredAWC").longValue()+
                    results.sum("intTotalGirl6To10OutOfSchool").longValue()+
                    results.sum("intTotalAdolescentGirlOutOfSchool").longValue()+
                    results.sum("intTotalBoyEnroll1To5Govt").longValue()+
                    results.sum("intTotalBoyEnroll1To5Pvt").longValue()+
                    results.sum("intTotalBoy1To5RegisteredAWC").longValue()+
                    results.sum("intTotalBoyEnroll6To12Govt").longValue()+
                    results.sum("intTotalBoyEnroll6To12Pvt").longValue()+
                    results.sum("intTotalBoy1To5UnRegisteredAWC").longValue()+
                    results.sum("intTotalBoy6To10OutOfSchool").longValue()+
                    results.sum("intTotalAdolescentBoyOutOfSchool").longValue();
            float enrollData = results.sum("intTotalGirlOutOfSchool").
                    longValue()+results.sum("intTotalBoyOutOfSchool").longValue()+
                    results.sum("intTotalGirlUnregisteredAWCs").longValue()+
                    results.sum("intTotalBoyUnregisteredAWCs").longValue()+
                    results.sum("intTotalGirlregisteredAWCs").longValue()+
                    results.sum("intTotalBoyregisteredAWCs").longValue()+
                    results.sum("intTotalGirlEnrollGovt").longValue()+
                    results.sum("intTotalBoyEnrollGovt").longValue()+
                    results.sum("intTotalGirlEnrollPvt").longValue()+
                    results.sum("intTotalBoyEnrollPvt").longValue();
            // Coverage is administered children over targeted children times 100, e.g. 450
            // administered of 600 targeted gives 75.0. With enrollData at 0 it is 0, as NaN or
            // Infinity could not be submitted as JSON.
            float percentageCoverage = enrollData > 0 ? administeredData / enrollData * 100 : 0;
            // This rounds to two places through a string and reads the result back as a float,
            // e.g. 1 of 3 gives 33.333, then "33.33", then 33.33f. Locale.ROOT keeps the decimal
            // point that parseFloat reads, whatever the device's locale.
            float formatValue = Float.parseFloat(String.format(Locale.ROOT, "%.2f", percentageCoverage));
            rowDescriptor.setValue(new Value<Object>(formatValue));
        }else if(rowDescriptor.getRowType().equalsIgnoreCase("integerInline")
                || rowDescriptor.getRowType().equalsIgnoreCase("integer")){
            // Any other integer row shows the sum of the field named by its tag across the
            // matching records. For example, intTotalAWCs of 40 and 35 in two records gives 75.
            // Realm returns the sum as a Number, which is stored as it is.
            rowDescriptor.setValue(new Value<Object>(results.sum(rowTag)));
        }
        else if(rowDescriptor.getRowType().equalsIgnoreCase("numberInline")
                || rowDescriptor.getRowType().equalsIgnoreCase("number")){
            // Number rows other than percentageCoverage are averaged rather than summed. Among the
            // rows this class builds, percentageCoverage is the only number row.
            rowDescriptor.setValue(new Value<Object>(results.average(rowTag)));
        }else if(rowTag.equalsIgnoreCase("strFeedbackGovt")){
            // Free text cannot be combined, so feedback, names and designations come from the
            // first record only, whichever record the query placed first.
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrFeedbackGovt()));
        }else if(rowTag.equalsIgnoreCase("strFeedbackPvt")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrFeedbackPvt()));
        }else if(rowTag.equalsIgnoreCase("strFeedbackAWCs")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrFeedbackAWCs()));
        }else if(rowTag.equalsIgnoreCase("strNameOfficalPreparingDocument")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrNameOfficalPreparingDocument()));
        }else if(rowTag.equalsIgnoreCase("strDesignationOfficalPreparing")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrDesignationOfficalPreparing()));
        }else if(rowTag.equalsIgnoreCase("strNameOfficialReview")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrNameOfficialReview()));
        }else if(rowTag.equalsIgnoreCase("strDesignationOfficialReview")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getStrDesignationOfficialReview()));
        }
        else if(rowTag.equalsIgnoreCase("intContactNo")){
            // Turned into text for display in a phone row. submitDataToServer sends whatever text
            // formData holds for this tag.
            String contact = String.valueOf(results.get(0).getIntContactNo());
            rowDescriptor.setValue(new Value<Object>(contact));
        }else if(rowTag.equalsIgnoreCase("strApprovalName")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getApproved_by_name()));
        }else if(rowTag.equalsIgnoreCase("strApprovalDesignation")){
            rowDescriptor.setValue(new Value<Object>(results.get(0).getApproved_by_desig()));
        }else if(rowTag.equalsIgnoreCase("strApprovalContact")){
            String contact = String.valueOf(results.get(0).getApproved_contact_no());
            rowDescriptor.setValue(new Value<Object>(contact));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareForm and both form builders call context.getString, so context must be set before
        // prepareForm runs. formData must likewise exist before the first load writes into it.
        context=view.getContext();
        formData=new HashMap<>();
        // The logout link is hidden for BlockLevel and for a DistrictLevel user opened on a single
        // block. It is shown in every other case, including StateLevel and admin users with a
        // block.
        if (designation!=null && designation.equalsIgnoreCase("BlockLevel"))
            view.findViewById(R.id.tvLogout).setVisibility(View.GONE);
        else if (designation!=null && designation.equalsIgnoreCase("DistrictLevel") && blockID!=0)
            view.findViewById(R.id.tvLogout).setVisibility(View.GONE);
        else
            view.findViewById(R.id.tvLogout).setVisibility(View.VISIBLE);
        // Builds the form and ends with the first load, so data appears as soon as the view
        // exists.
        prepareForm();
    }
    /**
     * Requests the single-block covid form for the current calendar year as TASK_GET_FORM.
     */
    private void getForm() {
        // The dialog is dismissed by onResponse or onFailure, whichever the webservice calls back.
        showProgressDialog();

        JSONObject requestParams = new JSONObject();
        try {
            // The year sent is the device's current calendar year, not the year of any stored
            // record.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            requestParams.put("block_id", blockID);
            requestParams.put("year", year);
            requestParams.put("type", type);
            requestParams.put("round", round);
        }catch (Exception e){
            Util.catchException(e);
        }
        NDDWebservice webservice = new NDDWebservice(getActivity(), this);
        webservice.getForm(TaskId.TASK_GET_FORM,requestParams);
    }
    /**
     * The task id tells parseResponse which filter the data belongs to: all, approved or not
     * approved. The comparison here ignores case, while the local filters compare exactly. The
     * values set in prepareForm are all lowercase.
     */
    private void apiCall(String filter) {
        showProgressDialog();

        JSONObject requestParams = new JSONObject();
        try {
            // The aggregate request carries every scope id, with 0 for levels that were not set.
            // It names the form type under the key "form", where getForm uses "type".
            requestParams.put("form", type);
            requestParams.put("round", round);
            requestParams.put("state_id", stateID);
            requestParams.put("district_id", districtID);
            requestParams.put("block_id", blockID);
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            requestParams.put("year", year);
            requestParams.put("filterValue", filter);
        }catch (Exception e){
            Util.catchException(e);
        }
        // Any filter other than the two named ones, including "all", requests the unfiltered
        // aggregate.
        int reportType = TaskId.TASK_GET_AGGREGATE_REPORT;
        if("approved".equalsIgnoreCase(filter)){
            reportType = TaskId.TASK_GET_AGGREGATE_APPROVAL_REPORT;
        }else if("notapproved".equalsIgnoreCase(filter)){
            reportType = TaskId.TASK_GET_AGGREGATE__NOT_APPROVAL_REPORT;
        }
        NDDWebservice webservice = new NDDWebservice(getActivity(), this);
        webservice.getAggregateReport(reportType,requestParams);
    }
    public void showProgressDialog(){
        // Each call creates a new dialog and replaces the reference, so dismissProgressDialog
        // closes only the most recent one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Fetching Data...");
        progressDialog.show();
    }
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    private void prepareForm() {
        // Row value changes reach onValueChanged through this listener, which is how user edits
        // land in formData.
        descriptor.setOnFormRowValueChangedListener(this);

        BaseApplication application = (BaseApplication)getActivity().getApplicationContext();
        final Tracker tracker = AnalyticsController.getTracker(application);

        // The filter buttons appear only for a non-BlockLevel user viewing an area wider than one
        // block. This test uses case-sensitive equals, so only the exact spelling "BlockLevel" is
        // excluded, and a null designation gets no filter section.
        if(designation!=null && !designation.equals("BlockLevel") && blockID==0){

            SectionDescriptor reportData = SectionDescriptor.newInstance("part0", "REPORT DATA OPTIONS");
            descriptor.addSection(reportData);

            RowDescriptor rowDescriptorAll=RowDescriptor.newInstance("allData", "buttonInline", "Show All Data");
            // Each filter button sets filter and reloads through getDCRData. For a covid reviewer
            // with no block this becomes an aggregate server request for the chosen filter; for
            // the other form it is a new local query.
            rowDescriptorAll.setOnFormRowClickListener(new OnFormRowClickListener() {
                @Override
                public void onFormRowClick(FormItemDescriptor formItem) {
                    AnalyticsController.trackEvent(tracker, "Show All", "SHOW ALL DATA","Filter Data");
                    filter="all";
                    getDCRData();
                }
            });
            RowDescriptor rowDescriptorApprove=RowDescriptor.newInstance("approvedData", "buttonInline", "Show Only Approved Data");
            rowDescriptorApprove.setOnFormRowClickListener(new OnFormRowClickListener() {
                @Override
                public void onFormRowClick(FormItemDescriptor formItem) {
                    AnalyticsController.trackEvent(tracker, "Show Approve Data", "SHOW APPROVE DATA","Filter Data");
                    filter="approved";
                    getDCRData();
                }
            });
            RowDescriptor rowDescriptorNotApprove=RowDescriptor.newInstance("notApprovedData", "buttonInline", "Show Only Not Approved Data");
            rowDescriptorNotApprove.setOnFormRowClickListener(new OnFormRowClickListener() {
                @Override
                public void onFormRowClick(FormItemDescriptor formItem) {
                    AnalyticsController.trackEvent(tracker, "Show Not Approve Data", "SHOW NOT APPROVE DATA","Filter Data");
                    filter="notapproved";
                    getDCRData();
                }
            });
            reportData.addRow(rowDescriptorAll);
            reportData.addRow(rowDescriptorApprove);
            reportData.addRow(rowDescriptorNotApprove);
        }
        if("covid".equalsIgnoreCase(type)){
            addCCoverageForm();
        }else{
            addReportingCoverageForm();
        }
        // The approval section is built for every user but added only for reviewers on one block.
        // For the other roles, removeSection is called on it instead.
        SectionDescriptor approvalDetails = SectionDescriptor.newInstance("part11", getString(R.string.apporval_details));
        approvalDetails.addRow(RowDescriptor.newInstance("strApprovalName", "text", context.getString(R.string.name)));
        approvalDetails.addRow(RowDescriptor.newInstance("strApprovalDesignation", "text", context.getString(R.string.designation)));
        approvalDetails.addRow(RowDescriptor.newInstance("strApprovalContact", "phone", context.getString(R.string.contact_no)));

        // This default is replaced in every branch below, so the title always comes from one of
        // the three cases.
        RowDescriptor actionButton=RowDescriptor.newInstance("button", "button", "GO BACK");
        // BlockLevel fills in and submits the form, so its button reads submit and there is no
        // approval section.
        if(designation!=null && designation.equalsIgnoreCase("BlockLevel")) {
            actionButton = RowDescriptor.newInstance("button", "button", getString(R.string.submit_form));
            descriptor.removeSection(approvalDetails);
        }else if(designation!=null && (designation.equalsIgnoreCase("DistrictLevel") || designation.equalsIgnoreCase("StateLevel") || designation.equalsIgnoreCase("admin")) && blockID!=0) {
            actionButton = RowDescriptor.newInstance("button", "button", context.getString(R.string.apporve_form));
            descriptor.addSection(approvalDetails);
        }
        else{
            actionButton = RowDescriptor.newInstance("button", "button", context.getString(R.string.go_back));
            descriptor.removeSection(approvalDetails);
            // Viewers see neither the prepared/reviewed section nor the feedback section. Both are
            // found by title, so these strings must match the titles used in
            // addReportingCoverageForm. The covid form has neither section, hence the null checks.
            SectionDescriptor preaparedReview=descriptor.getSectionWithTitle(context.getString(R.string.form_prepared_reviewed));
            if(preaparedReview!=null)
                descriptor.removeSection(preaparedReview);

            SectionDescriptor feedback=descriptor.getSectionWithTitle(context.getString(R.string.feedback));
            if(feedback!=null)
                descriptor.removeSection(feedback);

        }

        actionButton.setOnFormRowClickListener(new OnFormRowClickListener() {
            @Override
            public void onFormRowClick(FormItemDescriptor formItem) {

                Tracker tracker = AnalyticsController.getTracker((BaseApplication)getActivity().getApplicationContext());
                FormValidation validation;
                // BlockLevel must pass the descriptor's validation before submitDataToServer runs.
                // On failure it only shows a toast and logs the row errors.
                if(designation!=null && designation.equalsIgnoreCase("BlockLevel")) {
                    validation = descriptor.getFormValidation(getContext());
                    if (!validation.isValid()) {
                        Toast.makeText(getActivity().getApplicationContext(), "Not all requried fields are filled or incorrect values have been entered. Please check and correct the values before submitting the form.", Toast.LENGTH_LONG).show();
                        Log.v("FORM", "isNotValid");
                        Log.v("FORM", validation.getRowValidationErrorsAsStrings().toString());
                    } else {
                        Log.v("FORM", "isValid");
                        AnalyticsController.trackEvent(tracker, "Submit", "SUBMIT FORM","Submit");
                        submitDataToServer();

                    }
                }else if(designation!=null && (designation.equalsIgnoreCase("DistrictLevel") || designation.equalsIgnoreCase("StateLevel") || designation.equalsIgnoreCase("admin")) && blockID!=0){
                    // The title was set here or by the last load from the first record's approval
                    // status. "GO BACK" leaves without sending anything; any other title validates
                    // the form and sends the approval.
                    if(formItem.getTitle().equalsIgnoreCase("GO BACK")){
                        AnalyticsController.trackEvent(tracker, "Go Back", "GO BACK","Go Back");
                        getActivity().getSupportFragmentManager().popBackStack();
                    }else{
                        validation = descriptor.getFormValidation(getContext());
                        if (!validation.isValid()) {
                            Toast.makeText(getActivity().getApplicationContext(), "Not all requried fields are filled or incorrect values have been entered. Please check and correct the values before submitting the form.", Toast.LENGTH_LONG).show();
                            Log.v("FORM", "isNotValid");
                            Log.v("FORM", validation.getRowValidationErrorsAsStrings().toString());
                        } else {
                            Log.v("FORM", "isValid");
                            AnalyticsController.trackEvent(tracker, "Approve", "APPROVE","Approve");
                            submitDCRApproval();

                        }
                    }

                }else if(designation!=null && designation.equalsIgnoreCase("DistrictLevel")){
                    // Every remaining case, including a reviewer with no block open, only goes
                    // back; this branch and the next do the same thing.
                    AnalyticsController.trackEvent(tracker, "Go Back", "GO BACK","Go Back");
                    getActivity().getSupportFragmentManager().popBackStack();
                }else{
                    AnalyticsController.trackEvent(tracker, "Go Back", "GO BACK","Go Back");
                    getActivity().getSupportFragmentManager().popBackStack();
                }

            }
        });

        // Added last so the action button sits below every data section.
        SectionDescriptor buttonSection = SectionDescriptor.newInstance("part12", "");
        descriptor.addSection(buttonSection);
        buttonSection.addRow(actionButton);
        // The manager must be set up before getDCRData, whose updateRows call goes through it.
        mFormManager = new FormManager();
        mFormManager.setup(descriptor, mListView, getActivity());
        mFormManager.setOnFormRowClickListener(this);
        mFormManager.setOnFormRowValueChangedListener(this);
        getDCRData();
    }

    /**
     * Builds the covid section and keeps it in sectionReportingCoverage for updateRow. Count rows
     * get upper limits only for BlockLevel, through setMAXVal. Reviewers get the recovered and
     * death rows directly. BlockLevel instead gets the adverse-event checkbox and the reporter
     * name, and the recovered and death rows appear only while the checkbox is ticked.
     */
    private void addCCoverageForm() {
        sectionReportingCoverage = SectionDescriptor.newInstance("part1", "REPORTING COVERAGE");
        descriptor.addSection(sectionReportingCoverage);
        RowDescriptor rowDescriptorAnmInBlock=RowDescriptor.newInstance(FormEnum.CMasterForm.anmInBlock.toString(), "integer",
                context.getString(R.string.no_s_anm_in_block));
        setMAXVal(rowDescriptorAnmInBlock,1000);
        rowDescriptorAnmInBlock.setRequired(true);
        sectionReportingCoverage.addRow(rowDescriptorAnmInBlock);

        RowDescriptor rowNoOfAnmReportedCoverage=RowDescriptor.newInstance(FormEnum.CMasterForm.noOfAnmReportedCoverage.toString(), "integer",
                context.getString(R.string.no_s_anm_reporting_dc));
        setMAXVal(rowNoOfAnmReportedCoverage,1000);
        rowNoOfAnmReportedCoverage.setRequired(true);
        sectionReportingCoverage.addRow(rowNoOfAnmReportedCoverage);

        RowDescriptor rowNoOfashaInBlock=RowDescriptor.newInstance(FormEnum.CMasterForm.noOfashaInBlock.toString(), "integer",
                context.getString(R.string.no_s_asha_in_block));
        setMAXVal(rowNoOfashaInBlock,2000);
        rowNoOfashaInBlock.setRequired(true);
        sectionReportingCoverage.addRow(rowNoOfashaInBlock);

        RowDescriptor rowNoOfAshaReported=RowDescriptor.newInstance(FormEnum.CMasterForm.noOfAshaReported.toString(), "integer",
                context.getString(R.string.no_s_asha_reporting_dc));
        setMAXVal(rowNoOfAshaReported,2000);
        rowNoOfAshaReported.setRequired(true);
        sectionReportingCoverage.addRow(rowNoOfAshaReported);

        RowDescriptor rowNoOfChild1to19Years = RowDescriptor.newInstance(FormEnum.CMasterForm.noOfChild1to19Years.toString(), "integer",
                getString(R.string.total_child_1_19_in_block));
        setMAXVal(rowNoOfChild1to19Years,99999);
        rowNoOfChild1to19Years.setRequired(true);
        sectionReportingCoverage.addRow(rowNoOfChild1to19Years);

        RowDescriptor rowNoOfChildAlbendazoleTabletGiven = RowDescriptor.newInstance(FormEnum.CMasterForm.noOfChildAlbendazoleTabletGiven.toString(), "integer",
                getString(R.string.total_child_1_19_administered));
        // No limit or required flag is set here; the loaders mark every data row required, but
        // only when records are found.
        sectionReportingCoverage.addRow(rowNoOfChildAlbendazoleTabletGiven);

        // For a reviewer, recovered and death are fixed rows. For BlockLevel they are inserted and
        // removed by updateRow.
        if (!"BlockLevel".equalsIgnoreCase(designation)) {
            RowDescriptor recovered = RowDescriptor.newInstance(FormEnum.CMasterForm.recovered.toString(), "integer",
                    context.getString(R.string.recovered));
            RowDescriptor death = RowDescriptor.newInstance(FormEnum.CMasterForm.death.toString(), "integer",
                    context.getString(R.string.death));
            sectionReportingCoverage.addRow(recovered);
            sectionReportingCoverage.addRow(death);
        }

        if ("BlockLevel".equalsIgnoreCase(designation)) {
            RowDescriptor adverseEventReportedByAnm = RowDescriptor.newInstance(FormEnum.CMasterForm.adverseEventReportedByAnm.toString(), "booleanCheck",
                    getString(R.string.events_reported_in_block));
            sectionReportingCoverage.addRow(adverseEventReportedByAnm);
            RowDescriptor name_ = RowDescriptor.newInstance(FormEnum.CMasterForm.name_.toString(), "text",
                    context.getString(R.string.name_of_reporter));
            sectionReportingCoverage.addRow(name_);
        }

    }

    /**
     * Only BlockLevel edits, so only it gets the limit, for example 1000 for the anmInBlock row or
     * 99999 for noOfChild1to19Years; for any other role the call does nothing.
     */
    private void setMAXVal(RowDescriptor rowDescriptor,int maxValue) {
        if ("BlockLevel".equalsIgnoreCase(designation)) {
            rowDescriptor.setMaxValue(maxValue);
        }
    }

    /**
     * Builds the non-covid form as many sections of girl, boy and total rows. Each tag is either a
     * field summed by the generic integer rule or one of the total tags that
     * setReportingCoverageForm computes by name, so a new row needs one or the other. prepareForm
     * also looks up the feedback and prepared/reviewed section titles here to remove those
     * sections for viewers.
     */
    private void addReportingCoverageForm() {
        SectionDescriptor sectionReportingCoverage = SectionDescriptor.newInstance("part1", "REPORTING COVERAGE");
        descriptor.addSection(sectionReportingCoverage);
        RowDescriptor rowDescriptor=RowDescriptor.newInstance("intTotalAidedSchool", "integer", context.getString(R.string.num_of_aided_schools));
        rowDescriptor.setRequired(true);
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalAidedSchoolCoverage", "integer", context.getString(R.string.num_of_coverage_aided_schools));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalTargetedPrivatSchool", "integer", context.getString(R.string.no_private_schools));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalTargetedPrivatSchoolCoverage", "integer", context.getString(R.string.no_private_schools_coverage));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalAWCs", "integer", getString(R.string.no_anganwadi));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalAWCsCoverage", "integer", getString(R.string.no_anganwadi_coverage));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalASHATrained", "integer", context.getString(R.string.no_asha_oriented));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalAidedSchoolAttendTraining", "integer", context.getString(R.string.num_of_schools_attend_training));
        sectionReportingCoverage.addRow(rowDescriptor);

        rowDescriptor=RowDescriptor.newInstance("intTotalPrivateSchoolAttendTraining", "integer", context.getString(R.string.num_of_private_schools_attend_training));
        sectionReportingCoverage.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalAnganwadiWorkerTrained", "integer", context.getString(R.string.no_anganwadi_oriented));
        sectionReportingCoverage.addRow(rowDescriptor);


        // This section and the later part2_14 and part9 sections have no rows and act as headings
        // for the sections after them.
        SectionDescriptor part2 = SectionDescriptor.newInstance("part2", getString(R.string.coverage_details));
        descriptor.addSection(part2);

        SectionDescriptor part2_1 = SectionDescriptor.newInstance("part2_1", context.getString(R.string._total_child_out_school));
        descriptor.addSection(part2_1);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlOutOfSchool", "integerInline", context.getString(R.string.girls));
        part2_1.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyOutOfSchool", "integerInline", context.getString(R.string.boys));
        part2_1.addRow(rowDescriptor);
        // Shows the girl and boy rows of this section added together; setReportingCoverageForm
        // computes the value rather than reading a stored field.
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyOutOfSchool", "integerInline", context.getString(R.string.total));
        part2_1.addRow(rowDescriptor);

        SectionDescriptor part2_2 = SectionDescriptor.newInstance("part2_2", context.getString(R.string.total_child_unregistered_anganwadi));
        descriptor.addSection(part2_2);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlUnregisteredAWCs", "integerInline", context.getString(R.string.girls));
        part2_2.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyUnregisteredAWCs", "integerInline", context.getString(R.string.boys));
        part2_2.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyRegAWCs", "integerInline", context.getString(R.string.total));
        part2_2.addRow(rowDescriptor);


        SectionDescriptor part2_3 = SectionDescriptor.newInstance("part2_3", context.getString(R.string.total_child_anganwadi));
        descriptor.addSection(part2_3);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlregisteredAWCs", "integerInline", context.getString(R.string.girls));
        part2_3.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyregisteredAWCs", "integerInline", context.getString(R.string.boys));
        part2_3.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyUnRegAWCs", "integerInline", context.getString(R.string.total));
        part2_3.addRow(rowDescriptor);

        SectionDescriptor part2_4 = SectionDescriptor.newInstance("part2_4", context.getString(R.string.total_child_enrolled_govt_schools));
        descriptor.addSection(part2_4);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlEnrollGovt", "integerInline", context.getString(R.string.girls));
        part2_4.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyEnrollGovt", "integerInline", context.getString(R.string.boys));
        part2_4.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalBoyGriEnroll", "integerInline", context.getString(R.string.total));
        part2_4.addRow(rowDescriptor);

        SectionDescriptor part2_5 = SectionDescriptor.newInstance("part2_5", context.getString(R.string.total_child_enrolled_pvt_schools));
        descriptor.addSection(part2_5);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlEnrollPvt", "integerInline", context.getString(R.string.girls));
        part2_5.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyEnrollPvt", "integerInline", context.getString(R.string.boys));
        part2_5.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyEnrollPvt", "integerInline", context.getString(R.string.total));
        part2_5.addRow(rowDescriptor);


        SectionDescriptor part2_5_1 = SectionDescriptor.newInstance("part2_5_1","");
        descriptor.addSection(part2_5_1);

        // Shows the sum of the ten girl and boy fields of parts 2_1 to 2_5.
        rowDescriptor=RowDescriptor.newInstance("totalNoOfChildrenTargeted", "integer",  context.getString(R.string.total_child_targated));
        part2_5_1.addRow(rowDescriptor);

        SectionDescriptor part2_6 = SectionDescriptor.newInstance("part2_6", context.getString(R.string.no_child_class_one_five_govt_school));
        descriptor.addSection(part2_6);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlEnroll1To5Govt", "integerInline", context.getString(R.string.girls));
        part2_6.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyEnroll1To5Govt", "integerInline", context.getString(R.string.boys));
        part2_6.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalBoyEnroll1To5Govt", "integerInline", context.getString(R.string.total));
        part2_6.addRow(rowDescriptor);

        SectionDescriptor part2_7 = SectionDescriptor.newInstance("part2_7", context.getString(R.string.no_child_class_one_five_pvt_school));
        descriptor.addSection(part2_7);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlEnroll1To5Pvt", "integerInline", context.getString(R.string.girls));
        part2_7.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyEnroll1To5Pvt", "integerInline", context.getString(R.string.boys));
        part2_7.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyEnroll1To5Pvt", "integerInline", context.getString(R.string.total));
        part2_7.addRow(rowDescriptor);

        SectionDescriptor part2_8 = SectionDescriptor.newInstance("part2_8", context.getString(R.string.no_child_class_six_tweleve_govt_school));
        descriptor.addSection(part2_8);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlEnroll6To12Govt", "integerInline", context.getString(R.string.girls));
        part2_8.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyEnroll6To12Govt", "integerInline", context.getString(R.string.boys));
        part2_8.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyEnroll6To12Govt", "integerInline", context.getString(R.string.total));
        part2_8.addRow(rowDescriptor);

        SectionDescriptor part2_9 = SectionDescriptor.newInstance("part2_9", context.getString(R.string.no_child_class_six_tweleve_pvt_school));
        descriptor.addSection(part2_9);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirlEnroll6To12Pvt", "integerInline", context.getString(R.string.girls));
        part2_9.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoyEnroll6To12Pvt", "integerInline", context.getString(R.string.boys));
        part2_9.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyEnroll6To12Pvt", "integerInline", context.getString(R.string.total));
        part2_9.addRow(rowDescriptor);

        SectionDescriptor part2_10 = SectionDescriptor.newInstance("part2_10", context.getString(R.string.no_registerd_child_class_one_five_awc_school));
        descriptor.addSection(part2_10);
        rowDescriptor=RowDescriptor.newInstance("intTotalGril1To5RegisteredAWC", "integerInline", context.getString(R.string.girls));
        part2_10.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoy1To5RegisteredAWC", "integerInline", context.getString(R.string.boys));
        part2_10.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoy1To5RegisteredAWC", "integerInline", context.getString(R.string.total));
        part2_10.addRow(rowDescriptor);

        SectionDescriptor part2_11 = SectionDescriptor.newInstance("part2_11", context.getString(R.string.no_unregisterd_child_class_one_five_awc_school));
        descriptor.addSection(part2_11);
        rowDescriptor=RowDescriptor.newInstance("intTotalGril1To5UnRegisteredAWC", "integerInline", context.getString(R.string.girls));
        part2_11.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoy1To5UnRegisteredAWC", "integerInline", context.getString(R.string.boys));
        part2_11.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoy1To5UnRegisteredAWC", "integerInline", context.getString(R.string.total));
        part2_11.addRow(rowDescriptor);

        SectionDescriptor part2_12 = SectionDescriptor.newInstance("part2_12", context.getString(R.string.no_out_of_schools_class_six_Ninteen_five_awc_school));
        descriptor.addSection(part2_12);
        rowDescriptor=RowDescriptor.newInstance("intTotalGirl6To10OutOfSchool", "integerInline", context.getString(R.string.girls));
        part2_12.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalBoy6To10OutOfSchool", "integerInline", context.getString(R.string.boys));
        part2_12.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoy6To10OutOfSchool", "integerInline", context.getString(R.string.total));
        part2_12.addRow(rowDescriptor);


        SectionDescriptor part2_14 = SectionDescriptor.newInstance("part2_14", context.getString(R.string.coverage_summary));
        descriptor.addSection(part2_14);


        // The rows below are computed by setReportingCoverageForm from the per-group girl and boy
        // fields, not typed in.
        SectionDescriptor part2_15 = SectionDescriptor.newInstance("part2_15", "Grand Total Of number of children who were administered Albendazole (T = 1a+1b+2a+2b+3+4+5+6)");
        descriptor.addSection(part2_15);
        rowDescriptor=RowDescriptor.newInstance("intGrandTotalGirlAdministered", "integerInline", context.getString(R.string.girls));
        part2_15.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intGrandTotalBoyAdministered", "integerInline", context.getString(R.string.boys));
        part2_15.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("totalGirlBoyAdministered", "integerInline", context.getString(R.string.total));
        part2_15.addRow(rowDescriptor);
        // A number row, so it holds the two-decimal float from setReportingCoverageForm, for
        // example 75.0.
        rowDescriptor=RowDescriptor.newInstance("percentageCoverage", "number", context.getString(R.string.percentage_given));
        part2_15.addRow(rowDescriptor);



        // A plain integer row, summed across records like any other field.
        rowDescriptor=RowDescriptor.newInstance("intTotalEventReported", "integer", context.getString(R.string.no_s));
        part2_15.addRow(rowDescriptor);

        SectionDescriptor part9 = SectionDescriptor.newInstance("part9", context.getString(R.string.logistcs));
        descriptor.addSection(part9);


        SectionDescriptor part9_1 = SectionDescriptor.newInstance("part9_1", context.getString(R.string.tablet_given));
        descriptor.addSection(part9_1);
        rowDescriptor=RowDescriptor.newInstance("intTotalTabletGivenGovt", "integerInline", context.getString(R.string.govt_schools));
        part9_1.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalTabletGivenPvt", "integerInline", context.getString(R.string.private_schools));
        part9_1.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalTabletGivenAWCs", "integerInline", context.getString(R.string.anganwadi));
        part9_1.addRow(rowDescriptor);

        SectionDescriptor part9_2 = SectionDescriptor.newInstance("part9_2", context.getString(R.string.tablet_administered));
        descriptor.addSection(part9_2);
        rowDescriptor=RowDescriptor.newInstance("intTotalTabletAdministeredGovt", "integerInline", context.getString(R.string.govt_schools));
        part9_2.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalTabletAdministeredPvt", "integerInline", context.getString(R.string.private_schools));
        part9_2.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTotalTabletAdministeredAWCs", "integerInline", context.getString(R.string.anganwadi));
        part9_2.addRow(rowDescriptor);

        SectionDescriptor part9_3 = SectionDescriptor.newInstance("part9_3", context.getString(R.string.tablet_left));
        descriptor.addSection(part9_3);
        rowDescriptor=RowDescriptor.newInstance("intTabletStockLeftGovt", "integerInline", context.getString(R.string.govt_schools));
        part9_3.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTabletStockLeftPvt", "integerInline", context.getString(R.string.private_schools));
        part9_3.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("intTabletStockLeftAWCs", "integerInline", context.getString(R.string.anganwadi));
        part9_3.addRow(rowDescriptor);

        SectionDescriptor part9_4 = SectionDescriptor.newInstance("part9_4", context.getString(R.string.feedback));
        descriptor.addSection(part9_4);
        // textView rows whose values the loader takes from the first record; prepareForm removes
        // this whole section for viewers by its title.
        rowDescriptor=RowDescriptor.newInstance("strFeedbackGovt", "textView", context.getString(R.string.govt_schools));
        part9_4.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("strFeedbackPvt", "textView", context.getString(R.string.private_schools));
        part9_4.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("strFeedbackAWCs", "textView", context.getString(R.string.anganwadi));
        part9_4.addRow(rowDescriptor);

        SectionDescriptor part10 = SectionDescriptor.newInstance("part10", context.getString(R.string.form_prepared_reviewed));
        descriptor.addSection(part10);

        rowDescriptor=RowDescriptor.newInstance("strNameOfficalPreparingDocument", "text", context.getString(R.string.name_offical_preparing_doc));
        part10.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("strDesignationOfficalPreparing", "text", context.getString(R.string.designation_offical_preparing_doc));
        part10.addRow(rowDescriptor);



        rowDescriptor=RowDescriptor.newInstance("strNameOfficialReview", "text", context.getString(R.string.name_of_offical_reviewing_doc));
        part10.addRow(rowDescriptor);
        rowDescriptor=RowDescriptor.newInstance("strDesignationOfficialReview", "text", context.getString(R.string.designation_offical_reviewing_doc));
        part10.addRow(rowDescriptor);
        // A phone row, filled with text by the loader.
        rowDescriptor=RowDescriptor.newInstance("intContactNo", "phone", context.getString(R.string.contact_number_official_submit_report));
        part10.addRow(rowDescriptor);


    }


    /**
     * Sends every recorded row value plus the scope ids as one request. Covid forms use snake_case
     * keys under covidReportingRequest; other forms use the int-prefixed keys under
     * dcrSubmitRequest. The year is the loaded record's year when positive, otherwise the current
     * year. dcr_id is sent only when a loaded record had a positive id.
     */
    public void submitDataToServer() {

        Calendar c=Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int dcrID=0;
        if(dcrData!=null){
            dcrID=dcrData.getDcrId();
            if(dcrData.getYear()>0){
                year=dcrData.getYear();
            }
        }
        // Decides between the two key sets and wrapper names below; the same type is also passed
        // to submitDCRForm.
        boolean isCovidForm = "covid".equalsIgnoreCase(type);
        JSONObject reportingData=new JSONObject();
        JSONObject dcrSubmitRequest = new JSONObject();
        try{
            Iterator<String> iterator=formData.keySet().iterator();

            while (iterator.hasNext()){
                String next=iterator.next();

                // Values go in unconverted. org.json drops a key whose value is null, so a row
                // without a value may be absent from the request.
                dcrSubmitRequest.put(next,formData.get(next).getValue());
            }
            String adverseEventReportedByAnm = FormEnum.CMasterForm.adverseEventReportedByAnm.toString();
            // formData holds the checkbox value as a boolean, but it is sent as "Yes" or "No",
            // overwriting the raw value the loop put in.
            if(formData.containsKey(adverseEventReportedByAnm)) {
                if ((boolean) formData.get(adverseEventReportedByAnm).getValue()) {
                    dcrSubmitRequest.put(adverseEventReportedByAnm,"Yes");
                }else{
                    dcrSubmitRequest.put(adverseEventReportedByAnm,"No");
                }
            }
            dcrSubmitRequest.put("round",round);
            // A form with no loaded record, or a record id of 0, is sent without dcr_id.
            if(dcrID>0)
                dcrSubmitRequest.put("dcr_id",dcrID);

            if(isCovidForm){
                dcrSubmitRequest.put("block_id",blockID);
                dcrSubmitRequest.put("district_id",districtID);
                dcrSubmitRequest.put("state_id",stateID);
                dcrSubmitRequest.put("volunteer_id",volunteerID);
                dcrSubmitRequest.put("year",year);
                // Calendar.MONTH counts from 0, so 1 is added; for example, March is 2 and is sent
                // as 3. The month is always the device's current month, even when the year came
                // from a stored record.
                dcrSubmitRequest.put("month",c.get(Calendar.MONTH)+1);
                dcrSubmitRequest.put("type","covid");
                reportingData.put("covidReportingRequest",dcrSubmitRequest);
            }else{
                dcrSubmitRequest.put("intBlockId",blockID);
                dcrSubmitRequest.put("intDistrictId",districtID);
                dcrSubmitRequest.put("intStateId",stateID);
                dcrSubmitRequest.put("intVolunteerId",volunteerID);
                dcrSubmitRequest.put("intYear",year);
                dcrSubmitRequest.put("month",c.get(Calendar.MONTH)+1);
                reportingData.put("dcrSubmitRequest",dcrSubmitRequest);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        NDDWebservice webservice = new NDDWebservice(getActivity(), this);
        webservice.submitDCRForm(TaskId.TASK_SUBMIT_DCR_FORM, reportingData,type);

    }

    /**
     * Sends approvalStatus "yes" for the opened block's record, with the approver's name,
     * designation and contact taken from formData. dcrId and year come straight from dcrData, with
     * no fallback to the current year as in submitDataToServer.
     */
    public void submitDCRApproval() {
        int year=0;
        int dcrID=0;
        if(dcrData!=null){
            dcrID=dcrData.getDcrId();
            year=dcrData.getYear();
        }
        // The approver's id is read from the "ndd" preferences, with 0 when absent, rather than
        // from the volunteerID parsed from the arguments.
        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("ndd", Context.MODE_PRIVATE);
        int volunteerId = preferences.getInt("volunteerId", 0);

        JSONObject reportingData=new JSONObject();
        JSONObject dcrSubmitRequest = new JSONObject();
        try{
            dcrSubmitRequest.put("round",round);
            dcrSubmitRequest.put("type",type);
            dcrSubmitRequest.put("blockId",blockID);
            dcrSubmitRequest.put("dcrId",dcrID);
            dcrSubmitRequest.put("volunteerId",volunteerId);
            dcrSubmitRequest.put("year",year);
            dcrSubmitRequest.put("approvalStatus","yes");
            if(formData.containsKey("strApprovalName"))
                dcrSubmitRequest.put("strApprovalName",formData.get("strApprovalName").getValue());
            if(formData.containsKey("strApprovalDesignation"))
                dcrSubmitRequest.put("strApprovalDesignation",formData.get("strApprovalDesignation").getValue());
            if(formData.containsKey("strApprovalContact")){
                // An empty contact is sent as 0. Text that is not a whole number also leaves 0:
                // "12-34" gives 0, while "12345" gives 12345.
                long contact = 0;
                if(formData.get("strApprovalContact").getValue()!=null && !formData.get("strApprovalContact").getValue().equals("")){
                    try {
                        contact = Long.parseLong((String) formData.get("strApprovalContact").getValue());
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                dcrSubmitRequest.put("strApprovalContact",contact);
            }
            reportingData.put("dcrApprovalRequest",dcrSubmitRequest);


        } catch (Exception e) {
            Util.catchException(e);
        }

        NDDWebservice webservice = new NDDWebservice(getActivity(), this);
        webservice.approvalDCRForm(TaskId.TASK_APPROVE_DCR_FORM,reportingData);

    }

    @Override
    public void onFormRowClick(FormItemDescriptor formItem) {
    }

    /**
     * Called for every edited row. The new value replaces the tag's entry in formData, so the last
     * edit wins at submit time.
     */
    @Override
    public void onValueChanged(RowDescriptor rowDescriptor, Value<?> oldValue, Value<?> newValue) {

        // Recorded before updateRow runs, because updateRow reads the checkbox state from formData
        // rather than from newValue.
        formData.put(rowDescriptor.getTag(), newValue);
        try {
            updateRow(rowDescriptor);
        } catch (Exception e) {
            Util.catchException(e);
        }
    }

    /**
     * Shows the recovered and death rows directly below the adverse-event checkbox while it is
     * ticked, and removes them when it is cleared; any other tag is ignored. For example, a
     * checkbox at index 6 of the section puts recovered at 7 and death at 8. Fresh descriptors are
     * built on each call, so a re-added row carries no earlier value.
     */
    private void updateRow(RowDescriptor rowDescriptor) {
        String adverseEventReportedByAnm = FormEnum.CMasterForm.adverseEventReportedByAnm.toString();
        if(adverseEventReportedByAnm.equalsIgnoreCase(rowDescriptor.getTag()) && formData.containsKey(adverseEventReportedByAnm)){
            RowDescriptor recovered = RowDescriptor.newInstance(FormEnum.CMasterForm.recovered.toString(), "integer",
                    context.getString(R.string.recovered));
            RowDescriptor death = RowDescriptor.newInstance(FormEnum.CMasterForm.death.toString(), "integer",
                    context.getString(R.string.death));
            // Position of the checkbox within the covid section, which sectionReportingCoverage
            // must be for the insert positions to be right.
            int index = sectionReportingCoverage.getIndexOfRowDescriptor(rowDescriptor);
            if((boolean)formData.get(adverseEventReportedByAnm).getValue()) {
                sectionReportingCoverage.addRow(recovered, (index + 1));
                sectionReportingCoverage.addRow(death, (index + 2));
            }else{
                RowDescriptor recoveredRow = sectionReportingCoverage.findRowDescriptor(FormEnum.CMasterForm.recovered.toString());
                if(recoveredRow!=null)
                    sectionReportingCoverage.removeRow(recoveredRow);
                RowDescriptor deathRow = sectionReportingCoverage.findRowDescriptor(FormEnum.CMasterForm.death.toString());
                if(deathRow!=null)
                    sectionReportingCoverage.removeRow(deathRow);
            }
        }
    }

    /**
     * Runs for every webservice task this fragment starts. The dialog is dismissed first, before
     * the activity check, so it closes even when the screen is gone.
     */
    @Override
    public void onResponse(final Integer taskId, final String responseStr, final boolean isresponseSuccessful) {
        dismissProgressDialog();
        // The answer can come after the user has left this screen, when there is no activity.
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // The handlers touch views and show toasts, so they run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These task ids match the ones passed in submitDataToServer,
                // submitDCRApproval, apiCall and getForm.
                if (taskId == TaskId.TASK_SUBMIT_DCR_FORM) {
                    submitDCRFormResponse(responseStr, isresponseSuccessful);
                } else if (taskId == TaskId.TASK_APPROVE_DCR_FORM) {
                    dcrApprovalResponse(responseStr, isresponseSuccessful);
                }else if(taskId == TaskId.TASK_GET_AGGREGATE_REPORT || taskId == TaskId.TASK_GET_AGGREGATE_APPROVAL_REPORT
                        || taskId == TaskId.TASK_GET_AGGREGATE__NOT_APPROVAL_REPORT){
                    parseResponse(responseStr, isresponseSuccessful, taskId);
                }else if(taskId == TaskId.TASK_GET_FORM){
                    parseResponse(responseStr, isresponseSuccessful, taskId);
                }

            }
        });

    }
    /**
     * Handles both covid fetches. With a block id, the reply must hold a non-empty DcrData or
     * CovidData array under dcrDetailResponse and is then saved whole; an empty array shows
     * no_data, hides the list and stops. Without a block id, the reply is one aggregate object: an
     * error field is shown and stops processing, otherwise the object is stamped and saved. In the
     * other cases the form is then reloaded from Realm by updateCCForm.
     */
    private void parseResponse(String responseStr, boolean isresponseSuccessful, Integer taskId) {
        if(!isresponseSuccessful){
            showToastMsg(getString(R.string.error));
            if(mListView != null)
                mListView.setVisibility(View.INVISIBLE);
        }else if(Util.isValidString(responseStr)){
            // Shown before parsing. If dcrDetailResponse is missing, nothing is saved and
            // updateCCForm shows whatever Realm already held for the block.
            mListView.setVisibility(View.VISIBLE);
            if(blockID > 0){
                try{
                    JSONObject root = new JSONObject(responseStr);
                    JSONObject dcrDetailResponse = root.optJSONObject("dcrDetailResponse");
                    if(dcrDetailResponse!=null) {
                        JSONArray data = dcrDetailResponse.optJSONArray("DcrData");
                        if("covid".equalsIgnoreCase(type)){
                            data = dcrDetailResponse.optJSONArray("CovidData");
                        }
                        // The array key follows the form type, so a covid reply without CovidData
                        // counts as empty even if it carries DcrData.
                        if(data!=null && data.length()>0) {
                            RealmController controller = new RealmController();
                            controller.saveDCRReponse(responseStr, type);
                        }else{
                            showToastMsg(getString(R.string.no_data));
                            mListView.setVisibility(View.INVISIBLE);
                            return;
                        }

                    }
                }catch (JSONException e){
                    Util.catchException(e);
                }
            }else {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // A non-empty error field stops here, so nothing is saved and the form is not
                    // reloaded.
                    if (Util.isValidString(jsonObject.optString("error"))) {
                        showToastMsg(jsonObject.optString("error"));
                        mListView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // Each aggregate record is stored with the fixed dcr_id DCR_ID_VAL and the
                    // current scope ids, so the block, district or state query in updateCCForm
                    // finds it again. For the approved and not approved reports, approval_status
                    // is stamped so the approval filter in updateCCForm keeps the record. The all
                    // report keeps whatever the server sent.
                    jsonObject.put("dcr_id", Constants.DCR_ID_VAL);
                    jsonObject.put("state_id", stateID);
                    jsonObject.put("district_id", districtID);
                    jsonObject.put("block_id", blockID);
                    if (taskId == TaskId.TASK_GET_AGGREGATE_APPROVAL_REPORT) {
                        jsonObject.put("approval_status", "Yes");
                    } else if (taskId == TaskId.TASK_GET_AGGREGATE__NOT_APPROVAL_REPORT) {
                        jsonObject.put("approval_status", "No");
                    }
                    RealmController controller = new RealmController();
                    controller.saveReportDCRResponse(jsonObject.toString(), type);
                } catch (Exception e) {
                    Util.catchException(e);
                }
            }
            // Only the aggregate replies get a toast naming the active filter; TASK_GET_FORM does
            // not.
            if(taskId == TaskId.TASK_GET_AGGREGATE_REPORT){
                showToastMsg(getString(R.string.show_all_data));
            }else if(taskId == TaskId.TASK_GET_AGGREGATE_APPROVAL_REPORT){
                showToastMsg(getString(R.string.show_approved_data));
            }else if(taskId == TaskId.TASK_GET_AGGREGATE__NOT_APPROVAL_REPORT){
                showToastMsg(getString(R.string.show_not_approved_data));
            }
            updateCCForm();
        }
    }

    private void showToastMsg(String msg){
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed approval leaves the user on the form to try again; a successful one confirms and
     * returns to MainActivity. The reply body is not read.
     */
    private void dcrApprovalResponse(String responseStr, boolean isSuccessful) {
        if (!isSuccessful) {
            Toast.makeText(getContext(), "Unable to Approve data to server. Please try again after sometime.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity().getBaseContext(), "Data successfully approved.",Toast.LENGTH_LONG).show();
            goToMainActivity();
        }

    }

    /**
     * On success, the server's DcrSubmitResponse statusMessage is shown when present, otherwise
     * the data_submitted text. A failure keeps the user on the form with the entered values.
     */
    private void submitDCRFormResponse(String responseStr, boolean isSuccessful) {

        if (!isSuccessful) {
            Toast.makeText(getContext(), "Unable to submit data to server. Please try again after sometime.", Toast.LENGTH_LONG).show();
        } else {
            String message=getString(R.string.data_submitted);
            if(Util.isValidString(responseStr)){
                try {
                    JSONObject jsonObject=new JSONObject(responseStr);
                    JSONObject dcrSubmitResponse=jsonObject.optJSONObject("DcrSubmitResponse");
                    if(dcrSubmitResponse!=null && Util.isValidString(dcrSubmitResponse.optString("statusMessage"))){
                        message=dcrSubmitResponse.optString("statusMessage");
                    }
                }catch (Exception e){
                    Util.catchException(e);
                }
            }
            Toast.makeText(getActivity().getBaseContext(), message, Toast.LENGTH_LONG).show();
            goToMainActivity();
        }

    }
    /**
     * Starts MainActivity with the clear-top and clear-task flags and finishes the host activity,
     * so back does not return to the sent form.
     */
    private void goToMainActivity(){
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Only closes the dialog. No message is shown, and a list that getCCForm hid stays hidden.
     */
    @Override
    public void onFailure(Integer taskId, Throwable error, String content) {
        dismissProgressDialog();
    }

    /**
     * The row add, change and remove notifications are not used; the adverse-event rows are
     * inserted and removed from onValueChanged instead.
     */
    @Override
    public void onRowAdded(RowDescriptor rowDescriptor, SectionDescriptor sectionDescriptor) {
    }

    @Override
    public void onRowChanged(RowDescriptor rowDescriptor, SectionDescriptor sectionDescriptor) {
    }

    @Override
    public void onRowRemoved(RowDescriptor rowDescriptor, SectionDescriptor sectionDescriptor) {
    }
}
