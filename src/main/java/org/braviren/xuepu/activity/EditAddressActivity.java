/*
 * Lets the user fill in or edit a contact address and region, then posts it to the server. On
 * start it requests the saved address (tag 1) and the full province, city and county tree (tag 2);
 * requestJsonOnSucceed sends each reply by tag to setJson, initJson or initSubmitJson. The tree is
 * flattened into three index-aligned string lists for OptionsPickerView, whose chosen indices are
 * kept in mOptions1-3 and turned back into a display string and areaId on the Handler. Submit
 * validates the inputs and sends them with areaId (tag 3), and a successful reply closes the
 * screen.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.BaseRequest;
import org.braviren.xuepu.request.SubmitAddressRequest;
import org.braviren.xuepu.response.AreaInfoModel;
import org.braviren.xuepu.response.AreaListResponse;
import org.braviren.xuepu.response.CityInfoModel;
import org.braviren.xuepu.response.CountyInfoModel;
import org.braviren.xuepu.response.SubmitAddressResponse;
import org.braviren.xuepu.response.UserAddressInfoModel;
import org.braviren.xuepu.response.UserAddressResponse;
import org.braviren.xuepu.utils.KeyBoardUtil;
import org.braviren.xuepu.view.PickerView.GetJsonDataUtil;
import org.braviren.xuepu.view.PickerView.OptionsPickerView;

/**
 * 修改/创建地址
 */
public class EditAddressActivity extends TBaseActivity {

    private static final String TAG = "EditAddressActivity";

    /**
     * Built on first show and then reused, so its option lists are set only at that first build.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province names; options2Items[i] holds the city names of province i and options3Items[i][j]
     * the county names of city j, all index-aligned with areaInfoModelList.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Filled from the inputs by checkCouldSubmit and sent by submitAddress; areaStr is the text
     * shown in the district view.
     */
    private String userName = "",phone = "",zipCode = "",areaStr = "",addressDesc = "";
    @Bind(R.id.activity_edit_address_username_et)EditText userNameEt;
    @Bind(R.id.activity_edit_address_phone_et)EditText phoneEt;
    @Bind(R.id.activity_edit_address_zipcode_et)EditText zipCodeEt;
    @Bind(R.id.activity_edit_address_district_tv)TextView areaTv;
    @Bind(R.id.activity_edit_address_details_address_et)EditText addrssDescEt;
    @Bind(R.id.activity_edit_address_submit_btn)Button submitBtn;

    /**
     * The saved address from the server, null until that reply arrives; used to prefill the form
     * and to find the picker's start position.
     */
    private UserAddressInfoModel userAddressInfoModel;
    private List<AreaInfoModel> areaInfoModelList = new ArrayList<>();

    /**
     * True while an opened picker waits for the region list reply; initJson shows the picker only
     * when it is set and clears it afterwards.
     */
    private boolean needShowPickerView = false;//用于控制 点击按钮首先请求更新地址集合，然后放入解析集合中

    /**
     * Region id of the chosen county; 0 means none, which blocks submit, and it is reset to 0 when
     * a city without counties is picked.
     */
    private int areaId = 0;

    public static final int HANDLER_WHAT1 = 10001;//解析省市区集合
    public static final int HANDLER_WHAT2 = 10002;//请求解析省市区信息异常处理
    public static final int HANDLER_WHAT3 = 10003;//获取选取的城市集合下标

    /**
     * Bound to the looper of the thread that creates the activity, so picker results and parse
     * errors update views and show toasts there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case HANDLER_WHAT2:
                    ToastorByLong("解析省市区失败，请重试...");
                    break;
                case HANDLER_WHAT3:
                    // A city with a null or empty county list yields only "province city" and
                    // areaId 0; otherwise the county at mOptions3 supplies the third name and
                    // areaId. Example: indices (2,0,3) pick province 2, its first city and that
                    // city's fourth county.
                    if(areaInfoModelList.get(mOptions1).getAddressList().get(mOptions2).getAddressList()==null
                            ||areaInfoModelList.get(mOptions1).getAddressList().get(mOptions2).getAddressList().size()==0){
                        areaStr = areaInfoModelList.get(mOptions1).getAreaName() + " "
                                + areaInfoModelList.get(mOptions1).getAddressList().get(mOptions2).getAreaName();
                        areaId = 0;
                    }else{
                        areaStr = areaInfoModelList.get(mOptions1).getAreaName() + " "
                                + areaInfoModelList.get(mOptions1).getAddressList().get(mOptions2).getAreaName() + " "
                                + areaInfoModelList.get(mOptions1).getAddressList().get(mOptions2).getAddressList().get(mOptions3).getAreaName();
                        areaId = areaInfoModelList.get(mOptions1).getAddressList().get(mOptions2).getAddressList().get(mOptions3).getAreaId();
                    }
                    setAreaStrShow();
                    break;
            }
        }
    };


    /**
     * ButterKnife.bind must follow setContentView, since it looks the views up in the inflated
     * layout.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // false fetches both the saved address and the region list without flagging the picker to
        // open.
        initHttp(false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    /**
     * Toggles rather than sets the flag; initJson and requestJsonOnError set it back to false.
     */
    private void setNeedShowPickerView(){
        needShowPickerView = !needShowPickerView;
    }

    /**
     * Both requests share httpParams built from the user id and code; the last argument is the tag
     * that picks the handler in requestJsonOnSucceed. With isShowPic true the saved address is not
     * fetched again and the picker is flagged to open once the region list arrives.
     */
    private void initHttp(boolean isShowPic) {
        showProgressDialog();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setUserId(mShareUtil.getUserId());
        baseRequest.setCode(mShareUtil.getCode());
        setHttpParams(baseRequest);
        Log.d(TAG, "initHttp: "+httpParams.getJsonParams());
        if(!isShowPic)//只为用户创建界面
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_USER_ADDRESS, httpParams,1);
        else
            setNeedShowPickerView();
        // Sent in both modes, so the region tree is always requested.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_ALL_ADDRESS_LIST, httpParams,2);//获取全局的地区集合
    }

    /**
     * 提交地址到服务器
     */
    private void submitAddress(){
        showProgressDialog(R.string.submit_address);
        SubmitAddressRequest submitAddressRequest = new SubmitAddressRequest();
        submitAddressRequest.setUserId(mShareUtil.getUserId());
        submitAddressRequest.setCode(mShareUtil.getCode());
        submitAddressRequest.setContactName(userName);
        submitAddressRequest.setContactPhone(phone);
        submitAddressRequest.setContactCode(zipCode);
        submitAddressRequest.setDetailAddress(addressDesc);
        // Nonzero here, because checkCouldSubmit rejects an areaId of 0.
        submitAddressRequest.setRegionId(areaId);
        setHttpParams(submitAddressRequest);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SAVE_USER_ADDRESS, httpParams,3);
    }

    @Override
    public void requestJsonOnSucceed(String json, int value) {
        super.requestJsonOnSucceed(json, value);
        Log.d(TAG, "requestJsonOnSucceed: "+json);
        // Tags match those passed to jsonPostValueRemoveCache: 1 saved address, 2 region tree, 3
        // save result.
        switch (value){
            case 1:
                setJson(json);
                break;
            case 2:
                initJson(json);
                break;
            case 3:
                initSubmitJson(json);
                break;
        }
    }

    private void initSubmitJson(String json){
        SubmitAddressResponse submitAddressResponse = getTByJsonString(json,SubmitAddressResponse.class);
        // Success needs a parsed reply, msg true and info equal to 1; otherwise the server message
        // is shown, or a fixed error string when parsing gave null.
        if(submitAddressResponse!=null&&submitAddressResponse.isMsg()&&submitAddressResponse.getInfo()==1){
            finish();
        }else{
            ToastorByLong(submitAddressResponse==null?getString(R.string.submit_address_error):submitAddressResponse.getMessage());
        }

    }

    /**
     * Copies areaId and areaStr from the saved address, so it can be submitted again without
     * reopening the picker.
     */
    private void setJson(String json){
        UserAddressResponse userAddressResponse = getTByJsonString(json,UserAddressResponse.class);
        if(userAddressResponse!=null&&userAddressResponse.isMsg()&&userAddressResponse.getInfo()!=null){
            userAddressInfoModel = userAddressResponse.getInfo();
            if(userAddressInfoModel!=null){
                areaId = userAddressInfoModel.getAreaId();
                areaStr = userAddressInfoModel.getAreaName();
                initView();
            }
        }
    }

    /**
     * Only a failed region-list request clears the pending picker flag; failed address or submit
     * requests leave the state unchanged.
     */
    @Override
    public void requestJsonOnError(int value) {
        super.requestJsonOnError(value);
        if(value==2)
            needShowPickerView = false;
    }

    private void initView(){
        userNameEt.setText(userAddressInfoModel.getUserName());
        phoneEt.setText(userAddressInfoModel.getPhone());
        zipCodeEt.setText(userAddressInfoModel.getZipCode());
        // An empty saved area name shows the choose-district prompt instead of blank text.
        areaTv.setText(userAddressInfoModel.getAreaName().equals("")?getText(R.string.choose_distrist):userAddressInfoModel.getAreaName());
        addrssDescEt.setText(userAddressInfoModel.getDetailAddress());
    }

    private void setAreaStrShow(){
        areaTv.setText(areaStr);
    }

    /**
     * Both ids lead here; the ViewBinder attaches debounced listeners that call this method.
     */
    @OnClick({R.id.activity_edit_address_submit_btn,R.id.activity_edit_address_district_tv})
    public void btnClick(View view){
        switch (view.getId()){
            case R.id.activity_edit_address_district_tv:
                // Hides the keyboard so it does not cover the picker.
                KeyBoardUtil.hideKeyboard(aty);
                checkNeedStartThread();
                break;
            case R.id.activity_edit_address_submit_btn:
                if(checkCouldSubmit()){
                    submitAddress();
                }
                break;
        }
    }

    /**
     * Reads every input into the fields first, so submitAddress sends what is on screen. Checks
     * run in the order name, phone, area, detail and stop at the first failure with its toast;
     * name and detail are kept untrimmed. An empty zip code is replaced by "000000" instead of
     * being rejected.
     */
    private boolean checkCouldSubmit(){
        userName = userNameEt.getText().toString();
        phone = phoneEt.getText().toString().trim();
        zipCode = zipCodeEt.getText().toString().trim();
        addressDesc = addrssDescEt.getText().toString();
        if(userName.equals("")){
            ToastorByLong(R.string.must_username);
            return false;
        }
        if(phone.equals("")){
            ToastorByLong(R.string.must_phone);
            return false;
        }
        if(areaId==0){
            ToastorByLong(R.string.must_area);
            return false;
        }
        if(addressDesc.equals("")){
            ToastorByLong(R.string.must_addressdesc);
            return false;
        }
        if(zipCode.equals(""))
            zipCode = "000000";
        return true;
    }

    /**
     * With no region data yet, fetches it and lets initJson open the picker; otherwise opens it at
     * once.
     */
    private void checkNeedStartThread(){
        if(areaInfoModelList==null||areaInfoModelList.size()==0){
            initHttp(true);
        }else{
            readyPickerView();
        }
    }

    /**
     * The string lists are built only once, on the first open.
     */
    private void readyPickerView(){
        if(options1Items==null||options1Items.size()==0)
            initJsonData();
        showPickerView();
    }

    private void showPickerView() {// 弹出选择器

        if(pvOptions==null){
            // The callback only records the indices and posts HANDLER_WHAT3, so the text and
            // areaId are updated in handleMessage.
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mOptions1 = options1;
                    mOptions2 = options2;
                    mOptions3 = options3;
                    mHandler.sendEmptyMessage(HANDLER_WHAT3);
                }
            }).setTextColorCenter(R.color.main_text,R.color.red_title)
                    .setTextColorOut(R.color.text_grey_3)
                    .setDividerColor(R.color.view_back).setContentTextSize(16)
                    .setLineSpacingMultiplier(2f)
                    .build();
            pvOptions.setPicker(options1Items, options2Items,options3Items);
        }

        // Opens at the last selection or at the saved address's position found by
        // getSelectOptions; all three start at 0.
        pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        pvOptions.show();
    }

    private int mOptions1 = 0,mOptions2 = 0,mOptions3 = 0;

    /**
     * Scans every province, city and county for the saved areaId and stops at the first match.
     * Cities without a county list are skipped, so an id naming a city is never found and the
     * indices keep their values. Nothing happens without a saved address or when its areaId is 0.
     */
    private void getSelectOptions(){
        if(userAddressInfoModel!=null&&userAddressInfoModel.getAreaId()!=0){
            for (int i = 0; i < areaInfoModelList.size(); i++) {
                for (int j = 0;j < areaInfoModelList.get(i).getAddressList().size(); j++) {
                    if(areaInfoModelList.get(i).getAddressList().get(j).getAddressList()==null)
                        continue;
                    for (int k = 0; k < areaInfoModelList.get(i).getAddressList().get(j).getAddressList().size(); k++) {
                        if(areaInfoModelList.get(i).getAddressList().get(j).getAddressList().get(k).getAreaId()==userAddressInfoModel.getAreaId()){
                            mOptions1 = i;
                            mOptions2 = j;
                            mOptions3 = k;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the tree to areaInfoModelList, then getSelectOptions searches it. Both the success
     * and failure paths end with the flag cleared, so a later click needs a new request if the
     * list is still empty.
     */
    private void initJson(String json){
        AreaListResponse areaListResponse = getTByJsonString(json,AreaListResponse.class);
        if(areaListResponse!=null&&areaListResponse.isMsg()&&areaListResponse.getInfo()!=null&&areaListResponse.getInfo().size()!=0){
            areaInfoModelList.addAll(areaListResponse.getInfo());
            getSelectOptions();
            if(needShowPickerView){
                readyPickerView();
            }
        }else
        if(needShowPickerView)
            ToastorByLong(R.string.error_address);
        needShowPickerView = false;
    }

    /**
     * Falls back to the bundled assets file address.json when no server data was loaded, then
     * builds the three picker lists.
     */
    private void initJsonData() {//解析数据

        if(areaInfoModelList == null||areaInfoModelList.size() == 0){
            String JsonData = new GetJsonDataUtil().getJson(EditAddressActivity.this, "address.json");//获取assets目录下的json文件数据
            Log.d(TAG, "initJsonData: "+JsonData);
            areaInfoModelList = parseData(JsonData);//用Gson 转成实体
        }

        if(areaInfoModelList!= null&&areaInfoModelList.size()!=0){
            List<AreaInfoModel> provinceList = areaInfoModelList;
            //添加省数据
            for (int i = 0; i < provinceList.size(); i++) {
                options1Items.add(provinceList.get(i).getAreaName());
                ArrayList<String> options2Items_01 = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Items_32 = new ArrayList<>();
                //添加城市数据
                for (int p = 0; p < provinceList.get(i).getAddressList().size(); p++){
                    options2Items_01.add(provinceList.get(i).getAddressList().get(p).getAreaName());
                    ArrayList<String> options3Items_03 = new ArrayList<>();
                    // A city without counties gets one empty entry so its county column still has
                    // a row and indices stay aligned. Example: counties A and B give ["A","B"],
                    // none gives [""].
                    if(provinceList.get(i).getAddressList().get(p).getAddressList()!=null&&provinceList.get(i).getAddressList().get(p).getAddressList().size()!=0){
                        for (int j = 0; j < provinceList.get(i).getAddressList().get(p).getAddressList().size(); j++){
                            options3Items_03.add(provinceList.get(i).getAddressList().get(p).getAddressList().get(j).getAreaName());
                        }
                    }else{
                        options3Items_03.add("");
                    }
                    options3Items_32.add(options3Items_03);
                }
                options2Items.add(options2Items_01);
                options3Items.add(options3Items_32);
            }
            Log.d(TAG, "initJsonData: "+options2Items.toString());
            mHandler.sendEmptyMessage(HANDLER_WHAT1);
        }else{
            ToastorByShort("地区获取失败！");
        }
    }

    private void initJsonData1() {
        ArrayList<AreaInfoModel> areaInfoModelList = new ArrayList<>();
    }

    /**
     * Parses a JSON array and converts each element to an AreaInfoModel with Gson. Any exception
     * stops the loop, posts HANDLER_WHAT2 for a toast and returns the items parsed so far,
     * possibly none.
     */
    public ArrayList<AreaInfoModel> parseData(String result) {//Gson 解析
        ArrayList<AreaInfoModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AreaInfoModel entity = gson.fromJson(data.optJSONObject(i).toString(), AreaInfoModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(HANDLER_WHAT2);
        }
        return detail;
    }

}
