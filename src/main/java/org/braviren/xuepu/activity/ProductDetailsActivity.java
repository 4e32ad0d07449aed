/*
 * Shows one goods item that can be redeemed for points and submits the redemption. Every onResume
 * posts a details request for the GoodsId extra under flag 1. setJson turns the reply into
 * goodsInfoModel, and initView renders it, resets the count to 1 and sets the bottom button's
 * selected state, which both colours it and allows it to act. Plus and minus taps change the count
 * within stock and re-check the button. Tapping the selected button opens a confirm dialog whose
 * submit callback posts the order under flag 2, and a successful reply opens the result screen.
 * The count lives only as the text of chooseNumTv and is parsed wherever it is needed.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Arrays;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.request.GoodsDetailsRequest;
import org.braviren.xuepu.request.SubmitOrderRequest;
import org.braviren.xuepu.response.GoodsInfoModel;
import org.braviren.xuepu.response.GoodsInfoResponse;
import org.braviren.xuepu.utils.ConfirmInfoDialog;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;

/**
 * The confirm dialog calls back into submit through SubmitInterface once the user confirms.
 */
public class ProductDetailsActivity extends TBaseActivity implements ConfirmInfoDialog.SubmitInterface{
    private static final String TAG = "ProductDetailsActivity";

    @Bind(R.id.activity_product_details_img)
    ImageView productImg;
    @Bind(R.id.activity_product_details_goods_name_tv)
    TextView goodsNameTv;
    @Bind(R.id.activity_product_details_need_jifen_tv)
    TextView needJifenTv;
    @Bind(R.id.activity_product_details_jian_tv)
    TextView jianTv;
    @Bind(R.id.activity_product_details_jia_tv)
    TextView jiaTv;
    @Bind(R.id.activity_product_details_count_tv)
    TextView chooseNumTv;
    @Bind(R.id.activity_product_details_all_num_tv)
    TextView allNumTv;
    @Bind(R.id.activity_product_details_details_tv)
    TextView productDestailsTv;
    @Bind(R.id.activity_product_details_bottom_tv)
    TextView bottomTv;
    @Bind(R.id.activity_product_details_bottom_time_tv)
    TextView bottomTimeTv;
    @Bind(R.id.activity_product_details_precautions_rlv)
    MyRecyclerView myRecyclerView;
    @Bind(R.id.activity_product_details_no_address_ll)
    LinearLayout noAddressLl;
    @Bind(R.id.activity_product_details_has_address_ll)
    LinearLayout hasAddressLl;
    @Bind(R.id.activity_product_details_has_address_tv)
    TextView userNameAndPhoneTv;
    @Bind(R.id.activity_product_details_has_address_phone_tv)
    TextView phoneTv;
    @Bind(R.id.activity_product_details_has_address_address_tv)
    TextView addressTv;
    @Bind(R.id.activity_product_details_bottom_ll)
    LinearLayout bottomClickLl;
    //确认信息弹出框
    private ConfirmInfoDialog confirmInfoDialog = null;
    /**
     * Stays 0 until initInfo reads the GoodsId extra.
     */
    private int goodsId = 0;

    /**
     * Null until the first details reply parses, which is why the plus and minus branches check it
     * before use.
     */
    private GoodsInfoModel goodsInfoModel;
    /**
     * Written in showConfirmDialog and read in submitOrder, so the dialog must be shown before an
     * order is sent.
     */
    private int allIntegral;

    /**
     * Binding runs after setContentView because the bound views only exist once the layout is
     * inflated.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        myRecyclerView.setFocusable(false);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are requested again on every resume, so coming back from the address editor
        // shows the new address; this also resets the chosen count to 1.
        initInfo();
    }

    private void initView(){
        ImageLoader.getInstance().displayImage(goodsInfoModel.getGoodsImg(),productImg,getOptions());
        goodsNameTv.setText(goodsInfoModel.getGoodsName());
        needJifenTv.setText(""+goodsInfoModel.getGoodsIntegrate());
        // Each render restarts the count at 1; btnSelected and btnText parse this text right
        // after.
        chooseNumTv.setText("1");
        allNumTv.setText(""+goodsInfoModel.getGoodsTotal());
        productDestailsTv.setText(goodsInfoModel.getGoodsDetail());
        bottomTimeTv.setText(getString(R.string.jiezhi_time) + goodsInfoModel.getExchangeEndTime() + getString(R.string.jiezhi_time1));
        setBtnShow();
        setAddressShow();
    }

    /**
     * Exactly one of the two address layouts is visible; the filled one is populated only when an
     * address exists.
     */
    private void setAddressShow() {
        if (hasAddress()){
            hasAddressLl.setVisibility(View.VISIBLE);
            noAddressLl.setVisibility(View.GONE);
            setUserInfoShow();
        }else {
            hasAddressLl.setVisibility(View.GONE);
            noAddressLl.setVisibility(View.VISIBLE);
        }
    }

    private void setUserInfoShow() {
        userNameAndPhoneTv.setText(goodsInfoModel.getShippingAddressInfo().getUserName());
        phoneTv.setText(goodsInfoModel.getShippingAddressInfo().getPhone());
        addressTv.setText(goodsInfoModel.getShippingAddressInfo().getMyAddress());
    }

    /**
     * An address counts only when the info object exists and its name, address and phone are all
     * non-empty strings.
     */
    private boolean hasAddress(){
        if (goodsInfoModel.getShippingAddressInfo() != null
                && !goodsInfoModel.getShippingAddressInfo().getUserName().equals("")
                && !goodsInfoModel.getShippingAddressInfo().getMyAddress().equals("")
                && !goodsInfoModel.getShippingAddressInfo().getPhone().equals("")){
            return true;
        }
        return false;
    }

    private void setBtnShow() {
        setBottomBtn(btnSelected());
    }

    /**
     * Example: 200 points per item and a count of 3 give 600, so the button is enabled only if the
     * user has at least 600 points, stock is above 0, the count is not 0, an address exists and
     * the goods is valid.
     */
    private boolean btnSelected(){
        int choosingNum = Integer.parseInt(chooseNumTv.getText().toString().trim());
        int afterChoosing = goodsInfoModel.getGoodsIntegrate() * choosingNum;
        if (hasAddress()
                && goodsInfoModel.getGoodsTotal()>0
                && (choosingNum !=0)
                && (afterChoosing<=goodsInfoModel.getMyIntegrate())
                && goodsInfoModel.isIsValidity()){
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: no stock gives the sold-out label, then too few points gives the
     * not-enough label, otherwise the exchange label. Address and validity do not change the text,
     * so it can read exchange while the button stays unselected.
     */
    private String btnText(){
        if (goodsInfoModel.getGoodsTotal() <= 0){
            return getString(R.string.has_finished);
        }
        int choosingNum = Integer.parseInt(chooseNumTv.getText().toString().trim());
        int afterChoosing = goodsInfoModel.getGoodsIntegrate() * choosingNum;
        if (afterChoosing > goodsInfoModel.getMyIntegrate()){
            return getString(R.string.integral_not_enigh);
        }
        return getString(R.string.exchange);
    }

    /**
     * The same placeholder drawable appears while loading, for an empty URI and on failure;
     * RGB_565 uses two bytes per pixel instead of four.
     */
    private DisplayImageOptions getOptions(){
        return new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.img_moren)
                .showImageForEmptyUri(R.drawable.img_moren)
                .showImageOnFail(R.drawable.img_moren)
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * Flag 1 routes the reply to setJson in requestJsonOnSucceed.
     */
    private void initInfo(){
        showProgressDialog();
        Bundle bundle = this.getIntent().getExtras();
        goodsId = bundle.getInt("GoodsId");
        GoodsDetailsRequest request = new GoodsDetailsRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setGoodsId(goodsId);
        setHttpParams(request);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_GOODS_DETAILS,httpParams,1);

    }

    /**
     * Name, phone and address come from the loaded model, the count from chooseNumTv, and the
     * total from allIntegral; flag 2 routes the reply to the result screen.
     */
    private void submitOrder(){
        showProgressDialog(R.string.submit_order);
        SubmitOrderRequest request = new SubmitOrderRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setDetailAdress(goodsInfoModel.getShippingAddressInfo().getMyAddress());
        request.setName(goodsInfoModel.getShippingAddressInfo().getUserName());
        request.setPhone(goodsInfoModel.getShippingAddressInfo().getPhone());
        request.setGoodsId(goodsInfoModel.getGoodsId());
        request.setGoodsName(goodsInfoModel.getGoodsName());
        request.setGoodsImg(goodsInfoModel.getGoodsImg());
        request.setGoodsBuyNum(Integer.parseInt(chooseNumTv.getText().toString().trim()));
        request.setTotalPoint(allIntegral);
        setHttpParams(request);
        Log.d(TAG, "submitOrder");
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SUBMIT_ORDER, httpParams, 2);
    }

    /**
     * Any flag other than 1 or 2 is only logged.
     */
    @Override
    public void requestJsonOnSucceed(String jsonString, int flag) {
        super.requestJsonOnSucceed(jsonString, flag);
        Log.d(TAG, "requestJsonOnSucceed: " + jsonString);
        switch (flag){
            case 1:
                setJson(jsonString);
                break;
            case 2:   //提交数据返回成功
                toResultActivity(jsonString);
                break;
        }
    }

    /**
     * The raw reply is passed under the key TransactionResultJson without parsing it here.
     */
    private void toResultActivity(String jsonString) {
        Bundle bundle = new Bundle();
        bundle.putString("TransactionResultJson", jsonString);
        startNextActivity(bundle, TransactionResultActivity.class);
    }

    /**
     * If the reply or its info is null, the screen is not redrawn and the previous model stays in
     * place.
     */
    private void setJson(String jsonString){
        GoodsInfoResponse response = getTByJsonString(jsonString, GoodsInfoResponse.class);
        if (response != null && response.getInfo() != null){
            goodsInfoModel = response.getInfo();
            initView();
        }
    }

    /**
     * The selected state is what btnClick checks before opening the dialog, so it gates ordering
     * as well as the colours.
     */
    private void setBottomBtn(boolean isSelected){
        bottomClickLl.setSelected(isSelected);
        bottomTv.setText(btnText());
        if (bottomClickLl.isSelected()){
            bottomTv.setTextColor(getResources().getColor(R.color.white));
            bottomTimeTv.setTextColor(getResources().getColor(R.color.white));
        }else{
            bottomTv.setTextColor(getResources().getColor(R.color.text_grey_3));
            bottomTimeTv.setTextColor(getResources().getColor(R.color.text_grey_3));
        }
    }

    /**
     * A one-column grid lays the precaution strings out as a vertical list.
     */
    private void initAdapter(){
        myRecyclerView.setLayoutManager(getGridLayoutManager(1));
        myRecyclerView.setAdapter(getPrecautionsAdapter());
    }

    private GridLayoutManager getGridLayoutManager(int num){
        return new GridLayoutManager(aty,num);
    }

    /**
     * The items come from a string array resource, and each row shows one string.
     */
    private CommonAdapter getPrecautionsAdapter(){
        return new CommonAdapter<String>(aty, Arrays.asList(getResources().getStringArray(R.array.zhuyishixiang_desc)),R.layout.item_precautions) {
            @Override
            public void convert(ViewHolder holder, String o) {
                holder.setText(R.id.item_precaitions_tv,o);
            }
        };
    }

    /**
     * Both the annotation and the view binder route these five ids here.
     */
    @OnClick({R.id.activity_product_details_jian_tv,R.id.activity_product_details_jia_tv
            ,R.id.activity_product_details_bottom_ll,R.id.activity_product_details_add_address_btn
            ,R.id.activity_product_details_bianji_ll})
    public void btnClick(View view){
        switch (view.getId()){
            case R.id.activity_product_details_jian_tv:
                // Ignores taps that arrive before the first details reply has set the model.
                if (goodsInfoModel == null) break;
                chooseNumTv.setText(setChooseNumChange(-1));
                setBtnShow();
                break;
            case R.id.activity_product_details_jia_tv:
                if (goodsInfoModel == null) break;
                chooseNumTv.setText(setChooseNumChange(1));
                setBtnShow();
                break;
            case R.id.activity_product_details_add_address_btn:
            // Both the add and edit entries open the address editor; the resume that follows
            // reloads the details.
            case R.id.activity_product_details_bianji_ll:
                startNextActivity(EditAddressActivity.class);
                break;
            case R.id.activity_product_details_bottom_ll:
                // Taps on an unselected button do nothing, so every condition in btnSelected must
                // hold to reach the dialog.
                if (bottomClickLl.isSelected()){
                    showConfirmDialog();
                }
                break;
        }
    }

    /**
     * Returns the new count as text within 0 and stock. Example with stock 5: at 5, plus stays 5;
     * at 0, minus stays 0. With stock 0 the count does not change. A count of 0 is allowed here
     * but fails btnSelected.
     */
    private String setChooseNumChange(int whichBtn){
        int choosingNum = Integer.parseInt(chooseNumTv.getText().toString().trim());
        if (goodsInfoModel.getGoodsTotal() > 0){
            if (whichBtn > 0){
                if (choosingNum < goodsInfoModel.getGoodsTotal()){
                    choosingNum += 1;
                }
            }else if (whichBtn < 0){
                if (choosingNum > 0){
                    choosingNum -= 1;
                }
            }
        }
        return "" + choosingNum;
    }

    /**
     * The dialog is created once, registered with this activity for the callback, and reused.
     * Example: a count of 2 at 150 points gives allIntegral 300, which is shown and later sent as
     * the total.
     */
    private void showConfirmDialog(){
        if (confirmInfoDialog == null){
            confirmInfoDialog =new ConfirmInfoDialog(aty);
            confirmInfoDialog.setSubmitInterface(this);
        }
        allIntegral = Integer.parseInt(chooseNumTv.getText().toString().trim()) * goodsInfoModel.getGoodsIntegrate();
        confirmInfoDialog.setMessage(goodsInfoModel.getShippingAddressInfo().getUserName(),goodsInfoModel.getShippingAddressInfo().getPhone()
                            ,goodsInfoModel.getShippingAddressInfo().getMyAddress(),""+ allIntegral);
        confirmInfoDialog.show();
    }

    /**
     * The dialog is dismissed before the order request starts, and submitOrder reads the
     * allIntegral value set when the dialog was opened.
     */
    @Override
    public void submit() {
        confirmInfoDialog.dismiss();
        submitOrder();
    }
}
