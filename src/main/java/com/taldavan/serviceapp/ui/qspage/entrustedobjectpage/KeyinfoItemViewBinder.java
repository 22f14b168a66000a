/*
 * Draws each KeyListBean as one list row. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder gives the holder this binder's listener and fills it. The holder shows the
 * arrival time, state text and description, and uses keyState to pick the state color and which of
 * the edit and delete icons appear. Taps on the detail text, edit icon and delete icon go to the
 * listener, which KeyinfoFragment implements to open the detail list, open the edit screen, or
 * delete the key.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.KeyListBean;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @description：钥匙信息
 */

public class KeyinfoItemViewBinder extends ItemViewBinder<KeyListBean, KeyinfoItemViewBinder.ItemCaseView> {
    /**
     * Not written by this binder. Each binder keeps its own listener and hands it to its rows.
     */
    public static KeyinfoItemViewListener practicalitem;

    /**
     * Set once in the constructor and copied onto each holder when it is bound.
     */
    private final KeyinfoItemViewListener listener;

    public KeyinfoItemViewBinder(KeyinfoItemViewListener practicalitem) {
        this.listener = practicalitem;
    }

    @Override
    protected ItemCaseView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_view_keyinfo_fragment, parent, false);
        return new ItemCaseView(root);
    }

    @Override
    protected void onBindViewHolder(ItemCaseView holder, KeyListBean item) {
        // Assigned on every bind because holders are recycled between items.
        holder.listener = listener;
        holder.setCaseItem(item);
    }

    /**
     * Maps keyState to the label's text and color: state 1 sets color_46BCBD. A state outside 0,
     * 1, 2 and 9 changes nothing, so the label keeps the text set in setCaseItem and whatever
     * color it had before.
     */
    public static void setType(int type, String content, TextView view, Context context) {
        switch (type) {
            case 0:
                view.setText(content);
                view.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                break;
            case 1:
                view.setText(content);
                view.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                break;
            case 2:
                view.setText(content);
                view.setTextColor(context.getResources().getColor(R.color.color_FCAD3E));
                break;
            case 9:
                view.setText(content);
                view.setTextColor(context.getResources().getColor(R.color.color_ED7070));
                break;
        }
    }

    /**
     * deItemButton is the delete icon and bianji the edit icon. State 2 makes both INVISIBLE, so
     * they keep their space, while 0 and 9 remove the delete icon with GONE. Unlisted states leave
     * both visibilities as they were.
     */
    public static void setOtherType(int type, ImageView bianji, ImageView deItemButton, Context context) {
        switch (type) {
            case 0:
                deItemButton.setVisibility(View.GONE);
                bianji.setVisibility(View.VISIBLE);
                break;
            case 1:
                deItemButton.setVisibility(View.VISIBLE);
                bianji.setVisibility(View.VISIBLE);
                break;
            case 2:
                deItemButton.setVisibility(View.INVISIBLE);
                bianji.setVisibility(View.INVISIBLE);
                break;
            case 9:
                deItemButton.setVisibility(View.GONE);
                bianji.setVisibility(View.VISIBLE);
                break;
        }
    }

    static class ItemCaseView extends RecyclerView.ViewHolder {
        @BindView(R.id.starting)
        TextView starting;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_adve)
        TextView tvAdve;
        @BindView(R.id.layout_shap)
        LinearLayout layoutShap;
        @BindView(R.id.lv_bianji)
        ImageView lvBianji;
        @BindView(R.id.lv_detail)
        ImageView lvDetail;
        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;
        @BindView(R.id.tv_ruku_type)
        TextView tv_ruku_type;//钥匙状态
        KeyListBean itemCase;
        KeyinfoItemViewListener listener;

        private final Context context;

        ItemCaseView(View root) {
            super(root);
            ButterKnife.bind(this, root);
            context = root.getContext();
        }

        void setCaseItem(KeyListBean itemCase) {
            this.itemCase = itemCase;
            starting.setText(itemCase.arriveTime);
            tv_ruku_type.setText(itemCase.keyStateText);
            tvAdve.setText(itemCase.keyDesc);
            // The click listeners are replaced on every bind, so a recycled row acts on the item
            // now shown in it.
            tvGoDetail.setOnClickListener(v -> {
                if (listener != null) {
                    listener.GotoKeyUserinfoList(itemCase.keyId, itemCase.objectId);
                }
            });
            lvBianji.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at tap time, so it reflects rows moved since binding;
                    // sid is always passed as an empty string.
                    listener.EditKeyUserinfo(getAdapterPosition(), "");
                }
            });
            lvDetail.setOnClickListener(v -> {
                if (listener != null) {
                    // Delete is driven by keyId; KeyinfoFragment ignores the position argument.
                    listener.positionClick(getAdapterPosition(), itemCase.keyId + "");
                }
            });
//            0待取钥匙   1待入库   2已入库  9钥匙丢失
            setType(itemCase.keyState, itemCase.keyStateText, tv_ruku_type, context);
            //若状态为0,只能编辑  1 编辑和删除    2  无编辑和删除   9  只能编辑
            setOtherType(itemCase.keyState, lvBianji, lvDetail, context);
        }
    }


    /**
     * Implemented by KeyinfoFragment; each method is called from a tap on one row.
     */
    public interface KeyinfoItemViewListener {
        void positionClick(int position, String del_id);

        void EditKeyUserinfo(int position, String sid);

        void GotoKeyUserinfoList(int id, int id_id);

    }

}
