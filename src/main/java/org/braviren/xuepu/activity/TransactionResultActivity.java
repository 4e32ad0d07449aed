/*
 * Shows the outcome of a transaction from JSON passed in the launching intent. initData parses the
 * TransactionResultJson extra into transactionResultModel and its goods info into orderInfoModel,
 * and builds the image options. initWidget then fills the screen from those two fields, so it
 * relies on initData having run first. A missing or unsuccessful result shows the failure header.
 * A success shows the trade time and, when goods info exists, the order, product and delivery
 * details, with the product picture loaded through ImageLoader.
 */
package org.braviren.xuepu.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.braviren.xuepu.R;
import org.braviren.xuepu.response.OrderInfoModel;
import org.braviren.xuepu.response.TransactionResultModel;
import org.braviren.xuepu.response.TransactionResultResponse;

public class TransactionResultActivity extends TBaseActivity {

    @Bind(R.id.activity_transaction_result_img)
    ImageView resultImg;
    @Bind(R.id.activity_transaction_result_success_tv)
    TextView resultTv;
    @Bind(R.id.activity_transaction_result_time_tv)
    TextView timeTv;
    @Bind(R.id.activity_transaction_result_info_ll)
    LinearLayout successInfoLl;
    @Bind(R.id.activity_transaction_order_number_tv)
    TextView orderNumberTv;
    @Bind(R.id.activity_transaction_send_status_tv)
    TextView orderStatusTv;
    @Bind(R.id.activity_transaction_product_img)
    ImageView productImg;
    @Bind(R.id.activity_transaction_product_name_tv)
    TextView productNameTv;
    @Bind(R.id.activity_transaction_count_tv)
    TextView productNumTv;
    @Bind(R.id.activity_transaction_integral_tv)
    TextView integralTv;
    @Bind(R.id.activity_transaction_username_tv)
    TextView userNameTv;
    @Bind(R.id.activity_transaction_phone_tv)
    TextView phoneTv;
    @Bind(R.id.activity_transaction_address_tv)
    TextView addressTv;

    /**
     * Stays null when the extra is empty or the response lacks info, and initView treats null as a
     * failure.
     */
    private TransactionResultModel transactionResultModel;
    /**
     * Null when the result has no goods info; setSuccess then hides the details block.
     */
    private OrderInfoModel orderInfoModel;

    private DisplayImageOptions displayImageOptions;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_transaction_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        initIntent();
        initOptions();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
    }

    private void initOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, and IN_SAMPLE_POWER_OF_2
        // decodes at 1/2, 1/4 and so on of full size, keeping product images small; a null or
        // empty path shows img_moren.
        displayImageOptions = builder.resetViewBeforeLoading(false).delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.loading)
                .showImageOnFail(R.drawable.img_moren)
                .showImageForEmptyUri(R.drawable.img_moren)
                .build();
    }

    private void initView() {
        // The null check comes first, so isTradeState is only called on a parsed model and a
        // missing model counts as failure.
        if (transactionResultModel != null && transactionResultModel.isTradeState()) {
            setSuccess();
        } else {
            setFailure();
        }
    }

    /**
     * 交易成功显示
     */
    private void setSuccess() {
        resultImg.setImageResource(R.drawable.icon_chenggong);
        // Shown here and hidden again below if orderInfoModel is null, so the header fields are
        // set either way.
        successInfoLl.setVisibility(View.VISIBLE);
        resultTv.setText(R.string.transaction_success);
        timeTv.setText(transactionResultModel.getTradeTime());
        if (orderInfoModel == null) {
            successInfoLl.setVisibility(View.GONE);
            return;
        }
        orderNumberTv.setText(orderInfoModel.getCode());
        // Status 0 shows not_send; any other value shows has_send.
        orderStatusTv.setText(orderInfoModel.getStatus() == 0 ? R.string.not_send : R.string.has_send);
        ImageLoader.getInstance().displayImage(orderInfoModel.getProductImgPath(), productImg, displayImageOptions);
        productNameTv.setText(orderInfoModel.getProductName());
        // Wraps the count in two strings, for example count 3 gives number + "3" + pieces.
        productNumTv.setText(getString(R.string.number) + orderInfoModel.getCount() + getString(R.string.pieces));
        // Concatenating with "" turns the total into text; an int passed directly would be taken
        // as a string resource id.
        integralTv.setText("" + orderInfoModel.getTotalCost());
        userNameTv.setText(orderInfoModel.getName());
        phoneTv.setText(orderInfoModel.getPhone());
        addressTv.setText(orderInfoModel.getDetailAddress());
    }

    /**
     * 交易失败显示
     */
    private void setFailure() {
        resultImg.setImageResource(R.drawable.img_shibai);
        // On failure only the header changes, and the order fields are left unset.
        successInfoLl.setVisibility(View.GONE);
        resultTv.setText(R.string.transaction_failure);

    }

    private void initIntent() {
        // There are no null checks here, so the caller must always supply an extras bundle with
        // this key.
        String json = getIntent().getExtras().getString("TransactionResultJson");
        // An empty string skips parsing and leaves both models null, which displays as failure.
        if (!json.equals("")) {
            TransactionResultResponse response = getTByJsonString(json, TransactionResultResponse.class);
            // Both the response and its info must be present before anything is stored.
            if (response != null && response.getInfo() != null) {
                transactionResultModel = response.getInfo();
                if (transactionResultModel.getGoodsInfo() != null) {
                    orderInfoModel = transactionResultModel.getGoodsInfo();
                }
            }
        }

    }
}
