/*
 * Lists provinces in an indexed list, with title rows for the index titles and content rows
 * showing each province with its count. Tapping a content row colours nothing new; it opens the
 * customer inquiry screen for that province, passing its id, display name and code, while the
 * count in the label is always coloured. One input value is rewritten to a fixed name both before
 * display and before it is passed to that screen.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.AreaDataListBean;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.CustomerinqueryActivity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityCustomerAdapter extends IndexableAdapter<AreaDataListBean> {

    private LayoutInflater layoutInflater;
    private Context mContext;

    public CityCustomerAdapter(Context mContext) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_city_index_adress_book, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_city_contact_t, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AreaDataListBean entity) {
        ContentVH vh = (ContentVH) holder;
        // Label text has the form "province (num)". The span arithmetic below relies on this exact
        // shape.
        String str = entity.province + " (" + entity.num + ")";
        String provinceName = entity.province;
        // When the combined text contains this marker, the label, the text to colour and the name
        // passed on are all replaced by a fixed province name with the same count.
        if (str.contains("从重庆市")) {
            vh.tvaddressName.setText("重庆市" + " (" + entity.num + ")");
            str = "重庆市" + " (" + entity.num + ")";
            provinceName = "重庆市";
        }
        // colour the count inside the parentheses
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);
        // The count sits just before the closing parenthesis. For province "X" and num 12, str is
        // "X (12)" of length 6, so endPos is 5 (the ')') and startPos is 5 - 2 = 3. The exclusive
        // span then colours indices 3 and 4, the digits "12".
        int endPos = str.length() - 1;
        String num = "" + entity.num;
        int startPos = str.length() - 1 - num.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF1890FF)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.tvaddressName.setText(spannableStringBuilder);
        // The label gets LinkMovementMethod and its own click listener. That listener forwards
        // taps to the row via performClick, so a tap on the text opens the inquiry screen just
        // like a tap elsewhere on the row.
        vh.tvaddressName.setMovementMethod(LinkMovementMethod.getInstance());
        vh.tvaddressName.setOnClickListener(v -> vh.itemView.performClick());
        // Copied to an effectively final local, because the lambda below cannot capture
        // provinceName, which may be reassigned above.
        String finalProvinceName = provinceName;
        vh.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, CustomerinqueryActivity.class)
                    .putExtra("provider_id", entity.id)
                    .putExtra("provider_name", finalProvinceName)
                    .putExtra("provider_code", entity.code));
        });

    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        private final TextView tvaddressName;

        public ContentVH(View itemView) {
            super(itemView);
            tvaddressName = itemView.findViewById(R.id.tv_address_name);
        }
    }
}
