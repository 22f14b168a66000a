/*
 * Renders key-use records (ObjkeyuseBean) as rows in a MultiType RecyclerView list and passes row
 * taps to a listener supplied by the host screen. onCreateViewHolder inflates the row layout, and
 * SubjectView binds its views through ButterKnife. onBindViewHolder hands each record to
 * setSubject, which fills the text views, sets icon visibility and status colour from the return
 * status, and attaches click handlers. The edit, delete and detail callbacks receive the record id
 * and key id as strings, and delete and detail also get the row's adapter position.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class KeyCollectionItemViewBinder extends ItemViewBinder<ObjkeyuseBean, KeyCollectionItemViewBinder.SubjectView> {
    /**
     * Callback target shared by every row. It may be null, in which case row clicks do nothing.
     */
    public keyCollectionface listenerkeycollection;

    /**
     * Implemented by the host screen. id and key_id are the record's id and keyId turned into
     * strings with ""+, and position is the adapter position at the moment of the click.
     */
    public interface keyCollectionface {
        void keycollectEdit(String id,String key_id);
        void keycollectDel(String id,String key_id,int position);
        void keycollectDetail(String id, String key_bianhao, int position);
    }
    public  KeyCollectionItemViewBinder(keyCollectionface listenerkeycollection) {
        this.listenerkeycollection=listenerkeycollection;
    }
    @Override protected SubjectView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_key_list_collection_item_list, parent, false);
        return new SubjectView(view);
    }

    @Override protected void onBindViewHolder(SubjectView holder, ObjkeyuseBean subject) {
        holder.setSubject(subject);
    }

    class SubjectView extends RecyclerView.ViewHolder {
        Context context;
        @BindView(R.id.lv_add_key_recore)
        ImageView lvAddKeyRecore;
        @BindView(R.id.tv_collection_no)
        TextView tvCollectionNo;
        @BindView(R.id.tv_ling_biaohao)
        TextView tvLingBiaohao;
        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.tv_receiver_name)
        TextView tvReceiverName;
        @BindView(R.id.tv_usage_description)
        TextView tvUsageDescription;
        @BindView(R.id.et_tv_usage_description)
        TextView etTvUsageDescription;
        @BindView(R.id.tv_title_paricatio_time)
        TextView tvTitleParicatioTime;
        @BindView(R.id.tv_title_paricatio_user)
        TextView tvTitleParicatioUser;
        @BindView(R.id.tv_title_paricatio_address)
        TextView tvTitleParicatioAddress;
        @BindView(R.id.tv_yaonshi_bianhao)
        TextView tvYaonshiBianhao;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_user_type)
        TextView tvUserType;
        @BindView(R.id.tv_collection_linyong)
        TextView tvCollectionLinyong;
        @BindView(R.id.tv_get_time)
        TextView tvGetTime;
        @BindView(R.id.tv_collection_guihuan)
        TextView tvCollectionGuihuan;
        @BindView(R.id.tv_back_time)
        TextView tvBackTime;
        @BindView(R.id.lv_del)
        ImageView lv_del;

        SubjectView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Context kept for resolving colour resources in setSubject.
            context = view.getContext();
        }
        /**
         * Runs on every bind, including for recycled holders, so each view and click listener is
         * reset here from the new record. The listeners close over subject, so a recycled row
         * reports the record it currently shows.
         */
        void setSubject(ObjkeyuseBean subject) {
            // A record whose id is 7 shows as "LY7". keyId is prefixed with "" so a non-string
            // value still displays as text.
            tvLingBiaohao.setText("LY"+subject.id);
            tvYaonshiBianhao.setText(""+subject.keyId);
            tvReceiverName.setText(subject.userRealName);
            tvNumber.setText(subject.keyQuantity);
            etTvUsageDescription.setText(subject.useDesc);
            tvUserType.setText(subject.ifBackText);
            tvGetTime.setText(subject.getTime);
            tvBackTime.setText(subject.backTime);
            // ifBackText must be non-null because equals is called on it. The returned status
            // hides the edit icon and uses color_46BCBD; any other text shows the icon and uses
            // color_9EB5C3.
            if (subject.ifBackText.equals("已归还")) {
                lvAddKeyRecore.setVisibility(View.GONE);
                tvUserType.setTextColor(context.getResources().getColor(R.color.color_46BCBD));

            } else {
                lvAddKeyRecore.setVisibility(View.VISIBLE);
                tvUserType.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
            }
            lvAddKeyRecore.setOnClickListener(view -> {
                if (listenerkeycollection !=null){
                    listenerkeycollection.keycollectEdit(""+subject.id,""+subject.keyId);
                }
            });
                lv_del.setOnClickListener(view -> {
                if (listenerkeycollection !=null){
                    // getAdapterPosition is read when the click happens, not at bind time, so the
                    // position stays right after rows above are inserted or removed.
                    listenerkeycollection.keycollectDel(""+subject.id,""+subject.keyId,getAdapterPosition());
                }
            });
            itemView.setOnClickListener(view -> {
                if (listenerkeycollection !=null){
                    // The key id is passed as the interface's key_bianhao argument.
                    listenerkeycollection.keycollectDetail(""+subject.id,""+subject.keyId,getAdapterPosition());
                }
            });
        }
    }
}
