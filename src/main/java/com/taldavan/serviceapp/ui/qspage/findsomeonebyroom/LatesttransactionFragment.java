/*
 * Shows auction-dynamic entries for a single id, built on LazyFragment through its initView and
 * getLayout overrides. initView wires a MultiTypeAdapter to the list, reads the id from the
 * newInstance arguments and posts it to the trend chart endpoint; a successful reply stores
 * auctionDynamic and appends its first entry. Item clicks return through onTrendItem, which
 * toggles between that single entry and the whole list using the shared items, adapter and
 * auctionDynamic fields.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.LatestItemViewBinder;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.TrendchatBean;
import com.taldavan.serviceapp.ui.AssesschildFragment;
import com.taldavan.serviceapp.ui.qspage.LazyFragment;
import com.taldavan.serviceapp.ui.task.TrendItemrightClickListener;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

public class LatesttransactionFragment extends LazyFragment implements TrendItemrightClickListener {
    private static final String TAG = AssesschildFragment.class.getSimpleName();
    private Items items;
    private MultiTypeAdapter adapter;
    private List<TrendchatBean.DataDTO.AuctionDynamicDTO> auctionDynamic;
    private int page = 1;
    private final int size = 8;
    private boolean inputdata = false;
    private Disposable disposable;
    private String trendid_id;
    RecyclerView rvProductList;

    /**
     * The id travels in the arguments bundle under "trendid_id", which is what parseArgument reads
     * inside initView.
     */
    public static LatesttransactionFragment newInstance(String transactionID) {
        LatesttransactionFragment fragment = new LatesttransactionFragment();
        Bundle args = new Bundle();
        args.putString("trendid_id", transactionID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Order matters: the list is found and given its adapter, the id is read, and only then is
        // the request sent, so it carries the id and its result has an adapter to render into.
        rvProductList = view.findViewById(R.id.rv_product_list);
        items = new Items();
        adapter = new MultiTypeAdapter();
        // The binder is given this fragment as the TrendItemrightClickListener, which links item
        // clicks to onTrendItem.
        adapter.register(TrendchatBean.DataDTO.AuctionDynamicDTO.class, new LatestItemViewBinder(this));
        rvProductList.setAdapter(adapter);
        parseArgument(getArguments());
        initqushituData();
    }

    private void parseArgument(Bundle arguments) {
        // A missing key leaves trendid_id null.
        trendid_id = arguments.getString("trendid_id");
    }

    private void initqushituData() {
        QsHttp.instance()
                .QsHttpPost("apiV4/AssignedObject/trendChart")
                .param("id", trendid_id)
                .buildAndExecute(new QSHttpCallback<TrendchatBean>() {
                    private TrendchatBean.DataDTO.ObjectDynamicDTO objectDynamicDTO;

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onComplete(TrendchatBean beans) {
                        try {
                            if (beans != null && beans.status == 200) {
                                inputdata = false;
                                if (items != null && beans.data != null) {
                                    auctionDynamic = beans.data.auctionDynamic;
                                    if (auctionDynamic != null && auctionDynamic.size() > 0) {
                                        TrendchatBean.DataDTO.AuctionDynamicDTO auctionDynamicDTO = auctionDynamic.get(0);
                                        items.add(auctionDynamicDTO);
                                        adapter.setItems(items);
                                        adapter.notifyDataSetChanged();

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        // The error's prompt text is shown as a toast; the list is not changed.
                        ToastUtils.showToast(e.getPrompt());
                    }
                });
    }

    public void setData(TrendchatBean.DataDTO.AuctionDynamicDTO auctionDynamicDTO) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the stored subscription only when one exists and is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onTrendItem(String title, int mo) {

        if (auctionDynamic != null) {
            if (items.size() > 1) {
                items.clear();
                TrendchatBean.DataDTO.AuctionDynamicDTO auctiondynamic = auctionDynamic.get(0);
                // The first entry carries the state: 0 when collapsed to it alone, 1 when the
                // whole list is shown.
                auctiondynamic.setnumtwo = 0;
                items.add(auctiondynamic);

                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            } else {
                items.clear();
                auctionDynamic.get(0).setnumtwo = 1;
                items.addAll(auctionDynamic);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();

            }
        }
    }


    @Override
    public int getLayout() {
        // Same layout resource as LatestsubjectmatterFragment, which is why rv_product_list is
        // found in initView.
        return R.layout.fragment_latest_subject_matter;
    }
}
