/*
 * Shows and edits the signed-in user's card: names, sex, company, and five attributes chosen from
 * option lists supplied by the server. At start it seeds a SaveCardRequest from values in
 * mShareUtil, then sends two requests whose replies arrive in requestJsonOnSucceed by action code.
 * Code 1 brings the option lists; code 3 brings the stored card, which replaces the request and
 * fills the screen; code 2 is the reply to a save. Clicking an attribute row loads that
 * attribute's options into the list behind a single shared popup, and choosing an option writes
 * its ID and name into the request. Saving copies the typed fields in, posts the request and, on
 * success, stores the values in mShareUtil.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.model.MyCardInfoModel;
import org.braviren.xuepu.model.MyCardListInfoModel;
import org.braviren.xuepu.model.MyCardModel;
import org.braviren.xuepu.request.SaveCardRequest;
import org.braviren.xuepu.request.UserIdRequest;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.MyCardInfoResponse;
import org.braviren.xuepu.response.MyCardResponse;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class MyCardActivity extends TBaseActivity {

    private static final String TAG = "MyCardActivity";
    /**
     * The view fields below are assigned by MyCardActivity$$ViewBinder when ButterKnife.bind runs
     * in setRootView.
     */
    @Bind(R.id.activity_my_card_user_img_ll)
    LinearLayout         imgLl;
    @Bind(R.id.activity_my_card_user_img)
    RoundImageView       headImageView;
    @Bind(R.id.activity_my_card_age_tv)
    TextView             ageTv;
    @Bind(R.id.activity_my_card_age_ll)
    LinearLayout         ageLl;
    @Bind(R.id.activity_my_card_place_ll)
    LinearLayout         placeLl;
    @Bind(R.id.activity_my_card_industry_ll)
    LinearLayout         industryLl;
    @Bind(R.id.activity_my_card_scale_ll)
    LinearLayout         scaleLl;
    @Bind(R.id.activity_my_card_check_post_ll)
    LinearLayout         checkPostLl;
    @Bind(R.id.activity_my_card_name_edt)
    EditText             realNameEdt;
    @Bind(R.id.activity_my_card_nick_name_edt)
    EditText             nickNameEdt;
    @Bind(R.id.activity_my_card_male)
    RadioButton          maleRadioBtn;
    @Bind(R.id.activity_my_card_female)
    RadioButton          femaleRadioBtn;
    @Bind(R.id.activity_my_card_phone_tv)
    TextView             phoneTv;
    @Bind(R.id.activity_my_card_place_tv)
    TextView             placeTv;
    @Bind(R.id.activity_my_card_company_name_edt)
    EditText             companyNameEdt;
    @Bind(R.id.activity_my_card_industry_tv)
    TextView             industryTv;
    @Bind(R.id.activity_my_card_scale_tv)
    TextView             scaleTv;
    @Bind(R.id.activity_my_card_check_post_tv)
    TextView             checkPostTv;
    @Bind(R.id.activity_my_card_save_tv)
    TextView             saveTv;
    @Bind(R.id.activity_my_card_age_img)
    ImageView            ageImg;
    @Bind(R.id.activity_my_card_place_img)
    ImageView            placeImg;
    @Bind(R.id.activity_my_card_industry_img)
    ImageView            industryImg;
    @Bind(R.id.activity_my_card_scale_img)
    ImageView            scaleImg;
    @Bind(R.id.activity_my_card_check_post_img)
    ImageView            postImg;
    @Bind(R.id.activity_my_card_age_out_ll)
    LinearLayout         activityMyCardAgeOutLl;
    @Bind(R.id.activity_my_card_place_out_ll)
    LinearLayout         activityMyCardPlaceOutLl;
    @Bind(R.id.activity_my_card_industry_out_ll)
    LinearLayout         activityMyCardIndustryOutLl;
    @Bind(R.id.activity_my_card_scale_out_ll)
    LinearLayout         activityMyCardScaleOutLl;
    @Bind(R.id.activity_my_card_check_post_out_ll)
    LinearLayout         activityMyCardCheckPostOutLl;
    @Bind(R.id.my_card_share_qr_code)
    LinearLayout         myShareQrCode;
    /**
     * Selects which attribute the open popup edits, set by onViewClicked: 1 age, 2 place
     * (RegType), 3 industry, 4 scale (Employer), 5 check post (Workplace). It stays 0 before any
     * popup opens, and a pick then changes nothing.
     */
    private int             popType;
    private PopupWindow     popWindow;
    private LinearLayout    popLl;
    /**
     * Holds the option lists from the action 1 reply. It is null until that reply arrives, and
     * while null the attribute rows do nothing.
     */
    private MyCardInfoModel cardInfoModel;
    /**
     * Body of the save request, holding the ID and name of each attribute alongside the text
     * fields. It is rebuilt when the card reply arrives.
     */
    private SaveCardRequest saveCardModel;
    /**
     * The single list the popup adapter shows. Its items are the same objects held in
     * cardInfoModel, so selection flags set through it persist per attribute.
     */
    private List<MyCardListInfoModel> cardList;
    private CommonAdapter<MyCardListInfoModel> commonAdapter;
    /**
     * Taken from the card reply and passed to the QR share screen. It stays null until that reply
     * succeeds, as do orangeKey and realName.
     */
    private String qrCodeImage;
    private String orangeKey;
    private String realName;
    /**
     * Non-null only after a successful card reply. It also gates the image reload in onResume.
     */
    private String headImageUrl;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_my_card);
        // Binding must follow setContentView, since every bound view is required and is looked up
        // in the content just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Created before any request is sent. The adapter built in initPopWindowRv keeps this
        // exact instance, so the list is refilled in place and never reassigned.
        cardList = new ArrayList<>();
        // Seeding from mShareUtil gives the save request values before the card reply arrives, or
        // if it never succeeds.
        initSaveCardModel();
        getCardData();
        // Action code 1 routes the option-list reply to the first branch of requestJsonOnSucceed.
        webHttpconnection.getValue(HttpUrlConstant.GET_REG, 1);
    }

    /**
     * Posts the user ID to MY_CARD with action 3. A successful reply rebuilds saveCardModel and
     * fills the screen.
     */
    private void getCardData() {
        UserIdRequest cardInfoRequest = new UserIdRequest();
        cardInfoRequest.setUserId(mShareUtil.getUserId());
        setHttpParams(cardInfoRequest);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.MY_CARD, httpParams, 3);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The popup is built once here and reused for all five attributes.
        initAnswerPagePopWindow();
    }

    /**
     * Both the ID and the display name of each attribute are set, so a save sent without a new
     * pick carries the stored pair.
     */
    private void initSaveCardModel() {
        saveCardModel = new SaveCardRequest();
        saveCardModel.setUserId(mShareUtil.getUserId());
        saveCardModel.setSex(mShareUtil.getUserSex());
        saveCardModel.setRealName(mShareUtil.getUserRealName());
        saveCardModel.setNickName(mShareUtil.getUserNickName(""));
        saveCardModel.setCompanyName(mShareUtil.getUserCompany());
        saveCardModel.setAgetType(mShareUtil.getAgeTypeId());
        saveCardModel.setWorkplace(mShareUtil.getWorkPostId());
        saveCardModel.setEmployer(mShareUtil.getPersonScopeId());
        saveCardModel.setRegType(mShareUtil.getRegisterAddressId());
        saveCardModel.setIndustry(mShareUtil.getIndustryId());
        saveCardModel.setAgetTypeName(mShareUtil.getAgeType());
        saveCardModel.setWorkplaceName(mShareUtil.getWorkPost());
        saveCardModel.setEmployerName(mShareUtil.getPersonScopeType());
        saveCardModel.setRegTypeName(mShareUtil.getRegisterAddressType());
        saveCardModel.setIndustryName(mShareUtil.getCourseName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the card reply has set a non-empty headImageUrl. After that it shows the
        // URL held in mShareUtil, which the reply also stored, so a later change to the stored
        // image appears when the screen resumes.
        if (headImageUrl != null && !headImageUrl.isEmpty()) {
            ImageLoader.getInstance().displayImage(mShareUtil.getUserImg(), headImageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.icon_moren));
        }
    }
    /**
     * A value of 0 checks male and 1 checks female; any other value leaves both buttons as they
     * are.
     */
    private void setSexType() {
        int sex = saveCardModel.getSex();
        if (sex == 0) {
            maleRadioBtn.setChecked(true);
        } else if (sex == 1) {
            femaleRadioBtn.setChecked(true);
        }
    }
    private void initAnswerPagePopWindow() {
        View contentView = LayoutInflater.from(aty).inflate(R.layout.layout_popup_window, null);
        popLl = contentView.findViewById(R.id.layout_popup_window_ll);
        popWindow = new PopupWindow(aty);
        popWindow.setContentView(contentView);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, even an empty one, together with outside-touchable and focusable,
        // lets a tap outside the popup or the back key dismiss it.
        Drawable drawable = new BitmapDrawable();
        popWindow.setBackgroundDrawable(drawable);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // Whichever attribute was open, dismissal turns all five arrows back to the down icon,
        // undoing the up icon set in onViewClicked.
        popWindow.setOnDismissListener(() -> {
            ageImg.setImageResource(R.drawable.icon_card_down);
            scaleImg.setImageResource(R.drawable.icon_card_down);
            industryImg.setImageResource(R.drawable.icon_card_down);
            placeImg.setImageResource(R.drawable.icon_card_down);
            postImg.setImageResource(R.drawable.icon_card_down);
        });
        initPopWindowRv(contentView);
    }

    private void initPopWindowRv(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.bg_my_card_popwindow_recycler_view);
        // With one column, the options stack as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the cardList reference. The list's contents change on each row click
        // and become visible after notifyDataSetChanged in updateShow.
        commonAdapter = new CommonAdapter<MyCardListInfoModel>(aty, cardList, R.layout.item_my_card_pop) {
            @Override
            public void convert(ViewHolder holder, MyCardListInfoModel cardListInfoModel) {
                setHolder(holder, cardListInfoModel);
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    /**
     * The selected option shows white text on the title red; other options show the main text
     * color on white.
     */
    private void setHolder(ViewHolder holder, MyCardListInfoModel cardListInfoModel) {
        holder.setText(R.id.item_my_card_pop_tv, cardListInfoModel.getName());
        if (cardListInfoModel.isSelected()) {
            holder.setTextColor(R.id.item_my_card_pop_tv, R.color.white);
            holder.setViewBackgroundForColor(R.id.item_my_card_pop_tv, R.color.red_title);
        } else {
            holder.setTextColor(R.id.item_my_card_pop_tv, R.color.main_text);
            holder.setViewBackgroundForColor(R.id.item_my_card_pop_tv, R.color.white);
        }
        // Order matters here. itemClicked reads popType to pick the target attribute; then every
        // item of the current list is cleared before this one is marked, so exactly one item in
        // the list ends selected. The adapter is not refreshed here; updateShow refreshes it
        // before the popup is next shown.
        holder.setOnClickListener(R.id.item_my_card_pop_tv, v -> {
            itemClicked(cardListInfoModel);
            clearCardList();
            cardListInfoModel.setSelected(true);
            popWindow.dismiss();
        });
    }

    /**
     * Clears only the items in the list currently shown, so picks under other attributes keep
     * their flags.
     */
    private void clearCardList() {
        for (MyCardListInfoModel cardListInfoModel : cardList) {
            cardListInfoModel.setSelected(false);
        }
    }

    /**
     * For example, with popType 3, picking an option with ID 7 sets industry to 7, stores the
     * option's name as the industry name and shows that name in industryTv.
     */
    private void itemClicked(MyCardListInfoModel cardListInfoModel) {
        switch (popType) {
            case 1:
                saveCardModel.setAgetType(cardListInfoModel.getID());
                saveCardModel.setAgetTypeName(cardListInfoModel.getName());
                ageTv.setText(cardListInfoModel.getName());
                break;
            case 2:
                saveCardModel.setRegType(cardListInfoModel.getID());
                saveCardModel.setRegTypeName(cardListInfoModel.getName());
                placeTv.setText(cardListInfoModel.getName());
                break;
            case 3:
                saveCardModel.setIndustry(cardListInfoModel.getID());
                saveCardModel.setIndustryName(cardListInfoModel.getName());
                industryTv.setText(cardListInfoModel.getName());
                break;
            case 4:
                saveCardModel.setEmployer(cardListInfoModel.getID());
                saveCardModel.setEmployerName(cardListInfoModel.getName());
                scaleTv.setText(cardListInfoModel.getName());
                break;
            case 5:
                saveCardModel.setWorkplace(cardListInfoModel.getID());
                saveCardModel.setWorkplaceName(cardListInfoModel.getName());
                checkPostTv.setText(cardListInfoModel.getName());
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String str, int action) {
        super.requestJsonOnSucceed(str, action);
        // Action numbers match those passed with each request: 1 for GET_REG, 3 for MY_CARD, 2 for
        // SAVE_MY_CARD.
        switch (action) {
            case 1:
                Log.i(TAG, "requestJsonOnSucceed: " + str);
                MyCardInfoResponse cardInfoResponse = getTByJsonString(str, MyCardInfoResponse.class);
                cardInfoModel = cardInfoResponse.getInfo();
                // Every option whose ID equals the ID stored in mShareUtil for that attribute is
                // marked selected; if none match, the popup opens with nothing highlighted. These
                // flags come from the stored IDs, not from the card reply.
                for (MyCardListInfoModel cardListInfoModel : cardInfoModel.getAgetType()) {
                    if (cardListInfoModel.getID() == mShareUtil.getAgeTypeId()) {
                        cardListInfoModel.setSelected(true);
                    }
                }
                for (MyCardListInfoModel cardListInfoModel : cardInfoModel.getEmployer()) {
                    if (cardListInfoModel.getID() == mShareUtil.getPersonScopeId()) {
                        cardListInfoModel.setSelected(true);
                    }
                }
                for (MyCardListInfoModel cardListInfoModel : cardInfoModel.getIndustry()) {
                    if (cardListInfoModel.getID() == mShareUtil.getIndustryId()) {
                        cardListInfoModel.setSelected(true);
                    }
                }
                for (MyCardListInfoModel cardListInfoModel : cardInfoModel.getRegType()) {
                    if (cardListInfoModel.getID() == mShareUtil.getRegisterAddressId()) {
                        cardListInfoModel.setSelected(true);
                    }
                }
                for (MyCardListInfoModel cardListInfoModel : cardInfoModel.getWorkplace()) {
                    if (cardListInfoModel.getID() == mShareUtil.getWorkPostId()) {
                        cardListInfoModel.setSelected(true);
                    }
                }
                break;
            case 3:
                MyCardResponse cardResponse = getTByJsonString(str, MyCardResponse.class);
                // When isMsg is false, the previous saveCardModel and the screen are left
                // unchanged.
                if (cardResponse.isMsg()) {
                    // A fresh request replaces the seeded one, so the user ID is the only value
                    // read from mShareUtil that carries over.
                    saveCardModel = new SaveCardRequest();
                    MyCardModel myCardModel = cardResponse.getInfo();
                    saveCardModel.setUserId(mShareUtil.getUserId());
                    saveCardModel.setSex(myCardModel.getSex());
                    saveCardModel.setRealName(myCardModel.getRealName());
                    saveCardModel.setNickName(myCardModel.getNickName());
                    saveCardModel.setCompanyName(myCardModel.getCompanyName());
                    saveCardModel.setAgetType(myCardModel.getAgeId());
                    saveCardModel.setWorkplace(myCardModel.getWorkId());
                    saveCardModel.setEmployer(myCardModel.getPersonScopeId());
                    saveCardModel.setRegType(myCardModel.getRegisterAddressId());
                    saveCardModel.setIndustry(myCardModel.getIndustryId());
                    saveCardModel.setAgetTypeName(myCardModel.getAgeType());
                    saveCardModel.setWorkplaceName(myCardModel.getWorkPost());
                    saveCardModel.setEmployerName(myCardModel.getPersonScopeType());
                    saveCardModel.setRegTypeName(myCardModel.getRegisterAddressType());
                    saveCardModel.setIndustryName(myCardModel.getCourseName());

                    headImageUrl = myCardModel.getHeadImg();
                    // Storing the URL in mShareUtil lets onResume, which reads that store, show
                    // the same image.
                    mShareUtil.saveUserImg(headImageUrl);

                    qrCodeImage = myCardModel.getQRCodeImg();
                    orangeKey = myCardModel.getOrangeKey();
                    realName = myCardModel.getRealName();
                    setDataShow();
                }
                break;
            case 2:
                Log.i(TAG, "requestJsonOnSucceed: " + str);
                BaseResponse response = getTByJsonString(str, BaseResponse.class);
                // The server message is shown whether or not the save succeeded.
                ToastorByShort(response.getMessage());
                if (response.isMsg()) {
                    // Values are copied to local storage only on success, so a failed save leaves
                    // the stored profile as it was.
                    saveLocalShare();
                }
                break;
        }
    }

    /**
     * Fills every field from saveCardModel except the phone number, which comes from mShareUtil
     * instead.
     */
    private void setDataShow() {
        realNameEdt.setText(saveCardModel.getRealName());
        nickNameEdt.setText(saveCardModel.getNickName());
        ImageLoader.getInstance().displayImage(headImageUrl, headImageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.icon_moren));
        setSexType();
        phoneTv.setText(mShareUtil.getUserPhone());
        companyNameEdt.setText(saveCardModel.getCompanyName());
        ageTv.setText(saveCardModel.getAgetTypeName());
        placeTv.setText(saveCardModel.getRegTypeName());
        industryTv.setText(saveCardModel.getIndustryName());
        scaleTv.setText(saveCardModel.getEmployerName());
        checkPostTv.setText(saveCardModel.getWorkplaceName());
    }

    /**
     * Writes the names, sex, company and the five attribute display names; the attribute IDs are
     * not written here.
     */
    private void saveLocalShare() {
        mShareUtil.saveUserRealName(saveCardModel.getRealName());
        mShareUtil.saveUserNickName(saveCardModel.getNickName());
        mShareUtil.saveUserSex(saveCardModel.getSex());
        mShareUtil.saveUserCompany(saveCardModel.getCompanyName());
        mShareUtil.saveAgeType(saveCardModel.getAgetTypeName());
        mShareUtil.saveRegisterAddressType(saveCardModel.getRegTypeName());
        mShareUtil.savePersonScopeType(saveCardModel.getEmployerName());
        mShareUtil.saveCourseName(saveCardModel.getIndustryName());
        mShareUtil.saveWorkPost(saveCardModel.getWorkplaceName());
    }

    @OnClick({R.id.activity_my_card_user_img_ll, R.id.activity_my_card_age_out_ll, R.id.activity_my_card_place_out_ll, R.id.activity_my_card_industry_out_ll, R.id.activity_my_card_scale_out_ll, R.id.activity_my_card_check_post_out_ll, R.id.activity_my_card_save_tv, R.id.my_card_share_qr_code, R.id.activity_my_card_nick_qr_ll})
    public void onViewClicked(View view) {
        // All nine clickable views share this handler and are told apart by view ID.
        switch (view.getId()) {
            case R.id.activity_my_card_user_img_ll:
                startNextActivity(CameraActivity.class);
                break;
            case R.id.activity_my_card_age_out_ll:
                // Until the option-list reply has arrived, cardInfoModel is null and these rows do
                // nothing.
                if (cardInfoModel == null) break;
                popType = 1;
                // The list is cleared and refilled with the same item objects rather than
                // replaced, because the adapter holds this instance.
                cardList.clear();
                cardList.addAll(cardInfoModel.getAgetType());
                updateShow(ageLl);
                ageImg.setImageResource(R.drawable.icon_card_up);
                break;
            case R.id.activity_my_card_place_out_ll:
                if (cardInfoModel == null) break;
                popType = 2;
                cardList.clear();
                cardList.addAll(cardInfoModel.getRegType());
                updateShow(placeLl);
                placeImg.setImageResource(R.drawable.icon_card_up);
                break;
            case R.id.activity_my_card_industry_out_ll:
                if (cardInfoModel == null) break;
                popType = 3;
                cardList.clear();
                cardList.addAll(cardInfoModel.getIndustry());
                updateShow(industryLl);
                industryImg.setImageResource(R.drawable.icon_card_up);
                break;
            case R.id.activity_my_card_scale_out_ll:
                if (cardInfoModel == null) break;
                popType = 4;
                cardList.clear();
                cardList.addAll(cardInfoModel.getEmployer());
                updateShow(scaleLl);
                scaleImg.setImageResource(R.drawable.icon_card_up);
                break;
            case R.id.activity_my_card_check_post_out_ll:
                if (cardInfoModel == null) break;
                popType = 5;
                cardList.clear();
                cardList.addAll(cardInfoModel.getWorkplace());
                updateShow(checkPostLl);
                postImg.setImageResource(R.drawable.icon_card_up);
                break;
            case R.id.activity_my_card_save_tv:
                saveInfoRequest();
                break;
            case R.id.my_card_share_qr_code:
                Bundle bundle = new Bundle();
                // These values are null if the card reply has not yet succeeded.
                bundle.putString("QRCodeStr", qrCodeImage);
                bundle.putString("OrangeKey", orangeKey);
                bundle.putString("RealName", realName);
                startNextActivity(bundle, QRCodeActivity.class);
                break;
            case R.id.activity_my_card_nick_qr_ll:
                startNextActivity(QRActivity.class);
                break;
        }
    }

    /**
     * Attribute IDs and names are already in saveCardModel from the initial load or from popup
     * picks. Only the typed fields and sex are copied here, just before sending with action 2.
     */
    private void saveInfoRequest() {
        if (checkMustIn()) {
            saveCardModel.setRealName(realNameEdt.getText().toString().trim());
            saveCardModel.setNickName(nickNameEdt.getText().toString().trim());
            int sex;
            // Sex is 0 only when male is checked; with neither button checked it is still 1.
            sex = maleRadioBtn.isChecked() ? 0 : 1;
            saveCardModel.setSex(sex);
            saveCardModel.setCompanyName(companyNameEdt.getText().toString().trim());
            setHttpParams(saveCardModel);
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SAVE_MY_CARD, httpParams, 2);
        }
    }


    /**
     * Only the real name is required, and a name made only of spaces counts as empty after
     * trimming.
     */
    private boolean checkMustIn() {
        if (realNameEdt.getText().toString().trim().isEmpty()) {
            ToastorByShort("请输入姓名");
            return false;
        } else {
            return true;
        }
    }

    private void updateShow(View outView) {
        // The adapter is refreshed before showing, so the popup reflects the newly loaded list and
        // its selection flags.
        commonAdapter.notifyDataSetChanged();
        int[] position = calculatePopWindowPos(outView);
        popWindow.showAtLocation(outView, Gravity.START | Gravity.TOP, position[0], position[1]);
    }

    /**
     * Returns screen x and y for the popup's top-left corner. The popup is always aligned to the
     * right screen edge, shifted 28 pixels left. Vertically it goes just below the anchor, or
     * above it with the other background when too little room remains below.
     */
    private int[] calculatePopWindowPos(View outView) {
        int[] windowPos = new int[2];
        int[] location = new int[2];
        outView.getLocationOnScreen(location);
        int outViewHeight = outView.getHeight();
        int screenHeight = getScreenHeight(outView.getContext());
        int screenWidth = getScreenWidth(outView.getContext());
        int popDialogHeight = this.getResources().getDimensionPixelSize(R.dimen.px_to_dip_185);
        int popDialogWidth = this.getResources().getDimensionPixelSize(R.dimen.px_to_dip_230);
        // Show above the anchor when there is not enough room below it
        boolean isNeedShowUp = (screenHeight - location[1] - outViewHeight < popDialogHeight);
        // Example: with screen height 1920, anchor top 1700 and anchor height 100, 120 pixels
        // remain below. If the popup is 555 tall that is too little, so y = 1700 - 555 = 1145.
        // With anchor top 500, y = 600.
        if (isNeedShowUp) {
            popLl.setBackgroundResource(R.drawable.dialog_bg_up);
            windowPos[0] = screenWidth - popDialogWidth;
            windowPos[1] = location[1] - popDialogHeight;
        } else {
            popLl.setBackgroundResource(R.drawable.dialog_bg_down);
            windowPos[0] = screenWidth - popDialogWidth;
            windowPos[1] = location[1] + outViewHeight;
        }
        // Example: on a 1080-wide screen with a 690-wide popup, x = 1080 - 690 - 28 = 362.
        windowPos[0] -= 28;
        return windowPos;
    }

    public int getScreenHeight(Context context) {
        // Display height in pixels, matching the screen coordinates returned by
        // getLocationOnScreen.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        // Display width in pixels, used to right-align the popup.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
