/*
 * Loads one product order by the "order_id" intent extra and fills a detail screen with its image,
 * prices, phone, time and reference numbers. The layout id and back button are given to
 * ToolbarActivity through layoutRes and canBack. ButterKnife binds the view fields, and the single
 * request is kept in disposable so onDestroy can stop it.
 */
package com.taldavan.serviceapp.ui.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.ProductOrderDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class OrderDetailActivity extends ToolbarActivity {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.tv_service_name)
    TextView serviceName;
    @BindView(R.id.tv_discounts)
    TextView discounts;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_count)
    TextView count;
    @BindView(R.id.tv_payment)
    TextView realPay;
    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.tv_time)
    TextView payTime;
    @BindView(R.id.tv_order_num)
    TextView orderNum;
    @BindView(R.id.tv_deal_num)
    TextView dealNum;
    @BindView(R.id.tv_subject)
    TextView subject;
    private Unbinder unbinder;
    private Disposable disposable;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_order_detail);
        // The returned Unbinder is kept so onDestroy can release the view references.
        unbinder = ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // request unchanged.
        String orderId = getIntent().getStringExtra("order_id");
        initView(orderId);
    }

    private void initView(String orderId) {
        disposable = Retrofits.lpyService().visitProductOrderDetail(orderId)
                .map(new HttpResultFunc<ProductOrderDetail>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productOrderDetail -> {
                    // Runs on the main thread because of observeOn, so views are set directly from
                    // the response fields.
                    Glide.with(imageView).load(productOrderDetail.imgUrl).into(imageView);
                    serviceName.setText(productOrderDetail.name);
                    // Values are shown by string concatenation. For example, price 12.5 gives
                    // "¥12.5" and goodsNum 2 gives "×2". The discount and payment lines carry
                    // labels for the discount amount and the amount actually paid.
                    price.setText("¥"+productOrderDetail.price);
                    count.setText("×"+productOrderDetail.goodsNum);
                    discounts.setText("优惠金额：¥"+productOrderDetail.proPrice);
                    realPay.setText("实付：¥"+productOrderDetail.factPrice);
                    phone.setText(productOrderDetail.phone);
                    payTime.setText(productOrderDetail.orderTime);
                    orderNum.setText(productOrderDetail.orderNum);
                    dealNum.setText(productOrderDetail.outTradeNo);
                    subject.setText(productOrderDetail.objectTitle);
                },ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view field. Disposing afterwards stops the request from
        // delivering further results.
        unbinder.unbind();
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
