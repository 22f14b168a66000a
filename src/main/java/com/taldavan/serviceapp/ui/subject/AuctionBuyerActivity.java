/*
 * Shows one auction's base information and a buyer form in a single list, and sends the buyer
 * details back to the server. The auction id passed to start() drives the initial load, which
 * fills the same form items the adapter displays, so one notify refreshes the whole screen. The
 * add menu item validates the three inputs and submits them with the auction id taken from the
 * loaded data, then closes the screen on success. Both requests are held in one
 * CompositeDisposable that onDestroy clears.
 */
package com.taldavan.serviceapp.ui.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemTextFormViewBinder;
import com.taldavan.form.viewbinder.ItemTitleFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.Strings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 拍卖买受人信息界面
 */

public class AuctionBuyerActivity extends ToolbarActivity {

    /**
     * Filled when ButterKnife.bind runs, using AuctionBuyerActivity_ViewBinding, which looks up
     * rv_list in the window's decor view and fails if it is missing.
     */
    @BindView(R.id.rv_list)
    RecyclerView auctionItemList;

    /**
     * Collects the load and submit subscriptions so onDestroy can cancel whichever is still
     * pending.
     */
    private CompositeDisposable compositeDisposable;

    private MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter; insertion order is display order: two text rows, a title row,
     * then three input rows.
     */
    private me.drakeet.multitype.Items items;

    /**
     * These instances are both stored in items and kept here, so the load callback can set their
     * values and remoteAddBuyer can read them without searching the list.
     */
    private ItemTextForm itemAuctionId;
    private ItemTextForm itemSubjectName;
    private ItemInputForm itemBuyerName;
    private ItemInputForm itemBuyerPhone;
    private ItemInputForm itemBuyerIdCard;

    /**
     * The id goes under the key "auction_id", the same key remoteAuctionBase reads back.
     */
    public static void start(Context context, String auctionId) {
        Intent starter = new Intent(context, AuctionBuyerActivity.class);
        starter.putExtra("auction_id", auctionId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because the binding looks up rv_list in the window's
        // views.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_auction_buyer);

        compositeDisposable = new CompositeDisposable();

        itemAuctionId = new ItemTextForm(getString(R.string.item_auction_id));
        itemSubjectName = new ItemTextForm(getString(R.string.item_subject_name));
        itemBuyerName = new ItemInputForm(getString(R.string.item_auction_buyer_name));
        itemBuyerPhone = new ItemInputForm(getString(R.string.item_auction_buyer_phone));
        itemBuyerIdCard = new ItemInputForm(getString(R.string.item_auction_buyer_idcard));

        items = new me.drakeet.multitype.Items();
        items.add(itemAuctionId);
        items.add(itemSubjectName);

        items.add(new ItemTitleForm("买受人信息"));

        items.add(itemBuyerName);
        items.add(itemBuyerPhone);
        items.add(itemBuyerIdCard);

        // Each item class needs a registered binder; the adapter picks the binder by the item's
        // class when it builds a row.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemTextForm.class, new ItemTextFormViewBinder());
        adapter.register(ItemInputForm.class, new ItemInputFormViewBinder());
        adapter.register(ItemTitleForm.class, new ItemTitleFormViewBinder());

        auctionItemList.setAdapter(adapter);

        // Called after the adapter is attached, so the callback's notifyDataSetChanged redraws a
        // list that already exists.
        remoteAuctionBase();
    }

    private void remoteAuctionBase() {
        String auctionId = getIntent().getStringExtra("auction_id");
        // Without an id no request is made, and the items keep the values they were created with.
        if (auctionId == null) {
            return;
        }

        // HttpResultFunc unwraps the response body before it reaches the callback. The result is
        // delivered on the main thread because the callback changes adapter data. Failures are
        // shown through displayErrorAction.
        compositeDisposable.add(Retrofits.lpyService().auctionBaseInfo(auctionId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    // Existing buyer fields are copied as well, so a buyer already on record
                    // appears pre-filled in the inputs.
                    itemAuctionId.value = base.id;
                    itemSubjectName.value = base.objectTitle;
                    itemBuyerName.value = base.buyerName;
                    itemBuyerPhone.value = base.buyerPhone;
                    itemBuyerIdCard.value = base.buyerIdCard;

                    // A full refresh, since five rows changed at once.
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Consumes the tap by starting validation and the upload. Any other item falls through
            // to the toolbar base class.
            case R.id.menu_add:
            {
                remoteAddBuyer();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void remoteAddBuyer() {
        // Reads the values currently held by the input items rather than querying the views.
        String buyerName = itemBuyerName.value;
        String buyerPhone = itemBuyerPhone.value;
        String buyerIdCard = itemBuyerIdCard.value;

        // Checks run in the order name, phone, ID card and stop at the first empty or null value.
        // For example, name "A" with an empty phone shows only the phone message, and no request
        // is sent.
        if (Strings.isEmptyOrNull(buyerName)) {
            Toast.makeText(this, "买受人名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Strings.isEmptyOrNull(buyerPhone)) {
            Toast.makeText(this, "买受人联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Strings.isEmptyOrNull(buyerIdCard)) {
            Toast.makeText(this, "买受人身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The auction id comes from the loaded item, not the intent. HttpResultNullFunc is used
        // because success carries no payload; a success shows a toast and finish() closes the
        // screen.
        compositeDisposable.add(Retrofits.lpyService().auctionAddBuyer(itemAuctionId.value, buyerName, buyerPhone, buyerIdCard)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voi -> {
                    Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected int layoutRes() {
        // The generic list layout that provides rv_list.
        return R.layout.activity_list;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending requests so that their callbacks do not touch a destroyed
        // activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
